/*
 * Horizontal drawer that moves its content view by translationX between snap points, either from a
 * finger drag or from a fling that ends on a snap point. onInterceptTouchEvent records the start
 * translation and the touch position on ACTION_DOWN and feeds events to a GestureDetector. Its
 * listener turns horizontal scrolls into onViewXScrolled calls and flings into fling. fling
 * programs an OverScroller toward the chosen snap point and posts m_flingRunnable, which moves the
 * content frame by frame and then sets the target state instantly. m_intercepted and
 * m_scrollGestureStarted are shared between interception and onTouchEvent and are reset on
 * ACTION_UP or ACTION_CANCEL. The detector, scroller and fling runnable are created in
 * initializeGestureDetection, so that method must have run before any touch handling or fling.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.GraphicsUtils;
import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

/**
 * Simple horizontal drawer.
 */
public class HereHorizontalDrawer extends HereDrawer {

    public static final String LOG_TAG = HereDrawer.class.getSimpleName();
    /**
     * Time in seconds used to advance a fling's start by one frame; with a velocity of 2000 px/s
     * it gives 2000 * 0.002 = 4 px.
     */
    public static final float FIRST_FRAME_DURATION = 0.002f;

    /**
     * Screen coordinates of the last ACTION_DOWN seen during interception, used to replay a tap on
     * the content.
     */
    @NonNull
    public final Point m_touchStartPoint = new Point();

    @NonNull
    public final Point m_interceptTestPoint = new Point();

    /**
     * Refreshed on each ACTION_DOWN and reused for the later events of the same gesture.
     */
    public final int[] m_viewLocationOnScreen = {0, 0};

    public GestureDetector m_gestureDetector;

    public OverScroller m_flingScroller;

    // fling should finish in given state
    public DrawerState m_flingTargetState;

    public Runnable m_flingRunnable;

    /**
     * True once the gesture detector has consumed a non-final event during interception; from then
     * on onTouchEvent routes events to the detector instead of the base class.
     */
    public boolean m_intercepted;

    /**
     * Translation at ACTION_DOWN; drags are applied relative to it rather than to the current
     * translation.
     */
    public float m_startTranslationX;

    public boolean m_scrollGestureStarted;

    /**
     * Sum of the detector's distanceX since the first scroll event of the gesture; positive when
     * the finger moves left.
     */
    public int m_scrollDeltaX;

    public boolean m_isYAxisScroll;

    public HereHorizontalDrawer(Context context, int position) {
        super(context, position);
    }

