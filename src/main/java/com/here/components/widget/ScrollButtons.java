package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.here.utils.Preconditions;
import com.here.maps.components.R;

/**
 * Pair of buttons used to scroll a view to the next or previous page.
 */
public class ScrollButtons extends LinearLayout {
    /**
     * Interface used to notify when a button is pressed.
     */
    public interface OnPressedListener {
        /**
         * Method called when the button is pressed.
         */
        void onPress();
    }

    /**
     * Amount of milliseconds that should elapse before a new press is sent.
     */
    private static final long ACTION_REPEAT_FREQUENCY_MSEC = 10;

    /**
     * Button used to scroll to next content area.
     */
    private final ImageButton m_nextItem;

    /**
     * Button used to scroll to previous content area.
     */
    private final ImageButton m_prevItem;

    /**
     * Constructor used when inflating the widget from XML.
     */
    public ScrollButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the buttons become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.scrollbuttons, this, true);

        // Fails at construction if the layout lacks either button id, rather than on first use.
        m_nextItem = Preconditions.checkNotNull(
                (ImageButton) findViewById(R.id.nextItem));
        m_prevItem = Preconditions.checkNotNull(
                (ImageButton) findViewById(R.id.prevItem));
    }

    /**
     * Sets listeners relative to the next and previous button, to be notified repeatedly while
     * buttons are pressed. Click listeners are removed.
     * @param next Listener for the next button.
     * @param prev Listener for the previous button.
     */
    public void setOnPressedListeners(OnPressedListener next, OnPressedListener prev) {
        // A null listener leaves that button's current touch listener in place. Click listeners
        // are always cleared.
        if (next != null) {
            m_nextItem.setOnTouchListener(new OnTouchListener(m_nextItem, next));
        }
        if (prev != null) {
            m_prevItem.setOnTouchListener(new OnTouchListener(m_prevItem, prev));
        }
        m_nextItem.setOnClickListener(null);
        m_prevItem.setOnClickListener(null);
    }

    /**
     * Sets listeners relative to the next and previous button, to be notified when buttons are
     * clicked. Touch listeners are removed.
     * @param next ClickListener for the next button.
     * @param prev ClickListener for the previous button.
     */
    public void setOnClickListeners(OnClickListener next, OnClickListener prev) {
        // Touch listeners are cleared first because OnTouchListener.onTouch consumes every event.
        // While it is attached, click listeners would never fire.
        m_nextItem.setOnTouchListener(null);
        m_prevItem.setOnTouchListener(null);
        m_nextItem.setOnClickListener(next);
        m_prevItem.setOnClickListener(prev);
    }

    /**
     * Sets if the previous button can be pressed or not.
     * @param enabled Enabled state of the button (true == can be pressed).
     */
    public void setPrevButtonEnabled(boolean enabled) {
        m_prevItem.setEnabled(enabled);
    }

    /**
     * Sets if the next button can be pressed or not.
     * @param enabled Enabled state of the button (true == can be pressed).
     */
    public void setNextButtonEnabled(boolean enabled) {
        m_nextItem.setEnabled(enabled);
    }

    /**
     * Starts repeating onPress while a button is held and stops on release or cancel. The first
     * call comes 10 ms after the press.
     */
    private static class OnTouchListener implements View.OnTouchListener {
        private TouchRunnable m_touchRunnable;

        public OnTouchListener(View pressedView, OnPressedListener pressListener) {
            m_touchRunnable = new TouchRunnable(pressedView, pressListener);
        }

        @Override
        public synchronized boolean onTouch(View view, MotionEvent event) {
            final int action = event.getAction();

            View pressedView = Preconditions.checkNotNull(view);
            // The isPressed check stops a second ACTION_DOWN from posting another runnable, which
            // would double the repeat rate.
            if (action == MotionEvent.ACTION_DOWN && !pressedView.isPressed()) {
                pressedView.postDelayed(m_touchRunnable, ACTION_REPEAT_FREQUENCY_MSEC);
                pressedView.setPressed(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pressedView.setPressed(false);
                if (m_touchRunnable != null) {
                    pressedView.removeCallbacks(m_touchRunnable);
                }
            }
            // Consumes all events, including moves, so the button gets no click or default press
            // handling.
            return true;
        }
    }

    /**
     * Calls the listener, then reposts itself every ACTION_REPEAT_FREQUENCY_MSEC until
     * removeCallbacks is called. At 10 ms this is roughly 100 presses per second.
     */
    private static class TouchRunnable implements Runnable {
        private final View m_pressedView;
        private final OnPressedListener m_pressListener;

        public TouchRunnable(View pressedView, OnPressedListener pressListener) {
            m_pressedView = pressedView;
            m_pressListener = pressListener;
        }

        @Override
        public void run() {
            m_pressListener.onPress();
            m_pressedView.postDelayed(this, ACTION_REPEAT_FREQUENCY_MSEC);
        }
    }
}
