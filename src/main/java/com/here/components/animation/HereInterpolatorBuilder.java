package com.here.components.animation;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builder that helps to create different interpolator instances.
 */
public abstract class HereInterpolatorBuilder<T> {
    /**
     * A range whose magnitude is at most this gets a bounce factor of 0 instead of a huge or
     * infinite one.
     */
    public static final float VALUE_EPSILON = 0.001f;

    /**
     * The only hook the default scale() and translate() overloads need; subclasses may also
     * override those and calculateCutOffTime().
     */
    public abstract T build(float bounceFactor, float bounceCutoffTime);

    /**
     * Scales entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance scaled to provided parameters.
     */
    public T scale(float startVal, float endVal, long totalDurationMs) {
        // Defaults to BounceScale.SMALL, and the next overload then adds
        // AnimationOffsetDuration.SHORT.
        return scale(startVal, endVal, BounceScale.SMALL, totalDurationMs);
    }

    /**
     * Translates entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param context Context used to resolve the bounce distance.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance translated to provided parameters.
     */
    public T translate(Context context, float startVal, float endVal, long totalDurationMs) {
        // Defaults to BounceDistance.SMALL, and the next overload then adds
        // AnimationOffsetDuration.SHORT.
        return translate(context, BounceDistance.SMALL, startVal, endVal, totalDurationMs);
    }

    /**
     * Scales entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param bounceScale The factor to which the object will scale the end value.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance scaled to provided parameters.
     */
    public T scale(
        float startVal,
        float endVal,
        @NonNull BounceScale bounceScale,
        long totalDurationMs) {
        return scale(startVal, endVal, bounceScale, AnimationOffsetDuration.SHORT, totalDurationMs);
    }

    /**
     * Translates entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param context Context used to resolve the bounce distance.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param bounceDistance The offset to which the object will translate the end value.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance translated to provided parameters.
     */
    public T translate(
        Context context,
        @NonNull BounceDistance bounceDistance,
        float startVal,
        float endVal,
        long totalDurationMs) {
        return translate(context, bounceDistance, startVal, endVal, AnimationOffsetDuration.SHORT,
                totalDurationMs);
    }

    /**
     * Scales entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param bounceScale The factor to which the object will scale the end value.
     * @param offsetDuration Interpolator cutoff time at which the impact occurs.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance scaled to provided parameters.
     */
    public T scale(
        float startVal,
        float endVal,
        @NonNull BounceScale bounceScale,
        @NonNull AnimationOffsetDuration offsetDuration,
        long totalDurationMs) {
        // The scale amount becomes a fraction of (endVal - startVal), the same as the pixel
        // distance in translate().
        float bounceFactor = calculateBounceFactor(bounceScale.getScale(), startVal, endVal);
        float bounceCutoffTime = calculateCutOffTime(
                offsetDuration.getDuration(), totalDurationMs);
        return build(bounceFactor, bounceCutoffTime);
    }

    /**
     * Translates entire animation duration based on cut off times provided.
     * Class factor assumes 0 -> 1 range, hence it is scaled accordingly with start/end,
     * which can be different.
     * @param context Context used to resolve the bounce distance.
     * @param startVal Animation start value.
     * @param endVal Animation end value.
     * @param bounceDistance The offset to which the object will translate the end value.
     * @param offsetDuration Interpolator cutoff time at which the impact occurs.
     * @param totalDurationMs Entire animation duration.
     * @return Interpolator instance translated to provided parameters.
     */
    public T translate(
        Context context,
        @NonNull BounceDistance bounceDistance,
        float startVal,
        float endVal,
        @NonNull AnimationOffsetDuration offsetDuration,
        long totalDurationMs) {
        float bounceFactor = calculateBounceFactor(
            bounceDistance.getDistanceInPx(context), startVal, endVal);
        float bounceCutoffTime = calculateCutOffTime(
                offsetDuration.getDuration(), totalDurationMs);
        return build(bounceFactor, bounceCutoffTime);
    }

    /**
     * Expresses bounceValue as a fraction of the travel range. 20 px over 0 → 200 gives 0.1, and
     * over 200 → 0 it gives -0.1. With linear evaluation start + y * range, y = 1 + factor lands
     * bounceValue beyond endVal.
     */
    public float calculateBounceFactor(float bounceValue, float startVal, float endVal) {
        // Calculates the bounce factor from value and (endVal - startVal).
        float valueRange = endVal - startVal;

        // If valueRange is big enough compute factor, else leave it 0 to avoid division by zero.
        return Math.abs(valueRange) > VALUE_EPSILON ? bounceValue / valueRange : 0;
    }

    /**
     * The base rule counts bounceDurationMs from the start: 150 of 600 ms gives 0.25. A
     * non-positive maxDurationMs gives 0. Subclasses override this to count from the end.
     */
    public float calculateCutOffTime(long bounceDurationMs, long maxDurationMs) {
        // Calculates the percentage of the normalized time that should be used for the bouncing
        // effect (depending on the bounceDurationMs that is given as absolute time in ms).
        return maxDurationMs > 0 ?
                (float) bounceDurationMs / maxDurationMs :
                0;
    }
}
