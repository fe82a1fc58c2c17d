/*
 * Stand-in for the map SDK's route plan (outside code that can't be had): waypoints and options.
 */
package com.here.android.mpa.routing;

import java.util.ArrayList;
import java.util.List;

public class RoutePlan {
    private final List<RouteWaypoint> m_waypoints = new ArrayList<>();
    private RouteOptions m_options = new RouteOptions();

    public RoutePlan() {
    }

    public RoutePlan(RoutePlan other) {
        m_waypoints.addAll(other.m_waypoints);
        m_options = new RouteOptions(other.m_options);
    }

    public RoutePlan addWaypoint(RouteWaypoint waypoint) {
        m_waypoints.add(waypoint);
        return this;
    }

    public int getWaypointCount() {
        return m_waypoints.size();
    }

    public RouteWaypoint getWaypoint(int index) {
        return m_waypoints.get(index);
    }

    public RouteOptions getRouteOptions() {
        return m_options;
    }

    public RoutePlan setRouteOptions(RouteOptions options) {
        m_options = options;
        return this;
    }
}
