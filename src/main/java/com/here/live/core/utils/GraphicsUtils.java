package com.here.live.core.utils;

import android.graphics.Color;
import android.text.TextUtils;

public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * Parses a color string such as "#RRGGBB" or "#AARRGGBB"; an empty or unparsable string gives
     * defaultColor.
     */
    public static int getColorFromString(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
