/*
 * Drives a drawer's vertical movement between states as one AnimatorSet, with an optional short
 * scale stage before it. onAttachedToDrawer builds the translationY, pivot and scale animators for
 * the target view. prepare stores the drawer, both states and the target translation in m_data,
 * then setupEndValues picks a show, hide or plain translation plan and rebuilds m_animSet.
 * getDuration and getInterpolator describe the whole timeline, so a caller sampling progress sees
 * the scale stage as a stretch with no movement. start, cancel and end act on the most recently
 * built set, and the play-time, interpolator and repeat setters throw.
 */
package com.here.components.widget;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationOffsetDuration;
import com.here.components.animation.AnimationUtils;
import com.here.components.animation.BounceDistance;
import com.here.components.animation.HereAccelerateInterpolator;
import com.here.components.animation.HereAnticipateAccelerateInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

public class HereDrawerScalingAnimator extends AbstractHereDrawerAnimator {
    /**
     * Described in milliseconds.
     */
    public static final long SCALE_DURATION_MSEC = 100L;
    /**
     * Scale factor the hide plan shrinks the drawer to; the show plan brings the view back to 1,
     * either animated or at once.
     */
    public static final float HIDE_SCALE = 0.9777f;
    @NonNull
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    @NonNull
    public static final TimeInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();

    /**
     * A timeline consisting of three stages:
     *  1. scale down the drawer (0 - 100 ms)
     *  2. pivot the drawer to the actually transitions target pivot (0 - 100 ms)
     *  3. translate the drawer (0 - [m_translationDuration] ms).
     * {@link #m_currentAnimDuration} is set to (100 + [m_translationDuration]) ms
     */
    public ValueAnimator m_translationAnimator;
    /**
     * Moves translationY by m_pivotY during the hide plan's scale stage, running in parallel with
     * the scale animators.
     */
    public ValueAnimator m_pivotTranslationAnimator;
    /**
     * Plays m_scaleXAnimator and m_scaleYAnimator together; it is built once in onAttachedToDrawer
     * and reused by every plan that scales.
     */
    public AnimatorSet m_scaleAnimatorSet;
    /**
     * The set that start() actually runs; it is replaced in every plan and stays null until the
     * first prepare, which is why every delegating method checks it.
     */
    public AnimatorSet m_animSet;
    public ValueAnimator m_scaleXAnimator;
    public ValueAnimator m_scaleYAnimator;

    public TimeInterpolator m_activeDrawerInterpolator = ACCELERATE_INTERPOLATOR; // never null
    /**
     * Length of the translation stage, read from the context in onAttachedToDrawer.
     */
    public long m_translationDuration;

    /**
     * Duration reported by {@link #getDuration()}, including the scale stage when it runs.
     */
    public long m_currentAnimDuration;

    /**
     * Non-null only when a scale stage comes before the translation; getInterpolator prefers it
     * over m_activeDrawerInterpolator.
     */
    public ScalingAnimInterpolator m_fakeInterpolator;

    public final AnimationData m_data = new AnimationData();
    /**
     * Offset added to the current translationY by the pivot animator during a hide with scaling,
     * read from a theme dimension.
     */
    public float m_pivotY;
    /**
     * Whether the 100 ms scale stage runs; setAnimateScaleOnHide sets it, and a show from scaled,
     * visible content also turns it on.
     */
    public boolean m_animateScale = false;

    /**
     * Parameters of the current transition, filled in by prepare; the private constructor limits
     * creation to the outer class, which keeps its single instance in m_data.
     */
    public static class AnimationData {
        public HereDrawer drawer;
        public DrawerState prevState;
        public DrawerState targetState;
        public float targetTranslation;

        private AnimationData() {}
    }

    /**
     * Maps progress over the whole scale-plus-translation timeline onto the translation curve,
     * reporting 0 while the scale stage runs.
     */
    public static class ScalingAnimInterpolator implements TimeInterpolator {

        public float m_cutoffPoint;
        @NonNull
        public TimeInterpolator m_translationInterpolator;

