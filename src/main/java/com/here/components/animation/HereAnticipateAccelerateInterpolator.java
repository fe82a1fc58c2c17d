package com.here.components.animation;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Interpolation curve which has a phase of anticipation motion before moving
 * into actual accelerating motion.
 */
public class HereAnticipateAccelerateInterpolator extends HereAbstractAnticipateInterpolator {

    /**
     * Each build() call returns a new interpolator with the given factor and cutoff.
     */
    public static class Builder extends HereInterpolatorBuilder<HereAnticipateAccelerateInterpolator> {

        @Override
        public HereAnticipateAccelerateInterpolator build(float anticipateFactor, float cutoffTime) {
            return new HereAnticipateAccelerateInterpolator(anticipateFactor, cutoffTime);
        }
    }

    /**
     * @param anticipateFactor Anticipation factor, range 0->1 (defines anticipation
     *        motion in negative direction before moving into positive direction)
     * @param cutoffTime Cutoff time, range 0->1 (defines time point where motion
     *        turns from anticipation movement to positive direction)
     */
    public HereAnticipateAccelerateInterpolator(float anticipateFactor, float cutoffTime) {
        // By default the anticipation phase uses HereDecelerateInterpolator. Only this phase can
        // be swapped through the other constructor.
        this(anticipateFactor, cutoffTime, new HereDecelerateInterpolator());
    }

    /**
     * @param anticipateFactor Anticipation factor, range 0->1 (defines anticipation
     *        motion in negative direction before moving into positive direction)
     * @param cutoffTime Cutoff time, range 0->1 (defines time point where motion
     *        turns from anticipation movement to positive direction)
     * @param anticipateInterpolator Interpolator for anticipation movement
     */
    public HereAnticipateAccelerateInterpolator(float anticipateFactor, float cutoffTime,
                                                @NonNull TimeInterpolator anticipateInterpolator) {
        // The movement phase is always HereAccelerateInterpolator, whatever anticipation curve is
        // passed.
        super(anticipateFactor, cutoffTime, anticipateInterpolator, new HereAccelerateInterpolator());
    }

    @Override
    public String toString() {
        // Names this class rather than the base class, so logs show the concrete curve.
        return String.format(Locale.US, "%s (factor=%.2f, cutoff=%.2f)",
                HereAnticipateAccelerateInterpolator.class.getSimpleName(),
                m_anticipateFactor,
                m_cutoffTime
        );
    }
}
