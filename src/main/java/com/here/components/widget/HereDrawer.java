package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.utils.GraphicsUtils;
import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drawer-widget that can be dragged around by the user. The host can switch between predefined
 * states. In any state the drawer may be only partially visible.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class HereDrawer extends FrameLayout {

    public static final String LOG_TAG = HereDrawer.class.getSimpleName();
    public static final boolean DEBUG = false;

    /** Factor applied to the default scroll friction of the fling scroller. */
    public static final float FLING_FRICTION_FACTOR = 10f;

    /** Views separated by less than this number of pixels are considered at same translation position. */
    public static final float TRANSLATION_EPSILON = 0.01F;

    /** Registered snap points. Keys are drawer state ordinals. */
    public final SparseArray<HereDrawerSnapPoint> m_snapPoints =
            new SparseArray<>();

    /** Registered transitions, grouped by the ordinal of their target state. */
    public final SparseArray<TransitionGroup> m_transitions =
            new SparseArray<>();

    /** Index of the first snap point that allows snapping in the current state. */
    public int m_firstAllowedSnapPointIndex = -1;

    /** Content view hosted by the drawer. */
    public View m_contentView;

    /** The duration of an animation which is used for state changes. */
    public long m_defaultDuration;

    /** Minimum duration of the animation used for state transitions. */
    public long m_minAnimDuration;

    /** Scroll offset applied at the start of a scroll gesture. */
    public float m_initialScrollOffset;

    public AbstractHereDrawerAnimator m_animator;

    public TimeInterpolator m_defaultInterpolator;

    /** Contains the transition which was just applied. */
    public HereDrawerStateTransition m_lastTransition;

    /** True if |m_state| was set the first time. */
    public boolean m_initialStateSet;

    /** True if the drawer can be dragged by the user. */
    public boolean m_isScrollable = true;

    /** The current drawer state. */
    @NonNull
    public DrawerState m_state = DrawerState.HIDDEN;

    /** If true, snap points are evaluated in the reverse direction. */
    public boolean m_reverseDirection;

    /** Screen coordinates of the first touch. */
    @NonNull
    public final Point m_touchStartPoint = new Point();

    /** Screen coordinates at last intercept event. */
    @NonNull
    public final Point m_interceptTestPoint = new Point();

    /** Location of the drawer view. Used to calculate coordinate mapping to screen. */
    public final int[] m_viewLocationOnScreen = {0, 0};

    /** True while the content is being flinged. */
    public boolean m_flingingContent;

    /** GestureDetector used for scroll/fling actions. */
    public GestureDetector m_gestureDetector;

    /**
     * Touch slop.
     */
    public float m_touchSlop;
    /**
     * True if the drawer has intercepted the current gesture.
     */
    public boolean m_intercepted;

    /** True if the gesture was intercepted although it started inside the scrollable content. */
    public boolean m_forceIntercepted;

    /**
     * Adapter resolved from the registered content view. Is null if the registered view does not
     * have a valid adapter.
     */
    public HereDrawerScrollAdapter m_scrollAdapter;

    /**
     * True if horizontal motion was detected for the current gesture.
     */
    public boolean m_isXAxisScroll;

    /** The content view, if it is a {@link HereDrawerContentView}. */
    public HereDrawerContentView m_hereContentView;

    /**
     * OverScroller used for fling scrolling.
     */
    public OverScroller m_flingScroller;

    /**
     * Scroll distance consumed by the content, subtracted from the drawer translation.
     */
    public int m_contentScrollOffset;

    public int m_scrollDeltaY;
    public boolean m_scrollGestureStarted;

    public int m_prevDelta;

    /** Snap point at which the last fling should end. Used only after a fling gesture. */
    public DrawerState m_flingTargetState;

    /**
     * Runnable to carry out the {@link HereDrawer#m_flingScroller} fling scrolling after the touch
     * is released.
     */
    public final Runnable m_flingRunnable = new Runnable() {
        // Runs once per posted frame. It advances the scroller, applies overscroll, moves the
        // content and reposts itself until the scroller reports completion.
        @Override
        public void run() {
            /*
             * True when scroller is determined to not be running. A return value of false means
             * there's a fling in progress.
             */
            final boolean stopped = !m_flingScroller.computeScrollOffset();

            int translationY = m_flingScroller.getCurrY();

            /* Account for manually set up overscroll */
            HereDrawerSnapPoint snapPoint = getClosestSnapPoint(translationY);
            // Overscroll is remapped against the snap point closest to the current scroller
            // position, the same rule as during dragging.
            if (snapPoint != null) {
                HereDrawerOverscrollBehavior behavior = snapPoint.getOverscrollBehavior();
                if (behavior != null) {
                    float anchor = snapPoint.getAbsoluteSnapPoint(getMeasuredHeight());

                    /* Apply over scroll if needed. */
                    if ((behavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.UP
                            && translationY < anchor
                            || behavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.DOWN
                            && translationY > anchor)) {
                        float delta = behavior.getDelta(translationY - anchor);
                        translationY = (int) (anchor + delta);
                    }
                }
            }

            final float translationYFloat = translationY;

            // Listeners hear only actual changes; a frame in which the scroller did not move sends
            // nothing.
            if (m_contentView.getTranslationY() != translationYFloat) {
                m_contentView.setTranslationY(translationYFloat);
                for (HereDrawerListener listener : m_listeners) {
                    listener.onDrawerScrolled(HereDrawer.this, translationYFloat);
                }
            }

            if (!stopped) {
                // Each run is picked up on the next message-loop pass. removeCallbacks in touch
                // handling and state changes stops the chain.
                post(m_flingRunnable);
            } else {
                removeCallbacks(m_flingRunnable);
                // onFling sets the target before posting this runnable. The content already sits
                // on its snap point, so the state is applied instantly without a second animation.
                DrawerState newState = Preconditions.checkNotNull(m_flingTargetState,
                        "Fling target state is null");
                setState(newState, TransitionStyle.INSTANT);
            }
        }
    };

    public boolean m_touchStartedInsideScrollArea;
    public boolean m_scrollStartedFromLargestSnapPoint;

    public final GestureDetector.OnGestureListener m_gestureListener =
            new GestureDetector.OnGestureListener() {

        // 2 ms. Multiplied by the fling velocity it gives the distance covered in the first frame,
        // e.g. 3000 px/s gives 6 px.
        public static final float FIRST_FRAME_DURATION = 0.002F; // seconds

        public boolean m_scrollIntercepted;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Horizontal gestures are left to the children. So are flings that were never
            // intercepted and move more horizontally than vertically.
            if (m_isXAxisScroll || (!m_intercepted && Math.abs(velocityY) < Math.abs(velocityX))) {
                return false;
            }

            int startY = (int) m_contentView.getTranslationY();

            int minY = (int) getMinTranslationY();
            int maxY = (int) getMaxTranslationY();

            // This first fling is bounded by the outermost snap point translations and only
            // predicts where the fling would end. Its final Y picks the target snap point.
            m_flingScroller.fling(
                    0,
                    startY,
                    0,
                    (int) velocityY,
                    0,
                    0,
                    minY,
                    maxY);
            int scrollerFinalY = m_flingScroller.getFinalY();

            /*
             * Fling the content instead of the drawer if the content can still scroll in the
             * fling direction.
             */
            if (canScrollContent()
                    && ((velocityY < 0f && !m_scrollAdapter.isAtBottom())
                    || (velocityY > 0f && !m_scrollAdapter.isAtTop()))) {
                // The content can still move in the fling direction: a negative velocity (finger
                // moving up) needs room below, a positive one room above. The drawer's own fling
                // is dropped.
                m_flingScroller.abortAnimation();
                m_flingingContent = true;

                boolean fakeFlingStarted = m_scrollAdapter.fling(velocityX, velocityY);
                if (!fakeFlingStarted) {
                    /*
                     * The adapter did not handle the fling, so compute the fling distance without
                     * bounds and scroll the content by it.
                     */
                    m_flingScroller.fling(
                            0,
                            startY,
                            0,
                            (int) velocityY,
                            0,
                            0,
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            0,
                            0);

                    scrollerFinalY = m_flingScroller.getFinalY();
                    m_flingScroller.abortAnimation();
                    // The unbounded fling only measures the fling end. It is aborted at once, and
                    // the content is scrolled over the default duration instead.
                    m_scrollAdapter.scrollBy(-(scrollerFinalY - startY), (int) m_defaultDuration);
                }

                // The drawer settles on the snap point of its start translation, so it stays put
                // while the content flings.
                HereDrawerSnapPoint snapPoint = getClosestSnapPoint(startY);
                if (snapPoint != null) {
                    setState(snapPoint.getState());
                }

                for (HereDrawerScrollListener listener : m_scrollListeners) {
                    listener.onDrawerContentFlinged(HereDrawer.this, velocityY);
                }
            } else {
                HereDrawerSnapPoint snapPoint = getClosestSnapPoint(scrollerFinalY);
                if (snapPoint != null) {
                    m_flingTargetState = snapPoint.getState();
                    int duration = (int) m_defaultDuration;

                    /*
                     * Start the scroll where the fling would be after its first frame.
                     */
                    int ghostVelocityDeltaY = (int) (velocityY * FIRST_FRAME_DURATION);

                    int snapPointAbsoluteTranslationY = (int) snapPoint
                            .getAbsoluteSnapPoint(getMeasuredHeight());

                    m_flingScroller.abortAnimation();
                    // Measured from the shifted start, so the scroll still ends exactly on the
                    // snap point. Example: start 500, snap point 100, velocity -3000 px/s: the
                    // scroll starts at 494 with a delta of -394.
                    int deltaY = snapPointAbsoluteTranslationY - startY - ghostVelocityDeltaY;
                    m_flingScroller.startScroll(0,
                            startY + ghostVelocityDeltaY,
                            0,
                            deltaY,
                            duration);

                    // An earlier snap run is removed before posting, so two runnables never drive
                    // the scroller. The state animator is cancelled so it does not fight the
                    // scroll. The state change counts as unfinished until the runnable lands.
                    removeCallbacks(m_flingRunnable);
                    m_animator.cancel();
                    m_stateChangeFinished = false;
                    post(m_flingRunnable);
                }
            }

            // Returns true even without a snap point, which keeps onTouchEvent from snapping on
            // release.
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            m_isXAxisScroll = false;
            m_scrollIntercepted = false;
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // NOOP
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            float deltaX = Math.abs(distanceX);
            float deltaY = Math.abs(distanceY);

            // Evaluated on every callback, so the flag can flip during a gesture. A horizontal
            // move must exceed the touch slop within a single callback.
            m_isXAxisScroll = deltaX > deltaY && deltaX > m_touchSlop;

            // Once the scroll has been intercepted, or the gesture was forced, later horizontal
            // movement does not hand the gesture back.
            boolean shouldInterceptScroll =
                    !m_isXAxisScroll || m_forceIntercepted || m_scrollIntercepted;

            if (!m_scrollGestureStarted) {
                m_scrollGestureStarted = true;
                // The first callback's distance is discarded and replaced by the initial offset;
                // later callbacks accumulate.
                m_scrollDeltaY = (int) m_initialScrollOffset;

                HereDrawerSnapPoint snapPoint = m_contentView != null
                        ? getClosestSnapPoint(m_contentView.getTranslationY())
                        : null;

                // Kept for the whole gesture. onViewScrolled uses it to decide whether content
                // scrolling shifts the drawer's reference point.
                m_scrollStartedFromLargestSnapPoint = snapPoint != null
                        ? isLargestSnapPoint(snapPoint) : false;
            } else {
                m_scrollDeltaY += distanceY;
            }

            if (!shouldInterceptScroll) {

                /* Do not eat touch event if not intercepted. */
                return false;
            }

            // The start is reported once per gesture; onDown resets the flag.
            if (!m_scrollIntercepted) {
                for (HereDrawerListener listener : m_listeners) {
                    listener.onDrawerScrollStarted(HereDrawer.this);
                }
            }

            onViewScrolled(m_scrollDeltaY);
            // Must follow onViewScrolled, which reads the previous value to compute the step.
            m_prevDelta = m_scrollDeltaY;

            m_scrollIntercepted = true;
            // Cleared so that requestDisallowInterceptTouchEvent keeps ignoring children while the
            // drawer drags.
            m_isXAxisScroll = false;

            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // NOOP
        }
    };

    /** Listeners invoked when the drawer state changes or the drawer is scrolled. */
    public final List<HereDrawerListener> m_listeners = new CopyOnWriteArrayList<>();

    /** Listeners invoked when the drawer content is being scrolled or flinged. */
    @NonNull
    public final List<HereDrawerScrollListener> m_scrollListeners = new CopyOnWriteArrayList<>();

    /**
     * True when the last state change has finished.
     */
    public boolean m_stateChangeFinished;

    /**
     * Animator.cancel() reports cancel and then end. The flag keeps a cancelled animation from
     * counting as a finished state change, and it is reset when the next animation starts.
     */
    @NonNull
    public final Animator.AnimatorListener m_animationEndListener = new AnimatorListenerAdapter() {

        public boolean m_cancelled;

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!m_cancelled) {
                onStateChangeAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            m_cancelled = true;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            m_cancelled = false;
        }
    };

    /** Translation Y position when starting to drag. */
    public float m_startTranslationY;

    /**
     * Thread from which the view was constructed. All subsequent calls that may have side effects
     * are expected to originate from this thread.
     */
    public Thread m_mainThread;

    public HereDrawer(Context context,
                      int contentViewId) {
        super(context);
        init(contentViewId);
    }

    public HereDrawer(Context context,
                      AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public HereDrawer(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);

        TypedArray drawerAttributes = getContext().obtainStyledAttributes(attributes,
                R.styleable.HereDrawer,
                0, /* sets no style resources */
                0);

        int contentViewId = drawerAttributes.getResourceId(R.styleable.HereDrawer_contentView, 0);
        drawerAttributes.recycle();

        init(contentViewId);
    }

    private void init(int contentViewId) {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        m_touchSlop = conf.getScaledTouchSlop();

        // assume we're from the main thread
        m_mainThread = Thread.currentThread();

        setDefaultTransitionDuration(AnimationUtils.getDrawerAnimationDuration(getContext()));
        // The minimum duration starts equal to the default duration.
        setMinTransitionDuration(AnimationUtils.getDrawerAnimationDuration(getContext()));

        setDefaultTransitionInterpolator(new DecelerateInterpolator());

        initializeGestureDetection();

        // Must come after the thread is recorded, because it calls checkThread. An id of 0 leaves
        // the content view unset.
        setContentView(contentViewId);
    }

    public void initializeGestureDetection() {
        m_gestureDetector = new GestureDetector(getContext(), m_gestureListener);
        // Long press is off so that holding the finger still before dragging does not stop scroll
        // detection.
        m_gestureDetector.setIsLongpressEnabled(false);

        m_flingScroller = new OverScroller(getContext());
        // Ten times the platform friction shortens the predicted fling, so the chosen snap point
        // stays nearer to the release point.
        m_flingScroller.setFriction(FLING_FRICTION_FACTOR * ViewConfiguration.getScrollFriction());
    }

    @NonNull
    public AbstractHereDrawerAnimator createViewAnimator() {
        return HereDrawerTranslationAnimator.createVertical();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflation from XML must supply the contentView attribute, because this path sets no
        // content otherwise.
        Preconditions.checkNotNull(m_contentView, "onFinishInflate(): ContentView should be inflated"
                + " but is null");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!isInEditMode()) {
            // Snap points are resolved against the measured height, so a size change re-applies
            // the state instantly at the new positions. The HIDDEN snap point must be registered
            // by then, since setState checks for it.
            updateInitialStateOnLayout();
        }
    }

    /**
     * Returns true if the scroll adapter allows intercepting at the coordinates of the motion
     * event, or if there is no scroll adapter.
     */
    private boolean isInterceptingAllowed(@NonNull MotionEvent motionEvent) {
        // Uses the screen location captured at ACTION_DOWN; it is not refreshed during the
        // gesture.
        m_interceptTestPoint.set((int) motionEvent.getX(), (int) motionEvent.getY());
        m_interceptTestPoint.offset(m_viewLocationOnScreen[0], m_viewLocationOnScreen[1]);

        return m_scrollAdapter == null
                || m_scrollAdapter.isInterceptingAllowed(m_interceptTestPoint);
    }

    /**
     * Returns true if the current gesture should scroll the content instead of the drawer.
     */
    private boolean canScrollContent() {
        HereDrawerSnapPoint snapPoint = getClosestSnapPoint(m_contentView.getTranslationY());
        int measuredHeight = getMeasuredHeight();
        if (m_scrollAdapter == null) {
            return false;
        }
        int flags = m_scrollAdapter.getContentScrollBehaviorFlags();
        // With flag 0x2 the content scrolls whenever the touch began inside its scroll area,
        // wherever the drawer is.
        if ((flags & 0x2) != 0) {
            return m_touchStartedInsideScrollArea;
        }
        // Otherwise, flag 0x1 lets the content scroll only while the drawer rests on the largest
        // snap point, within TRANSLATION_EPSILON of it.
        return (flags & 0x1) != 0
                && snapPoint != null
                && isLargestSnapPoint(snapPoint)
                && Math.abs(snapPoint.getAbsoluteSnapPoint(measuredHeight)
                        - m_contentView.getTranslationY()) < TRANSLATION_EPSILON
                && m_touchStartedInsideScrollArea;
    }

    /** Returns true if the snap point is the last registered one. */
    private boolean isLargestSnapPoint(@NonNull HereDrawerSnapPoint snapPoint) {
        // With no snap points, nothing is largest. The last value belongs to the highest state
        // ordinal, and it is compared by identity.
        if (m_snapPoints.size() == 0) {
            return false;
        }
        return snapPoint == m_snapPoints.valueAt(m_snapPoints.size() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        if (m_gestureDetector == null) {
            return super.onInterceptTouchEvent(event);
        }

        // A hidden, disabled or non-scrollable drawer leaves every gesture to its children.
        if (m_state == DrawerState.HIDDEN || !isEnabled() || !isScrollable()) {
            return false;
        }

        final boolean result;
        final int action = event.getAction();
        final boolean force;

        if (action == MotionEvent.ACTION_DOWN) {
            // Reset for each gesture, because onViewScrolled measures from these values.
            m_startTranslationY = m_contentView.getTranslationY();
            m_prevDelta = 0;

            m_touchStartPoint.set((int) event.getX(), (int) event.getY());
            // The screen location is taken here and reused for the rest of the gesture.
            getLocationOnScreen(m_viewLocationOnScreen);
            m_touchStartPoint.offset(m_viewLocationOnScreen[0], m_viewLocationOnScreen[1]);
            m_touchStartedInsideScrollArea = m_hereContentView != null
                    && m_scrollAdapter != null
                    && m_scrollAdapter.isInScrollableView(m_touchStartPoint);

            HereDrawerSnapPoint snapPoint = getClosestSnapPoint(m_contentView.getTranslationY());
            // With flag 0x10, a touch inside the scroll area is force-intercepted while the drawer
            // is not at its largest snap point. The drawer then moves before the content scrolls.
            force = m_touchStartedInsideScrollArea
                    && snapPoint != null
                    && m_scrollAdapter != null
                    && (m_scrollAdapter.getContentScrollBehaviorFlags() & 0x10) != 0
                    && !isLargestSnapPoint(snapPoint);

            result = m_gestureDetector.onTouchEvent(event); // peek

        } else if (!isInterceptingAllowed(event) || !m_gestureDetector.onTouchEvent(event)) {
            result = false;
            force = false;

        } else {
            result = true;
            force = false;
        }

        // Intercepting routes the gesture to onTouchEvent and stops a running snap runnable, so
        // the finger takes over.
        if (result && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            m_intercepted = true;
            m_forceIntercepted = force;
            removeCallbacks(m_flingRunnable);

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Gesture state is reset on release or cancel by whichever handler sees the event.
            m_intercepted = false;
            m_forceIntercepted = false;
            m_scrollGestureStarted = false;
            m_contentScrollOffset = 0;
        }

        return result;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (m_gestureDetector == null) {
            return super.onTouchEvent(event);
        }

        final int action = event.getAction();
        boolean consumed = false;

        if (m_state != DrawerState.HIDDEN && isEnabled() && isScrollable()) {
            boolean result;

            if (!m_intercepted) {
                // Reached only when no child took the gesture; the release still snaps to the
                // nearest point.
                result = super.onTouchEvent(event);
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    snapToClosestSnapPoint();
                }
            } else {
                result = m_gestureDetector.onTouchEvent(event);

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

                    if (!result) {
                        // A handled fling does its own snapping. Otherwise the drawer snaps from
                        // wherever the drag left it.
                        snapToClosestSnapPoint();
                    }

                    // Forward a tap to the content view if the drawer intercepted the gesture
                    // without scrolling.

                    if (!m_scrollGestureStarted && m_forceIntercepted && m_contentView != null) {
                        // The drawer swallowed the real down event, so a synthetic down/up pair
                        // delivers the tap. It goes to the original touch point, mapped from
                        // screen to content coordinates. Both events are recycled after dispatch.
                        final long eventTime = SystemClock.uptimeMillis();
                        Point localTouchStartPoint = new Point(m_touchStartPoint);
                        localTouchStartPoint.offset(-m_viewLocationOnScreen[0], -m_viewLocationOnScreen[1]);

                        GraphicsUtils.localToGlobal(this, localTouchStartPoint);
                        GraphicsUtils.globalToLocal(
                                Preconditions.checkNotNull(m_contentView,
                                        "onTouchEvent(): content view is null"),
                                localTouchStartPoint);

                        final MotionEvent localizedTouchDown =
                                MotionEvent.obtain(eventTime,
                                        eventTime,
                                        MotionEvent.ACTION_DOWN,
                                        localTouchStartPoint.x,
                                        localTouchStartPoint.y,
                                        0);

                        m_contentView.dispatchTouchEvent(localizedTouchDown);
                        localizedTouchDown.recycle();

                        final MotionEvent localizedTouchUp =
                                MotionEvent.obtain(eventTime,
                                        eventTime,
                                        MotionEvent.ACTION_UP,
                                        localTouchStartPoint.x,
                                        localTouchStartPoint.y,
                                        0);

                        m_contentView.dispatchTouchEvent(localizedTouchUp);
                        localizedTouchUp.recycle();
                    }

                    m_intercepted = false;
                    m_forceIntercepted = false;
                    m_scrollGestureStarted = false;
                    m_contentScrollOffset = 0;

                    // After a content fling, onDrawerContentFlinged was already sent, so
                    // onScrollEnded is skipped.
                    if (!m_flingingContent) {
                        for (HereDrawerScrollListener listener : m_scrollListeners) {
                            listener.onScrollEnded(this);
                        }
                    }

                    m_flingingContent = false;
                }
            }
            // A force-intercepted gesture is claimed even when the detector did not handle the
            // event, so the remaining events keep arriving.
            consumed = result || m_forceIntercepted;
        }
        return consumed;
    }

    /**
     * Moves the drawer or scrolls its content by the scroll distance of the current gesture.
     *
     * @param scrollDeltaY Y distance scrolled since the start of the gesture.
     */
    public void onViewScrolled(int scrollDeltaY) {
        // Subtracting the offset lets the drawer move relative to where content scrolling stopped.
        // Example: start 400, the content consumed a delta of 120 so the offset is -120; at a
        // delta of 130 the drawer goes to 400 - 130 + 120 = 390.
        float translationY = m_startTranslationY - scrollDeltaY - m_contentScrollOffset;

        if (m_snapPoints.size() != 0) {
            int measuredHeight = getMeasuredHeight();
            HereDrawerSnapPoint targetSnapPoint = getClosestSnapPoint(translationY);
            HereDrawerSnapPoint currentSnapPoint =
                    getClosestSnapPoint(m_contentView.getTranslationY());
            // Step since the previous callback. It is positive when the finger moved up, because
            // GestureDetector reports the previous minus the current position. A step of zero
            // passes both direction checks.
            int stepDeltaY = scrollDeltaY - m_prevDelta;

            if (canScrollContent()
                    && currentSnapPoint != null
                    && ((stepDeltaY >= 0 && !m_scrollAdapter.isAtBottom())
                    || (stepDeltaY <= 0 && !m_scrollAdapter.isAtTop()))) {
                float contentDeltaY = scrollDeltaY - m_prevDelta;
                m_scrollAdapter.scrollBy((int) contentDeltaY, 0);

                float anchor = currentSnapPoint.getAbsoluteSnapPoint(measuredHeight);
                // The drawer stays pinned to its current snap point while the content scrolls.
                m_contentView.setTranslationY(anchor);

                // Only a gesture that began at the largest snap point records the consumed
                // distance as an offset.
                if (m_scrollStartedFromLargestSnapPoint) {
                    m_contentScrollOffset = -scrollDeltaY;
                }

                for (HereDrawerScrollListener listener : m_scrollListeners) {
                    listener.onDrawerContentScrolled(this, contentDeltaY);
                }
                // Returning here skips the drawer translation and the drawer scroll listeners for
                // this step.
                return;
            }

            if (targetSnapPoint != null && targetSnapPoint.getOverscrollBehavior() != null) {
                float anchor = targetSnapPoint.getAbsoluteSnapPoint(measuredHeight);
                HereDrawerOverscrollBehavior behavior = Preconditions.checkNotNull(
                        targetSnapPoint.getOverscrollBehavior(),
                        "onViewScrolled(): Snap point over scroll behavior is null");

                /* Apply over scroll if needed. */
                if (behavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.UP
                        && translationY < anchor
                        || behavior.getDirection() == HereDrawerOverscrollBehavior.OverScrollDirection.DOWN
                        && translationY > anchor) {
                    // Only the part beyond the anchor in the behavior's direction is remapped. The
                    // cast truncates to whole pixels, as the fling runnable does.
                    translationY = (int) (behavior.getDelta(translationY - anchor) + anchor);
                }
            }
        }

        // The fuzzy comparison keeps listeners from hearing about movements too small to matter.
        if (!MathUtils.fuzzyEquals(m_contentView.getTranslationY(), translationY)) {
            m_contentView.setTranslationY(translationY);
            for (HereDrawerListener listener : m_listeners) {
                listener.onDrawerScrolled(this, translationY);
            }
        }
    }

    /**
     * Re-applies the current state without animation, e.g. after a size change.
     */
    private void updateInitialStateOnLayout() {
        if (!m_initialStateSet) {

            // the drawer starts hidden.
            setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        } else {
            setState(m_state, TransitionStyle.INSTANT);
        }
    }

    /**
     * Moves the content view to the snap point of the current state, updates the visibility and
     * notifies the listeners.
     *
     * @param fromState State the drawer is changing from.
     * @param transitionStyle Transition style.
     * @return false if the view was already in the correct state.
     */
    public boolean applyVisibilityChangesOnStateChange(@NonNull DrawerState fromState,
                                                       @NonNull TransitionStyle transitionStyle) {
        removeCallbacks(m_flingRunnable);
        // setState assigns m_state before calling this, so despite the name this is the snap point
        // of the target state.
        final HereDrawerSnapPoint fromSnapPoint = m_snapPoints.get(m_state.ordinal());
        final float newTranslationY = m_contentView.getTranslationY();
        final float toSnapPointAbsoluteTranslationY = fromSnapPoint
                .getAbsoluteSnapPoint(getMeasuredHeight());
        // There is nothing to do only when the content already sits on the target, the state is
        // unchanged and no animation runs.
        if (MathUtils.equals(newTranslationY, toSnapPointAbsoluteTranslationY)
                && fromState == m_state
                && !m_animator.isStarted()) {

            // Animation already ended.
            m_stateChangeFinished = true;
            return false;
        }

        final HereDrawerStateTransition transition = new HereDrawerStateTransition(fromState, m_state,
                transitionStyle, toSnapPointAbsoluteTranslationY);

        if (transitionStyle == TransitionStyle.INSTANT) {
            m_contentView.setTranslationY(toSnapPointAbsoluteTranslationY);
            // The end listener ignores cancelled animations, so the finished state is reported
            // directly below.
            m_animator.cancel();
            transition.setAnimatorDuration(0);
            onStateChangeAnimationEnd();
        } else {
            final AbstractHereDrawerAnimator animator = Preconditions.checkNotNull(m_animator,
                    "applyVisibilityChangesOnStateChange(): animator is null");
            setupAnimator(animator, fromState, m_state, toSnapPointAbsoluteTranslationY);
            animator.start();
            transition.setAnimatorInstance(animator);
            transition.setAnimatorDuration(animator.getDuration());
            transition.setStartDelay(animator.getStartDelay());
            transition.setAnimatorInterpolator(Preconditions.checkNotNull(animator.getInterpolator(),
                    "applyVisibilityChangesOnStateChange(): time interpolator is null"));
        }

        // Shown before any animation starts. Switching to GONE waits for
        // onStateChangeAnimationEnd, so a hide animation stays visible.
        if (m_state != DrawerState.HIDDEN) {
            setVisibility(View.VISIBLE);
        }

        setLastTransition(transition);

        for (HereDrawerListener listener : m_listeners) {
            listener.onDrawerStateChanged(this, transition);
        }

        return true;
    }

    /**
     * Called before the drawer changes to a different state.
     * @param newLabel New state.
     */
    public void onDrawerStateAboutToChange(@NonNull DrawerState newLabel) {
        // NOOP
    }

    private void checkThread() {
        // m_mainThread is the thread that constructed the view.
        if (m_mainThread != Thread.currentThread()) {
            throw new CalledFromWrongThreadException("Only the main thread can register views. "
                    + "Main thread=" + m_mainThread + ", current=" + Thread.currentThread());
        }
    }

    public void addContentScrollListener(@NonNull HereDrawerScrollListener dragListener) {
        checkThread();

        if (!m_scrollListeners.contains(dragListener)) {
            m_scrollListeners.add(dragListener);
        }
    }

    /**
     * Registers listener for drawer events.
     * @param drawerListener the listener to be added.
     */
    public void addDrawerListener(@NonNull HereDrawerListener drawerListener) {
        checkThread();

        if (!m_listeners.contains(drawerListener)) {
            m_listeners.add(drawerListener);
        }
    }

    /**
     * Registers listener for drawer events ahead of the already registered ones.
     * @param drawerListener the listener to be added.
     */
    public void prependDrawerListener(@NonNull HereDrawerListener drawerListener) {
        checkThread();

        if (!m_listeners.contains(drawerListener)) {
            m_listeners.add(0, drawerListener);
        }
    }

    /**
     * Prepares the animator for the transition between the given states.
     *
     * @param fromState state the drawer is coming from.
     * @param newState state the drawer is going to.
     */
    public void setupAnimator(@NonNull AbstractHereDrawerAnimator animator,
                                              @NonNull DrawerState fromState,
                                              @NonNull DrawerState newState,
                                              float targetTranslationY) {

        final HereDrawerSnapPointTransition lastTransition = getTransition(fromState, newState);

        animator.prepare(this,
                fromState,
                newState,
                targetTranslationY,
                lastTransition);
    }

    /**
     * Get the first defined snap point of {@link DrawerState#COLLAPSED},
     * {@link DrawerState#EXPANDED} and {@link DrawerState#FULLSCREEN}, or null if none is set.
     */
    @Nullable
    public HereDrawerSnapPoint getSmallestDefinedSnapPoint() {
        HereDrawerSnapPoint snapPoint = getSnapPoint(DrawerState.COLLAPSED);
        if (snapPoint == null) {
            snapPoint = getSnapPoint(DrawerState.EXPANDED);
        }
        if (snapPoint == null) {
            snapPoint = getSnapPoint(DrawerState.FULLSCREEN);
        }
        return snapPoint;
    }

    /**
     * Hide the drawer completely with an animation.
     */
    public void hide() {
        setState(DrawerState.HIDDEN, TransitionStyle.ANIMATED);
    }

    /**
     * @return true if the last state change has finished.
     */
    public boolean isStateChangeFinished() {
        return m_stateChangeFinished;
    }

    /**
     * Called when a new adapter is detected for the selected contentView.
     *
     * @param contentView content view.
     * @param scrollAdapter scroll adapter.
     */
    public void onScrollAdapterChanged(
            @NonNull HereDrawerContentView contentView,
            @Nullable HereDrawerScrollAdapter scrollAdapter) {

        checkThread();
        if (contentView != m_contentView) {
            throw new IllegalArgumentException("m_contentView != contentView");
        }

        m_scrollAdapter = scrollAdapter;
    }

    /**
     * Called when a state change has been applied or its animation has ended.
     */
    public void onStateChangeAnimationEnd() {
        if (m_state == DrawerState.HIDDEN) {
            setVisibility(View.GONE);
        }

        m_stateChangeFinished = true;
    }

    /**
     * Remove listener set using {@link #addDrawerListener(HereDrawerListener)}.
     * @param drawerListener the listener to be removed;
     */
    public void removeDrawerListener(@NonNull HereDrawerListener drawerListener) {
        checkThread();
        m_listeners.remove(drawerListener);
    }

    /**
     * Remove listener set using {@link #addContentScrollListener(HereDrawerScrollListener)}.
     */
    public void removeContentScrollListener(@NonNull HereDrawerScrollListener listener) {
        checkThread();
        m_scrollListeners.remove(listener);
    }

    /** Removes the snap point of the given state. */
    public void removeSnapPoint(@NonNull DrawerState state) {
        m_snapPoints.remove(state.ordinal());
        updateFirstAllowedSnapPointIndex();
    }

    /**
     * Remove a single transition, if it exists.
     *
     * @param fromState Start state
     * @param toState End state
     */
    public void removeTransition(@NonNull DrawerState fromState,
                                 @NonNull DrawerState toState) {
        checkThread();
        TransitionGroup transitionGroup = m_transitions.get(toState.ordinal());
        if (transitionGroup == null) {
            return;
        }
        transitionGroup.remove(fromState.ordinal());
    }

    /** Passes the request on only when gesture detection is off or a horizontal scroll was detected. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        // Without gesture detection, always pass the request on.
        if (m_gestureDetector == null) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }

        // While the drawer handles the gesture, the request is ignored.
        if (!m_intercepted && m_isXAxisScroll) {
            // Children can block intercepting only for horizontal gestures the drawer has not
            // taken.
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * Inflate the given layout and set it as the content of this drawer. Does nothing for 0.
     */
    public void setContentView(int contentViewId) {
        checkThread();
        if (contentViewId == 0) {
            /* Not set. */
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so the view gets this drawer's layout params but is added through
        // setContentView(View).
        View contentView = Preconditions.checkNotNull(
                inflater.inflate(contentViewId, this, false),
                "The content view could not be inflated, resourceId=%d", contentViewId);
        setContentView(contentView);
    }

    /**
     * The duration to use for the animator.
     * @param durationMillis Milliseconds.
     */
    public void setDefaultTransitionDuration(long durationMillis) {
        Preconditions.checkArgument(
                durationMillis >= 0,
                "setDefaultTransitionDuration(): Transition duration has to be a positive number");

        m_defaultDuration = durationMillis;
    }

    /**
     * Set the default time interpolator for drawer transitions.
     *
     * @param defaultInterpolator Default time interpolator, may be null.
     */
    public void setDefaultTransitionInterpolator(@Nullable TimeInterpolator defaultInterpolator) {
        m_defaultInterpolator = defaultInterpolator;
    }

    /**
     * Sets the content view of the drawer, replacing the previous one.
     *
     * If the view is a {@link HereDrawerContentView}, it is attached to the drawer and its scroll
     * adapter is used.
     *
     * @param contentView The new content view.
     */
    public void setContentView(@NonNull View contentView) {
        // The previous content view is removed first. If it was a HereDrawerContentView it is also
        // detached, so only one content view is attached at a time.
        if (m_contentView != null) {
            removeView(m_contentView);
            m_contentView = null;
        }

        if (m_hereContentView != null) {
            m_hereContentView.detachDrawer(this);
            m_scrollAdapter = null;
            m_hereContentView = null;
        }

        m_contentView = contentView;
        // A clickable content view consumes ACTION_DOWN, so the rest of the gesture keeps passing
        // through onInterceptTouchEvent.
        m_contentView.setClickable(true);
        setInitialScrollOffset(0);
        addView(m_contentView);

        if (m_contentView instanceof HereDrawerContentView) {
            m_hereContentView = (HereDrawerContentView) m_contentView;
            m_hereContentView.attachDrawer(this);
            m_scrollAdapter = m_hereContentView.getScrollAdapter();
        }

        // An animator is created only when none is set; later content changes reattach the
        // existing one.
        if (m_animator == null) {
            setViewAnimator(createViewAnimator());
        }

        m_animator.attachToDrawer(this);
    }

    public void setInitialScrollOffset(float offset) {
        m_initialScrollOffset = offset;
    }

    /**
     * Saves the information about the last transition.
     *
     * @param transition
     *            Last transition.
     */
    public void setLastTransition(@NonNull HereDrawerStateTransition transition) {
        m_lastTransition = transition;
    }

    /**
     * Sets the minimum transition duration.
     *
     * @param durationMs Minimum duration in milliseconds.
     */
    public void setMinTransitionDuration(long durationMs) {
        Preconditions.checkArgument(
                durationMs >= 0,
                "setMinTransitionDuration(): Transition duration has to be a positive number");

        m_minAnimDuration = durationMs;
    }

    /**
     * Reverses the direction in which the drawer is dragged. Default is false.
     *
     * @param enabled If true, the direction is reversed.
     */
    public void setReverseDirection(boolean enabled) {
        m_reverseDirection = enabled;
        // Existing snap points follow the new direction. Points added later get it in
        // setSnapPoint.
        for (int i = 0; i < m_snapPoints.size(); i++) {
            m_snapPoints.valueAt(i).setReverseDirection(enabled);
        }
        requestLayout();
    }

    /**
     * Allow the user to drag the drawer.
     * @param enabled If true, the view can be dragged.
     */
    public void setScrollable(boolean enabled) {
        m_isScrollable = enabled;
    }

    /**
     * Sets the ViewAnimator used for animating the changes done to the content view, upon
     * HereDrawer state changes.
     * @param animator View animator
     */
    public void setViewAnimator(@NonNull AbstractHereDrawerAnimator animator) {
        // The end listener moves to the new animator, so the old one can no longer mark a state
        // change finished.
        if (m_animator != null) {
            m_animator.removeListener(m_animationEndListener);
        }
        m_animator = animator;
        m_animator.addListener(m_animationEndListener);

        if (m_contentView != null) {
            m_animator.attachToDrawer(this);
        }
    }

    /**
     * Changes the state with an animation.
     * @param newState New state. Must be a valid label added by a snap point.
     * @see HereDrawer#setState(DrawerState, TransitionStyle)
     * @return true if the state change was applied.
     */
    public boolean setState(@NonNull DrawerState newState) {
        return setState(newState, TransitionStyle.ANIMATED);
    }

    /**
     * Add a snap point.
     * @param newState State to control visibility with.
     * @param snapPoint Snapping distance of the Drawer. The state can be later be set using
     * {@link #setState(DrawerState)}.
     * @see #setState(DrawerState)
     */
    public void setSnapPoint(@NonNull DrawerState newState, @NonNull HereDrawerSnapPoint snapPoint) {
        // Replaces any snap point for the same state and applies the current direction so it
        // matches the existing ones.
        snapPoint.setState(newState);
        snapPoint.setReverseDirection(m_reverseDirection);
        m_snapPoints.put(newState.ordinal(), snapPoint);
        updateFirstAllowedSnapPointIndex();
    }

    /**
     * Same as {@link #setTransition(HereDrawerSnapPointTransition)}.
     *
     * @param fromState
     *            Start state of the transition.
     * @param toState
     *            Final state of the transition.
     * @param duration
     *            The duration of the transition in ms. Must not be negative.
     * @see #setTransition(HereDrawerSnapPointTransition)
     */
    public void setTransition(@NonNull DrawerState fromState,
                              @NonNull DrawerState toState,
                              long duration,
                              @Nullable TimeInterpolator interpolator) {

        checkThread();

        Preconditions.checkArgument(
                duration >= 0,
                "setTransition(): Transition duration has to be a positive number");
        Preconditions.checkArgument(
                fromState != toState,
                "setTransition(): requested drawer states "
                        + "need to be different for transition");

        final HereDrawerSnapPointTransition transition =
                new HereDrawerSnapPointTransition(fromState, toState);
        transition.setDuration(duration);
        transition.setInterpolator(interpolator);
        setTransition(transition);
    }

    /**
     * Change the state of the drawer.
     * @param newState New drawer state. Must exist as a snap point key.
     * @param style instant state change or animated.
     * @return true if visible items were changed. False if state was already as requested.
     */
    public boolean setState(@NonNull DrawerState newState,  @NonNull TransitionStyle style) {
        checkThread();

        // Every target state needs a registered snap point, HIDDEN included, since the drawer
        // starts there on first layout.
        Preconditions.checkNotNull(
                m_snapPoints.get(newState.ordinal()),
                "Snap point may not have been initialized %s", newState);

        DrawerState oldState = m_state;

        if (newState != oldState) {
            // The hook runs only for a real change; re-applying the same state skips it.
            onDrawerStateAboutToChange(newState);
        }

        m_state = newState;
        m_initialStateSet = true;
        // Cleared before applying; the instant path sets it back to true before returning.
        m_stateChangeFinished = false;
        return applyVisibilityChangesOnStateChange(oldState, style);
    }

    /**
     * Snap to the most suitable state by the given translation Y position.
     * @param snapTranslationY Y position of the top of the drawer rectangle.
     * @return Was the state actually changed.
     */
    public final boolean snapToClosestSnapPoint(float snapTranslationY) {
        final HereDrawerSnapPoint snapPoint = getClosestSnapPoint(snapTranslationY);
        if (snapPoint != null) {
            // Animated. Returns false when the state already matches and the drawer already rests
            // on it.
            return setState(snapPoint.getState());
        } else {
            if (DEBUG) Log.d(LOG_TAG, "closest snap point was null for tx=" + snapTranslationY);
            return false;
        }
    }

    /**
     * Snap to the most suitable state by the current translation Y position.
     */
    public boolean snapToClosestSnapPoint() {
        return snapToClosestSnapPoint(m_contentView.getTranslationY());
    }

    /**
     * Change to {@link DrawerState#COLLAPSED} with an animation.
     */
    public void collapse() {
        setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
    }

    /**
     * Translation progress of the view between two states.
     *
     * @param from From state
     * @param to To state
     * @return [0.0, 1.0]. 0 means at the start point, and 1 means at the end point.
     */
    public float getTranslationPercentage(@NonNull DrawerState from, @NonNull DrawerState to) {
        final HereDrawerSnapPoint toSnapPoint = getSnapPoint(to);
        final HereDrawerSnapPoint fromSnapPoint = getSnapPoint(from);

        final float toSnapPointAbsoluteTranslationY =
                getMeasuredHeight() - toSnapPoint.getAbsoluteSnapPointFromOrigin();

        final float fromSnapPointTranslationY = fromSnapPoint.getAbsoluteSnapPointFromOrigin();

        // Simplifies to (F - t) / (F - T), with F and T the from and to values from origin and t
        // the current translation. Example: F 800, T 200, t 500 gives 0.5. Both states need
        // registered snap points.
        float translationPercentage = (fromSnapPointTranslationY - m_contentView.getTranslationY())
                /
                (toSnapPointAbsoluteTranslationY
                        -
                        (getMeasuredHeight() - fromSnapPointTranslationY));
        return MathUtils.clamp(translationPercentage, 0.0f, 1.0f);
    }

    /**
     * How much of the drawer is shown, relative to its measured height.
     * @return value in [0.0, 1.0]
     */
    public float getTranslationPercentage() {
        if (!getReverseDirection()) {
            // Example: height 1000 and translation 250 give 0.75; reversed, a translation of -250
            // gives 0.75.
            return MathUtils.clamp(
                    (getMeasuredHeight() - m_contentView.getTranslationY()) / getMeasuredHeight(),
                    0.0f,
                    1.0f);
        } else {
            return MathUtils.clamp(
                    (m_contentView.getTranslationY() + getMeasuredHeight()) / getMeasuredHeight(),
                    0.0f,
                    1.0f);
        }
    }

    /**
     * Tells whether the Drawer is scrollable.
     * @return True if the user can drag the drawer.
     */
    public boolean isScrollable() {
        return m_isScrollable;
    }

    public List<HereDrawerListener> getListeners() {
        return m_listeners;
    }

    @Nullable
    public TimeInterpolator getDefaultTransitionInterpolator() {
        return m_defaultInterpolator;
    }

    /**
     * Upper translation Y limit for flinging the drawer.
     */
    private float getMaxTranslationY() {
        if (m_snapPoints.size() == 0) {
            return 0;
        }
        int measuredHeight = getMeasuredHeight();
        float first = m_snapPoints.valueAt(0).getAbsoluteSnapPoint(measuredHeight);
        float last = m_snapPoints.valueAt(m_snapPoints.size() - 1)
                .getAbsoluteSnapPoint(measuredHeight);

        // The larger of the lowest- and highest-ordinal points, so the bound holds in either
        // direction.
        return Math.max(first, last);
    }

    /**
     * Lower translation Y limit for flinging the drawer.
     */
    private float getMinTranslationY() {
        final SparseArray<HereDrawerSnapPoint> snapPoints = getSnapPoints();

        // Normally the drawer may fling up to translation 0; reversed, the lowest-ordinal snap
        // point bounds it.
        if (!getReverseDirection() || snapPoints.size() == 0) {
            return 0;
        } else {
            int measuredHeight = getMeasuredHeight();
            return snapPoints
                    .valueAt(0)
                    .getAbsoluteSnapPoint(measuredHeight);
        }
    }

    /**
     * Add a transition from the transition's start state to its final state. If a transition
     * existed beforehand, it is replaced with the new one.
     *
     * @param transition Transition to add.
     */
    public void setTransition(@NonNull HereDrawerSnapPointTransition transition) {
        checkThread();

        final DrawerState toState = transition.getToState();
        // Grouped by target state, then keyed by start state, so setting the same pair again
        // replaces the earlier transition.
        TransitionGroup transitionGroup = m_transitions.get(toState.ordinal());

        if (transitionGroup == null) {
            transitionGroup = new TransitionGroup();
            m_transitions.put(toState.ordinal(), transitionGroup);
        }

        transitionGroup.put(transition.getFromState().ordinal(), transition);
    }

    /**
     * Loop through registered snap points in the m_snapPoints and update
     * the m_firstAllowedSnapPointIndex.
     */
    public void updateFirstAllowedSnapPointIndex() {

        // Called before every closest-point lookup because allowance depends on m_state, which
        // changes without calling this. When no snap point is allowed, the index keeps its
        // previous value.
        for (int i = 0; i < m_snapPoints.size(); i++) {
            if (m_snapPoints.valueAt(i).isSnappingAllowed(m_state)) {
                m_firstAllowedSnapPointIndex = i;
                break;
            }
        }
    }

    /**
     * Get the snap point closest to the given translation among those allowed in the current
     * state.
     *
     * @return null if no snap points exist
     * @param snapTranslationY translation Y to find the closest snap point for
     */
    @Nullable
    public HereDrawerSnapPoint getClosestSnapPoint(float snapTranslationY) {
        // Walks the snap points in ascending state ordinal, since SparseArray keeps its keys
        // sorted. Each later point counts as further along the drag direction: a smaller
        // translation normally, a larger one when reversed. Only snap points allowed in the
        // current state count. Example with allowed points at 800, 400 and 0 and a translation of
        // 500: the walk starts at 800, 400 is not yet passed, and its distance of 100 beats 300 to
        // 800, so 400 wins.
        int size = m_snapPoints.size();
        if (size == 0) {
            return null;
        }

        updateFirstAllowedSnapPointIndex();

        int measuredHeight = getMeasuredHeight();

        // Initialize starting values using the first allowed snap point.
        int currentSnapPointIndex = m_firstAllowedSnapPointIndex;
        // Starts from the first allowed snap point, so the result relies on at least one snap
        // point allowing snapping in the current state. Despite its name, the variable holds that
        // snap point's translation, not a distance.
        float currentSnapPointDistance = m_snapPoints
                .valueAt(currentSnapPointIndex)
                .getAbsoluteSnapPoint(measuredHeight);

        // Go through all other snap points and snap to the closest one after moving over it.
        for (int candidateIndex = currentSnapPointIndex + 1; candidateIndex < size; candidateIndex++) {
            final HereDrawerSnapPoint candidate = m_snapPoints
                    .valueAt(candidateIndex);

            if (!candidate.isSnappingAllowed(m_state)) {
                continue;
            }

            final float candidateAbsoluteTranslationY = candidate
                    .getAbsoluteSnapPoint(measuredHeight);

            // Check: if the translation has passed the candidate snap point
            if ((!getReverseDirection() && snapTranslationY < candidateAbsoluteTranslationY)
                    || (getReverseDirection()
                    && snapTranslationY > candidateAbsoluteTranslationY)) {

                // A passed candidate always becomes the current one, whatever its distance. At a
                // translation of 300 with points 800, 400 and 0, point 400 is passed, then 0 is
                // compared: 300 against 100 keeps 400.
                currentSnapPointIndex = candidateIndex;
                currentSnapPointDistance = candidateAbsoluteTranslationY;
                continue;
            }

            final double candidateDistance;

            if (!getReverseDirection()) {
                candidateDistance = snapTranslationY - candidateAbsoluteTranslationY;
            } else {
                candidateDistance = candidateAbsoluteTranslationY - snapTranslationY;
            }

            // Check: if the candidate is closer than the current snap point
            if (candidateDistance < Math.abs(snapTranslationY - currentSnapPointDistance)) {
                currentSnapPointIndex = candidateIndex;
            }

            break; // Stop at the first candidate that has not been passed
        }

        return m_snapPoints.valueAt(currentSnapPointIndex);
    }

    /**
     * Get the transition registered from fromState to newState.
     *
     * @param fromState value of the previous label
     * @return Transition that has {@link HereDrawerSnapPointTransition#getToState()}
     * set to newState and {@link HereDrawerSnapPointTransition#getFromState()} as fromState,
     * or null.
     */
    @Nullable
    public HereDrawerSnapPointTransition getTransition(@NonNull DrawerState fromState,
                                                       @NonNull DrawerState newState) {
        final TransitionGroup group = m_transitions.get(newState.ordinal());
        if (group == null) {
            return null;
        }
        return group.get(fromState.ordinal());
    }

    /**
     * @return never null
     */
    @NonNull
    public View getContentView() {
        return Preconditions.checkNotNull(m_contentView,
                "getContentView(): content view has not been inflated yet");
    }

    /**
     * See {@link #setSnapPoint(DrawerState, HereDrawerSnapPoint)}.
     * @param label state the snap point is associated with.
     * @return the snap point, or null if none is registered for the state.
     */
    @Nullable
    public HereDrawerSnapPoint getSnapPoint(@NonNull DrawerState label) {
        final HereDrawerSnapPoint snapPoint = m_snapPoints.get(label.ordinal());
        if (snapPoint != null) {
            // Every lookup refreshes the snap point's cached size to the current measured height.
            snapPoint.setCachedMeasuredSize(getMeasuredHeight());
        }
        return snapPoint;
    }

    public SparseArray<HereDrawerSnapPoint> getSnapPoints() {
        return m_snapPoints;
    }

    @NonNull
    public DrawerState getState() {
        return m_state;
    }

    @Nullable
    public AbstractHereDrawerAnimator getViewAnimator() {
        return m_animator;
    }

    /**
     * @return returns the latest transition object or null.
     */
    public @Nullable HereDrawerStateTransition getLastStateTransition() {
        return m_lastTransition;
    }

    /**
     * Returns the animator used for the content view.
     */
    public AbstractHereDrawerAnimator getContentViewAnimator() {
        return m_animator;
    }

    public long getDefaultTransitionDuration() {
        return m_defaultDuration;
    }

    public long getMinTransitionDuration() {
        return m_minAnimDuration;
    }

    /**
     * @return the value set by {@link #setReverseDirection(boolean)}.
     */
    public boolean getReverseDirection() {
        return m_reverseDirection;
    }

    public int getFirstAllowedSnapPointIndex() {
        return m_firstAllowedSnapPointIndex;
    }

    /**
     * @return true if horizontal motion was detected for the current gesture.
     */
    public boolean isXAxisScroll() {
        return m_isXAxisScroll;
    }

    /**
     * Keys are start state ordinals.
     */
    public static class TransitionGroup
            extends SparseArray<HereDrawerSnapPointTransition> {
    }
}
