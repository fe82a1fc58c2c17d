package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery view which swallows fling gestures instead of scrolling through them and does not
 * handle single taps.
 */
public class SingleSwipeGallery extends Gallery {

    public SingleSwipeGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent motionEvent1, final MotionEvent motionEvent2,
            float velocityX, float velocityY) {
        // The fling is consumed without calling super, so no fling scroll happens.
        return true;
    }
}
