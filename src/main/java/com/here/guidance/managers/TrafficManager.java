/*
 * Polls traffic data for one route at a time. startPoll first cancels any earlier poll, then runs
 * a callback at once that requests an update for the route and reposts itself on the handler every
 * UPDATE_INTERVAL milliseconds; stopPoll removes the pending callback.
 */
package com.here.guidance.managers;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.components.routing.Route;

public class TrafficManager {
    public final TrafficUpdater m_trafficUpdater;
    public final Handler m_handler;
    public static final long UPDATE_INTERVAL = 60000;
    public Runnable m_callback;

    public TrafficManager(@NonNull TrafficUpdater trafficUpdater, @NonNull Handler handler) {
        m_trafficUpdater = trafficUpdater;
        m_handler = handler;
    }

    public void startPoll(@NonNull final Route route) {
        stopPoll();
        m_callback = () -> {
            m_trafficUpdater.request(route.getNativeRoute(), requestState -> { });
            m_handler.postDelayed(m_callback, UPDATE_INTERVAL);
        };
        m_callback.run();
    }

    public void stopPoll() {
        m_handler.removeCallbacks(m_callback);
        m_callback = null;
    }
}
