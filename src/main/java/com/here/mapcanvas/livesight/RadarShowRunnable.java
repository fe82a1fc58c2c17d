package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * Shows the radar: fades it in, or shows it at once when its fade behaviour is NOT_ANIMATED.
 */
class RadarShowRunnable implements Runnable {
    private final LiveSightRadarView view;

    RadarShowRunnable(LiveSightRadarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getFadeBehavior() == LiveSightRadarView.FadeBehavior.ANIMATED) {
            view.fadeIn();
        } else {
            view.setAlpha(1);
            view.setVisibility(View.VISIBLE);
        }
    }
}
