// Stand-in for the map SDK's com.here.sdk.navigation.WarningType (outside code that can't be had): the kinds of navigation warnings.
package com.here.sdk.navigation;

public enum WarningType {
    SAFETY_CAMERA, TRUCK_RESTRICTIONS, ROAD_SIGN, REALISTIC_VIEW, SCHOOL_ZONE, BORDER_CROSSING,
    TRAFFIC_MERGE, LANE_DECREASE
}
