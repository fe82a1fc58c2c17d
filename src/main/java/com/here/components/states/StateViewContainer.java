package com.here.components.states;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/*
 * Helper class for states to have a view inflater added. Prevents creation of too much
 * special code around the adding of the view.
 */
public class StateViewContainer extends FrameLayout {

    public StateViewContainer(final Context context) {
        super(context);
        // NOTE: While the container is disabled, it blocks touch events for itself and its
        // children. It starts out disabled.
        setEnabled(false);
    }

    /**
     * Inflates the given layout resource and adds it to this container.
     *
     * @param resource The layout resource id.
     * @return The inflated view.
     */
    public View addView(final int resource) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot set to false, the layout params come from this container and addView
        // attaches the view. The return value is then the inflated root instead of the container.
        final View view = inflater.inflate(resource, this, false);

        addView(view);

        return view;
    }

    /**
     * Intercepts all touch events while the container is disabled.
     *
     * @param ev The motion event.
     * @return True if the event is intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }

        // Intercepting while disabled sends every touch to this container's onTouchEvent, so
        // children never receive it.
        return true;
    }

    /**
     * Consumes all touch events while the container is disabled.
     *
     * @param ev The motion event.
     * @return True if the event is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            return super.onTouchEvent(ev);
        }

        // Consuming the touch keeps it from reaching views behind the container.
        return true;
    }

    /**
     * Forwards the request only while the container is enabled.
     *
     * @param disallowIntercept True to disallow the interception.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // While disabled, children's requests are dropped, so they cannot stop the interception
        // above.
        if (isEnabled()){
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
