/*
 * Clears input focus when a touch on the observed view turns into a scroll instead of a press. The
 * constructor registers a handler for intercepted touch events and reads the platform touch slop.
 * A down event records the start point, and up, cancel or outside end tracking. Any other event
 * during tracking is checked against the slop. Focus requests and clears go to an optional adapter
 * and do nothing when none is set.
 */
package com.here.experience;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InputFocusController {
    @Nullable
    public Adapter m_adapter;

    // used to detect touch click (rather than touch scroll).
    public boolean m_touched;
    public float m_touchedPositionX;
    public float m_touchedPositionY;
    /**
     * Scaled touch slop in pixels, the distance a finger may move per axis and still count as a
     * press.
     */
    public int m_touchSlop;

    /**
     *
     * @param context needed to get Android touchSlop value.
     * @param interceptTouchEventObservable observable which provides access to onInterceptTouchEvent()
     */
    public InputFocusController(final @NonNull Context context, final @NonNull InterceptTouchEventObservable interceptTouchEventObservable) {
        interceptTouchEventObservable.setOnInterceptTouchEventObserver(ev -> handleInterceptTouchEvent(ev));
        m_touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void handleInterceptTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            m_touchedPositionX = ev.getX();
            m_touchedPositionY = ev.getY();
            m_touched = true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_OUTSIDE
                || ev.getAction() == MotionEvent.ACTION_UP) {
            // Ending tracking here means a later move without a new down event is never checked.
            m_touched = false;
        } else if (m_touched) {
            float x = ev.getX();
            float y = ev.getY();
            // Each axis is tested on its own: with slop 8, a down at (100, 100) and a move to
            // (105, 109) gives a y distance of 9, so focus is cleared.
            if (Math.abs(x - m_touchedPositionX) > m_touchSlop
                    || Math.abs(y - m_touchedPositionY) > m_touchSlop) {
                // Finger is scrolling rather than pressing, so clear focus.
                m_touched = false;
                clearInputFocus();
            }
        }
    }

    public void clearInputFocus() {
        if (m_adapter != null) {
            m_adapter.clearInputFocus();
        }
    }

    public void requestInputFocus() {
        if (m_adapter != null) {
            m_adapter.requestInputFocus();
        }
    }

    public void setAdapter(final @Nullable Adapter adapter) {
        m_adapter = adapter;
    }

    public interface Adapter {
        void requestInputFocus();
        void clearInputFocus();
    }

    public interface InterceptTouchEventObservable {
        void setOnInterceptTouchEventObserver(@Nullable InterceptTouchEventObserver interceptTouchEventObserver);
    }

    public interface InterceptTouchEventObserver {
        void onInterceptTouchEvent(MotionEvent event);
    }
}
