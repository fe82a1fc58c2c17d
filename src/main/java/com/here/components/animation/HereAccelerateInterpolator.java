/*
 * Applies the cubic Bezier curve with control points (1, 0) and (1, 1) through one shared
 * precalculated instance; with both inner points at x=1 the output stays low until late, e.g.
 * input 0.5 gives about 0.11.
 */
package com.here.components.animation;

import android.animation.TimeInterpolator;

import java.util.Locale;

/**
 * Interpolates like Cubic Bezier (1, 0, 1, 1)
 */
public class HereAccelerateInterpolator implements TimeInterpolator {

    public static final CubicBezierInterpolator INSTANCE =
            CubicBezierInterpolator.createPrecalc(1.0f, 0.0f, 1.0f, 1.0f);

    @Override
    public float getInterpolation(final float input) {
        return INSTANCE.getInterpolation(input);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (%.2f, %.2f, %.2f, %.2f)",
                HereAccelerateInterpolator.class.getSimpleName(),
                INSTANCE.getStartX(),
                INSTANCE.getStartY(),
                INSTANCE.getEndX(),
                INSTANCE.getEndY()
        );
    }
}
