package com.here.components.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Coordinate conversions between views and the window, and the activity's content view.
 */
public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * @return the activity's content frame (android.R.id.content).
     */
    public static FrameLayout getContentView(@NonNull Activity activity) {
        return (FrameLayout) activity.findViewById(android.R.id.content);
    }

    /**
     * Moves the point from the view's coordinates to the window's.
     */
    public static void localToGlobal(@NonNull View view, @NonNull Point point) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        point.offset(location[0], location[1]);
    }

    /**
     * Moves the point from the window's coordinates to the view's.
     */
    public static void globalToLocal(@NonNull View view, @NonNull Point point) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        point.offset(-location[0], -location[1]);
    }

    /**
     * @return the hit rectangle of the view in the coordinates of the other view.
     */
    @NonNull
    public static Rect hitRectLocalToLocal(@NonNull View view, @NonNull View other) {
        Point topLeft = new Point(0, 0);
        localToGlobal(view, topLeft);
        globalToLocal(other, topLeft);
        return new Rect(topLeft.x, topLeft.y, topLeft.x + view.getWidth(),
                topLeft.y + view.getHeight());
    }

    /**
     * Moves the point from screen coordinates to the text view's content coordinates: inside its
     * padding and scrolled with its text.
     */
    public static void toViewCoordinates(@NonNull TextView view, @NonNull Point point) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        point.x += view.getScrollX() - location[0] - view.getTotalPaddingLeft();
        point.y += view.getScrollY() - location[1] - view.getTotalPaddingTop();
    }

    /**
     * @return the density bucket of the screen ("mdpi", "hdpi", "xhdpi", ...), the nearest one at or above it.
     */
    @NonNull
    public static String getScreenResolutionString(@NonNull Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