        @Override
        public float getInterpolation(float input) {
            // Example: scaleDuration 100 and translationDuration 300 give a cutoff of 0.25, so
            // input 0.25 returns 0 and input 0.625 becomes 0.375 / 0.75 = 0.5 before it reaches
            // m_translationInterpolator.
            if (input <= m_cutoffPoint) {
                return 0;
            } else {
                return m_translationInterpolator.getInterpolation(
                        (input - m_cutoffPoint) / (1 - m_cutoffPoint));
            }
        }

        private ScalingAnimInterpolator(
                long scaleDuration, long translationDuration,
                @NonNull TimeInterpolator translationInterpolator) {
            m_translationInterpolator = translationInterpolator;
            // The cast makes this float division; with long division the cutoff would be 0 for any
            // positive translation duration.
            m_cutoffPoint = (float) scaleDuration / (scaleDuration + translationDuration);
        }

    }

    private long getOvershootAnimationDuration() {
        // Overshoot and anticipate plans run longer than a plain translation, by the LONG offset
        // duration.
        return m_translationDuration + AnimationOffsetDuration.LONG.getDuration();
    }

    private TimeInterpolator makeAnticipateInterpolator() {
        // Builds a bounce-style curve from the current translationY to the target with the SHORT
        // offset; only the hide plan uses it.
        return new HereAnticipateAccelerateInterpolator.Builder()
                .translate(
                        m_data.drawer.getContext(),
                        BounceDistance.SMALL,
                        m_targetView.getTranslationY(),
                        m_data.targetTranslation,
                        AnimationOffsetDuration.SHORT,
                        getOvershootAnimationDuration());
    }

    private TimeInterpolator makeOvershootInterpolator() {
        return new HereOvershootInterpolator.Builder()
                .translate(
                        m_data.drawer.getContext(),
                        BounceDistance.SMALL,
                        m_targetView.getTranslationY(),
                        m_data.targetTranslation,
                        AnimationOffsetDuration.LONG,
                        getOvershootAnimationDuration());
    }

    private void prepareHideAnimation() {
        // The pivot sits at the top centre, so scaling shrinks the drawer evenly from both sides
        // toward its top edge.
        m_targetView.setPivotX(m_targetView.getMeasuredWidth() / 2f);
        m_targetView.setPivotY(0);
        final TimeInterpolator interpolator;
        // Hiding from FULLSCREEN uses a plain accelerating curve; every other source state gets
        // the anticipate curve.
        if (m_data.prevState != DrawerState.FULLSCREEN) {
            interpolator = makeAnticipateInterpolator();
        } else {
            interpolator = new HereAccelerateInterpolator();
        }
        m_activeDrawerInterpolator = Preconditions.checkNotNull(interpolator);
        // The pivot move lasts only as long as the scale stage and ends at the current translation
        // plus m_pivotY.
        m_pivotTranslationAnimator.setDuration(SCALE_DURATION_MSEC);
        m_pivotTranslationAnimator.setFloatValues(m_targetView.getTranslationY() + m_pivotY);
        m_pivotTranslationAnimator.setInterpolator(m_activeDrawerInterpolator);
        m_translationAnimator.setDuration(m_translationDuration);
        m_translationAnimator.setFloatValues(m_data.targetTranslation);
        m_translationAnimator.setInterpolator(interpolator);
        if (m_animateScale) {
            m_scaleXAnimator.setFloatValues(HIDE_SCALE);
            m_scaleYAnimator.setFloatValues(HIDE_SCALE);
            m_scaleXAnimator.setInterpolator(m_activeDrawerInterpolator);
            m_scaleYAnimator.setInterpolator(m_activeDrawerInterpolator);
            // Scaling and the pivot move run together as one stage, and the translation is chained
            // after that stage.
            final AnimatorSet pivotMoveWithScaleSet = new AnimatorSet();
            pivotMoveWithScaleSet.playTogether(m_scaleAnimatorSet, m_pivotTranslationAnimator);
            // The old set is discarded before the listener is attached, so only the new set
            // reports back to this animator.
            recreateAnimatorSet();
            m_animSet.addListener(AnimationUtils.createListenerAdapter(this));
            m_animSet.play(m_translationAnimator).after(pivotMoveWithScaleSet);
            // Example: a 300 ms translation gives a reported duration of 400 ms, and the first
            // quarter of the interpolated progress stays at 0.
            m_fakeInterpolator = new ScalingAnimInterpolator(SCALE_DURATION_MSEC, m_translationDuration, m_activeDrawerInterpolator);
            m_currentAnimDuration = SCALE_DURATION_MSEC + m_translationDuration;
        } else {
            recreateAnimatorSet();
            m_animSet.addListener(AnimationUtils.createListenerAdapter(this));
            m_animSet.play(m_translationAnimator);
            // With no scale stage, getInterpolator falls back to m_activeDrawerInterpolator.
            m_fakeInterpolator = null;
            m_currentAnimDuration = m_translationDuration;
        }
    }

