/*
 * Lets a view be dismissed by dragging or flinging it sideways. ACTION_DOWN starts a velocity
 * tracker only if the callbacks allow dismissal, and without a tracker every later event of the
 * gesture is ignored. ACTION_MOVE decides whether the gesture is a horizontal swipe, then drags
 * and fades the view; ACTION_UP either slides it off and dismisses it or snaps it back;
 * ACTION_CANCEL snaps it back. A dismissal ends in performDismiss, which collapses the view's
 * height, calls onDismiss and restores the view. All transient fields are reset at the end of each
 * gesture.
 */
package com.here.guidance.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * A {@link android.view.View.OnTouchListener} that makes a view dismissable by swiping it
 * horizontally.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    public int m_slop;
    public int m_minFlingVelocity;
    public int m_maxFlingVelocity;
    public long m_animationTime;

    // Fixed properties
    public View m_view;
    public int m_viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    public DismissCallbacks m_callbacks;
    public Object m_token;

    // Transient properties
    public float m_downX;
    public float m_downY;
    public boolean m_swiping;
    public int m_swipingSlop;
    public VelocityTracker m_velocityTracker;
    public float m_translationX;

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client about
     * a dismissal of the view.
     */
    public static interface DismissCallbacks {
        /**
         * Called to determine whether the view can be dismissed.
         */
        boolean canDismiss(Object token);

        /**
         * Called when the dismiss animation starts.
         */
        void onDismissBegin(View view, Object token);

        /**
         * Called once the dismiss animation is complete and the view has been reset
         */
        void onDismiss(View view, Object token);
    }

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given view.
     *
     * @param view  The view to make dismissable.
     * @param token An object passed back to the callbacks.
     * @param callbacks The callback to trigger when the user has indicated that she would like to
     *                  dismiss the view.
     */
    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        m_slop = vc.getScaledTouchSlop();
        // The fling threshold is sixteen times the system minimum, so slower flicks must instead
        // pass the half-width distance rule in ACTION_UP.
        m_minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        m_maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // The same short duration is used for the slide-out, the snap-back and the height
        // collapse.
        m_animationTime = view.getContext().getResources().
                getInteger(android.R.integer.config_shortAnimTime);
        m_view = view;
        m_token = token;
        m_callbacks = callbacks;
    }

    private void performDismiss() {
        // Animate the dismissed view to minimal height and fire the dismiss callback when
        // the animation has completed. This triggers layout on each animation frame.

        final ViewGroup.LayoutParams lp = m_view.getLayoutParams();
        // Captured before the animation so the full height can be restored once the dismissal
        // completes.
        final int originalHeight = m_view.getHeight();

        ValueAnimator animator =
                getValueAnimator(originalHeight).setDuration(m_animationTime);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs while the view is still collapsed, transparent and shifted;
                // the reset after it lets the same view be shown again normally.
                m_callbacks.onDismiss(m_view, m_token);
                // Reset view presentation
                m_view.setAlpha(1f);
                m_view.setTranslationX(0);
                lp.height = originalHeight;
                m_view.setLayoutParams(lp);
            }
        });

        animator.addUpdateListener(animation -> {
            lp.height = (Integer) animation.getAnimatedValue();
            m_view.setLayoutParams(lp);
        });

        animator.start();
    }

    /**
     * Builds the height animator from the current height down to 1 pixel; performDismiss sets its
     * duration and listeners.
     */
    public ValueAnimator getValueAnimator(int originalHeight) {
        return ValueAnimator.ofInt(originalHeight, 1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shifts the event's local coordinates by the current drag offset, so the velocity tracker
        // sees positions as if the view had not moved; the raw coordinates used for the deltas are
        // not affected.
        motionEvent.offsetLocation(m_translationX, 0);

        // While the stored width is below 2, it is fetched again on each event, so a width of 0
        // read before layout is retried later.
        if (m_viewWidth < 2) {
            m_viewWidth = m_view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                m_downX = motionEvent.getRawX();
                m_downY = motionEvent.getRawY();
                // If dismissal is not allowed, no tracker is created and MOVE, UP and CANCEL all
                // break early for this gesture.
                if (m_callbacks.canDismiss(m_token)) {
                    m_velocityTracker = VelocityTracker.obtain();
                    m_velocityTracker.addMovement(motionEvent);
                }
                // Returning false leaves the down event to the view's own handling, such as
                // clicks.
                return false;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (m_velocityTracker == null) {
                    break;
                }

                m_view.animate().translationX(0).alpha(1).setDuration(
                    m_animationTime).setListener(null);
                m_velocityTracker.recycle();
                m_velocityTracker = null;
                m_translationX = 0;
                m_downX = 0;
                m_downY = 0;
                m_swiping = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (m_velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - m_downX;
                m_velocityTracker.addMovement(motionEvent);
                m_velocityTracker.computeCurrentVelocity(1000);
                float velocityX = m_velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(m_velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule: with a width of 400, a drag of -250 passes 200 and dismisses to
                // the left. Otherwise a fling counts only if its speed lies within the min and
                // max, it is more horizontal than vertical, and a swipe has already started.
                if (Math.abs(deltaX) > m_viewWidth / 2f) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (m_minFlingVelocity <= absVelocityX && absVelocityX <= m_maxFlingVelocity
                        && absVelocityY < absVelocityX && m_swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // Direction follows the sign of the fling velocity.
                    dismissRight = m_velocityTracker.getXVelocity() > 0;
                }
                // onDismissBegin fires when the slide-out starts, and performDismiss is chained to
                // its end.
                if (dismiss) {
                    // dismiss
                    m_view.animate().
                        translationX(dismissRight ? m_viewWidth : -m_viewWidth).alpha(0).
                        setDuration(m_animationTime).
                        setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                m_callbacks.onDismissBegin(m_view, m_token);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                performDismiss();
                            }
                        });
                } else if (m_swiping) {
                    // Snaps back only when a swipe started; a tap or vertical drag never moved the
                    // view.
                    m_view.animate().
                        translationX(0).alpha(1).
                        setDuration(m_animationTime).
                        setListener(null);
                }
                // Releases the tracker and clears the gesture state, so the next gesture needs a
                // new ACTION_DOWN that creates a new tracker.
                m_velocityTracker.recycle();
                m_velocityTracker = null;
                m_translationX = 0;
                m_downX = 0;
                m_downY = 0;
                m_swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (m_velocityTracker == null) {
                    break;
                }

                m_velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - m_downX;
                float deltaY = motionEvent.getRawY() - m_downY;
                // A swipe starts once the horizontal move passes the slop and the vertical move is
                // under half of it; with slop 24 and deltaX 30, deltaY 10 starts a swipe (10 < 15)
                // but deltaY 20 does not.
                if (Math.abs(deltaX) > m_slop
                        && Math.abs(deltaY) < Math.abs(deltaX) / COEFFICIENT_EXIT_DISTANCE) {
                    m_swiping = true;
                    // Keeps the slop with the drag's sign so the translation below starts near 0
                    // instead of jumping by the slop.
                    m_swipingSlop = (deltaX > 0 ? m_slop : -m_slop);
                    // Stops the parent from taking over the rest of the gesture, for example to
                    // scroll.
                    m_view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Sends the view a cancel event so its pressed state and pending click are
                    // dropped now that the gesture is a swipe.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL
                        | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    m_view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (m_swiping) {
                    m_translationX = deltaX;
                    m_view.setTranslationX(deltaX - m_swipingSlop);
                    // Alpha is 1 - 2|deltaX|/width, clamped to 0..1: with a width of 400, a drag
                    // of 100 gives 0.5 and any drag of 200 or more gives 0.
                    m_view.setAlpha(
                        Math.max(0f,
                            Math.min(1f,
                                1f - 2f * Math.abs(deltaX) / m_viewWidth)));
                    // Consumes move events while swiping so the view does not handle them too.
                    return true;
                }
                break;
            }
        }
        return false;
    }

    private static final float COEFFICIENT_EXIT_DISTANCE = 2f;
}
