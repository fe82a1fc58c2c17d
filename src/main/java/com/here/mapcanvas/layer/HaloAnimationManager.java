/*
 * Drives the radius and fill-colour animations of a halo circle and its ripple circle, both
 * supplied by the caller. The public startAnimation drops requests that would repeat the current
 * target, then posts a stop followed by the real start to the main thread. On that thread,
 * startAnimationInternal clamps the radii and builds either a one-shot grow or shrink set or an
 * endlessly repeating pulse. The animator set, current type and active context are shared state,
 * reset by the listeners through onAnimationCompleted. A ripple pulse is ended by a timeout on a
 * single background thread, which only posts stopAnimation back to the main thread.
 */
package com.here.mapcanvas.layer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.here.components.concurrent.NamedExecutors;
import com.here.components.widget.DoubleEvaluator;
import com.here.mapcanvas.mapobjects.MapCircleView;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Class which manages halo animations
 */
public class HaloAnimationManager {

    /**
     * Radius tolerance with two uses: two targets closer than 20 count as the same (sizeTo 100 and
     * 110 differ by 10, so the second request is dropped), and the one-shot set hides the halo
     * when it ends below 20.
     */
    public static final double ANIMATION_TARGET_VALUE_THRESHOLD = 20;
    /**
     * Radius range of the ripple pulse: each cycle the halo grows from 1 to 50 and the ripple from
     * 1.1 to 55.
     */
    public static final double HALO_RIPPLE_ACCURACY_MIN = 1;
    public static final double HALO_RIPPLE_ACCURACY_MAX = 50;

    /**
     * NONE is idle, NORMAL runs one grow or shrink between the context's radii, and RIPPLE loops a
     * pulse until it is stopped or times out.
     */
    public enum HaloAnimationType {
        NONE,
        NORMAL,
        RIPPLE
    }

    /**
     * Length in milliseconds of one pulse cycle, and the delay before the scheduled timeout stops
     * a running ripple, which is ten cycles.
     */
    public static final long HALO_RIPPLE_ANIMATION_DURATION = 1500;
    public static final long RIPPLE_ANIMATION_TIMEOUT = 15000;
    /**
     * The ripple radius is 1.1 times the halo radius at both ends of the pulse.
     */
    public static final float HALO_RIPPLE_SIZE_MULTIPLIER = 1.1f;
    /**
     * Fill opacity rates at the start and end of a pulse. As alpha they give 153 at radius 1 and 0
     * at radius 50, so the halo fades as it grows.
     */
    public static final float HALO_RIPPLE_OPACITY_MIN = 0.6f;
    public static final float HALO_RIPPLE_OPACITY_MAX = 0.0f;
    public static final float HALO_RIPPLE_STROKE_OPACITY_MIN = 0.6f; //reversed from main halo
    /**
     * The ripple stroke is animated towards the alpha for this rate: 0.3 × 255 = 76.5, rounded to
     * 77.
     */
    public static final float HALO_RIPPLE_STROKE_OPACITY_MAX = 0.3f;
    @NonNull
    public final MapCircleView<?> m_halo;
    @NonNull
    public final MapCircleView<?> m_haloRipple;
    /**
     * Main-looper handler; starts, stops and the ripple timeout are all posted here, so they run
     * one after another on that thread.
     */
    @NonNull
    public final Handler m_uiThreadHandler;

    /**
     * Single-threaded scheduler used only to run the ripple timeout.
     */
    @NonNull
    public ScheduledExecutorService m_executorService;

    /**
     * Start and end halo radii of a request; a NORMAL animation clamps both to 1..500 before
     * running.
     */
    public static class AnimationContext {
        public AnimationContext(final double from, final double to) {
            this.sizeFrom = from;
            this.sizeTo = to;
        }

        public final double sizeFrom;
        public final double sizeTo;

    }

    // machine states
    public HaloAnimationType m_currentAnimationType = HaloAnimationType.NONE;
    /**
     * Set now running. The cancel listeners set it to null, and both builders check it before
     * creating a new set.
     */
    public AnimatorSet m_haloSet;
    public HaloAnimationManager.AnimationContext m_animationContext; // for active animation
    /**
     * Pending ripple timeout, cancelled and cleared by stopAnimation.
     */
    public ScheduledFuture<?> m_timeoutTask;

