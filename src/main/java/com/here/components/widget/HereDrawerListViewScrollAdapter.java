package com.here.components.widget;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines an adapter to allow drawers to respond to scrolls within an {@link HorizontalListView}.
 */
public class HereDrawerListViewScrollAdapter
        extends SimpleScrollAdapter
        implements HereDrawerScrollAdapter {

    public final HorizontalListView m_listView;

    /**
     * Null whenever the selected page is not scrollable drawer content; then every call falls back
     * to fixed defaults.
     */
    @Nullable
    public HereDrawerScrollAdapter m_currentAdapter;

    public HereDrawerListViewScrollAdapter(@NonNull final HorizontalListView listView) {
        super(listView);
        m_listView = listView;
    }

    @Override
    public int getContentScrollBehaviorFlags() {
        /* Nothing needs to be done for continuous scrolls. When fling or scroll is called, the
         * internal view within the listView is scrolled instead of the list view contents. So,
         * an extra implementation here will result in double scrolling.
        */
        return 1;
    }

    @Override
    public boolean fling(final float velocityX, final float velocityY) {
        if(m_currentAdapter != null) {
            m_currentAdapter.fling(velocityX, velocityY);
        }
        // Always reports false, whatever the delegate returns.
        return false;
    }

    @Override
    public boolean isAtBottom() {
        // Without a delegate the content counts as at the top and not at the bottom, so the drawer
        // treats it as unscrolled.
        boolean isAtBottom = false;

        if(m_currentAdapter != null) {
            isAtBottom = m_currentAdapter.isAtBottom();
        }

        return isAtBottom;
    }

    @Override
    public boolean isAtTop() {
        boolean isAtTop = true;

        if(m_currentAdapter != null) {
            isAtTop = m_currentAdapter.isAtTop();
        }

        return isAtTop;
    }

    @Override
    public boolean isInScrollableView(@NonNull final Point point) {
        // Without a delegate no point counts as inside scrollable content.
        boolean inView = false;

        if(m_currentAdapter != null) {
            inView = m_currentAdapter.isInScrollableView(point);
        }

        return inView;
    }

    @Override
    public boolean isInterceptingAllowed(@NonNull final Point point) {
        // Without a delegate the drawer may always intercept touches.
        boolean allowed = true;

        if(m_currentAdapter != null) {
            allowed = m_currentAdapter.isInterceptingAllowed(point);
        }

        return allowed;
    }

    @Override
    public void scrollBy(final int dx, final int dy) {
        // Scroll requests are dropped silently while there is no delegate.
        if(m_currentAdapter != null) {
            m_currentAdapter.scrollBy(dx, dy);
        }
    }

    @Override
    public void scrollTo(final int x, final int y) {
        if(m_currentAdapter != null) {
            m_currentAdapter.scrollTo(x, y);
        }
    }

    /**
     * This method updates the target adapter that is controlled by this instance.
     */
    public void updateCurrentAdapter() {
        // The delegate only changes when this is called, so it must run after each selection
        // change; otherwise calls keep going to the previous page's adapter.
        final View currentView = m_listView.getSelectedView();
        if(currentView != null && currentView instanceof HereDrawerScrollableContentView) {
            m_currentAdapter = ((HereDrawerScrollableContentView) currentView).
                    getDrawerScrollAdapter();
        } else {
            m_currentAdapter = null;
        }
    }
}
