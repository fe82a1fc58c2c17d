package com.here.components.animation;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Impact animation interpolator.
 *
 * It is a fast bouncing effect used when something is taking impact on
 * another UI element.
 *
 *                  |
 *                  | |
 *                ___
 *              /    \
 *  +----------+     +----------+
 *   BOUNCE DOWN      BOUNCE BACK
 *
 *  First it overshoots a little, and then it comes back to its original
 *  position (without any overshooting)
 *
 */
public class HereImpactInterpolator implements TimeInterpolator {
    public static final long IMPACT_DURATION = HereBounceInterpolator.BOUNCE_DURATION_MS +
                                               HereBounceInterpolator.RESTORE_DURATION_MS;
    public static final long BOUNCE_DURATION_MS = HereBounceInterpolator.BOUNCE_DURATION_MS;
    public static final long RESTORE_DURATION_MS = HereBounceInterpolator.RESTORE_DURATION_MS;

    /**
     * 66 / 166 ≈ 0.398. This split matches the 66 ms bounce and 100 ms restore only when the
     * animation runs for IMPACT_DURATION ms.
     */
    public static final float CUTOFF_TIME = (float)BOUNCE_DURATION_MS / IMPACT_DURATION;

    @NonNull
    public final TimeInterpolator m_bounceInterpolator = new HereDecelerateAltInterpolator();

    @NonNull
    public final TimeInterpolator m_restoreInterpolator = new HereAccelerateAltInterpolator();

    @Override
    public float getInterpolation(float v){
        // Rises from 0 to 1 over the bounce phase. After that, 1 minus the restore curve brings it
        // back to 0 once that curve reaches 1, so the element ends where it started.
        return v < CUTOFF_TIME ?
            m_bounceInterpolator.getInterpolation(v / CUTOFF_TIME) :
                1f - m_restoreInterpolator.getInterpolation((v - CUTOFF_TIME) / (1f - CUTOFF_TIME));
    }

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "%s (cutoff1=%.2f)",
                HereImpactInterpolator.class.getSimpleName(),
                CUTOFF_TIME);
    }
}
