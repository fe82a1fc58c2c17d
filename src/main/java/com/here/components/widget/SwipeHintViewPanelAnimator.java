/*
 * Plays a swipe hint by sliding a target view sideways through four chained segments. It moves
 * left by a quarter of the view's measured width, eases back a few dp, passes rest to a few dp on
 * the right, then returns to rest. Each segment is its own ValueAnimator with a fixed start delay,
 * so start() launches all four at once and the delays alone put them in order. They share one
 * update listener that pushes the current value to the SwipeHintView as a pixel offset. End points
 * are recomputed from width and density on every start(), and each segment begins where the
 * previous one ends.
 */
package com.here.components.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.here.components.animation.HereAccelerateDecelerateAltInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereWeightedAccelerateDecelerateInterpolator;

public class SwipeHintViewPanelAnimator {
    public static final float POSITION0_START = 0; // dp
    /**
     * Fraction of the target view's measured width, not of the screen; a 1080 px wide view gives a
     * first end point of -270 px.
     */
    public static final float POSITION0_END_RELATIVE_SCREEN_WIDTH = -0.25f;
    public static final float POSITION1_END_BOUNCE_OFFSET = 3; // dp
    public static final float POSITION2_END = 4; // dp
    public static final float POSITION3_END = 0; // dp
    public static final int DURATION_POSITION0 = 666;
    public static final int DURATION_POSITION1 = 200;
    public static final int DURATION_POSITION2 = 200;
    public static final int DURATION_POSITION3 = 200;

    /**
     * Start delays in ms from start(). Segment 0 ends at 1166 + 666 = 1832 and segment 1 starts at
     * 1833. Segment 1 ends at 2033, so the view holds still until segment 2 starts at 2366, and
     * segment 3 starts exactly when segment 2 ends at 2566.
     */
    public static final int START_TIME_POSITION0 = 1166;
    public static final int START_TIME_POSITION1 = 1833;
    public static final int START_TIME_POSITION2 = 2366;
    public static final int START_TIME_POSITION3 = 2566;
    /**
     * Total length of the hint: 2566 + 200 = 2766 ms.
     */
    public static final int DURATION = START_TIME_POSITION3 + DURATION_POSITION3;

    @NonNull
    public final SwipeHintView m_swipeHintView;
    @NonNull
    public final ValueAnimator m_animatorPosition0;
    @NonNull
    public final ValueAnimator m_animatorPosition1;
    @NonNull
    public final ValueAnimator m_animatorPosition2;
    @NonNull
    public final ValueAnimator m_animatorPosition3;

    /**
     * Pixel values filled in by recalculateDimensions(); they stay 0f until a start() runs with a
     * measured target width.
     */
    public float m_position0Start;
    public float m_position0End;
    public float m_position1End;
    public float m_position2End;
    public float m_position3End;

