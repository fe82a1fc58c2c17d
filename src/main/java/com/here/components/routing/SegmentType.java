/*
 * Kinds of route segment a route can contain, such as toll roads or ferries.
 */
package com.here.components.routing;

public enum SegmentType {
    TOLLROAD,
    CAR_SHUTTLE_TRAIN,
    FERRY,
    TUNNEL,
    DIRTROAD,
    HIGHWAY,
    PARK,
    WALK
}
