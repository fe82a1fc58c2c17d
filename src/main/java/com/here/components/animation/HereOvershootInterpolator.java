package com.here.components.animation;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Overshoot animation interpolator.
 *
 * This is a pure deceleration curve that then overshoots the targeted value
 * before it reverses back.
 *
 *           ___
 *         /    \__
 *  +-----+        +---
 *  DECELERATE  OVERSHOOT
 *
 */
public class HereOvershootInterpolator implements TimeInterpolator {

    public final float m_bounceFactor;
    public final float m_cutoffTime;

    @NonNull
    public final TimeInterpolator m_movementInterpolator = new HereDecelerateInterpolator();

    @NonNull
    public final TimeInterpolator m_bounceInterpolator = new HereAccelerateDecelerateAltInterpolator();

    /**
     * factor is a fraction of the travel range, and getInterpolation uses only its magnitude.
     */
    public HereOvershootInterpolator(final float factor, final float cutOffTime) {
        m_bounceFactor = factor;
        m_cutoffTime = cutOffTime;
    }

    public float getBounceFactor() {
        return m_bounceFactor;
    }

    public float getCutoffTime() {
        return m_cutoffTime;
    }

    @Override
    public float getInterpolation(final float v) {
        // Using |factor| keeps y above 1. A negative factor from a falling range therefore still
        // overshoots past the end rather than stopping short of it.
        final double absValue = Math.abs(m_bounceFactor);
        final float y;

        // Deceleration covers [0, cutoff) and travels to 1 + |factor|, and the overshoot phase
        // then returns to 1. The two phases meet at 1 + |factor| when both curves map 0 → 0 and 1
        // → 1.
        if (v < m_cutoffTime) {
            // Normalize the value into the time window from 0 to end.
            //
            // The multiplication by (1.0 + absValue) adds the overshot to the total travel range
            y = (float)((1.0 + absValue) *
                         m_movementInterpolator.getInterpolation(v / m_cutoffTime));
        } else {
            final float normalizedTime = m_cutoffTime < 1.0f ?
                    (v - m_cutoffTime) / (1.0f - m_cutoffTime) : 1.0f;
            final double normalizedOvershoot = absValue * m_bounceInterpolator.getInterpolation(normalizedTime);
            // Overshoot, then back to the end position = 1 normalized.
            y = (float)(1 + absValue - normalizedOvershoot);
        }

        return y;
    }

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "%s (factor=%.2f, cutoff=%.2f)",
                HereOvershootInterpolator.class.getSimpleName(),
                m_bounceFactor,
                m_cutoffTime);
    }

    /**
     * Builder used to create {@link HereOvershootInterpolator}.
     */
    public static class Builder extends HereInterpolatorBuilder<HereOvershootInterpolator> {
        @Override
        public HereOvershootInterpolator build(float bounceFactor, float bounceCutoffTime) {
            return new HereOvershootInterpolator(bounceFactor, bounceCutoffTime);
        }

        /**
         * Counts leadingDurationMs from the end, so the overshoot takes the last
         * leadingDurationMs: 100 of 400 ms gives 0.75. A non-positive total gives 1.
         */
        @Override
        public float calculateCutOffTime(long leadingDurationMs, long totalDurationMs) {
            return totalDurationMs > 0 ?
                    (float) (totalDurationMs - leadingDurationMs) / totalDurationMs :
                    1f;
        }
    }
}
