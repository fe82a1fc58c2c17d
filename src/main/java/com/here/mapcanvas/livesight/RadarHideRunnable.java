package com.here.mapcanvas.livesight;

import android.view.View;

/**
 * Hides the radar: fades it out, or hides it at once when its fade behaviour is NOT_ANIMATED.
 */
class RadarHideRunnable implements Runnable {
    private final LiveSightRadarView view;

    RadarHideRunnable(LiveSightRadarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getFadeBehavior() == LiveSightRadarView.FadeBehavior.ANIMATED) {
            view.fadeOut();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
