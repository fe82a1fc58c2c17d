package com.here.routeplanner.utils;

import androidx.annotation.NonNull;

/**
 * Helper class for scaling route bar widths proportionally to the route durations, while keeping
 * every bar at least at a minimum width so it stays visible.
 */
public class RouteBarScaler {

    public static final float[] EMPTY_FLOAT_ARRAY = new float[0];

    /**
     * Scale the values of both arrays with the same multiplier, which is derived from the maximum
     * value of the first array. No scaled value falls below the minimum scale.
     * @param minScale minimum scale percentage
     * @param maxScale maximum scale percentage
     * @param maxMinRelativeIncrease maximum value at which the scaling percentage reaches max;
     *                               if not positive, max is always used
     * @param scalees values to scale
     * @param scalingValues values scaled with the same multiplier
     */
    public static void scale(float minScale, float maxScale, float maxMinRelativeIncrease,
                             @NonNull float[] scalees, @NonNull float[] scalingValues) {

        // With no scalees, scalingValues is returned unscaled.
        if (scalees.length == 0) {
            return;
        }

        // Values must be positive, because the multiplier divides by this maximum.
        float maxScalee = 0;
        for (float scalee: scalees) {
            if (scalee > maxScalee) {
                maxScalee = scalee;
            }
        }

        float desiredMaxScale;
        // Linear ramp: a maximum of 0 maps to minScale and a maximum of maxMinRelativeIncrease
        // maps to maxScale, capped there. Example with 0.1, 0.9 and 20 min: 5 min gives 0.3.
        if (maxMinRelativeIncrease > 0) {
            desiredMaxScale = Math.min(
                    (maxScale - minScale) / maxMinRelativeIncrease
                            * maxScalee + minScale,
                    maxScale);
        } else {
            desiredMaxScale = maxScale;
        }

        // Maps the largest scalee exactly to desiredMaxScale and keeps the others proportional
        // before the minScale clamp.
        float mul = desiredMaxScale / maxScalee;

        for (int i = 0; i < scalees.length; i++) {
            scalees[i] = Math.max(scalees[i] * mul, minScale);
        }
        for (int i = 0; i < scalingValues.length; i++) {
            // Not bounded by maxScale: values above the largest scalee scale past it.
            scalingValues[i] = Math.max(scalingValues[i] * mul, minScale);
        }
    }

    /**
     * Scale the values of the array relative to the maximum value in that array.
     * @param minScale minimum scale percentage
     * @param maxScale maximum scale percentage
     * @param maxMinRelativeIncrease maximum value at which the scaling percentage reaches max
     * @param values values to scale
     */
    public static void scale(float minScale, float maxScale, float maxMinRelativeIncrease,
                             @NonNull float[] values) {
        scale(minScale, maxScale, maxMinRelativeIncrease, values, EMPTY_FLOAT_ARRAY);
    }

    /**
     * Scale the values of both arrays relative to the maximum value in the first array.
     * @param minScale minimum scale percentage
     * @param maxScale maximum scale percentage
     * @param values values to scale
     * @param scalingValues values scaled with the same multiplier
     */
    public static void scale(float minScale, float maxScale, @NonNull float[] values,
                             @NonNull float[] scalingValues) {
        scale(minScale, maxScale, 0, values, scalingValues);
    }

    /**
     * Scale the values of both arrays relative to the maximum value in the first array.
     * @param maxScale maximum scale value
     * @param values values to scale
     * @param maxValues values scaled with the same multiplier
     */
    public static void scale(float maxScale, @NonNull float[] values,
                             @NonNull float[] maxValues) {
        // With minScale 0 the clamp only stops negative results.
        scale(0, maxScale, 0, values, maxValues);
    }

    /**
     * Scale the values of the first array relative to the maximum value in that array.
     * @param maxScale maximum scale value
     * @param values values to scale
     */
    public static void scale(float maxScale, @NonNull float[] values) {
        scale(0, maxScale, 0, values, EMPTY_FLOAT_ARRAY);
    }
}
