/*
 * Describes one drawer state change and copies its timing onto a ValueAnimator. The constructor
 * fixes the source and target states, the style and the target translation; duration, start delay,
 * interpolator and an optional existing animator are set afterwards. applyTo copies duration,
 * interpolator and start delay, and when an existing animator is recorded it seeks the given
 * animator to that one's play time, so the replacement continues from the recorded position.
 */
package com.here.components.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

public class HereDrawerStateTransition {

    @NonNull
    public DrawerState m_fromState;
    @NonNull
    public DrawerState m_toState;
    @NonNull
    public TransitionStyle m_transitionStyle;
    /**
     * A previously running animator whose play time applyTo and applyAndStart carry over; when it
     * is null, the given animator starts from the beginning.
     */
    @Nullable
    public ValueAnimator m_animator;

    public long m_duration;
    public long m_startDelay;

    /**
     * Translation the drawer moves to in this transition.
     */
    public float m_targetTranslation;

    /**
     * May stay null if never set; ValueAnimator treats a null interpolator as linear.
     */
    public TimeInterpolator m_interpolator;

    public HereDrawerStateTransition(
            @NonNull DrawerState fromState,
            @NonNull DrawerState toState,
            @NonNull TransitionStyle transitionStyle,
            float targetTranslation) {
        m_fromState = fromState;
        m_toState = toState;
        m_transitionStyle = transitionStyle;
        m_targetTranslation = targetTranslation;
    }

    public void applyAndStart(ValueAnimator animator) {
        // applyTo seeks once before start(), and the seek is repeated afterwards when the duration
        // is non-zero and an animator is recorded. Example: with the recorded animator at 120 ms
        // and a 300 ms duration, the new animator is placed at 120 ms.
        Preconditions.checkNotNull(animator);
        applyTo(animator);
        animator.start();
        if (m_duration != 0L && m_animator != null) {
            animator.setCurrentPlayTime(m_animator.getCurrentPlayTime());
        }
    }

    public void applyTo(@NonNull ValueAnimator animator) {
        Preconditions.checkNotNull(animator);
        animator.setDuration(m_duration);
        animator.setInterpolator(m_interpolator);
        animator.setStartDelay(m_startDelay);
        if (m_animator != null) {
            animator.setCurrentPlayTime(m_animator.getCurrentPlayTime());
        }
    }

    @Nullable
    public ValueAnimator getAnimator() {
        return m_animator;
    }

    public long getCurrentPlayTime() {
        // Reports 0 when no animator is recorded.
        return m_animator != null ? m_animator.getCurrentPlayTime() : 0;
    }

    public long getDuration() {
        return m_duration;
    }

    @NonNull
    public DrawerState getFromState() {
        return m_fromState;
    }

    @Nullable
    public TimeInterpolator getInterpolator() {
        return m_interpolator;
    }

    public long getStartDelay() {
        return m_startDelay;
    }

    @NonNull
    public DrawerState getTargetState() {
        return m_toState;
    }

    public float getTargetTranslation() {
        return m_targetTranslation;
    }

    @NonNull
    public TransitionStyle getTransitionStyle() {
        return m_transitionStyle;
    }

    public void setAnimatorDuration(long duration) {
        m_duration = duration;
    }

    public void setAnimatorInstance(ValueAnimator animator) {
        m_animator = animator;
    }

    public void setAnimatorInterpolator(@NonNull TimeInterpolator interpolator) {
        m_interpolator = interpolator;
    }

    public void setStartDelay(long startDelay) {
        m_startDelay = startDelay;
    }

}
