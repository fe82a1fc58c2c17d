/*
 * A ViewPager that responds to swipes only while its first page is showing. On any later page both
 * touch hooks decline the events, so the pager can then change pages only from code.
 */
package com.here.ftu.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can't be swiped once it is past its first page
 */

public final class NonSwipeableFtuViewPager extends ViewPager {

    public NonSwipeableFtuViewPager(Context context) {
        super(context);
    }

    public NonSwipeableFtuViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Past page 0 the pager never intercepts, so touches fall through to the views on the
        // current page.
        if (getCurrentItem() != 0) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Once past page 0, returning false also declines any gesture that reaches the pager
        // itself.
        if (getCurrentItem() != 0) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }
}
