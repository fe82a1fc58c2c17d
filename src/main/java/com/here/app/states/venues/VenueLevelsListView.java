package com.here.app.states.venues;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.here.components.widget.HereListView;

/**
 * Class extending {@link HereListView} to allow interception of touches
 * by providing an interception listener.
 */
public class VenueLevelsListView extends HereListView {
    /**
     * Interception listener definition.
     */
    public interface InterceptTouchListener {
        /**
         * Callback to the base implementation of {@link HereListView#onInterceptTouchEvent}
         * would be initiated only if this returns false.
         *
         * @param ev {@link MotionEvent}
         * @return true if the event should be intercepted.
         */
        boolean onInterceptTouch(MotionEvent ev);
    }

    public InterceptTouchListener interceptListener;

    public VenueLevelsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueLevelsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The custom listener is asked first. The base interception runs only when there is no
     * listener or it returns false. A listener returning true takes the gesture from the child
     * views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean res = false;
        if (this.interceptListener != null) {
            res = this.interceptListener.onInterceptTouch(ev);
        }
        if (!res) {
            res = super.onInterceptTouchEvent(ev);
        }
        return res;
    }

    public void setOnInterceptTouchEventListener(InterceptTouchListener listener) {
        this.interceptListener = listener;
    }
}
