/*
 * Runs a side menu as a horizontal drawer with two resting states, HIDDEN and FULLSCREEN, tracked
 * through the translationX of an attached view that moves between 0 and the pane width. Gestures,
 * flings and state changes all end in applyScroll, which turns an open fraction into that
 * translation. applyScroll also shifts and rotates the content view, moves and fades a gradient
 * view, and reports the position to listeners. Two drag handles feed drags, flings and taps
 * through a DragTarget. setAttachedView and setContentView must run before any scroll, because
 * applyScroll uses the views they set.
 */
package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.animation.Rotate3dAnimation;
import com.here.utils.Preconditions;

/**
 * {@link HereDrawer} with side menu style.
 */
public class SideMenuPane extends HereHorizontalDrawer {

    /**
     * Rotation in degrees of the content view when closed; applyScroll scales it by 1 minus the
     * interpolated fraction, reaching 0 when fully open.
     */
    public static final float ROTATE_START_ANGLE = 40f;

    /**
     * Factor for the decelerate interpolators used for the opening rotation and the fling stub.
     */
    public static final float ROTATE_INTERPOLATION = 1.25f;

    public static final float MAX_ALPHA = 1.0f;

    // fraction of the width by which the rotated content is shifted to the right
    public static final float CONTENT_OFFSET = 0.25f;

    // magic offset of the gradient view
    public static final int MAGIC_GRADIENT_OFFSET = 2;

    /**
     * Alpha interpolators for the gradient view: updateActiveInterpolators picks the accelerating
     * one when opening and the decelerating one when closing from FULLSCREEN.
     */
    public final AccelerateInterpolator m_alphaInterpolator = new AccelerateInterpolator(1f);

    public final Interpolator m_alphaHideInterpolator = new DecelerateInterpolator(1f);

    /**
     * Width in pixels of the dynamic drag handle while the menu is not FULLSCREEN.
     */
    public int m_closedHandleWidth;

    /**
     * Set by resizeDynamicDragHandle; the drag target uses it to interpret scroll distances and
     * taps.
     */
    public boolean m_drawerIsExpanded;

    public Interpolator m_alphaActiveInterpolator;

    public Interpolator m_rotateCloseInterpolator;

    public Interpolator m_rotateOpenInterpolator;

    /**
     * False until the first state change has been applied, so that first call runs even when the
     * state and translation already match.
     */
    public boolean m_initialStateSet;

    public boolean m_showMenu = true;

    /**
     * Zero-duration, fill-after rotation restarted on every scroll so the content view holds the
     * latest angle.
     */
    public Rotate3dAnimation m_rotateOnScrollAnimation;

    /**
     * Null until updateActiveInterpolators runs; applyScroll reads it, so a state change or a
     * handle drag must come first.
     */
    public Interpolator m_rotateActiveInterpolator;

    public View m_gradientView;

    @Nullable
    public View m_attachedView;

    @Nullable
    public ObjectAnimator m_attachedViewAnimator;

    @Nullable
    public DragHandle m_dynDragHandle;

    @Nullable
    public DragHandle m_staticDragHandle;

    /**
     * Target state chosen by fling and applied by the fling runnable once the scroller finishes.
     */
    @Nullable
    public DrawerState m_flingTargetState;

