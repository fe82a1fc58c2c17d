package com.here.components.animation;

import android.animation.TimeInterpolator;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Bouncing animation interpolator.
 *
 * It is a bouncing effect used to draw the user attention to a certain UI element.
 *
 *                    C1   C2
 *                    ____
 *                  /      \
 *  +--------------+       +----------+
 *   SLOW BOUNCE     MOVE    SLOW RESTORE
 *
 *  First it moves the UI element while slowly accelerating, then as it gets to
 *  the destination position it starts decelerating into a bounce (it will
 *  overshoot the destination position), and finally as it starts coming
 *  back to its original position it starts accelerating again.
 *
 */
public class HereBounceInterpolator implements TimeInterpolator {
    /**
     * The builder places both phases at the end of the timeline, so together they take the last
     * 166 ms whatever the total duration.
     */
    public static final long BOUNCE_DURATION_MS = 66;
    public static final long RESTORE_DURATION_MS = 100;

    public final float m_bounceFactor;
    public final float m_bounceCutoffTime; // Position on the X-axis for bounce
    public final float m_restoreCutoffTime; // Position on the X-axis for restore

    @NonNull
    public final TimeInterpolator m_movementInterpolator;

    @NonNull
    public final TimeInterpolator m_bounceInterpolator = new HereDecelerateAltInterpolator();

    @NonNull
    public final TimeInterpolator m_restoreInterpolator = new HereAccelerateAltInterpolator();

    /**
     * @param bounceFactor
     *            Amplitude of the bounce effect.
     * @param bounceCutoffTime
     *            Normalized time at which the movement to the destination ends and the bounce starts.
     * @param restoreCutoffTime
     *            Normalized time at which the bounce ends and the restore starts.
     */
    public HereBounceInterpolator(
        float bounceFactor,
        float bounceCutoffTime,
        float restoreCutoffTime) {
        // Uses HereAccelerateInterpolator for the approach to the destination.
        this(bounceFactor, bounceCutoffTime, restoreCutoffTime, new HereAccelerateInterpolator());
    }

    /**
     * @param bounceFactor
     *            Amplitude of the bounce effect.
     */
    public HereBounceInterpolator(
        float bounceFactor,
        float bounceCutoffTime,
        float restoreCutoffTime,
        @NonNull TimeInterpolator movementInterpolator) {
        m_movementInterpolator = movementInterpolator;
        m_bounceFactor = bounceFactor;
        m_bounceCutoffTime = bounceCutoffTime;
        m_restoreCutoffTime = restoreCutoffTime;
    }

    public float getBounceCutoffTime() {
        return m_bounceCutoffTime;
    }

    public float getBounceFactor() {
        return m_bounceFactor;
    }

    @Override
    public float getInterpolation(final float v) {
        final float y;
        // Three phases over normalized time: [0, bounceCutoff) moves 0 → 1, [bounceCutoff,
        // restoreCutoff) adds bounceFactor times the bounce curve to 1, and [restoreCutoff, 1]
        // comes back toward 1.
        if (v < m_bounceCutoffTime) {
            // Normalize the value into the time window from 0 to bounceCutoffTime.
            y = m_movementInterpolator.getInterpolation(v / m_bounceCutoffTime);
        } else if (v >= m_bounceCutoffTime && v < m_restoreCutoffTime) {
            final float normalizedTime =
                    (v - m_bounceCutoffTime) / (m_restoreCutoffTime - m_bounceCutoffTime);
            final float bounce = m_bounceInterpolator.getInterpolation(normalizedTime) *
                    m_bounceFactor;
            y = 1f + bounce;
        } else {
            final float normalizedTime = m_restoreCutoffTime < 1f ?
                    (v - m_restoreCutoffTime) / (1f - m_restoreCutoffTime) : 1f;
            final float restore = m_restoreInterpolator.getInterpolation(normalizedTime) *
                    m_bounceFactor;
            // Starts at 1 + bounceFactor and falls as the restore curve rises; y is exactly 1 when
            // that curve returns 1.
            y = 1f + m_bounceFactor - restore;
        }

        return y;
    }

    public float getRestoreCutoffTime() {
        return m_restoreCutoffTime;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "%s (factor=%.2f, cutoff1=%.2f, cutoff2=%.2f)",
                HereBounceInterpolator.class.getSimpleName(),
                m_bounceFactor,
                m_bounceCutoffTime,
                m_restoreCutoffTime);
    }

    /**
     * Builder used to create {@link HereBounceInterpolator}.
     */
    public static class Builder extends HereInterpolatorBuilder<HereBounceInterpolator> {
        /**
         * Written by scale() and translate() before they call build(). Calling build() alone
         * reuses the last value, which is 0 on a fresh builder.
         */
        public float m_restoreCutoffTime;

        @Override
        public HereBounceInterpolator build(float bounceFactor, float bounceCutoffTime) {
            return new HereBounceInterpolator(bounceFactor, bounceCutoffTime, m_restoreCutoffTime);
        }

        @Override
        public HereBounceInterpolator scale(
            float startScaleFactor,
            float endScaleFactor,
            @NonNull BounceScale bounceScale,
            @NonNull AnimationOffsetDuration offsetDuration,
            long totalDuration) {
            float bounceFactor = startScaleFactor + bounceScale.getScale();
            // Cutoffs are counted back from the end. With totalDuration 1000, the bounce starts at
            // 0.834 and the restore at 0.9, giving them 66 ms and 100 ms.
            float bounceCutoffTime = calculateCutOffTime(
                BOUNCE_DURATION_MS + RESTORE_DURATION_MS, totalDuration);
            m_restoreCutoffTime = calculateCutOffTime(RESTORE_DURATION_MS, totalDuration);
            return build(bounceFactor, bounceCutoffTime);
        }

        @Override
        public HereBounceInterpolator translate(
            Context context,
            @NonNull BounceDistance bounceDistance,
            float startPosition,
            float endPosition,
            @NonNull AnimationOffsetDuration offsetDuration,
            long totalDuration) {
            // Factor is the pixel distance over (endPosition - startPosition), or 0 when that
            // range is within VALUE_EPSILON.
            float distanceInPx = bounceDistance.getDistanceInPx(context);
            float bounceFactor = calculateBounceFactor(
                distanceInPx, startPosition, endPosition);
            float bounceCutoffTime = calculateCutOffTime(
                BOUNCE_DURATION_MS + RESTORE_DURATION_MS, totalDuration);
            m_restoreCutoffTime = calculateCutOffTime(RESTORE_DURATION_MS, totalDuration);
            return build(bounceFactor, bounceCutoffTime);
        }

        /**
         * Overrides the base rule to count leadingDurationMs from the end: 166 of 1000 ms gives
         * 0.834. A non-positive total gives 1, so the movement phase fills the whole timeline.
         */
        @Override
        public float calculateCutOffTime(long leadingDurationMs, long totalDurationMs) {
            return totalDurationMs > 0 ?
                    (float) (totalDurationMs - leadingDurationMs) / totalDurationMs :
                    1f;
        }
    }
}
