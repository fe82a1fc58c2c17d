package com.here.mapcanvas.mapoptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.here.components.widget.HereDrawer;
import com.here.components.widget.DrawerState;

/**
 * This is container for {@link MapOptionsDrawer}.
 */
public class MapOptionsDrawerContainer extends FrameLayout {

    /**
     * Set in onFinishInflate. Null before that, or when the layout has no view with that id.
     */
    public HereDrawer drawer;

    public MapOptionsDrawerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOptionsDrawerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        drawer = (HereDrawer) findViewById(R.id.mapOptionsDrawer);
    }

    /**
     * Leaves touches on the area of the first child to the default handling; elsewhere the
     * touch is intercepted while the drawer is not hidden.
     *
     * @param event Motion event
     * @return true if touch should be intercepted, false otherwise.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The container needs at least one child. Touches in the right-hand strip as wide as child
        // 0 get default handling. Example: width 1080 and child width 400 means x > 680.
        if (event.getX() > getMeasuredWidth() - getChildAt(0).getMeasuredWidth()) {
            return super.onInterceptTouchEvent(event);
        }

        // Everywhere else, the touch is taken from the children while the drawer is open, so it
        // reaches onTouchEvent.
        return drawer.getState() != DrawerState.HIDDEN;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling a touch outside the strip closes the drawer.
            drawer.setState(DrawerState.HIDDEN);
        }
        return drawer.getState() != DrawerState.HIDDEN;
    }
}