    private void init() {
        m_closedHandleWidth = getResources().getDimensionPixelSize(R.dimen.side_menu_handle_width);
        setDefaultTransitionDuration(300L);
        setReverseDirection(true);

        // Snap points are relative: 0 is HIDDEN and 1 is FULLSCREEN. Both overscroll behaviors
        // report a maximum of 0, one guarding the left end and one the right.
        final HereDrawerSnapPoint minHeight = HereDrawerSnapPoint.makeRelative(0f);
        minHeight.setOverscrollBehavior(new HereOverscrollBehavior() {
            @Override
            public OverScrollDirection getDirection() {
                return OverScrollDirection.LEFT;
            }

            @Override
            public float getMaximumOverscroll() {
                return 0;
            }
        });

        final HereDrawerSnapPoint maxHeight = HereDrawerSnapPoint.makeRelative(1f);
        maxHeight.setOverscrollBehavior(new HereOverscrollBehavior() {
            @Override
            public OverScrollDirection getDirection() {
                return OverScrollDirection.RIGHT;
            }

            @Override
            public float getMaximumOverscroll() {
                return 0;
            }
        });
        setSnapPoint(DrawerState.HIDDEN, minHeight);
        setSnapPoint(DrawerState.FULLSCREEN, maxHeight);

        m_rotateOnScrollAnimation = new Rotate3dAnimation(0, 0, 0, 0, 0, false);

        // decelerate so that the rotation starts fast and ends slowly
        m_rotateOpenInterpolator = new DecelerateInterpolator(ROTATE_INTERPOLATION);
        // Zero duration with fill-after makes each start apply its fixed angle at once and keep
        // it.
        m_rotateOnScrollAnimation.setDuration(0);
        m_rotateOnScrollAnimation.setFillAfter(true);

        m_rotateCloseInterpolator = new AccelerateInterpolator(1f);
        final Animation flingAnimationStub = new Rotate3dAnimation(0, 0, 0, 0, 0, false);
        flingAnimationStub.setInterpolator(new DecelerateInterpolator(ROTATE_INTERPOLATION));
        flingAnimationStub.setFillAfter(true);

        final ValueAnimator delayAnimator = AnimationUtils.delayAnimator(
            (int) getDefaultTransitionDuration()
        );

        // Maps elapsed play time to a fraction of the default duration, played forward in
        // FULLSCREEN and backward otherwise; at 150 ms of 300 both directions give 0.5.
        delayAnimator.addUpdateListener(animation -> {
            double progress = (double) animation.getCurrentPlayTime() / getDefaultTransitionDuration();

            if (getState() == DrawerState.FULLSCREEN) {
                applyScroll(progress);
            } else {
                applyScroll(1 - progress);
            }
        });
    }

    /**
     * Sets up a drag handle.
     *
     * @param staticDragHandle a drag handle which opens the drawer when tapped.
     */
    public void setStaticDragHandle(@NonNull DragHandle staticDragHandle) {
        // Enabled only while m_showMenu is true; onStateChangeAnimationEnd disables it again while
        // FULLSCREEN.
        m_staticDragHandle = staticDragHandle;
        m_staticDragHandle.setEatAllEvents(true);
        m_staticDragHandle.setDragAxis(DragHandle.DragAxis.X);
        m_staticDragHandle.setDragTarget(createDragTarget(staticDragHandle));
        m_staticDragHandle.setEnabled(m_showMenu);
    }

    /**
     * Sets up a drag handle.
     *
     * @param dynamicDragHandle a drag handle which is resized according to the drawer state.
     */
    public void setDynamicDragHandle(@NonNull DragHandle dynamicDragHandle) {
        m_dynDragHandle = dynamicDragHandle;
        m_dynDragHandle.setEatAllEvents(true);
        m_dynDragHandle.setDragAxis(DragHandle.DragAxis.X);
        m_dynDragHandle.setEnabled(m_showMenu);

        m_dynDragHandle.setDragTarget(createDragTarget(dynamicDragHandle));
    }

    @NonNull
    public DragHandle getStaticDragHandle() {
        Preconditions.checkNotNull(m_staticDragHandle);
        return m_staticDragHandle;
    }

    /**
     * Enables or disables the drag handles of the side menu.
     */
    public void setShowMenu(boolean showMenu) {
        // Both handles are dereferenced here, so setStaticDragHandle and setDynamicDragHandle must
        // run before the flag changes; an unchanged value does nothing.
        if (m_showMenu != showMenu) {
            m_showMenu = showMenu;

            m_staticDragHandle.setEnabled(m_showMenu);
            m_dynDragHandle.setEnabled(m_showMenu);
        }
    }