    /**
     * A request is skipped if the halo's current radius is within 5 of the clamped target, for
     * example radius 98 and target 100.
     */
    public static final double HALO_RADIUS_DIFF_THRESHOLD = 5;

    /**
     * min radius for animation; every value lower than min will be
     * modified to be this min.
     */
    public static final double HALO_ACCURACY_MIN = 1;

    /**
     * max radius for animation; every value higher than max will be
     * modified to be this max.
     */
    public static final double HALO_ACCURACY_MAX = 500;
    /**
     * Fill opacity rates at the 1 and 500 ends of the radius range, so a larger halo is drawn more
     * transparent; radius 250.5 gets rate 0.45.
     */
    public static final float HALO_OPACITY_MIN = 0.6f;
    public static final float HALO_OPACITY_MAX = 0.3f;

    /**
     * Duration scales with distance: 200 ms for each 20 units of radius change.
     */
    public static final long HALO_ANIMATION_DURATION_BASE = 200;
    public static final double HALO_ANIMATION_BASE_DISTANCE = 20;

    /**
     * Creates the handler and the executor at once; the circles are only read and animated here,
     * never added to a layer.
     */
    public HaloAnimationManager(@NonNull final MapCircleView<?> halo,
                                @NonNull final MapCircleView<?> haloRipple) {
        m_halo = halo;
        m_haloRipple = haloRipple;
        m_uiThreadHandler = new Handler(Looper.getMainLooper());
        m_executorService = NamedExecutors.newSingleThreadScheduledExecutor(HaloAnimationManager.class.getSimpleName());
    }

    /**
     * calculates opacity to resemble value of opacity in given interval
     * @param currentValue current value for which to calculate
     * @param minValue min value of search interval
     * @param maxValue max value of search interval
     * @param minOpacityRate value of opacity at minValue
     * @param maxOpacityRate value of opacity at maxValue
     * @return opacity of given value
     */
    public static float getOpacity(double currentValue, double minValue, double maxValue,
                                    float minOpacityRate, float maxOpacityRate) {
        // Linear interpolation between the two rates, scaled to 0..255 alpha. With range 0..1 and
        // rates 0.6 and 0.3, value 0 gives 153 and value 1 gives 76.5.
        final float minOpacity = minOpacityRate * 255;
        final float maxOpacity = maxOpacityRate * 255;
        return (float) (((currentValue - minValue) * (maxOpacity - minOpacity) /
                (maxValue - minValue)) + minOpacity);
    }

    /**
     * Same interpolation without scaling to 255, so the result stays a rate. Inputs are not
     * clamped, so values outside the range extrapolate.
     */
    public static float getOpacityRate(double currentValue, double minValue, double maxValue,
                                        float minOpacityRate, float maxOpacityRate) {
        return (float) (((currentValue - minValue) * (maxOpacityRate - minOpacityRate) /
                (maxValue - minValue)) + minOpacityRate);
    }

    /**
     * Example: growing from 20 to 120 takes 200 × 100 / 20 = 1000 ms, and equal radii give 0 ms.
     */
    public static long getAnimationDuration(double current, double target) {
        return (long) (HALO_ANIMATION_DURATION_BASE * Math.abs(target - current) / HALO_ANIMATION_BASE_DISTANCE);
    }

