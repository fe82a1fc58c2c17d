package com.here.components.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Class used to handle ScrollButtons navigation through pages of a list view.
 */
public class ScrollButtonsListViewController extends ScrollButtonsController {
    /**
     * Listener used to update the buttons state relative to the visible items.
     */
    class OnScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            // With nothing visible, neither direction can scroll.
            if (visibleItemCount == 0) {
                // nothing is visible
                m_scrollButtons.setPrevButtonEnabled(false);
                m_scrollButtons.setNextButtonEnabled(false);
            } else {
                // At the first item, previous stays enabled while that item is partly scrolled off
                // the top, for example with a top of -30.
                if (firstVisibleItem == 0) {
                    View firstView = absListView.getChildAt(0);
                    if (firstView != null && firstView.getTop() != 0) {
                        m_scrollButtons.setPrevButtonEnabled(true);
                    } else {
                        m_scrollButtons.setPrevButtonEnabled(false);
                    }
                } else {
                    m_scrollButtons.setPrevButtonEnabled(true);
                }

                // When the last item is visible, next stays enabled only while its bottom extends
                // past the list height. For example, a bottom of 1050 in a 1000 px list.
                if (visibleItemCount + firstVisibleItem == totalItemCount) {
                    // Child indices count from the first visible position, so visibleItemCount - 1
                    // is the last visible child.
                    View lastView = absListView.getChildAt(visibleItemCount - 1);
                    if (lastView != null && lastView.getBottom() > m_scrollableView.getHeight()) {
                        m_scrollButtons.setNextButtonEnabled(true);
                    } else {
                        m_scrollButtons.setNextButtonEnabled(false);
                    }
                } else {
                    m_scrollButtons.setNextButtonEnabled(true);
                }
            }
        }
    }

    /**
     * Fixed duration for each page scroll, regardless of distance.
     */
    private static final int SCROLL_DURATION_MSEC = 500;

    /**
     * View that handles scrolling.
     */
    private final ListView m_scrollableView;

    /**
     * Scroll listener.
     */
    private OnScrollListener m_scrollListener = new OnScrollListener();

    /**
     * Specialized constructor used by {@link ScrollButtonsController#newInstance(android.app.Activity,
     * int, int)}.
     * @param scrollButtons   Scroll buttons view.
     * @param scrollableView  Scrollable view.
     */
    public ScrollButtonsListViewController(ScrollButtons scrollButtons, ListView scrollableView) {
        super(scrollButtons);
        m_scrollableView = scrollableView;
    }

    @Override
    public void enable() {
        // The scroll listener drives the button states. setOnClickListeners also removes any touch
        // listeners.
        m_scrollableView.setOnScrollListener(m_scrollListener);
        m_scrollButtons.setOnClickListeners(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Scrolls by the list's own height, so one page is exactly the visible
                        // area.
                        scrollBy(m_scrollableView.getHeight());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scrollBy(-m_scrollableView.getHeight());
                    }
                }
        );
    }

    @Override
    public void disable() {
        m_scrollableView.setOnScrollListener(null);
        // Clears touch and click listeners. The buttons keep whatever enabled state they last had.
        m_scrollButtons.setOnPressedListeners(null, null);
        m_scrollButtons.setOnClickListeners(null, null);
    }

    /**
     * Scrolls through the view elements (usually this method is used when clicking on scroll
     * buttons).
     * @param scrollableHeight Scrollable height (in pixels).
     */
    @Override
    protected void scrollBy(int scrollableHeight) {
        m_scrollableView.smoothScrollBy(scrollableHeight, SCROLL_DURATION_MSEC);
    }
}