    @Override
    public float getTranslationPercentage() {
        // Open fraction is the attached view's translation over the content width, e.g. 250 / 1000
        // = 0.25. It returns 0 while the content is unmeasured, avoiding division by zero.
        int drawerWidth = getContentView().getMeasuredWidth();
        if (drawerWidth != 0) {
            return m_attachedView.getTranslationX() / drawerWidth;
        } else {
            return 0f;
        }
    }

    public void setAttachedView(final View attachedView) {
        m_attachedView = attachedView;
        // The animator drives translationX. On each frame its value is divided by this pane's
        // width and passed to applyScroll, and when it ends the state-change cleanup runs.
        m_attachedViewAnimator = AnimationUtils.slideAnimator(attachedView, "translationX");
        m_attachedViewAnimator.setInterpolator(getDefaultTransitionInterpolator());
        m_attachedViewAnimator.addUpdateListener(animation -> {
            final float value = ((float) m_attachedViewAnimator.getAnimatedValue()) / getMeasuredWidth();
            applyScroll(value);
        });
        m_attachedViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                onStateChangeAnimationEnd();
            }
        });
    }

    private void resizeDynamicDragHandle(DrawerState targetState) {
        if (m_dynDragHandle == null) {
            return;
        }

        // In FULLSCREEN the handle starts at the pane's right edge and fills the rest of the
        // parent, so touches beside the open menu reach it. Otherwise it is a strip
        // m_closedHandleWidth wide at the left edge.
        final MarginLayoutParams lp = (MarginLayoutParams) m_dynDragHandle.getLayoutParams();
        if (targetState == DrawerState.FULLSCREEN) {
            m_dynDragHandle.setEnabled(m_showMenu);
            m_drawerIsExpanded = true;
            lp.leftMargin = getMeasuredWidth();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            m_dynDragHandle.setEnabled(m_showMenu);
            m_drawerIsExpanded = false;
            lp.width = m_closedHandleWidth;
            lp.leftMargin = 0;
        }

        // Margin and width changes only take effect after a new layout pass.
        m_dynDragHandle.requestLayout();
    }

    @Override
    public void onViewXScrolled(int attachedViewX) {
        // Converts an x offset into an open fraction: with width 1000, x 200 gives 0.8.
        float maxDistance = getMeasuredWidth();
        applyScroll((maxDistance - attachedViewX) / maxDistance);
    }

    /**
     * scrollDelta is the open fraction, 0 closed and 1 open. With width 1000, 0.3 gives position
     * 300, which is looked up as -700 in the snap-point range.
     */
    private void applyScroll(double scrollDelta) {
        // view width
        float maxDistance = getContentView().getMeasuredWidth();

        // current position
        float absolutePosition = (float) (maxDistance * scrollDelta);

        // make sure we have a snap point (snap points use a -maxDistance to 0 range)
        HereDrawerSnapPoint snapPoint = Preconditions.checkNotNull(getClosestSnapPoint(absolutePosition - maxDistance));
        HereDrawerOverscrollBehavior overscrollBehavior = Preconditions.checkNotNull(snapPoint.getOverscrollBehavior());

        // allow overscroll?
        float snapPointPosition = snapPoint.getAbsoluteSnapPoint((int) maxDistance) + maxDistance;
        // Only a position past the nearest snap point in that point's overscroll direction is
        // changed. The overshoot goes through getDelta, and scrollDelta is recomputed so the rest
        // of the method uses the adjusted position.
        if (overscrollBehavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.LEFT && absolutePosition < snapPointPosition
                || overscrollBehavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.RIGHT && absolutePosition > snapPointPosition) {
            absolutePosition = (int) (overscrollBehavior.getDelta((absolutePosition - snapPointPosition)) + snapPointPosition);
            scrollDelta = absolutePosition / maxDistance;
        }

        // apply scroll
        float interpolation = m_rotateActiveInterpolator.getInterpolation((float) scrollDelta);
        // Content slides from 0.25 of the width when closed to 0 when open: at interpolation 0.5
        // and width 1000 it is shifted by 125.
        getContentView().setTranslationX(CONTENT_OFFSET * (1 - interpolation) * maxDistance);
        m_attachedView.setTranslationX(absolutePosition);
        // Keeps the gradient's right edge at the attached view's left edge, overlapping it by
        // MAGIC_GRADIENT_OFFSET pixels.
        m_gradientView.setTranslationX(absolutePosition - m_gradientView.getMeasuredWidth() + MAGIC_GRADIENT_OFFSET);
        // Gradient alpha falls from 1 when closed to 0 when fully open.
        m_gradientView.setAlpha(MAX_ALPHA * (1 - m_alphaActiveInterpolator.getInterpolation((float) scrollDelta)));

        // rotate view
        float finalRotation = ROTATE_START_ANGLE * (1 - interpolation);
        // The rotation pivots on the left edge at mid-height, from 40 degrees when closed to 0
        // when open.
        m_rotateOnScrollAnimation.setFromDegrees(finalRotation)
                .setToDegrees(finalRotation)
                .setCenter(0, getMeasuredHeight() / 2f);
        getContentView().startAnimation(m_rotateOnScrollAnimation);

        // notify listeners only while no state animation is running
        if (!m_attachedViewAnimator.isRunning()) {
            for (HereDrawerListener listener : getListeners()) {
                listener.onDrawerScrolled(this, absolutePosition);
            }
        }
    }

    @Override
    public void fling(float velocityX, boolean forceVelocityDirection) {
        // Predicts where a free fling would stop within 0..width, then snaps to the nearest state;
        // forceVelocityDirection ignores the prediction and uses only the sign of the velocity.
        int startX = (int) this.m_attachedView.getTranslationX();
        int toX = getMeasuredWidth();
        final OverScroller flingScroller = getFlingScroller();
        flingScroller.fling(startX, 0, (int) velocityX, 0, 0, toX, 0, 0);
        int endX = flingScroller.getFinalX();
        if (forceVelocityDirection) {
            endX = velocityX > 0 ? toX : 0;
        }
        HereDrawerSnapPoint snapPoint = Preconditions.checkNotNull(getClosestSnapPoint(endX - toX));
        // Target translation: 0 for HIDDEN, the full width for FULLSCREEN.
        int finalXPosition = snapPoint.getState() == DrawerState.HIDDEN ? 0 : toX;

        // The handle is resized for the target before the scroll starts, so it already matches the
        // state the fling will reach.
        resizeDynamicDragHandle(snapPoint.getState());
        m_flingTargetState = snapPoint.getState();

        // The scroll starts ahead of the current position by one first frame's worth of velocity
        // and runs over the default duration to the target.
        float velocity = velocityX * FIRST_FRAME_DURATION;
        int duration = (int) getDefaultTransitionDuration();
        flingScroller.abortAnimation();
        flingScroller.startScroll(startX + (int) velocity, 0, finalXPosition - startX - (int) velocity, 0, duration);
        // Removing first keeps at most one fling runnable queued.
        removeCallbacks(getFlingRunnable());
        post(getFlingRunnable());
    }

    @Override
    public Runnable createFlingRunnable() {
        return () -> {
            // computeScrollOffset returns false once the scroll is done; the last position is
            // still applied before finishing.
            final boolean finish = !getFlingScroller().computeScrollOffset();
            applyScroll(getFlingScroller().getCurrX() / (float) getMeasuredWidth());
            if (!finish) {
                post(getFlingRunnable());
            } else {
                removeCallbacks(getFlingRunnable());
                DrawerState targetState = m_flingTargetState;
                Preconditions.checkNotNull(targetState);
                // setState returning false means no transition ran, so the cleanup that re-enables
                // the handles is called here directly.
                if (!this.setState(targetState, TransitionStyle.INSTANT)) {
                    onStateChangeAnimationEnd();
                }
            }
        };
    }

    @Override
    public boolean applyVisibilityChangesOnStateChange(
            @NonNull DrawerState state,
            @NonNull TransitionStyle transition) {
        // Stops any running transition animator and pending fling frames so they don't compete
        // with the new transition.
        cancelLastStateTransitionAnimator();
        removeCallbacks(getFlingRunnable());

        final DrawerState initialState = getState();
        boolean expand = initialState == DrawerState.FULLSCREEN;
        // True when the attached view isn't resting where getState() says it should be, e.g. after
        // a partial drag.
        boolean translationChanged = this.m_attachedView.getTranslationX() != (expand ? getMeasuredWidth() : 0);

        updateActiveInterpolators(state);

        resizeDynamicDragHandle(initialState);
        // Nothing to do when the target equals the current state and the view rests there, unless
        // this is the first call.
        if (state == initialState && !translationChanged && m_initialStateSet) {
            return false;
        }

        // Disabled during the transition; onStateChangeAnimationEnd re-enables it.
        m_dynDragHandle.setEnabled(false);
        m_initialStateSet = true;
        int maxDistance = getMeasuredWidth();
        float targetValue = expand ? maxDistance : 0;
        // INSTANT jumps to the end position and runs cleanup at once. Otherwise the animator runs
        // for a duration computed from the remaining distance, and its end listener runs the
        // cleanup.
        if (transition == TransitionStyle.INSTANT) {
            applyScroll(expand ? 1 : 0);
            m_attachedViewAnimator.setDuration(0);
            onStateChangeAnimationEnd();
            if (expand) {
                setVisibility(View.VISIBLE);
            }
        } else {
            long duration = HereDrawerTranslationAnimator.calculateDuration(
                    this, m_attachedView.getTranslationX(), targetValue, maxDistance
            );
            m_attachedViewAnimator.setFloatValues(targetValue);
            m_attachedViewAnimator.setDuration(duration);
            m_attachedViewAnimator.start();
            if (expand) {
                setVisibility(View.VISIBLE);
            }
        }

        // The transition record carries the animator so a later call can cancel it through
        // getLastStateTransition.
        HereDrawerStateTransition stateTransition = new HereDrawerStateTransition(
                state,
                initialState,
                transition,
                targetValue
        );
        stateTransition.setAnimatorInstance(m_attachedViewAnimator);
        stateTransition.setAnimatorDuration(m_attachedViewAnimator.getDuration());
        stateTransition.setAnimatorInterpolator(
                Preconditions.checkNotNull(m_attachedViewAnimator.getInterpolator())
        );
        setLastTransition(stateTransition);

        for (HereDrawerListener listener : getListeners()) {
            listener.onDrawerStateChanged(this, stateTransition);
        }

        return true;
    }

    private void cancelLastStateTransitionAnimator() {
        HereDrawerStateTransition lastTransition = getLastStateTransition();
        if (lastTransition != null) {
            ValueAnimator animator = lastTransition.getAnimator();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * From FULLSCREEN, rotation accelerates and alpha decelerates; from any other state, rotation
     * decelerates and alpha accelerates.
     */
    private void updateActiveInterpolators(@NonNull DrawerState fromState) {
        if (fromState == DrawerState.FULLSCREEN) {
            m_rotateActiveInterpolator = m_rotateCloseInterpolator;
            m_alphaActiveInterpolator = m_alphaHideInterpolator;
        } else {
            m_rotateActiveInterpolator = m_rotateOpenInterpolator;
            m_alphaActiveInterpolator = m_alphaInterpolator;
        }
    }

    @Override
    public void setContentView(@NonNull View contentView) {
        super.setContentView(contentView);
        // Inflated without attaching, then added after the content so it draws above it.
        m_gradientView = LayoutInflater.from(getContext()).inflate(R.layout.side_menu_gradient, this, false);
        addView(m_gradientView);
    }

    @Override
    public boolean snapToClosestSnapPoint() {
        // Shifts the translation into the -width..0 snap range: translation 600 with width 1000
        // becomes -400.
        float attachedViewX = m_attachedView.getTranslationX() - getMeasuredWidth();
        return snapToClosestSnapPoint(attachedViewX);
    }

    @Override
    public void onStateChangeAnimationEnd() {
        // FULLSCREEN enables the pane and turns off the static handle. HIDDEN disables the pane,
        // lets the static handle follow m_showMenu and resets the gradient alpha to 1. Both
        // branches resize the dynamic handle.
        if (getState() == DrawerState.FULLSCREEN) {
            setEnabled(true);
            if (m_staticDragHandle != null) {
                m_staticDragHandle.setEnabled(false);
            }
            resizeDynamicDragHandle(getState());
        } else if (getState() == DrawerState.HIDDEN) {
            setEnabled(false);
            if (m_staticDragHandle != null) {
                m_staticDragHandle.setEnabled(m_showMenu);
            }
            resizeDynamicDragHandle(getState());
            m_gradientView.setAlpha(1);
        }
        // Re-enables the dynamic handle that was disabled when the transition began.
        if (m_dynDragHandle != null) {
            m_dynDragHandle.setEnabled(m_showMenu);
        }
        super.onStateChangeAnimationEnd();
    }

    private DragHandle.DragTarget createDragTarget(@NonNull final DragHandle handle) {
        return new DragHandle.DragTarget() {

            // Set by snap and cleared at the next scroll start, so handleGestureScrollFinished
            // doesn't snap while a fling is already moving the drawer.
            public boolean m_aboutToFling;

            @Override
            public void snap(float velocity, DragHandle.SnapState snapState) {
                m_aboutToFling = true;

                // The handle stays disabled until onStateChangeAnimationEnd re-enables it.
                handle.setEnabled(false);

                // A defined snap state makes the fling go in the velocity's direction regardless
                // of the predicted end.
                boolean performRelativeFling = (snapState != DragHandle.SnapState.UNDEFINED);

                fling(velocity, performRelativeFling);
            }

            @Override
            public void onScrollFromHandle(float distanceX) {
                float absoluteScrollDistance = getMeasuredWidth();
                float normalizedScrollDistance;
                // When expanded, the drag is measured from the open position, so width 1000 and
                // distanceX 300 give 0.7. When closed, the fraction is -distanceX over the width,
                // so -300 gives 0.3.
                if (m_drawerIsExpanded) {
                    normalizedScrollDistance = (absoluteScrollDistance - distanceX) / absoluteScrollDistance;
                } else {
                    normalizedScrollDistance = (-distanceX) / absoluteScrollDistance;
                }

                applyScroll(normalizedScrollDistance);
            }

            @Override
            public void handleGestureScrollFinished() {
                if (!m_aboutToFling) {
                    if (snapToClosestSnapPoint()) {
                        handle.setEnabled(false);
                    }
                }

                // Once HIDDEN and under 1% open, the pane is removed from layout;
                // onStartScrollFromHandle makes it visible again.
                if (getState() == DrawerState.HIDDEN && getTranslationPercentage() < 0.01f) {
                    // hide the drawer once it is fully closed
                    setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onTapScrollArea(final DragHandle handle) {
                // When expanded, a tap on either handle closes the menu; when closed, only the
                // static handle opens it. Any other tap returns false and stays unhandled.
                if (m_drawerIsExpanded) {
                    if (setState(DrawerState.HIDDEN, TransitionStyle.ANIMATED)) {
                        handle.setEnabled(false);
                    }
                    return true;
                } else if (handle == m_staticDragHandle) {
                    if (setState(DrawerState.FULLSCREEN, TransitionStyle.ANIMATED)) {
                        handle.setEnabled(false);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onStartScrollFromHandle() {
                // Prepares a drag: cancels queued fling frames, picks interpolators for the
                // current state, disables the pane and makes it visible so it can be dragged open.
                m_aboutToFling = false;
                removeCallbacks(getFlingRunnable());
                updateActiveInterpolators(getState());
                setEnabled(false);
                setVisibility(View.VISIBLE);
            }
        };
    }

    public SideMenuPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors run init after super, so every instance gets its resources and snap
        // points.
        init();
    }

    public SideMenuPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
