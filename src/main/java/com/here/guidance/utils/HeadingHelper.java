package com.here.guidance.utils;

import android.content.Context;

import com.here.components.guidance.R;

/**
 * <p> Helper class for heading information </p>
 */
public class HeadingHelper {
    /**
     * Filled from the first context passed in and kept until reset() is called, so a change of
     * locale needs reset() to take effect.
     */
    public static String[] s_directions;

    /**
     * Converts given `angle` to heading direction string.
     *
     * @param angle   Heading angle in degrees
     * @param context Context for getting Resources
     * @return Heading direction (e.g. North, South West) by given `angle`
     */
    public static String getCardinalDirection(double angle, Context context) {
        if (s_directions == null) {
            s_directions = new String[] {
                    context.getString(R.string.guid_heading_north),
                    context.getString(R.string.guid_heading_north_east),
                    context.getString(R.string.guid_heading_east),
                    context.getString(R.string.guid_heading_south_east),
                    context.getString(R.string.guid_heading_south),
                    context.getString(R.string.guid_heading_south_west),
                    context.getString(R.string.guid_heading_west),
                    context.getString(R.string.guid_heading_north_west)
            };
        }

        // Normalize angle in bounds [0..360)
        angle = angle % 360;
        // Example: -90 % 360 is -90, which becomes 270.
        angle = (angle < 0) ? angle + 360 : angle;

        // Each of the 8 sectors spans 45°. Example: 270 / 45 = 6, west. 350 / 45 ≈ 7.78, which
        // rounds to 8, and 8 % 8 is 0, north. That modulo covers angles of 337.5° and above.
        final int offset = (int) Math.round(angle / (360d / s_directions.length));
        return s_directions[offset % s_directions.length];
    }

    /**
     * Reset all the information that was previously cached
     */
    public static void reset() {
        s_directions = null;
    }
}
