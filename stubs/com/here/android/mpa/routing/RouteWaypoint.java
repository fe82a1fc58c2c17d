/*
 * Stand-in for the map SDK's waypoint of a route plan (outside code that can't be had).
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public class RouteWaypoint {
    private final GeoCoordinate m_originalPosition;

    public RouteWaypoint(GeoCoordinate position) {
        m_originalPosition = new GeoCoordinate(position);
    }

    /** Without road data the navigable position is the given one. */
    public GeoCoordinate getNavigablePosition() {
        return new GeoCoordinate(m_originalPosition);
    }
}
