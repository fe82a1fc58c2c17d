/*
 * Animates the hint arrow in two strokes. Over the first 666 ms it grows from 0.75 to full size
 * and slides 30 dp left. From 1166 ms to 1832 ms it slides on to 112 dp left while fading out.
 * start first resets the arrow to its initial pose, then launches five ObjectAnimators with start
 * delays together; the other methods apply the same query or action to all five.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereWeightedAccelerateDecelerateInterpolator;

public class SwipeHintViewArrowAnimator {
    /**
     * Start delays and durations are in milliseconds, measured from the call to start.
     */
    public static final int START_TIME_POSITION0 = 0;
    public static final int START_TIME_POSITION1 = 1166;
    /**
     * Fading begins with the second slide, so the arrow disappears as it travels.
     */
    public static final int START_TIME_ALPHA = START_TIME_POSITION1;
    public static final int START_TIME_SCALE = 0;
    public static final int ANIMATION_DURATION = 666;

    public static final float SCALE_START = 0.75f;
    public static final float SCALE_END = 1.f;

    public static final float POSITION0_END = -30.0f;
    public static final float POSITION1_END = -112.0f;

    public static final float ALPHA_END = 0.f;

    // Start
    public final @NonNull ObjectAnimator m_animatorScaleX;
    public final @NonNull ObjectAnimator m_animatorScaleY;
    public final @NonNull ObjectAnimator m_animatorPosition0;
    // Middle
    public final @NonNull ObjectAnimator m_animatorPosition1;
    // End
    public final @NonNull ObjectAnimator m_animatorAlpha;

    public final @NonNull View m_targetView;

    public SwipeHintViewArrowAnimator(@NonNull View targetView) {
        m_targetView = targetView;

        final DisplayMetrics metrics = m_targetView.getContext().getResources().getDisplayMetrics();
        // Distances are in dp and are converted to pixels once here; on a screen with density 2.0,
        // -30 dp becomes -60 px and -112 dp becomes -224 px.
        float position0Px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION0_END,
                metrics);
        float position1Px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION1_END,
                metrics);

        // Start
        m_animatorScaleX = ObjectAnimator.ofFloat(m_targetView, "scaleX", SCALE_END);
        m_animatorScaleX.setDuration(ANIMATION_DURATION);
        m_animatorScaleX.setInterpolator(new HereDecelerateInterpolator());
        m_animatorScaleX.setStartDelay(START_TIME_SCALE);

        m_animatorScaleY = ObjectAnimator.ofFloat(m_targetView, "scaleY", SCALE_END);
        m_animatorScaleY.setDuration(ANIMATION_DURATION);
        m_animatorScaleY.setInterpolator(new HereDecelerateInterpolator());
        m_animatorScaleY.setStartDelay(START_TIME_SCALE);

        m_animatorPosition0 = ObjectAnimator.ofFloat(m_targetView, "translationX",
            position0Px);
        m_animatorPosition0.setDuration(ANIMATION_DURATION);
        m_animatorPosition0.setInterpolator(new HereDecelerateInterpolator());
        m_animatorPosition0.setStartDelay(START_TIME_POSITION0);

        // Middle
        m_animatorPosition1 = ObjectAnimator.ofFloat(m_targetView, "translationX",
            position1Px);
        m_animatorPosition1.setDuration(ANIMATION_DURATION);
        m_animatorPosition1.setInterpolator(new HereWeightedAccelerateDecelerateInterpolator());
        // The 1166 ms delay leaves a 500 ms pause after the first slide ends at 666 ms.
        m_animatorPosition1.setStartDelay(START_TIME_POSITION1);

        // End
        m_animatorAlpha = ObjectAnimator.ofFloat(m_targetView, "alpha", ALPHA_END);
        m_animatorAlpha.setDuration(ANIMATION_DURATION);
        m_animatorAlpha.setInterpolator(new HereWeightedAccelerateDecelerateInterpolator());
        m_animatorAlpha.setStartDelay(START_TIME_ALPHA);
    }

    public void start() {
        // The pivot sits at the left edge and vertical centre, so scaling grows the arrow
        // rightward from its left side. The reset values matter because every animator here is
        // built with only an end value and animates from whatever the property holds.
        m_targetView.setPivotX(0.f);
        m_targetView.setPivotY(m_targetView.getMeasuredHeight() / 2.f);
        m_targetView.setAlpha(1.f);
        m_targetView.setScaleX(SCALE_START);
        m_targetView.setScaleY(SCALE_START);
        m_targetView.setTranslationX(0.f);

        m_animatorScaleX.start();
        m_animatorScaleY.start();
        m_animatorPosition0.start();
        m_animatorPosition1.start();
        m_animatorAlpha.start();
    }

    /**
     * isStarted is true from start through any start delay, while isRunning only counts animators
     * that are past their delay.
     */
    public boolean isStarted() {
        return m_animatorScaleX.isStarted()
               || m_animatorScaleY.isStarted()
               || m_animatorPosition0.isStarted()
               || m_animatorPosition1.isStarted()
               || m_animatorAlpha.isStarted();
    }

    public boolean isRunning() {
        return m_animatorScaleX.isRunning()
               || m_animatorScaleY.isRunning()
               || m_animatorPosition0.isRunning()
               || m_animatorPosition1.isRunning()
               || m_animatorAlpha.isRunning();
    }

    /**
     * cancel leaves the arrow where it is; end jumps each animator to its final value.
     */
    public void cancel() {
        m_animatorScaleX.cancel();
        m_animatorScaleY.cancel();
        m_animatorPosition0.cancel();
        m_animatorPosition1.cancel();
        m_animatorAlpha.cancel();
    }

    public void end() {
        m_animatorScaleX.end();
        m_animatorScaleY.end();
        m_animatorPosition0.end();
        m_animatorPosition1.end();
        m_animatorAlpha.end();
    }

}
