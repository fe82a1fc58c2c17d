package com.here.components.routing;

/**
 * A class with helper utilities for Route class.
 */
public class RouteUtils {

    public static boolean isFromMobilitySdk(final Route route) {
        return route instanceof TransitRoute && ((TransitRoute) route).getBackendType() == BackendType.MOBILITY_SDK;
    }
}
