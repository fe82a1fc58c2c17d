/*
 * Logs an analytics event when a touch gesture on a list moves its last visible row. The position
 * is recorded on ACTION_DOWN and compared on ACTION_UP. attachAnalyticsLogging installs the touch
 * listener on the list, and detachAnalyticsLogging clears it.
 */
package com.here.app.search;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

public class SearchResultScrollAnalyticsLogger {

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls normally.
     */
    public final View.OnTouchListener m_touchListener = (view, motionEvent) -> {
        handleOnTouch(motionEvent.getActionMasked());
        return false;
    };

    @NonNull
    public final AbsListView m_listView;

    /**
     * Starts at 0 and is only set on ACTION_DOWN. An ACTION_UP without an earlier down compares
     * against 0 or a stale value.
     */
    public int m_bottomMostItemAtActionDown;

    public SearchResultScrollAnalyticsLogger(@NonNull AbsListView listView) {
        m_listView = listView;
    }

    private void handleOnTouch(int motionEvent) {
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            m_bottomMostItemAtActionDown = m_listView.getLastVisiblePosition();
        } else if (motionEvent == MotionEvent.ACTION_UP) {
            // Example: last visible row 5 on down and 9 on up logs DOWN; 9 then 5 logs UP. An
            // equal position, as in a tap, logs nothing.
            final int bottomMostItemAtActionUp = m_listView.getLastVisiblePosition();
            // Determine direction of scroll.
            if (bottomMostItemAtActionUp > m_bottomMostItemAtActionDown) {
                recordScrollAnalyticsLog(AnalyticsEvent.Direction.DOWN);
            } else if (bottomMostItemAtActionUp < m_bottomMostItemAtActionDown) {
                recordScrollAnalyticsLog(AnalyticsEvent.Direction.UP);
            }
        }
    }

    private void recordScrollAnalyticsLog(AnalyticsEvent.Direction scrollDirection) {
        Analytics.log(new AnalyticsEvent.SearchResultsScrolled(
                scrollDirection,
                m_listView.getFirstVisiblePosition(),
                m_listView.getLastVisiblePosition()));
    }

    public void attachAnalyticsLogging() {
        m_listView.setOnTouchListener(m_touchListener);
    }

    public void detachAnalyticsLogging() {
        // Clears any touch listener on the list, not only the one this logger set.
        m_listView.setOnTouchListener(null);
    }
}