    private void recreateAnimatorSet() {
        // Listeners are removed before cancel, so the discarded set sends no cancel or end
        // callbacks through the adapter.
        if (m_animSet != null) {
            m_animSet.removeAllListeners();
            m_animSet.cancel();
            m_animSet = null;
        }
        m_animSet = new AnimatorSet();
    }

    private void prepareShowAnimation() {
        View contentView = m_data.drawer.getContentView();
        // Content that is still scaled and visible forces the scale stage on; the flag is not
        // cleared here, so later plans keep it until setAnimateScaleOnHide changes it.
        if ((contentView.getScaleX() != 1 || contentView.getScaleY() != 1)
                && contentView.getVisibility() == View.VISIBLE) {
            m_animateScale = true;
        }
        m_activeDrawerInterpolator = ACCELERATE_INTERPOLATOR;
        if (m_animateScale) {
            m_scaleXAnimator.setFloatValues(1);
            m_scaleXAnimator.setInterpolator(m_activeDrawerInterpolator);
            m_scaleYAnimator.setFloatValues(1);
            m_scaleYAnimator.setInterpolator(m_activeDrawerInterpolator);
            m_translationAnimator.setDuration(m_translationDuration);
            m_translationAnimator.setFloatValues(m_data.targetTranslation);
            m_translationAnimator.setInterpolator(new HereDecelerateInterpolator());
            recreateAnimatorSet();
            m_animSet.addListener(AnimationUtils.createListenerAdapter(this));
            // The view scales back to 1 first and then slides with a decelerating curve; unlike
            // the hide plan there is no pivot move.
            m_animSet.play(m_translationAnimator).after(m_scaleAnimatorSet);
            m_fakeInterpolator = new ScalingAnimInterpolator(SCALE_DURATION_MSEC, m_translationDuration, m_activeDrawerInterpolator);
            m_currentAnimDuration = m_translationDuration + SCALE_DURATION_MSEC;
        } else {
            // With no scale stage, the scale is reset at once so the view slides in at full size.
            m_targetView.setScaleX(1);
            m_targetView.setScaleY(1);
            m_translationAnimator.setDuration(m_translationDuration);
            m_translationAnimator.setFloatValues(m_data.targetTranslation);
            m_translationAnimator.setInterpolator(new HereDecelerateInterpolator());
            recreateAnimatorSet();
            m_animSet.addListener(AnimationUtils.createListenerAdapter(this));
            m_animSet.playSequentially(m_translationAnimator);
            m_fakeInterpolator = null;
            m_currentAnimDuration = m_translationDuration;
        }
    }

    private void prepareTranslationAnimation() {
        // getInterpolator reports this decelerate curve, while the translation itself runs the
        // overshoot curve set below.
        m_activeDrawerInterpolator = DECELERATE_INTERPOLATOR;
        m_translationAnimator.setInterpolator(makeOvershootInterpolator());
        m_translationAnimator.setDuration(getOvershootAnimationDuration());
        m_translationAnimator.setFloatValues(m_data.targetTranslation);
        recreateAnimatorSet();
        m_animSet.addListener(AnimationUtils.createListenerAdapter(this));
        m_animSet.playSequentially(m_translationAnimator);
        m_fakeInterpolator = null;
        m_currentAnimDuration = getOvershootAnimationDuration();
    }

    public HereDrawerScalingAnimator() {
    }

