package com.here.experience.waypoints;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteWaypointData;

/**
 * Interface to controller of RouteWaypointData objects.
 * RouteWaypointData is changed only inside controllers and notified via
 * listeners when route planning start or places are ready.
 */
public interface RouteWaypointDataController {
    /**
     * Listens to notifications of RouteWaypointData changes.
     */
    interface Listener {
        /**
         * Invoked a) when start, end, or intermediate waypoints have been changed,
         * e.g. after drag and drop.
         * b) if start place has resolved
         * The listener is not invoked for changes in navigation position
         * @param routeWaypointData current state of trip planning
         * @param isFinal when true, the API is not going to change its values in this
         *                notification anymore. When the value is false, API will possibly
         *                change the RouteWaypointData instance and the var can become true in a
         *                subsequent notification
         */
        void onChanged(@NonNull RouteWaypointData routeWaypointData, boolean isFinal);
    }

    /**
     * Adds a listener.
     */
    void addListener(@NonNull Listener listener);

    /**
     * Removes a listener.
     */
    void removeListener(@NonNull Listener listener);
}
