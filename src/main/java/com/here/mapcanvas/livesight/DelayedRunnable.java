package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * Shows the point-me-there view when posted with a delay.
 */
class DelayedRunnable implements Runnable {
    private final LiveSightPointMeThereView view;

    DelayedRunnable(LiveSightPointMeThereView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
