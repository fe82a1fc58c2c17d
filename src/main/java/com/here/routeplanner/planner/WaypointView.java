/*
 * Single-line text view that shows one route waypoint, colored by whether a position fix exists,
 * and uses a watermark attribute as its hint. Changes to the waypoint or to the fix flag go
 * through scheduleUpdate. That method runs updateRunnable at once on the main thread, or posts it
 * to the view when called from another thread. Each run reformats the text and color and adds the
 * current waypoint to recents.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;
import com.here.utils.Preconditions;
import com.here.routeplanner.waypoints.WaypointTextFormatter;

public class WaypointView extends HereTextView{
    private RouteWaypoint waypoint;
    private CharSequence watermark;
    private boolean hasPositionFix;
    /**
     * Reads waypoint and hasPositionFix at the moment it runs, so a posted run uses the latest
     * values rather than the ones set when it was posted.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateText();
            if (waypoint != null) {
                waypoint.addToRecents(getRecentsManager(),
                        RecentsContext.ROUTE_PLANNER);
            }
        }
    };

    public WaypointView(Context context){
        this(context, null);
    }

    public WaypointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaypointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        // Passing null turns ellipsizing off, so long waypoint names get no ellipsis.
        setEllipsize(null);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.WaypointView, 0, 0);
        // The TypedArray is recycled in the finally block, so it is released even if reading the
        // string throws.
        try {
            watermark = attributes.getString(R.styleable.WaypointView_watermark);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setHintTextColor(ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitleInverse));
        setHint(watermark);

        if (isInEditMode()) {
            setDesignTimeData("S+U Alexanderplatz (Berlin)");
        }
    }

    public void setDesignTimeData(final String waypointText) {
        Preconditions.checkState(isInEditMode());

        setText(waypointText);
    }

    public void setWaypoint(RouteWaypoint newWaypoint) {
        // The update is skipped only when the current and new waypoints both have a valid
        // coordinate and are the same object. For example, passing the same waypoint again without
        // a valid coordinate still refreshes the text.
        if (!isWaypointValid(newWaypoint) || newWaypoint != waypoint) {
            waypoint = newWaypoint;
            scheduleUpdate();
        }
    }

    // Runs the update directly on the main thread, otherwise posts it to the view
    private void scheduleUpdate() {
        if (isOnMainThread()) {
            updateRunnable.run();
        } else {
            // Removing any pending run before posting means that several calls from a background
            // thread, made before the main thread gets to them, produce one update.
            removeCallbacks(updateRunnable);
            post(updateRunnable);
        }
    }

    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    protected RecentsManager getRecentsManager() {
        return Preconditions.checkNotNull(RecentsManager.instance());
    }

    private boolean isWaypointValid(final RouteWaypoint newWaypoint) {
        return hasValidWaypoint() && newWaypoint != null && newWaypoint.hasValidCoordinate();
    }

    private void updateText() {
        String waypointText = WaypointTextFormatter.getText(getContext(), waypoint);
        int textColor = WaypointTextFormatter.getTextColor(getContext(), waypoint, hasPositionFix);
        setText(waypointText);
        setTextColor(textColor);
    }

    private boolean hasValidWaypoint() {
        return waypoint != null && waypoint.hasValidCoordinate();
    }

    public void setHasPositionFix(final boolean hasPositionFix) {
        this.hasPositionFix = hasPositionFix;
        scheduleUpdate();
    }
}
