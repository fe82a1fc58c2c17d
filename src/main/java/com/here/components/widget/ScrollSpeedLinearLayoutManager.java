/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with an
 * adjustable speed in milliseconds per inch. calculateSpeedPerPixel divides that speed by the
 * screen density. For example, 50 ms per inch at 400 dpi gives 0.125 ms per pixel. DOUBLED_SPEED
 * at 25 ms halves the time per inch compared with the default of 50, so scrolling runs twice as
 * fast.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Used to speed up the scroll movement done by RecyclerViews.
 */
public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    private static final float DEFAULT_MILLISECONDS_PER_INCH = 50f;
    public static final float DOUBLED_SPEED = 25f;
    /**
     * The context is kept because each smooth scroll creates a new LinearSmoothScroller that needs
     * it.
     */
    private Context m_context;
    /**
     * A larger value scrolls more slowly, since it is time per inch.
     */
    private float m_scrollSpeed;

    /**
     * Create new ScrollSpeedLinearLayoutManager.
     *
     * @param context application context
     */
    public ScrollSpeedLinearLayoutManager(Context context) {
        super(context);
        m_context = context;
        m_scrollSpeed = DEFAULT_MILLISECONDS_PER_INCH;
    }

    /**
     * Create new ScrollSpeedLinearLayoutManager.
     *
     * @param context application context
     * @param scrollSpeed speed in milliseconds per inch
     */
    public ScrollSpeedLinearLayoutManager(Context context, float scrollSpeed) {
        super(context);
        m_context = context;
        m_scrollSpeed = scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(
            RecyclerView recyclerView,
            RecyclerView.State state,
            int position) {
        // A new scroller is created on each call, so a change in speed applies to the next scroll.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(m_context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates the scroll direction to this layout manager, so orientation and
                // reverse layout are respected.
                return ScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(
                        targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return m_scrollSpeed / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        // startSmoothScroll replaces any smooth scroll already running with this one.
        startSmoothScroll(smoothScroller);
    }
}
