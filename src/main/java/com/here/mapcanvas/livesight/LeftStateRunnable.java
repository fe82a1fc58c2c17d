package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * The delayed switch to the TO_LEFT direction: shows the left arrow and hides the other one,
 * unless the change was cancelled meanwhile.
 */
class LeftStateRunnable extends LiveSightPointMeThereView.DelayedStateRunnable {
    private final LiveSightPointMeThereView view;

    LeftStateRunnable(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (active) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.rightArrow.hide();
        view.leftArrow.show();
    }
}
