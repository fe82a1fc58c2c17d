package com.here.components.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

/**
 * Screen size checks.
 */
public final class ScreenSizeUtils {

    private ScreenSizeUtils() {
    }

    /**
     * @return true when the device reports the small screen layout size.
     */
    public static boolean isSmallScreenDevice(@NonNull Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /**
     * @return the display height in pixels less the height of the status bar.
     */
    public static int getScreenHeightWithoutStatusBarInPixels(@NonNull Context context) {
        final Resources resources = context.getResources();
        final int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        final int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
        return resources.getDisplayMetrics().heightPixels - statusBarHeight;
    }
}
