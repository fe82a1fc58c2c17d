/*
 * Eases animation time through one cubic bezier curve with control points (0.25, 0) and (0.25, 1),
 * and prints those points in its string form.
 */
package com.here.components.animation;

import android.animation.TimeInterpolator;

import java.util.Locale;

public class HereWeightedAccelerateDecelerateInterpolator implements TimeInterpolator {
    /**
     * Static, so every instance of this class delegates to this one shared curve.
     */
    public static final CubicBezierInterpolator INSTANCE =
            CubicBezierInterpolator.createPrecalc(0.25f, 0f, 0.25f, 1f);

    @Override
    public float getInterpolation(final float x) {
        return INSTANCE.getInterpolation(x);
    }

    @Override
    public String toString() {
        // Locale.US keeps a period as the decimal separator whatever the device locale.
        return String.format(
                Locale.US,
                "%s (%.2f, %.2f, %.2f, %.2f)",
                HereWeightedAccelerateDecelerateInterpolator.class.getSimpleName(),
                INSTANCE.getStartX(),
                INSTANCE.getStartY(),
                INSTANCE.getEndX(),
                INSTANCE.getEndY()
        );
    }
}
