package com.here.components.widget;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;

import com.here.components.animation.AnimationUtils;

/**
 * Class used to handle ScrollButtons navigation through pages of a scrollable view.
 */
public class ScrollButtonsScrollViewController extends ScrollButtonsController {
    /**
     * View that handles scrolling.
     */
    private final ObservableScrollView m_scrollView;

    /**
     * Recomputes button states on every scroll position change.
     */
    private final ObservableScrollView.OnScrollChangedListener m_scrollListener =
            new ObservableScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollPositionChanged(@NonNull ObservableScrollView view, int x, int y, int oldx, int oldy) {
            updateButtonsState();
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener m_layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateButtonsState();
        }
    };

    /**
     * Runnable posted to update button states once a smooth scroll has finished.
     */
    private final Runnable m_updateButtonsRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonsState();
        }
    };

    /**
     * Specialized constructor used by {@link ScrollButtonsController#newInstance(android.app.Activity,
     * int, int)}.
     * @param scrollButtons Scroll buttons view.
     * @param scrollView    Scrollview that contains page views.
     */
    public ScrollButtonsScrollViewController(ScrollButtons scrollButtons,
            ObservableScrollView scrollView) {
        super(scrollButtons);
        m_scrollView = scrollView;
    }

    @Override
    public void enable() {
        // Also recomputes after each layout pass. This keeps states correct once content is
        // measured and whenever its size changes.
        m_scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(m_layoutListener);
        m_scrollView.getViewTreeObserver().addOnGlobalLayoutListener(m_layoutListener);
        m_scrollView.scrollListeners.add(m_scrollListener);

        enableHandlers(m_scrollView);
    }

    @Override
    protected void scrollBy(int scrollableHeight) {
        // The same duration is used for the scroll and the delayed update, so the update runs when
        // the animation ends.
        int duration = AnimationUtils.getSlideAnimationDuration(m_scrollView.getContext());
        m_scrollView.smoothScrollBy(0, scrollableHeight, duration);
        // Drops any pending update first. Rapid clicks then leave a single update, timed from the
        // last scroll.
        m_scrollView.removeCallbacks(m_updateButtonsRunnable);
        m_scrollView.postDelayed(m_updateButtonsRunnable, duration);
    }

    /**
     * Updates the state of scroll buttons (enabled).
     */
    private void updateButtonsState() {
        // A scroll view that is not visible disables both buttons.
        if (m_scrollView.getVisibility() != View.VISIBLE) {
            m_scrollButtons.setPrevButtonEnabled(false);
            m_scrollButtons.setNextButtonEnabled(false);
        } else {
            int scrollPos = m_scrollView.getScrollY();

            if (scrollPos == 0) {
                m_scrollButtons.setPrevButtonEnabled(false);
            } else {
                m_scrollButtons.setPrevButtonEnabled(true);
            }

            // Next is disabled once the viewport bottom reaches the content bottom. For example,
            // scrollY 1200 plus height 800 is at least content 2000.
            if (scrollPos + m_scrollView.getMeasuredHeight() >= getMaxHeight()) {
                m_scrollButtons.setNextButtonEnabled(false);
            } else {
                m_scrollButtons.setNextButtonEnabled(true);
            }
        }
    }

    /**
     * Returns maximum scrollable height of the scrollview (this is needed to know if it is possible
     * to scroll anymore towards bottom).
     * @return Maximum height of the ScrollView.
     */
    private int getMaxHeight() {
        int maxHeight = 0;
        // Expects exactly one content child. With any other count the maximum is 0, so next stays
        // disabled.
        if (m_scrollView.getChildCount() == 1) {
            maxHeight = m_scrollView.getChildAt(0).getMeasuredHeight();
        }
        return maxHeight;
    }

    @Override
    public void disable() {
        m_scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(m_layoutListener);
        m_scrollView.scrollListeners.remove(m_scrollListener);
        m_scrollButtons.setOnPressedListeners(null, null);
        m_scrollButtons.setOnClickListeners(null, null);
    }
}
