package com.here.components.animation;

import java.util.Locale;

/**
 * Interpolates like HereDecelerateAltInterpolator
 */
public class HereAnticipateAltDecelerateInterpolator extends HereAnticipateDecelerateInterpolator {

    /**
     * Each build() call returns a new interpolator with the given factor and cutoff.
     */
    public static class Builder extends HereInterpolatorBuilder<HereAnticipateAltDecelerateInterpolator> {

        @Override
        public HereAnticipateAltDecelerateInterpolator build(float anticipateFactor, float cutoffTime) {
            return new HereAnticipateAltDecelerateInterpolator(anticipateFactor, cutoffTime);
        }
    }

    /**
     * @param anticipateFactor Anticipation factor, range 0->1 (defines anticipation
     *        motion in negative direction before moving into positive direction)
     * @param cutoffTime Cutoff time, range 0->1 (defines time point where motion
     *        turns from anticipation movement to positive direction)
     */
    public HereAnticipateAltDecelerateInterpolator(float anticipateFactor, float cutoffTime) {
        // Only the anticipation curve changes. The movement phase stays the
        // HereDecelerateInterpolator set by the parent constructor.
        super(anticipateFactor, cutoffTime, new HereDecelerateAltInterpolator());
    }

    @Override
    public String toString() {
        // Names this class, so logs can tell it apart from its parent.
        return String.format(Locale.US, "%s (factor=%.2f, cutoff=%.2f)",
                HereAnticipateAltDecelerateInterpolator.class.getSimpleName(),
                m_anticipateFactor,
                m_cutoffTime
        );
    }
}