    public HereHorizontalDrawer(final Context context,
                                @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereHorizontalDrawer(
            final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GestureDetector.OnGestureListener createGestureListener() {
        return new GestureDetector.OnGestureListener() {
            // Once a scroll has been taken as horizontal, later vertical movement in the same
            // gesture keeps moving the drawer.
            boolean m_scrollIntercepted = false;

            @Override
            public boolean onDown(final MotionEvent event) {
                // Resetting on each down gives every gesture a fresh horizontal or vertical
                // decision.
                m_isYAxisScroll = false;
                m_scrollIntercepted = false;
                return false;
            }

            @Override
            public void onShowPress(final MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(final MotionEvent event,
                                    final MotionEvent event1,
                                    final float distanceX,
                                    final float distanceY) {
                final float absDistanceX = Math.abs(distanceX);
                final float absDistanceY = Math.abs(distanceY);

                // A move counts as vertical only if it is both mostly vertical and larger than the
                // touch slop, so small jitter still moves the drawer.
                m_isYAxisScroll =
                        absDistanceY > absDistanceX && absDistanceY > m_touchSlop;

                // The first scroll event only starts the count and its distance is dropped. After
                // that, distances add up as int, so fractions are truncated; for example,
                // distances of 10 and 20 give a delta of 30.
                if (!m_scrollGestureStarted) {
                    m_scrollGestureStarted = true;
                    m_scrollDeltaX = 0;
                } else {
                    m_scrollDeltaX += distanceX;
                }

                // Returning true here makes onInterceptTouchEvent take the gesture away from child
                // views.
                if (!m_isYAxisScroll || m_scrollIntercepted) {
                    onViewXScrolled(m_scrollDeltaX);
                    m_scrollIntercepted = true;
                    m_isYAxisScroll = false;
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onLongPress(final MotionEvent motionEvent) {
            }

            @Override
            public boolean onFling(final MotionEvent event,
                                   final MotionEvent event1,
                                   final float velocityX,
                                   final float velocityY) {
                // A fling moves the drawer unless the gesture was judged vertical; it also needs
                // the drawer to already own the gesture or the horizontal speed to be at least the
                // vertical speed.
                if (!m_isYAxisScroll && (m_intercepted || !(Math.abs(velocityX) < Math.abs(
                        velocityY)))) {
                    fling(velocityX);
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    /**
     * Stores the event position in screen coordinates and tells whether the event
     * may be intercepted.
     *
     * @param event MotionEvent to check.
     * @return always {@code true}.
     */
    private boolean isInterceptingAllowed(final MotionEvent event) {
        // Converts the view-local event position into screen coordinates using the location
        // captured at ACTION_DOWN.
        m_interceptTestPoint.set((int) event.getX(), (int) event.getY());
        m_interceptTestPoint.offset(
                m_viewLocationOnScreen[0], m_viewLocationOnScreen[1]);

        return true;
    }

    @Override
    public boolean applyVisibilityChangesOnStateChange(
            @NonNull final DrawerState targetState,
            @NonNull final TransitionStyle transitionStyle) {
        // A running fling is stopped first so it cannot overwrite the translation set here.
        removeCallbacks(m_flingRunnable);

        final DrawerState oldState = getState();

        // find animation target delta
        final HereDrawerSnapPoint oldSnapPoint =
                getSnapPoints().get(oldState.ordinal());
        final float currentTransitionX = getContentView().getTranslationX();
        final float targetTransitionX =
                oldSnapPoint.getAbsoluteSnapPoint(getMeasuredWidth());

        // no change required
        if (currentTransitionX == targetTransitionX
                && targetState == oldState) {
            return false;
        }

        final HereDrawerStateTransition transition =
                new HereDrawerStateTransition(
                        targetState, oldState, transitionStyle, targetTransitionX);

        // INSTANT jumps straight to the target, cancels any running animator and finishes the
        // transition at once with duration 0. Other styles start the animator and make the drawer
        // visible.
        if (transitionStyle == TransitionStyle.INSTANT) {
            getContentView().setTranslationX(targetTransitionX);
            getContentViewAnimator().cancel();
            transition.setAnimatorDuration(0);
            onStateChangeAnimationEnd();
        } else {
            final AbstractHereDrawerAnimator animator =
                    Preconditions.checkNotNull(getContentViewAnimator());
            setupAnimator(
                    animator, targetState, oldState, targetTransitionX);
            animator.start();
            transition.setAnimatorInstance(animator);
            transition.setAnimatorDuration(animator.getDuration());
            transition.setAnimatorInterpolator(
                    Preconditions.checkNotNull(animator.getInterpolator()));
            setVisibility(View.VISIBLE);
        }

        // remember
        setLastTransition(transition);

        // inform listeners
        for (final HereDrawerListener listener : getListeners()) {
            listener.onDrawerStateChanged(this, transition);
        }

        return true;
    }

    public Runnable createFlingRunnable() {
        return () -> {
            // computeScrollOffset advances the scroller and returns false once it has finished, so
            // the final position is still applied on this last run.
            boolean complete = !m_flingScroller.computeScrollOffset();
            int x = m_flingScroller.getCurrX();

            HereDrawerSnapPoint snapPoint = getClosestSnapPoint(x);

            if (snapPoint != null) {
                HereDrawerOverscrollBehavior behavior = snapPoint.getOverscrollBehavior();
                if (behavior != null) {
                    int measuredWidth = getMeasuredWidth();
                    float snapPointX = snapPoint.getAbsoluteSnapPoint(measuredWidth);
                    // Past the closest snap point in its overscroll direction, the raw offset is
                    // replaced by a damped one; for example, a snap at 100 and x at 80 with
                    // direction LEFT give x = 100 + getDelta(-20).
                    if ((behavior.getDirection() == HereDrawerOverscrollBehavior
                            .OverScrollDirection.LEFT && x < snapPointX) ||
                            behavior.getDirection() ==
                                    HereDrawerOverscrollBehavior.OverScrollDirection.RIGHT &&
                                    x > snapPointX) {
                        x = (int) (snapPointX + behavior.getDelta(x - snapPointX));
                    }
                }
            }

            // Listeners are notified only when the translation actually changes.
            if (getContentView().getTranslationX() != x) {
                getContentView().setTranslationX(x);

                for (final HereDrawerListener listener : getListeners()) {
                    listener.onDrawerScrolled(this, x);
                }
            }

            // Reposts itself once per frame until the scroller ends. It then commits the target
            // state instantly, and when setState reports no change it calls
            // onStateChangeAnimationEnd directly.
            if (!complete) {
                post(m_flingRunnable);
            } else {
                removeCallbacks(m_flingRunnable);
                Preconditions.checkNotNull(m_flingTargetState);
                boolean success = setState(m_flingTargetState, TransitionStyle.INSTANT);
                if (!success) {
                    onStateChangeAnimationEnd();
                }
            }
        };
    }

    @Override
    @NonNull
    public AbstractHereDrawerAnimator createViewAnimator() {
        return HereDrawerTranslationAnimator.createHorizontal();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // While disabled, children get no events, and a visible drawer still consumes them so
        // touches do not fall through to views behind it.
        return isEnabled() ? super.dispatchTouchEvent(ev) : getVisibility() == VISIBLE;
    }

    public void fling(final float velocity) {
        fling(velocity, false);
    }

    @Override
    @Nullable
    public HereDrawerSnapPoint getClosestSnapPoint(final float translationX) {
        SparseArray<HereDrawerSnapPoint> snapPoints = getSnapPoints();

        final int size = snapPoints.size();

        if (size == 0) {
            return null;
        }

        // Snap points not allowed in the current state are skipped, and the search starts at the
        // first allowed one.
        updateFirstAllowedSnapPointIndex();

        final int measuredWidth = getMeasuredWidth();

        int closest = getFirstAllowedSnapPointIndex();
        float closestX = snapPoints.valueAt(closest).getAbsoluteSnapPoint(measuredWidth);

        // The loop expects the points to be ordered so that each next one lies further along the
        // drawer's direction: lower X normally, higher X when reversed. With points at 600, 300
        // and 0 and a translation of 500, the point at 300 is already passed. Its distance of 200
        // does not beat 100 to 600, so 600 wins and the search stops.
        for (int i = getFirstAllowedSnapPointIndex() + 1; i < size; i++) {
            HereDrawerSnapPoint snapPoint = snapPoints.valueAt(i);
            if (!snapPoint.isSnappingAllowed(getState())) {
                continue;
            }

            float thisX = snapPoint.getAbsoluteSnapPoint(measuredWidth);
            // translation has not passed this snap point yet, take it and keep looking
            if ((!getReverseDirection() && translationX < thisX) ||
                    (getReverseDirection() && translationX > thisX)) {
                closest = i;
                closestX = thisX;
                continue;
            }

            double thisDistance = !getReverseDirection() ?
                    translationX - thisX : thisX - translationX;
            if (thisDistance < Math.abs(translationX - closestX)) {
                closest = i;
            }
            // sorted, so won't get closer
            break;
        }

        return snapPoints.valueAt(closest);
    }

    public Runnable getFlingRunnable() {
        return m_flingRunnable;
    }

    public OverScroller getFlingScroller() {
        return m_flingScroller;
    }

    /**
     * Gets max allowed translation X of content section.
     *
     * @return absolute translation X in pixels.
     */
    public float getMaxTranslationX() {
        // The larger of the two end snap positions is used, so this works whichever end holds the
        // larger X; it returns 0 when there are no snap points.
        SparseArray<HereDrawerSnapPoint> snapPoints = getSnapPoints();
        final int size = snapPoints.size();
        if (size == 0) {
            return 0;
        }
        final int measuredWidth = getMeasuredWidth();
        return Math.max(snapPoints.valueAt(0).getAbsoluteSnapPoint(measuredWidth),
                snapPoints.valueAt(snapPoints.size() - 1).getAbsoluteSnapPoint(measuredWidth));
    }

    /**
     * Gets minimum allowed translation X of content section.
     *
     * @return absolute translation X in pixels.
     */
    public float getMinTranslationX() {
        SparseArray<HereDrawerSnapPoint> snapPoints = getSnapPoints();
        // In reverse direction the first snap point gives the lower bound; otherwise the bound is
        // 0.
        if (getReverseDirection() && snapPoints.size() != 0) {
            int measuredWidth = getMeasuredWidth();
            return snapPoints.valueAt(0).getAbsoluteSnapPoint(measuredWidth);
        }
        // x is not allowed to go negative
        return 0;
    }

    @Override
    public float getTranslationPercentage() {
        // Fraction of the width that is showing. With width 1000, a translation of 250 gives 0.75
        // normally and -250 gives 0.75 when reversed; results are clamped to 0..1.
        if (!getReverseDirection()) {
            return MathUtils.clamp((getMeasuredWidth() - getContentView().getTranslationX())
                    / (float) getMeasuredWidth(), 0.0F, 1.0F);
        } else {
            return MathUtils.clamp((getMeasuredWidth() + getContentView().getTranslationX())
                    / (float) getMeasuredWidth(), 0.0F, 1.0F);
        }
    }

    @Override
    public void initializeGestureDetection() {
        // init gesture detector
        m_gestureDetector = new GestureDetector(getContext(), createGestureListener());
        // With long press disabled, a held finger still produces scroll events.
        m_gestureDetector.setIsLongpressEnabled(false);
        m_flingScroller = new OverScroller(getContext());
        // Ten times the platform friction makes the predicted fling end closer to its start.
        m_flingScroller.setFriction(
                ViewConfiguration.getScrollFriction() * 10);
        m_flingRunnable = createFlingRunnable();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // A hidden or disabled drawer never takes touches from its children.
        if (getState() == DrawerState.HIDDEN || !isEnabled()) {
            return false;
        }

        final int touchAction = event.getAction();

        if (touchAction == MotionEvent.ACTION_DOWN) {
            // Capture the state at the start of the gesture, because later events are measured
            // against it.
            setTranslationXBeforeScroll(getContentView().getTranslationX());
            m_touchStartPoint.set((int) event.getX(), (int) event.getY());
            getLocationOnScreen(m_viewLocationOnScreen);
            m_touchStartPoint.offset(
                    m_viewLocationOnScreen[0], m_viewLocationOnScreen[1]);
        }

        // The drawer intercepts only when the detector consumes the event, which happens through a
        // horizontal onScroll or an accepted onFling.
        final boolean intercepted =
                isInterceptingAllowed(event) && m_gestureDetector.onTouchEvent(event);

        // Taking the gesture stops any running fling so the finger controls the content. Release
        // or cancel clears the per-gesture flags.
        if (intercepted && touchAction != MotionEvent.ACTION_UP
                && touchAction != MotionEvent.ACTION_CANCEL) {
            m_intercepted = true;
            removeCallbacks(m_flingRunnable);
        } else if (touchAction == MotionEvent.ACTION_UP
                || touchAction == MotionEvent.ACTION_CANCEL) {
            m_intercepted = false;
            m_scrollGestureStarted = false;
        }

        return intercepted;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        final int touchAction = event.getAction();

        if (getState() == DrawerState.HIDDEN || !isEnabled()) {
            return false;
        }

        boolean handled;
        final View contentView = getContentView();

        // Events the drawer did not intercept go to the base class, and on release the content
        // still settles on the closest snap point.
        if (!m_intercepted) {
            handled = super.onTouchEvent(event);

            if (touchAction == MotionEvent.ACTION_UP
                    || touchAction == MotionEvent.ACTION_CANCEL) {
                snapToClosestSnapPoint();
            }
        } else {
            handled = m_gestureDetector.onTouchEvent(event);

            if (touchAction == MotionEvent.ACTION_UP
                    || touchAction == MotionEvent.ACTION_CANCEL) {
                // An unhandled release means no fling started, so the content snaps instead.
                if (!handled) {
                    snapToClosestSnapPoint();
                }
                // The start point is turned back into this view's coordinates and mapped with
                // GraphicsUtils into the content view's coordinates. A synthetic down and up are
                // then sent there so the content receives the touch as a tap.
                if (!m_scrollGestureStarted) {
                    // no scroll happened, replay the touch as a tap on the content
                    long when = SystemClock.uptimeMillis();
                    Point touchPoint = new Point(m_touchStartPoint);
                    touchPoint.offset(-m_viewLocationOnScreen[0], -m_viewLocationOnScreen[1]);
                    GraphicsUtils.localToGlobal(this, touchPoint);
                    Preconditions.checkNotNull(contentView);
                    GraphicsUtils.globalToLocal(contentView, touchPoint);
                    final MotionEvent downEvent = MotionEvent.obtain(
                            when, when, MotionEvent.ACTION_DOWN,
                            touchPoint.x, touchPoint.y, 0);
                    contentView.dispatchTouchEvent(downEvent);
                    downEvent.recycle();
                    final MotionEvent upEvent = MotionEvent.obtain(
                            when, when, MotionEvent.ACTION_UP,
                            touchPoint.x, touchPoint.y, 0);
                    contentView.dispatchTouchEvent(upEvent);
                    upEvent.recycle();
                }
                // Clear the flags so the next gesture starts from the non-intercepted path.
                m_intercepted = false;
                m_scrollGestureStarted = false;
            }
        }

        return handled;
    }

    /**
     * Scroll helper method for changing the X of the content section.
     *
     * @param deltaX horizontal scroll difference in pixels
     */
    public void onViewXScrolled(final int deltaX) {
        // Subtracting the accumulated delta moves the content with the finger; for example, a
        // start of 100 and a leftward drag of 30 give 70.
        float translationX = m_startTranslationX - deltaX;

        SparseArray<HereDrawerSnapPoint> snapPoints = getSnapPoints();
        if (snapPoints.size() != 0) {
            int measuredWidth = getMeasuredWidth();
            HereDrawerSnapPoint snapPoint = getClosestSnapPoint(translationX);
            if (snapPoint != null) {
                HereDrawerOverscrollBehavior behavior = snapPoint.getOverscrollBehavior();
                if (behavior != null) {
                    float snapPointX = snapPoint.getAbsoluteSnapPoint(measuredWidth);
                    behavior = Preconditions.checkNotNull(behavior);
                    if ((behavior.getDirection() == HereDrawerOverscrollBehavior
                            .OverScrollDirection.LEFT && translationX < snapPointX) ||
                            (behavior.getDirection() == HereDrawerOverscrollBehavior
                                    .OverScrollDirection.RIGHT && translationX > snapPointX
                            )) {
                        // Overscroll past the closest snap point is damped the same way as in the
                        // fling runnable, and the result is truncated to whole pixels.
                        translationX = (int) (snapPointX
                                + behavior.getDelta(translationX - snapPointX)
                        );
                    }
                }
            }
        }

        // A fuzzy comparison avoids redundant updates and listener calls for tiny float
        // differences.
        if (!MathUtils.fuzzyEquals(getContentView().getTranslationX(), translationX)) {
            getContentView().setTranslationX(translationX);

            for (final HereDrawerListener listener : getListeners()) {
                listener.onDrawerScrolled(this, translationX);
            }
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        // Child requests reach the parent only while the drawer has not taken the gesture and the
        // current scroll is vertical. Otherwise they are dropped, so horizontal drags stay with
        // the drawer.
        if (!m_intercepted && m_isYAxisScroll) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * Remember the content section translation X before scrolling begins.
     *
     * @param x current translation X in pixels
     */
    public void setTranslationXBeforeScroll(final float x) {
        this.m_startTranslationX = x;
    }

    @Override
    public boolean snapToClosestSnapPoint() {
        return snapToClosestSnapPoint(getContentView().getTranslationX());
    }

    public void fling(float velocity, boolean forceVelocityDirection) {
        int startX = (int) getContentView().getTranslationX();
        int minX = (int) getMinTranslationX();
        int maxX = (int) getMaxTranslationX();
        // The first fling on the scroller only predicts where free motion within the min and max
        // bounds would stop. When forceVelocityDirection is true, the bound matching the
        // velocity's sign is used instead of that prediction. If no snap point exists, nothing
        // moves.
        m_flingScroller.fling(startX, 0, (int) velocity, 0, minX, maxX, 0, 0);
        int endX = m_flingScroller.getFinalX();
        HereDrawerSnapPoint endSnapPoint = getClosestSnapPoint(
                forceVelocityDirection ?
                        velocity > 0 ? maxX : minX :
                        endX);
        if (endSnapPoint != null) {
            m_flingTargetState = endSnapPoint.getState();
            // try to run first frame with current velocity
            int frameDelta = (int) (velocity * FIRST_FRAME_DURATION);
            int animationDuration = (int) getDefaultTransitionDuration();
            int endSnapAbsolutePoint = (int) endSnapPoint.getAbsoluteSnapPoint(getMeasuredWidth());
            m_flingScroller.abortAnimation();
            // it will start from first frame in next scroller update
            m_flingScroller.startScroll(startX + frameDelta, 0, endSnapAbsolutePoint -
                    startX - frameDelta, 0, animationDuration);
            // Any pending fling frame and content animator are stopped before the new fling
            // begins, so only one source drives translationX.
            removeCallbacks(m_flingRunnable);
            getContentViewAnimator().cancel();
            post(m_flingRunnable);
        }
    }
}
