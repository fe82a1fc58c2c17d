package com.here.components.animation;

import android.animation.TimeInterpolator;

import java.util.Locale;

/**
 * A custom {@link TimeInterpolator} for animations that start at 0 speed.
 * It uses a cubic bezier curve with (0, 0) and (0.67, 0) as control points.
 */
public class HereDecelerateAltInterpolator implements TimeInterpolator {
    /**
     * Shared by every instance. Both control points lie on y = 0, so the output stays near 0 early
     * and then rises steeply into (1, 1).
     */
    public static final CubicBezierInterpolator INSTANCE =
            CubicBezierInterpolator.createPrecalc(0f, 0f, 0.67f, 0f);

    @Override
    public float getInterpolation(final float x) {
        return INSTANCE.getInterpolation(x);
    }

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "%s (%.2f, %.2f, %.2f, %.2f)",
                HereDecelerateAltInterpolator.class.getSimpleName(),
                INSTANCE.getStartX(),
                INSTANCE.getStartY(),
                INSTANCE.getEndX(),
                INSTANCE.getEndY()
        );
    }
}
