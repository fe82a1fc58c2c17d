package com.here.mapcanvas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerView;

/**
 * Viewgroup which contains the MapOptionsDrawer and intercepts touch events.
 */
public class MapOptionsDrawerContainer extends FrameLayout {
    private DrawerView drawer;

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     */
    public MapOptionsDrawerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     * @param context The context of the view.
     * @param attrs The attributes.
     * @param defStyle A default style to use.
     */
    public MapOptionsDrawerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain mapOptionsDrawer, because drawer is used later without a null
        // check.
        drawer = (DrawerView) findViewById(R.id.mapOptionsDrawer);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch inside the rightmost strip as wide as the first child gets normal handling. For
        // example, with width 1080 and child width 600, x above 480 is in that strip. Touches
        // elsewhere are taken only while the drawer is not hidden.
        if (ev.getX() > getMeasuredWidth() - getChildAt(0).getMeasuredWidth()) {
            return super.onInterceptTouchEvent(ev);
        } else if (drawer.getState() != DrawerState.HIDDEN) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling a touch outside the drawer closes it.
            drawer.setState(DrawerState.HIDDEN);
        }
        // Returning true while the drawer is not hidden keeps the rest of the gesture coming here.
        return drawer.getState() == DrawerState.HIDDEN ? false : true;
    }
}
