package com.here.mapcanvas.livesight;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on an arrow stay with it; lifting the finger dismisses the touched arrow.
 */
class PointMeThereTouchListener implements View.OnTouchListener {
    private final LiveSightPointMeThereView view;

    PointMeThereTouchListener(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (v == view.leftArrow) {
                view.leftArrow.hide();
            } else if (v == view.rightArrow) {
                view.rightArrow.hide();
            }
        }
        return true;
    }
}
