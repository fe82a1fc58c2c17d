/*
 * Adapter for one scrollable view: hit-testing checks the view's visible rectangle on screen.
 * Flinging is never consumed, interception is always allowed and the behavior flags are fixed at
 * 1. Subclasses supply the remaining interface methods.
 */
package com.here.components.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Simple implementation for {@link HereDrawerScrollAdapter}.
 */
public abstract class SimpleScrollAdapter implements HereDrawerScrollAdapter {

    public View m_scrollableView;

    /**
     * @param scrollableView the actual view which is being scrolled.
     */
    public SimpleScrollAdapter(@NonNull final View scrollableView) {
        m_scrollableView = scrollableView;
    }

    @Override
    public boolean isInScrollableView(@NonNull final Point absolutePosition) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, so any point
        // then counts as outside.
        final boolean isGlobalVisible = m_scrollableView.getGlobalVisibleRect(rect);
        return isGlobalVisible && rect.contains(absolutePosition.x, absolutePosition.y);
    }

    @Override
    public boolean fling(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getContentScrollBehaviorFlags() {
        return 1;
    }

    @Override
    public boolean isInterceptingAllowed(@NonNull final Point absoluteTouchEventPosition) {
        return true;
    }
}
