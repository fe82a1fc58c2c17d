package com.here.mapcanvas.livesight;

/**
 * Redraws the radar after its model changed.
 */
class RadarUpdateRunnable implements Runnable {
    private final LiveSightRadarView view;

    RadarUpdateRunnable(LiveSightRadarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
