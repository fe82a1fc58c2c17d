package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/**
 * List view whose touch interaction can be disabled and which keeps track of its footer views.
 */
@Deprecated
public class HereListView extends ListView {

    /**
     * Holds footers added through either overload so clearFooterViews can remove them. Footers
     * added any other way are not tracked.
     */
    public final Set<View> footerViews;
    public int touchDownY;
    public int touchSlop;
    public boolean interactive = true;

    public HereListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HereListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Transparent selector, so pressed or selected rows draw no highlight.
        setSelector(android.R.color.transparent);
        footerViews = new HashSet<>();
    }

    /** Clears all items that have been added to this list view via addFooterView(View). */
    public void clearFooterViews() {
        for (View v : footerViews) {
            removeFooterView(v);
        }

        footerViews.clear();
    }

    @Override
    public void addFooterView(View v) {
        super.addFooterView(v);
        footerViews.add(v);
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        super.addFooterView(v, data, isSelectable);
        footerViews.add(v);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While non-interactive, a vertical move past touch slop from the down point is delivered
        // to the list as CANCEL, so children drop their pressed state. The event's action is
        // changed in place, and the event is reported as consumed.
        if (!interactive) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getY() - touchDownY) > touchSlop) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        return true;
                    }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting keeps the list from taking the gesture over for scrolling while
        // non-interactive.
        if (!interactive) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A relayout is requested only while this view and all its ancestors are visible.
        if (this.isShown()) {
            requestLayout();
        }
    }

    /**
     * @param interactive Set to true, if this list view should remain interactive,
     * otherwise touch events will be ignored and passed through to the enclosing parent view.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }
}
