// Stand-in for the map SDK's com.here.sdk.routing.RoadFeatures (outside code that can't be had):
// the road features a route can avoid, the constants the app uses.
package com.here.sdk.routing;

public enum RoadFeatures {
    U_TURNS,
    FERRY,
    CONTROLLED_ACCESS_HIGHWAY,
    TUNNEL,
    TOLL_ROAD,
    DIRT_ROAD
}
