/*
 * Stand-in for the map SDK's result of a route calculation (outside code that can't be had).
 */
package com.here.android.mpa.routing;

import java.util.EnumSet;

public class RouteResult {
    public enum ViolatedOption {
        AVOID_TOLL_ROADS, AVOID_HIGHWAYS, AVOID_FERRIES, AVOID_TUNNELS, AVOID_DIRT_ROADS, AVOID_PARKS,
        AVOID_CAR_SHUTTLE_TRAINS, CARPOOL, BLOCKED_ROADS
    }

    private final Route m_route;

    RouteResult(Route route) {
        m_route = route;
    }

    public Route getRoute() {
        return m_route;
    }

    /** Straight segments break no option. */
    public EnumSet<ViolatedOption> getViolatedOptions() {
        return EnumSet.noneOf(ViolatedOption.class);
    }
}
