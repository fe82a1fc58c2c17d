/*
 * HereBounceInterpolator variant whose constructor always passes a HereAccelerateAltInterpolator
 * as the fourth argument, with a Builder that produces this variant.
 */
package com.here.components.animation;

import java.util.Locale;

/**
 * HereBounceInterpolator with alternate acceleration function
 */
public class HereBounceAltInterpolator extends HereBounceInterpolator {

    public static class Builder extends HereBounceInterpolator.Builder {

        @Override
        public HereBounceAltInterpolator build(float bounceFactor, float bounceCutoffTime) {
            // The restore cutoff comes from the inherited builder field m_restoreCutoffTime, not
            // from this method's arguments.
            return new HereBounceAltInterpolator(bounceFactor, bounceCutoffTime, m_restoreCutoffTime);
        }
    }

    public HereBounceAltInterpolator(float bounceFactor, float bounceCutoffTime, float restoreCutoffTime) {
        // Each instance gets its own wrapper, but all of them delegate to the one static
        // precalculated curve.
        super(bounceFactor, bounceCutoffTime, restoreCutoffTime, new HereAccelerateAltInterpolator());
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (factor=%.2f, cutoff1=%.2f, cutoff2=%.2f)",
                HereBounceAltInterpolator.class.getSimpleName(),
                getBounceFactor(),
                getBounceCutoffTime(),
                getRestoreCutoffTime()
        );
    }
}
