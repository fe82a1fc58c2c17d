package com.here.mapcanvas.livesight;

/**
 * The delayed switch to the NONE direction: hides both arrows, unless the change was cancelled
 * meanwhile.
 */
class NoneStateRunnable extends LiveSightPointMeThereView.DelayedStateRunnable {
    private final LiveSightPointMeThereView view;

    NoneStateRunnable(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (active) {
            return;
        }
        view.leftArrow.hide();
        view.rightArrow.hide();
    }
}
