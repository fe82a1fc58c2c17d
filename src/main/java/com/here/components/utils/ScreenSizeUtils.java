package com.here.components.utils;

import android.content.Context;
import android.content.res.Configuration;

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
}
