/*
 * Stand-in for the map SDK's routing penalties (outside code that can't be had).
 */
package com.here.android.mpa.routing;

public class DynamicPenalty {
    private Route.TrafficPenaltyMode m_trafficPenaltyMode = Route.TrafficPenaltyMode.DISABLED;

    public void setTrafficPenaltyMode(Route.TrafficPenaltyMode mode) {
        m_trafficPenaltyMode = mode;
    }

}
