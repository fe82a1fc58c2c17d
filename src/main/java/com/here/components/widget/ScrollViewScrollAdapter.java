/*
 * Runs SimpleScrollAdapter's vertical scroll operations on an ObservableScrollView, measuring
 * content by the height of its first child.
 */
package com.here.components.widget;

import androidx.annotation.NonNull;

public class ScrollViewScrollAdapter extends SimpleScrollAdapter {

    public ObservableScrollView m_scrollView;

    public ScrollViewScrollAdapter(@NonNull ObservableScrollView view) {
        super(view);
        this.m_scrollView = view;
    }

    @Override
    public boolean fling(float velocityX, float velocityY) {
        m_scrollView.fling(-((int) velocityY));
        return true;
    }

    @Override
    public boolean isAtBottom() {
        int scrollHeight = m_scrollView.getChildAt(0).getMeasuredHeight();
        // At the bottom once scrollY reaches content height minus viewport height, e.g. 1500 - 600
        // = 900.
        return m_scrollView.getScrollY() >=
                (scrollHeight - m_scrollView.getMeasuredHeight());
    }

    @Override
    public boolean isAtTop() {
        return m_scrollView.getScrollY() == 0;
    }

    @Override
    public void scrollBy(int distance, int duration) {
        if (duration == 0) {
            m_scrollView.scrollBy(0, distance);
        } else {
            // The smooth scroll takes an absolute target, so the relative distance is added to the
            // current scrollY.
            m_scrollView.smoothScrollTo(0, m_scrollView.getScrollY() + distance, duration);
        }
    }

    @Override
    public void scrollTo(int y, int duration) {
        if (duration == 0) {
            m_scrollView.scrollTo(0, y);
        } else {
            m_scrollView.smoothScrollTo(0, y, duration);
        }
    }
}
