package com.here.components.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;

/**
 * Property animator used for drawer translation.
 *
 *    Use this class for all drawer translation animations.
 */
public class HereDrawerTranslationAnimator extends AbstractHereDrawerAnimator
        implements ValueAnimator.AnimatorUpdateListener {

    public static final boolean DEBUG = false;

    public static final String LOG_TAG = HereDrawerTranslationAnimator.class.getSimpleName();

    /**
     * Creates horizontal drawer translation animator.
     *
     * @return horizontal animator
     */
    @NonNull
    public static HereDrawerTranslationAnimator createHorizontal() {
        return new HereDrawerTranslationAnimator(true);
    }

    /**
     * Creates vertical drawer translation animator.
     *
     * @return vertical animator
     */
    @NonNull
    public static HereDrawerTranslationAnimator createVertical() {
        return new HereDrawerTranslationAnimator(false);
    }

    /**
     * Derives the duration of the animation that will slide the drawer a given distance, based
     * on the default transition duration scaled by the distance of start state from end state.
     *
     * @param drawer
     * The animated drawer.
     * @param startState
     * The start drawer translation.
     * @param endState
     * The end drawer translation.
     * @param referenceSize
     * The refrence size for comparison with the start-to-end distance. For example the drawer width
     * for a horizontal animation. The distance should be expressed as percentage of this value.
     * @return transition audration in {@link java.util.concurrent.TimeUnit#MILLISECONDS}
     */
    public static long calculateDuration(@NonNull HereDrawer drawer,
                                  float startState,
                                  float endState,
                                  int referenceSize) {
        long duration = drawer.getDefaultTransitionDuration();
        float distance = Math.abs(endState - startState);
        // A reference size of 0, for example before the drawer is measured, keeps the default
        // duration and also avoids dividing by zero.
        if (referenceSize != 0) {
            // Duration is scaled by the share of the reference size being travelled, with the
            // minimum duration as a floor. Example: default 300 ms, distance 150 px, width 600 px
            // gives 0.25 × 300 = 75 ms; with a 100 ms minimum the result is 100 ms.
            duration = Math.max(
                    drawer.getMinTransitionDuration(),
                    (long) (distance / (float) referenceSize * duration));
        }
        return duration;
    }

    public boolean m_isHorizontal;

    /**
     * Creates drawer translation animator
     *
     * @param horizontal - whether drawer animation moves in horizontal direction,
     *                   vertically otherwise
     */
    public HereDrawerTranslationAnimator(boolean horizontal) {
        m_isHorizontal = horizontal;
        // The animator listens to its own updates. Each frame writes the animated value straight
        // into m_targetView, which must be set before the animation starts.
        addUpdateListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) getAnimatedValue();
        if (m_isHorizontal) {
            m_targetView.setTranslationX(value);
        } else {
            m_targetView.setTranslationY(value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttachedToDrawer(@NonNull View target) {
        // prepare() sets an interpolator on both of its paths, so this one takes effect only for
        // an animation started without prepare().
        setInterpolator(AnimationUtils.slideAnimationInterpolator());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prepare(@NonNull HereDrawer drawer,
                           @NonNull DrawerState fromState,
                           @NonNull DrawerState toState,
                           float toValue,
                           @Nullable HereDrawerSnapPointTransition transition) {
        // -1 means the transition gives no duration. A transition that reports -1 takes the same
        // path as having no transition.
        long transitionDuration = transition != null ? transition.getDuration() : -1;
        // Starts from the view's current translation, so a new animation that interrupts a running
        // one continues from where the view is instead of jumping.
        float fromValue;
        if (m_isHorizontal) {
            fromValue = m_targetView.getTranslationX();
        } else {
            fromValue = m_targetView.getTranslationY();
        }
        if (transition != null && transitionDuration != -1) {
            // use transition
            TimeInterpolator interpolator = transition.getInterpolator();
            if (interpolator != null) {
                setInterpolator(interpolator);
            } else {
                // fallback to default one if interpolator is not declared by transition
                setInterpolator(drawer.getDefaultTransitionInterpolator());
            }
            setDuration(transitionDuration);
        } else {
            // deduce transition parameters...
            if (m_isHorizontal) {
                transitionDuration = calculateDuration(drawer, fromValue, toValue,
                        drawer.getMeasuredWidth());
            } else {
                transitionDuration = calculateDuration(drawer, fromValue, toValue,
                        drawer.getMeasuredHeight());
            }
            // The derived path uses the drawer's default interpolator and ignores the one set in
            // onAttachedToDrawer.
            setInterpolator(drawer.getDefaultTransitionInterpolator());
            setDuration(transitionDuration);
        }

        // Values are set last and as floats; onAnimationUpdate casts getAnimatedValue() to float,
        // so int or object values would fail there.
        setFloatValues(fromValue, toValue);
    }
}
