package com.here.components.animation;

import android.view.animation.Interpolator;

import com.here.utils.Preconditions;

/**
 * An interpolator that maps the input onto a fixed number of discrete steps,
 * capped at 1.
 */
public class StepInterpolator implements Interpolator {
    public int m_steps = 0;

    public StepInterpolator(int steps) {
        // The divisor below is m_steps - 1, so steps must be greater than 1.
        Preconditions.checkState(steps > 1);

        m_steps = steps;
    }

    @Override
    public float getInterpolation(float input) {
        // With 4 steps: 0.3 → 1/3 and 0.75 → 1. An input of 1 gives 4/3, which is capped to 1.
        return (float) Math.min(
                        (Math.floor(input * m_steps) / (m_steps - 1)),
                        1.0);
    }
}
