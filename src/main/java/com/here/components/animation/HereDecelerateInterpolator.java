package com.here.components.animation;

import android.animation.TimeInterpolator;

import java.util.Locale;

/**
 * Custom {@link TimeInterpolator} for animations that start at 0 speed.
 * It uses a cubic bezier curve with (0, 0) and (0, 1) as control points to have a pure
 * deceleration curve.
 */
public class HereDecelerateInterpolator implements TimeInterpolator {
    /**
     * Shared by every instance. The control point (0, 1) makes the curve flat as it reaches (1,
     * 1), so the motion comes to rest at the end.
     */
    public static final CubicBezierInterpolator INSTANCE =
            CubicBezierInterpolator.createPrecalc(0f, 0f, 0f, 1f);

    @Override
    public float getInterpolation(final float x) {
        return INSTANCE.getInterpolation(x);
    }

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "%s (%.2f, %.2f, %.2f, %.2f)",
                HereDecelerateInterpolator.class.getSimpleName(),
                INSTANCE.getStartX(),
                INSTANCE.getStartY(),
                INSTANCE.getEndX(),
                INSTANCE.getEndY()
        );
    }
}
