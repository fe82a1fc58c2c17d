/*
 * Stand-in for the map SDK's traffic updates (outside code that can't be had): there is no traffic
 * service, so a request ends at once with no data.
 */
package com.here.android.mpa.guidance;

import com.here.android.mpa.routing.Route;

public class TrafficUpdater {
    public enum RequestState {
        DONE, ERROR
    }

    public interface Listener {
        void onStatusChanged(RequestState state);
    }

    private static final TrafficUpdater INSTANCE = new TrafficUpdater();

    public static TrafficUpdater getInstance() {
        return INSTANCE;
    }

    public void enableUpdate(boolean enable) {
    }

    public void request(Route route, Listener listener) {
        listener.onStatusChanged(RequestState.DONE);
    }
}