    /**
     * Flag indicating whether the scaling in and out should be performed and wheather
     * showing/hiding of the drawer needs to wait for finish of that animations.
     * By default the scaling is turned off.
     * */
    public void setAnimateScaleOnHide(boolean animateScale) {
        m_animateScale = animateScale;
    }

    @Override
    public void cancel() {
        if (m_animSet != null) {
            m_animSet.cancel();
        }
    }

    @Override
    public void end() {
        if (m_animSet != null) {
            m_animSet.end();
        }
    }

    @Override
    public long getDuration() {
        return m_currentAnimDuration;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        if (m_fakeInterpolator != null) {
            return m_fakeInterpolator;
        }
        return m_activeDrawerInterpolator;
    }

    @Override
    public long getStartDelay() {
        // Before the first prepare there is no set, so the delay reads 0 and isRunning and
        // isStarted read false.
        return m_animSet != null ? m_animSet.getStartDelay() : 0;
    }

    @Override
    public boolean isRunning() {
        return m_animSet != null ? m_animSet.isRunning() : false;
    }

    @Override
    public boolean isStarted() {
        return m_animSet != null ? m_animSet.isStarted() : false;
    }

    @Override
    public void onAttachedToDrawer(@NonNull View targetView) {
        final Context context = targetView.getContext();
        // Both animators drive translationY; prepare must not run before this method, because
        // every plan dereferences these fields.
        m_translationAnimator = AnimationUtils.slideAnimator(targetView, "translationY");
        m_pivotTranslationAnimator = AnimationUtils.slideAnimator(targetView, "translationY");
        m_translationDuration = AnimationUtils.getDrawerAnimationDuration(context);
        m_pivotY = ThemeUtils.getDimension(context, R.attr.contentMarginSmallVertical);
        m_scaleXAnimator = AnimationUtils.slideAnimator(targetView, "scaleX");
        m_scaleXAnimator.setDuration(SCALE_DURATION_MSEC);

        m_scaleYAnimator = AnimationUtils.slideAnimator(targetView, "scaleY");
        m_scaleYAnimator.setDuration(SCALE_DURATION_MSEC);
        m_scaleAnimatorSet = new AnimatorSet();
        m_scaleAnimatorSet.playTogether(m_scaleXAnimator, m_scaleYAnimator);
    }

    @Override
    public void prepare(
            @NonNull HereDrawer drawer,
            @NonNull DrawerState prevState,
            @NonNull DrawerState targetState,
            float translation,
            @Nullable HereDrawerSnapPointTransition sPTransition) {
        // The data must be stored first, because setupEndValues reads m_data to pick and build a
        // plan.
        m_data.drawer = drawer;
        m_data.prevState = prevState;
        m_data.targetState = targetState;
        m_data.targetTranslation = translation;

        setupStartValues();
        setupEndValues();
    }

    @Override
    public void setCurrentPlayTime(long playTime) {
        // The timeline is assembled internally by prepare, so this setter and the ones below
        // reject any call with UnsupportedOperationException.
        throw new UnsupportedOperationException("setCurrentPlayTime() not supported");
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        throw new UnsupportedOperationException("setInterpolator() not supported");
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        throw new UnsupportedOperationException("setRepeatCount() not supported");
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        throw new UnsupportedOperationException("setRepeatMode() not supported");
    }

    @Override
    public void setupEndValues() {
        // Only a move from HIDDEN to a non-HIDDEN target counts as a show.
        if (m_data.prevState == DrawerState.HIDDEN && m_data.targetState != DrawerState.HIDDEN) {
            prepareShowAnimation();
        } else if (m_data.prevState != DrawerState.HIDDEN && m_data.targetState == DrawerState.HIDDEN) {
            // Leaving any non-hidden state for HIDDEN is a hide.
            prepareHideAnimation();
        } else {
            // Everything else, including HIDDEN to HIDDEN and moves between visible states,
            // translates with an overshoot.
            prepareTranslationAnimation();
        }
    }

    @Override
    public void start() {
        // Does nothing before the first prepare.
        if (m_animSet != null) {
            m_animSet.start();
        }
    }
}
