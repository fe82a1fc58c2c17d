/*
 * Scrolls content of a given width and height inside this view by keeping its own offsets instead
 * of using the View scroll position. Touches go to a lazily built GestureDetector. Drags move the
 * offsets within bounds and report them to an optional listener. Flings start an OverScroller plus
 * an endlessly repeating ValueAnimator, which copies the scroller's position into the offsets each
 * frame until the scroller finishes. Taps are translated into content coordinates for
 * onContentTap. Offsets lie between view size minus content size and zero, so zero shows the
 * content's top-left corner.
 */
package com.here.routeplanner.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.here.components.utils.MathUtils;

public class VirtualizedScrollView extends View {

    private int m_offsetX;
    private int m_offsetY;
    /**
     * Set by the owner; scroll bounds are recomputed from these and the current view size on every
     * drag, fling and scrollBy.
     */
    private int m_contentWidth;
    private int m_contentHeight;

    private GestureDetector m_gestureDetector;
    private OverScroller m_scroller;
    private ValueAnimator m_scrollAnimator;

    private OnScrollListener m_onScrollListener;

    public VirtualizedScrollView(Context context) {
        this(context, null);
    }

    public VirtualizedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualizedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected GestureListener createGestureListener() {
        return new GestureListener();
    }

    protected GestureDetector getGestureDetector() {
        if (m_gestureDetector == null) {
            m_gestureDetector = new GestureDetector(getContext(), createGestureListener());
            // With long press off, a finger held still does not end the gesture, so a slow drag
            // still reaches onScroll.
            m_gestureDetector.setIsLongpressEnabled(false);
        }
        return m_gestureDetector;
    }

    protected OverScroller getScroller() {
        if (m_scroller == null) {
            // Flywheel set to true lets a new fling started during a running one add to its
            // velocity; both bounce factors are zero.
            m_scroller = new OverScroller(getContext(), null, 0, 0, true);
        }
        return m_scroller;
    }

    protected ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // The animated value is unused; the animator only supplies a per-frame tick and repeats
        // until tickScrollAnimation or stopAnimation cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    protected ValueAnimator getAnimator() {
        if (m_scrollAnimator == null) {
            m_scrollAnimator = createAnimator();
            m_scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator value) {
                    tickScrollAnimation();
                }
            });
        }
        return m_scrollAnimator;
    }

    public int getOffsetX() {
        return m_offsetX;
    }

    public int getOffsetY() {
        return m_offsetY;
    }

    private void setOffsetX(int value) {
        m_offsetX = value;
    }

    public void setOffsetY(int value) {
        m_offsetY = value;
    }

    public void setOffset(int x, int y) {
        setOffsetX(x);
        setOffsetY(y);
    }

    public int getContentWidth() {
        return m_contentWidth;
    }

    public int getContentHeight() {
        return m_contentHeight;
    }

    public void setContentWidth(int value) {
        m_contentWidth = value;
    }

    public void setContentHeight(int value) {
        m_contentHeight = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return getGestureDetector().onTouchEvent(e);
    }

    private void tickScrollAnimation() {
        // Each frame either ends the animation once the scroller is done, or advances the scroller
        // and copies its position into the offsets; the scroll listener is not called on this
        // path.
        if (getScroller().isFinished()) {
            getAnimator().cancel();
        } else {
            getScroller().computeScrollOffset();
            m_offsetX = getScroller().getCurrX();
            m_offsetY = getScroller().getCurrY();
            invalidate();
        }
    }

    private void stopAnimation() {
        getScroller().forceFinished(true);
        getAnimator().cancel();
    }

    /**
     * A fling counts as running while the scroller has not finished, regardless of the animator's
     * state.
     */
    private boolean isAnimationRunning() {
        return !getScroller().isFinished();
    }

    protected class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching during a fling stops it where it is; returning true makes the detector keep
            // receiving the rest of the gesture.
            if (isAnimationRunning()) {
                stopAnimation();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1,
                                MotionEvent e2, float distanceX, float distanceY) {
            // Distances are the old finger position minus the new one, so they are subtracted.
            // Example: view height 500, content 1200, offset -100, finger moves up 40 (distanceY
            // 40) gives -140, within -700..0. Content shorter than the view gives a minimum of 0,
            // so it cannot move.
            int minX = Math.min(0, getWidth() - m_contentWidth);
            int x = m_offsetX - (int) distanceX;
            x = MathUtils.clamp(x, minX, 0);

            int minY = Math.min(0, getHeight() - m_contentHeight);
            int y = m_offsetY - (int) distanceY;
            y = MathUtils.clamp(y, minY, 0);

            // The listener hears only real changes, so a drag pinned at an edge reports nothing.
            if (x != m_offsetX || y != m_offsetY) {
                m_offsetX = x;
                m_offsetY = y;
                if (m_onScrollListener != null) {
                    m_onScrollListener.onScroll(m_offsetX, m_offsetY);
                }
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return fling(velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            // Example: offset Y -200 and a tap at y 50 map to content y 250.
            int x = (int) ev.getX() - m_offsetX;
            int y = (int) ev.getY() - m_offsetY;
            onContentTap(x, y);
            return true;
        }
    }

    private boolean fling(float velocityX, float velocityY) {
        // Halving the velocity shortens every fling.
        velocityX /= 2;
        velocityY /= 2;

        /* maximal scroll amplitude */
        int maxX = getWidth() - m_contentWidth;
        int maxY = getHeight() - m_contentHeight;
        if (maxX > 0) {
            maxX = 0;
        }
        if (maxY > 0) {
            maxY = 0;
        }

        // The bounds match onScroll's: the minimum offset is view size minus content size, the
        // maximum is zero, and there is no overscroll.
        getScroller().fling(m_offsetX, m_offsetY,
                (int) velocityX, (int) velocityY,
                maxX, 0,
                maxY, 0, 0, 0);

        getAnimator().start();
        return true;
    }

    @Override
    public void scrollBy(int x, int y) {
        /* vertical scrolling only */
        int minY = Math.min(0, getHeight() - m_contentHeight);
        // The x argument is ignored, the result is clamped like a drag, and the scroll listener is
        // not called.
        int newY = m_offsetY - y;
        newY = MathUtils.clamp(newY, minY, 0);

        if (newY != m_offsetY) {
            m_offsetY = newY;
            invalidate();
        }
    }

    /**
     * Overriding this keeps the View's built-in scroll position fixed, so only the offsets move
     * the content.
     */
    @Override
    public void scrollTo(int x, int y) {
        /* does nothing */
    }

    /**
     * Receives taps already converted to content coordinates; it does nothing here.
     */
    public void onContentTap(int x, int y) {
    }

    public void setOnScrollListener(OnScrollListener listener) {
        m_onScrollListener = listener;
    }

    /**
     * Called after a drag changes either offset, with the new offsets.
     */
    interface OnScrollListener {
        void onScroll(int x, int y);
    }
}
