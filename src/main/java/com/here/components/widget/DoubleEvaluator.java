/*
 * Linearly interpolates between two Number values as doubles, so an animator can animate any
 * Number subtype and gets a Double back.
 */
package com.here.components.widget;

import android.animation.TypeEvaluator;

public class DoubleEvaluator implements TypeEvaluator<Number> {
    @Override
    public Double evaluate(float fraction, Number startValue, Number endValue) {
        double start = startValue.doubleValue();
        double end = endValue.doubleValue();
        // For start 10, end 20 and fraction 0.25 this gives 12.5; fractions outside 0..1
        // extrapolate past the endpoints.
        return start + (fraction * (end - start));
    }
}
