package com.here.components.animation;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Output runs from 0 down to -anticipateFactor before the cutoff, then toward 1 afterwards.
 * cutoffTime must be below 1, or the divisor in getInterpolation becomes
 * zero.
 */
public abstract class HereAbstractAnticipateInterpolator implements TimeInterpolator {

    public final float m_anticipateFactor;
    public final float m_cutoffTime;

    @NonNull
    public final TimeInterpolator m_anticipateInterpolator;

    @NonNull
    public final TimeInterpolator m_movementInterpolator;

    /**
     * @param anticipateFactor Anticipation factor, range 0->1 (defines anticipation
     *        motion in negative direction before moving into positive direction)
     * @param cutoffTime Cutoff time, range 0->1 (defines time point where motion
     *        turns from anticipation movement to positive direction)
     * @param anticipateInterpolator Interpolator for anticipation movement
     * @param movementInterpolator Interpolator for actual positive direction movement
     */
    public HereAbstractAnticipateInterpolator(float anticipateFactor, float cutoffTime,
                                                 @NonNull TimeInterpolator anticipateInterpolator,
                                                 @NonNull TimeInterpolator movementInterpolator) {
        m_anticipateFactor = anticipateFactor;
        m_cutoffTime = cutoffTime;
        m_anticipateInterpolator = anticipateInterpolator;
        m_movementInterpolator = movementInterpolator;
    }

    /**
     * @return e.g. 0.1 defines that the animation goes 10% into negative direction
     *         before moving into positive direction
     */
    public float getAnticipateFactor() {
        return m_anticipateFactor;
    }

    /**
     * @return time ratio when anticipation motion switches from negative to positive direction
     */
    public float getCutoffTime() {
        return m_cutoffTime;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < m_cutoffTime) {
            // Anticipate negative direction
            return -m_anticipateInterpolator.getInterpolation(input / m_cutoffTime) * m_anticipateFactor;
        }

        // The remaining time is rescaled to 0..1. If the movement curve reaches 1, the output is
        // -f + (1 + f) = 1 at input 1.
        return -m_anticipateFactor + m_movementInterpolator.getInterpolation((input - m_cutoffTime) / (1f - m_cutoffTime)) * (1f + m_anticipateFactor);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (factor=%.2f, cutoff=%.2f)",
                HereAbstractAnticipateInterpolator.class.getSimpleName(),
                m_anticipateFactor,
                m_cutoffTime
        );
    }
}
