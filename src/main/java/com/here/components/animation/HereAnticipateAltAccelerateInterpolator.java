package com.here.components.animation;

import java.util.Locale;

/**
 * Interpolates like HereAccelerateAltInterpolator
 */
public class HereAnticipateAltAccelerateInterpolator extends HereAnticipateAccelerateInterpolator {

    /**
     * Each build() call returns a new interpolator with the given factor and cutoff.
     */
    public static class Builder extends HereInterpolatorBuilder<HereAnticipateAltAccelerateInterpolator> {

        @Override
        public HereAnticipateAltAccelerateInterpolator build(float anticipateFactor, float cutoffTime) {
            return new HereAnticipateAltAccelerateInterpolator(anticipateFactor, cutoffTime);
        }
    }

    /**
     * @param anticipateFactor Anticipation factor, range 0->1 (defines anticipation
     *        motion in negative direction before moving into positive direction)
     * @param cutoffTime Cutoff time, range 0->1 (defines time point where motion
     *        turns from anticipation movement to positive direction)
     */
    public HereAnticipateAltAccelerateInterpolator(float anticipateFactor, float cutoffTime) {
        // Only the anticipation curve changes. The movement phase stays the
        // HereAccelerateInterpolator set by the parent constructor.
        super(anticipateFactor, cutoffTime, new HereDecelerateAltInterpolator());
    }

    @Override
    public String toString() {
        // Names this class, so logs can tell it apart from its parent.
        return String.format(Locale.US, "%s (factor=%.2f, cutoff=%.2f)",
                HereAnticipateAltAccelerateInterpolator.class.getSimpleName(),
                m_anticipateFactor,
                m_cutoffTime
        );
    }
}
