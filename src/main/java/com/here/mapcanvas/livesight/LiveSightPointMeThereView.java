/*
 * Holds a left and a right pointing arrow and moves between the NONE, TO_LEFT and TO_RIGHT states.
 * setDirection passes the current width to both arrows, cancels every pending state change and
 * posts the change for the new direction 200 ms later, so quick changes leave only the last one
 * pending. setCenterOffset moves the whole view vertically, at once when no direction is set and
 * animated otherwise. When an arrow reports the end of its show animation, the view drops both
 * listeners and hides itself.
 */
package com.here.mapcanvas.livesight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.here.components.core.R;

public class LiveSightPointMeThereView
        extends RelativeLayout
        implements LiveSightPointMeThereArrowView.ShowAnimationListener {

    public enum Direction {
        NONE,
        TO_RIGHT,
        TO_LEFT
    }

    LiveSightPointMeThereArrowView leftArrow;
    LiveSightPointMeThereArrowView rightArrow;
    Direction direction = Direction.NONE;
    private float centerOffset = 0;

    /**
     * One touch listener serves both arrows.
     */
    private final OnTouchListener touchListener = new PointMeThereTouchListener(this);

    public LiveSightPointMeThereView(Context context) {
        super(context);
        init();
    }

    public LiveSightPointMeThereView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveSightPointMeThereView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.livesight_point_me_there_view, this, true);

        // These settings apply to the translationY animation started by setCenterOffset: 500 ms,
        // linear.
        animate().setDuration(500);
        animate().setInterpolator(new LinearInterpolator());

        leftArrow = findViewById(R.id.pointMeThereArrowLeft);
        leftArrow.setOnTouchListener(touchListener);

        rightArrow = findViewById(R.id.pointMeThereArrowRight);
        rightArrow.setOnTouchListener(touchListener);
    }

    private final Runnable delayedHideRunnable = new DelayedHideRunnable(this);
    private final Runnable delayedRunnable = new DelayedRunnable(this);

    /**
     * setDirection deactivates only the runnable it is about to post; cancelStates activates all
     * three.
     */
    abstract static class DelayedStateRunnable implements Runnable {
        // Set when the pending state change has been cancelled.
        boolean active;

        public final void activate() {
            active = true;
        }

        public final void deactivate() {
            active = false;
        }
    }

    private final DelayedStateRunnable noneState = new NoneStateRunnable(this);

    private final DelayedStateRunnable leftState = new LeftStateRunnable(this);

    private final DelayedStateRunnable rightState = new RightStateRunnable(this);

    /**
     * Removing the posted callbacks keeps at most one state change pending.
     */
    private void cancelStates() {
        // cancel pending state changes
        noneState.activate();
        leftState.activate();
        rightState.activate();

        removeCallbacks(noneState);
        removeCallbacks(leftState);
        removeCallbacks(rightState);
    }

    @Override
    public final void onShowAnimationEnd() {
        // The listeners are cleared first so neither arrow reports again, then the whole view
        // leaves the layout.
        leftArrow.setShowAnimationListener(null);
        rightArrow.setShowAnimationListener(null);
        setVisibility(GONE);
    }

    public Direction getDirection() {
        return direction;
    }

    public void setCenterOffset(final float centerOffset) {
        // Float.compare treats NaN as equal to itself, so a repeated NaN offset does nothing.
        if (Float.compare(this.centerOffset, centerOffset) != 0) {
            this.centerOffset = centerOffset;
            // With no direction set, the offset applies at once and any running move is stopped;
            // otherwise the view animates to it.
            if (getDirection() == Direction.NONE) {
                animate().cancel();
                setTranslationY(centerOffset);
            } else {
                animate().translationY(this.centerOffset);
            }
        }
    }

    public void setDirection(final Direction direction) {
        if (this.direction != direction) {
            this.direction = direction;
            // Both arrows get the current width, which marks their offsets for recomputation if it
            // changed.
            final int width = getWidth();
            leftArrow.setParentWidth(width);
            rightArrow.setParentWidth(width);
            switch (this.direction) {
                case TO_LEFT:
                    cancelStates();
                    leftState.deactivate();
                    // A direction change within 200 ms removes this post before it runs.
                    postDelayed(leftState, 200);
                    break;
                case TO_RIGHT:
                    cancelStates();
                    rightState.deactivate();
                    postDelayed(rightState, 200);
                    break;
                case NONE:
                    cancelStates();
                    noneState.deactivate();
                    postDelayed(noneState, 200);
                default:
                    break;
            }
        }
    }

}
