package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * The delayed switch to the TO_RIGHT direction: shows the right arrow and hides the other one,
 * unless the change was cancelled meanwhile.
 */
class RightStateRunnable extends LiveSightPointMeThereView.DelayedStateRunnable {
    private final LiveSightPointMeThereView view;

    RightStateRunnable(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (active) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.leftArrow.hide();
        view.rightArrow.show();
    }
}
