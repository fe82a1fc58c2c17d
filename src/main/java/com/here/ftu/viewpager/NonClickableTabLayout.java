/*
 * A TabLayout whose tab views never receive taps, because the layout claims every touch event for
 * itself before its children can see it.
 */
package com.here.ftu.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout not to be clickable
 */

public final class NonClickableTabLayout extends TabLayout {

    public NonClickableTabLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // Returning true sends each event of every gesture to this layout's own onTouchEvent instead
    // of the child tab views.
    return true;
    }

    public NonClickableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
