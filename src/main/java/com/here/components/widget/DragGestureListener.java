package com.here.components.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Turns the gestures on a {@link DragHandle} into calls on its drag target: scrolls with the
 * horizontal distance from the gesture's start, flings with their snap state, taps.
 */
public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

    @NonNull
    private final DragHandle m_handle;

    public DragGestureListener(@NonNull DragHandle handle) {
        m_handle = handle;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return m_handle.dragTarget != null;
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent event, float distanceX, float distanceY) {
        if (!m_handle.dragging) {
            m_handle.dragging = true;
            m_handle.dragTarget.onStartScrollFromHandle();
        }
        m_handle.dragTarget.onScrollFromHandle(start.getRawX() - event.getRawX());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent event, float velocityX, float velocityY) {
        m_handle.dragging = false;
        m_handle.dragTarget.snap(velocityX, m_handle.computeSnap(velocityX));
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return m_handle.dragTarget.onTapScrollArea(m_handle);
    }
}
