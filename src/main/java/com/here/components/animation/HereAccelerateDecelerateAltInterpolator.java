/*
 * Applies the cubic Bezier curve with control points (0.33, 0) and (0.67, 1), point-symmetric
 * about (0.5, 0.5), through one shared precalculated instance.
 */
package com.here.components.animation;

import android.animation.TimeInterpolator;

import java.util.Locale;

/**
 * Interpolates like Cubic Bezier (0.33, 0, 0.67, 1)
 */
public class HereAccelerateDecelerateAltInterpolator implements TimeInterpolator {

    public static final CubicBezierInterpolator INSTANCE =
            CubicBezierInterpolator.createPrecalc(0.33f, 0.0f, 0.67f, 1.0f);

    @Override
    public float getInterpolation(final float input) {
        return INSTANCE.getInterpolation(input);
    }

    @Override
    public String toString() {
        // Reports the shared instance's control points, so the text always matches the curve
        // actually used.
        return String.format(Locale.US, "%s (%.2f, %.2f, %.2f, %.2f)",
                HereAccelerateDecelerateAltInterpolator.class.getSimpleName(),
                INSTANCE.getStartX(),
                INSTANCE.getStartY(),
                INSTANCE.getEndX(),
                INSTANCE.getEndY()
        );
    }
}
