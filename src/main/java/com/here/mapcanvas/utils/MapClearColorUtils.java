/*
 * Picks the map background color from the scheme's light mode and the zoom level, using a fixed
 * table of zoom bands for each mode.
 */
package com.here.mapcanvas.utils;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapScheme;

public class MapClearColorUtils {

    public static final int DEFAULT_CLEAR_COLOR = Color.argb(255, 244, 248, 250);

    /**
     * Returns the map clear color for the given scheme and zoom level.
     */
    public static int getMapClearColorForZoomLevel(@NonNull final MapScheme mapScheme, final double zoomLevel) {
        // Negative zoom is rejected. Zero and every larger value fall into one of the bands below.
        if (zoomLevel < 0) {
            throw new IllegalArgumentException("Wrong zoom level to get map clear color!");
        }

        switch (mapScheme.getLightMode()) {
            case DAY:
            // Every light mode other than NIGHT uses the day bands: below 5, below 14, below 15,
            // below 16, then DEFAULT_CLEAR_COLOR from 16 upward. The bounds are exclusive, so zoom
            // 14.0 gets the third color.
            default:
                if (zoomLevel < 5) {
                    return Color.argb(255, 153, 206, 255);
                }

                if (zoomLevel < 14) {
                    return Color.argb(255, 250, 253, 255);
                }

                if (zoomLevel < 15) {
                    return Color.argb(255, 248, 251, 253);
                }

                if (zoomLevel < 16) {
                    return Color.argb(255, 247, 250, 252);
                }

                return DEFAULT_CLEAR_COLOR;
            case NIGHT:
                // Night has only three bands: below 5, below 16, and 16 or above.
                if (zoomLevel < 5) {
                    return Color.argb(255, 19, 33, 54);
                }

                if (zoomLevel < 16) {
                    return Color.argb(255, 1, 6, 8);
                }

                return Color.argb(255, 2, 8, 10);
        }
    }
}