    public SwipeHintViewPanelAnimator(@NonNull final SwipeHintView swipeHintView) {
        m_swipeHintView = swipeHintView;

        // Created without values; start() supplies them through setFloatValues before each run.
        m_animatorPosition0 = ValueAnimator.ofFloat();
        m_animatorPosition0.setDuration(DURATION_POSITION0);
        m_animatorPosition0.setInterpolator(new HereWeightedAccelerateDecelerateInterpolator());
        m_animatorPosition0.setStartDelay(START_TIME_POSITION0);
        m_animatorPosition0.addUpdateListener(m_updateListener);

        m_animatorPosition1 = ValueAnimator.ofFloat();
        m_animatorPosition1.setDuration(DURATION_POSITION1);
        m_animatorPosition1.setInterpolator(new HereAccelerateDecelerateAltInterpolator());
        m_animatorPosition1.setStartDelay(START_TIME_POSITION1);
        m_animatorPosition1.addUpdateListener(m_updateListener);

        m_animatorPosition2 = ValueAnimator.ofFloat();
        m_animatorPosition2.setDuration(DURATION_POSITION2);
        m_animatorPosition2.setInterpolator(new HereDecelerateInterpolator());
        m_animatorPosition2.setStartDelay(START_TIME_POSITION2);
        m_animatorPosition2.addUpdateListener(m_updateListener);

        m_animatorPosition3 = ValueAnimator.ofFloat();
        m_animatorPosition3.setDuration(DURATION_POSITION3);
        m_animatorPosition3.setInterpolator(new HereAccelerateDecelerateAltInterpolator());
        m_animatorPosition3.setStartDelay(START_TIME_POSITION3);
        m_animatorPosition3.addUpdateListener(m_updateListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor registers it on each animator.
     */
    @NonNull
    public final ValueAnimator.AnimatorUpdateListener m_updateListener = animation -> {
        if (animation != null) {
            updateAnimation(animation);
        }
    };

    private void recalculateDimensions() {
        final DisplayMetrics metrics =
                m_swipeHintView.getContext().getResources().getDisplayMetrics();
        int width = m_swipeHintView.getTargetViewMeasuredWidth();
        // An unmeasured view keeps the previous positions; on the first call these are all 0f, so
        // every segment animates from 0 to 0 and the view does not move.
        if (width == 0) {
            return;
        }
        // With width 1080 and density 2: position0End -270, position1End -270 + 6 = -264,
        // position2End 8, position3End 0.
        float relativeTo = width * POSITION0_END_RELATIVE_SCREEN_WIDTH;
        m_position0Start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, POSITION0_START, metrics);
        m_position0End = relativeTo;
        m_position1End = relativeTo + TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION1_END_BOUNCE_OFFSET, metrics);
        m_position2End = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION2_END, metrics);
        m_position3End = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION3_END, metrics);
    }

    private void updateAnimation(@NonNull final ValueAnimator animator) {
        final Float value = (Float)animator.getAnimatedValue();
        // intValue() truncates toward zero, so -264.7 becomes an offset of -264.
        m_swipeHintView.setTargetViewOffset(value.intValue());
    }

    public void start() {
        recalculateDimensions();

        m_animatorPosition0.setFloatValues(m_position0Start, m_position0End);
        m_animatorPosition1.setFloatValues(m_position0End, m_position1End);
        m_animatorPosition2.setFloatValues(m_position1End, m_position2End);
        m_animatorPosition3.setFloatValues(m_position2End, m_position3End);

        // Start order does not matter; the start delays alone sequence the segments.
        m_animatorPosition0.start();
        m_animatorPosition1.start();
        m_animatorPosition2.start();
        m_animatorPosition3.start();
    }

    /**
     * Each end() jumps a segment to its final value, so after the last call the offset is
     * position3's end value.
     */
    public void end() {
        m_animatorPosition0.end();
        m_animatorPosition1.end();
        m_animatorPosition2.end();
        m_animatorPosition3.end();
    }

    /**
     * Unlike end(), cancelling leaves the view at whatever offset it last received.
     */
    public void cancel() {
        m_animatorPosition0.cancel();
        m_animatorPosition1.cancel();
        m_animatorPosition2.cancel();
        m_animatorPosition3.cancel();
    }

    /**
     * isStarted() also counts the start delay, so it stays true for the whole 2766 ms.
     */
    public boolean isStarted() {
        return m_animatorPosition0.isStarted() ||
                m_animatorPosition1.isStarted() ||
                m_animatorPosition2.isStarted() ||
                m_animatorPosition3.isStarted();
    }

    /**
     * isRunning() excludes start delays, so it is false from 0 to 1166 ms and again from 2033 to
     * 2366 ms, while no segment is moving.
     */
    public boolean isRunning() {
        return m_animatorPosition0.isRunning() ||
                m_animatorPosition1.isRunning() ||
                m_animatorPosition2.isRunning() ||
                m_animatorPosition3.isRunning();
    }

    /**
     * The listener goes on the last segment only, so it reports the end of the whole hint;
     * removing it first keeps a repeated call from registering it twice.
     */
    public void addEndAnimationListener(@NonNull final Animator.AnimatorListener listener) {
        m_animatorPosition3.removeListener(listener);
        m_animatorPosition3.addListener(listener);
    }
}