    public static int getHaloColor(int rgb, double currentValue, double minValue, double maxValue,
                                   float minOpacityRate, float maxOpacityRate) {
        // Only the red, green and blue bytes of rgb are kept. Their alpha is replaced by the
        // interpolated opacity rounded to an int, so repeated calls on one colour do not compound
        // fades.
        final int red = (rgb >> 16) & 0xFF;
        final int green = (rgb >> 8) & 0xFF;
        final int blue = rgb & 0xFF;
        final int alpha = Math.round(getOpacity(currentValue, minValue, maxValue, minOpacityRate, maxOpacityRate));
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Resets the state once the animation has finished.
     */
    private void onAnimationCompleted() {
        // Clearing the context stops later requests from being compared against a finished target.
        m_animationContext = null;
        m_currentAnimationType = HaloAnimationType.NONE;
    }

    /**
     * Method which starts animation with given context
     */
    private void startAnimationInternal(final HaloAnimationType type,
                                        final HaloAnimationManager.AnimationContext animationContext ) {
        // State is recorded before the switch, so even NONE stores the given context.
        m_currentAnimationType = type;
        m_animationContext = animationContext;

        switch (type) {
            case NONE:
                break;
            case NORMAL:
                if (animationContext == null) {
                    throw new IllegalArgumentException("AnimationContext can't be null for this type of animation.");
                }

                // Both radii are clamped, and the duration and both opacity rates come from the
                // clamped values. For example, 0 to 700 becomes 1 to 500, lasting 200 × 499 / 20 =
                // 4990 ms.
                final double size1 = getAdjustedAnimationLimitValue(animationContext.sizeFrom);
                final double size2 = getAdjustedAnimationLimitValue(animationContext.sizeTo);
                final long duration = getAnimationDuration(size1, size2);

                startAnimation(size1, size2, getOpacityRate(size1, HALO_ACCURACY_MIN, HALO_ACCURACY_MAX,
                                HALO_OPACITY_MIN, HALO_OPACITY_MAX),
                        getOpacityRate(size2, HALO_ACCURACY_MIN, HALO_ACCURACY_MAX,
                                HALO_OPACITY_MIN, HALO_OPACITY_MAX),
                        duration,
                        new LinearInterpolator());
                break;
            case RIPPLE:
                // The timeout is armed before the pulse starts. After 15000 ms it calls
                // stopAnimation, which posts the cancel back to the main thread.
                m_timeoutTask =
                    m_executorService.schedule(this::stopAnimation,
                        RIPPLE_ANIMATION_TIMEOUT, TimeUnit.MILLISECONDS);
                startPulsatingAnimation(HALO_RIPPLE_ACCURACY_MIN, HALO_RIPPLE_ACCURACY_MAX, HALO_RIPPLE_OPACITY_MIN,
                    HALO_RIPPLE_OPACITY_MAX, HALO_RIPPLE_ANIMATION_DURATION, new LinearInterpolator(), true);
                break;
        }
    }

    private void startAnimation(double fromValue, double toValue, float fillOpacityFrom,
                                float fillOpacityTo, long duration, Interpolator interpolator) {

        // If a set is still running, this only cancels it and returns without starting anything.
        // The stop that the public startAnimation posts ahead of this cancels the running set, and
        // the cancel listener then sets m_haloSet to null.
        if (m_haloSet != null && m_haloSet.isStarted()) {
            m_haloSet.cancel();
            return;
        }

        // The radius is set to the start value before the animator is built, so the first frame
        // matches. ObjectAnimator reaches the circle's radius setter through the "radius" property
        // name.
        m_halo.setRadius(fromValue);
        final ValueAnimator haloSizeAnimation =
                ObjectAnimator.ofObject(m_halo, "radius", new DoubleEvaluator(), fromValue, toValue)
                        .setDuration(duration);

        // Evaluating at 0 and 1 of the range 0..1 gives the fill colour with the alpha of each
        // rate; rates 0.6 and 0.45 give alphas 153 and 115.
        final int color1 = getHaloColor(m_halo.getFillColor(),
                                            0, 0, 1,
                                            fillOpacityFrom, fillOpacityTo);
        final int color2 = getHaloColor(m_halo.getFillColor(),
                                            1, 0, 1,
                                            fillOpacityFrom, fillOpacityTo);

        m_halo.setFillColor(color1);
        final ValueAnimator haloFillAnim =
                ObjectAnimator.ofObject(m_halo, "fillColor", new ArgbEvaluator(), color1, color2).
                        setDuration(duration);

        m_halo.setVisible(true);
        m_haloSet = new AnimatorSet();
        m_haloSet.playTogether(haloSizeAnimation, haloFillAnim);
        // One-shot set: both animators share the same duration and interpolator.
        m_haloSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                m_halo.setVisible(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A halo that finishes under radius 20 is hidden, so shrinking to the minimum of 1
                // leaves nothing drawn.
                if (m_halo.getRadius() < ANIMATION_TARGET_VALUE_THRESHOLD) {
                    m_halo.setVisible(false);
                }
                onAnimationCompleted();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The listener is detached and the set dropped before the state reset, so the next
                // start builds a fresh set.
                m_haloSet.removeListener(this);
                if (m_halo.getRadius() < ANIMATION_TARGET_VALUE_THRESHOLD) {
                    m_halo.setVisible(false);
                }
                m_haloSet = null;
                onAnimationCompleted();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (interpolator != null) {
            m_haloSet.setInterpolator(interpolator);
        }
        m_haloSet.start();
    }

    private void startPulsatingAnimation(double fromValue, double toValue, float fillOpacityFrom,
                                float fillOpacityTo, long duration, Interpolator interpolator, boolean animateRipple) {
        if (m_haloSet != null && m_haloSet.isStarted()) {
            m_haloSet.cancel();
            return;
        }

        // Both circles are reset to the start size, and the ripple is re-centred on the halo so
        // they pulse from the same point.
        m_halo.setRadius(fromValue);
        m_haloRipple.setRadius(fromValue * HALO_RIPPLE_SIZE_MULTIPLIER);
        m_haloRipple.setCenter(m_halo.getCenter());

        final ValueAnimator haloSizeAnimation =
            ObjectAnimator.ofObject(m_halo, "radius", new DoubleEvaluator(), fromValue, toValue)
                .setDuration(duration);

        // Colours come from the halo's current fill with its alpha replaced over the radius range.
        // With the ripple constants, the start alpha is 153 and the end alpha is 0.
        final int haloOriginalColor = m_halo.getFillColor();
        final int color1 = getHaloColor(haloOriginalColor, fromValue,
            fromValue, toValue, fillOpacityFrom, fillOpacityTo);
        final int color2 = getHaloColor(haloOriginalColor, toValue,
            fromValue, toValue, fillOpacityFrom, fillOpacityTo);

        m_halo.setFillColor(color1);
        final ValueAnimator haloFillAnim =
            ObjectAnimator.ofObject(m_halo, "fillColor", new ArgbEvaluator(), color1, color2)
                .setDuration(duration);

        m_halo.setVisible(true);
        m_haloSet = new AnimatorSet();

        // Captured before animating so that end and cancel can restore the ripple's stroke colour.
        final int haloRippleOriginalStrokeColor = m_haloRipple.getLineColor();
        if (animateRipple) {
            final ValueAnimator rippleSizeAnimation =
                ObjectAnimator.ofObject(m_haloRipple, "radius", new DoubleEvaluator(),
                    fromValue * HALO_RIPPLE_SIZE_MULTIPLIER, toValue * HALO_RIPPLE_SIZE_MULTIPLIER)
                    .setDuration(duration);
            // The target stroke alpha is taken at the top of the range, using the MAX stroke rate.
            // The stroke animation starts from the ripple's current line colour.
            int rippleColorTo = getHaloColor(haloRippleOriginalStrokeColor, toValue,
                fromValue, toValue, HALO_RIPPLE_STROKE_OPACITY_MIN,
                HALO_RIPPLE_STROKE_OPACITY_MAX);
            final ValueAnimator rippleStrokeFillAnim =
                ObjectAnimator.ofObject(m_haloRipple, "lineColor", new ArgbEvaluator(),
                    m_haloRipple.getLineColor(), rippleColorTo)
                    .setDuration(duration);
            m_haloRipple.setVisible(true);

            m_haloSet.playTogether(haloSizeAnimation, haloFillAnim, rippleSizeAnimation, rippleStrokeFillAnim);

            // Every child repeats forever and restarts from its start value, so the set does not
            // end on its own; the timeout or a new request stops it.
            rippleSizeAnimation.setRepeatCount(ValueAnimator.INFINITE);
            rippleSizeAnimation.setRepeatMode(ValueAnimator.RESTART);
            rippleStrokeFillAnim.setRepeatCount(ValueAnimator.INFINITE);
            rippleStrokeFillAnim.setRepeatMode(ValueAnimator.RESTART);
        } else {
            m_haloSet.playTogether(haloSizeAnimation, haloFillAnim);
        }
        haloSizeAnimation.setRepeatCount(ValueAnimator.INFINITE);
        haloSizeAnimation.setRepeatMode(ValueAnimator.RESTART);
        haloFillAnim.setRepeatCount(ValueAnimator.INFINITE);
        haloFillAnim.setRepeatMode(ValueAnimator.RESTART);

        m_haloSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                m_halo.setVisible(true);
                m_haloRipple.setVisible(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both circles are hidden and the stroke colour is restored. If the set is still
                // held, it is started again before the state reset.
                m_halo.setVisible(false);
                m_haloRipple.setLineColor(haloRippleOriginalStrokeColor);
                m_haloRipple.setVisible(false);
                if (m_haloSet != null) {
                    m_haloSet.start();
                }
                onAnimationCompleted();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel hides both circles, restores the stroke and drops the set, so the next
                // start is not blocked by the running-set check.
                m_haloSet.removeListener(this);
                m_halo.setVisible(false);
                m_haloRipple.setLineColor(haloRippleOriginalStrokeColor);
                m_haloRipple.setVisible(false);
                m_haloSet = null;
                onAnimationCompleted();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (interpolator != null) {
            m_haloSet.setInterpolator(interpolator);
        }
        m_haloSet.start();
    }

    /**
     * Clamps the given value to the allowed halo accuracy range.
     * @param targetValue value to modify
     * @return modified value
     */
    private double getAdjustedAnimationLimitValue(final double targetValue) {
        // Example: 700 becomes 500, 0.5 becomes 1, and 250 is kept.
        return targetValue > HALO_ACCURACY_MAX ? HALO_ACCURACY_MAX :
                targetValue < HALO_ACCURACY_MIN ? HALO_ACCURACY_MIN : targetValue;
    }

    /**
     * Starts halo animation
     * @param halo - type of animation, normal or pulsating ripple
     * @param animationContext - start and end values of the animation, mainly the radius
     *                         of the halo
     */
    public void startAnimation(HaloAnimationType halo, HaloAnimationManager.AnimationContext animationContext) {
        // A second RIPPLE request while one runs is ignored, which also leaves its timeout
        // unchanged.
        if (halo == HaloAnimationType.RIPPLE && m_currentAnimationType == HaloAnimationType.RIPPLE) {
            return;
        }
        // This compares the stored context's raw sizeTo with the new one; 100 against 115 differs
        // by 15, so the request is dropped.
        if (m_animationContext != null &&
                animationContext != null && Math.abs(m_animationContext.sizeTo - animationContext.sizeTo) < ANIMATION_TARGET_VALUE_THRESHOLD) {
            // check if animation is in progress, and is running to the same place
            return;
        }
        // The clamped target is compared with the halo's live radius, so a request that would move
        // it by less than 5 is skipped even when idle.
        if (animationContext != null && Math.abs(m_halo.getRadius() - getAdjustedAnimationLimitValue(animationContext.sizeTo)) < HALO_RADIUS_DIFF_THRESHOLD) {
            return;
        }

        // if not matching, cancel it first
        stopAnimation();

        // and now start new one
        m_uiThreadHandler.post(() -> startAnimationInternal(halo, animationContext));
    }

    /**
     * Can be called from any thread because the work is posted to the main looper; the public
     * startAnimation relies on this post running before its own posted start.
     */
    public void stopAnimation() {
        m_uiThreadHandler.post(() -> {
            // The pending timeout is cancelled so it cannot stop a later animation.
            if (m_timeoutTask != null) {
                m_timeoutTask.cancel(true);
                m_timeoutTask = null;
            }
            // Cancelling fires the set's cancel listener, which hides the circles, clears
            // m_haloSet and resets the context.
            if (m_haloSet != null) {
                m_haloSet.cancel();
            }
            // The type is also reset here, which covers a NONE start and the case where no set
            // exists.
            m_currentAnimationType = HaloAnimationType.NONE;
        });
    }

}
