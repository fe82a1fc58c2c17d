package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * Hides the point-me-there view when posted with a delay.
 */
class DelayedHideRunnable implements Runnable {
    private final LiveSightPointMeThereView view;

    DelayedHideRunnable(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
