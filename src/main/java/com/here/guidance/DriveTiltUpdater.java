/*
 * Polls the map zoom once per second on the main looper and sets the tilt to the zoom-tilt
 * profile's maximum for that zoom. start queues the first run, each run queues the next, and stop
 * removes the pending run. m_lastKnownZoom starts at 0, so the first poll applies a tilt unless
 * the zoom is within 0.01 of 0.
 */
package com.here.guidance;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.Map;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapZoomTiltProfile;

/**
 * Utility that allows to set tilt once and manage its update afterwards (depending on zoom level
 * change).
 */
public class DriveTiltUpdater {
    public static final boolean DEBUG = false;

    public static final double MIN_CHANHGE_THRESHOLD = 0.01;
    public static final int ZOOM_POLL_INTERVAL_MS = 1000;

    @NonNull
    public final MapCanvasView m_mapCanvasView;
    public final Handler m_handler;
    public double m_lastKnownZoom;

    public final Runnable m_updateTiltTask = this::updateTilt;

    public DriveTiltUpdater(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        m_handler = createHandler();
    }

    private void updateTilt() {
        MapZoomTiltProfile zoomTiltProfile = m_mapCanvasView.getZoomTiltProfile();
        double currentZoom = m_mapCanvasView.getMap().getZoomLevel();

        // Example: with a last zoom of 15.0, a reading of 15.005 differs by 0.005 and is skipped,
        // while 15.02 sets a new tilt.
        if (Math.abs(currentZoom - m_lastKnownZoom) >= MIN_CHANHGE_THRESHOLD) {
            float tilt = zoomTiltProfile.getMaximumTilt((float) currentZoom);

            m_mapCanvasView.getMap().setTilt(tilt, Map.Animation.NONE);

            m_lastKnownZoom = currentZoom;
        }

        // Poll until stopped
        post(m_updateTiltTask);
    }

    /**
     * Start updating tilt
     */
    public synchronized void start() {
        post(m_updateTiltTask);
    }

    /**
     * Stop updating tilt
     */
    public synchronized void stop() {
        m_handler.removeCallbacks(m_updateTiltTask);
    }

    public int getInterval() {
        return ZOOM_POLL_INTERVAL_MS;
    }

    // Delay updates
    private void post(Runnable runnable) {
        // Removing first keeps at most one run pending, even when start is called repeatedly.
        m_handler.removeCallbacks(runnable);
        m_handler.postDelayed(runnable, getInterval());
    }

    public Handler createHandler() {
        // Runs are delivered on the main thread whatever thread calls start.
        return new Handler(Looper.getMainLooper());
    }
}
