package com.here.components.routing;

/**
 * This enum contains list of different errors one may encounter while using transit route.
 *
 */
public enum TransitRouteError {
    /**
     * NONE means no error code was given.
     */
    NONE, UNKNOWN, NO_ROUTE_FOUND, NO_PT_COVERAGE, INVALID_PARAMETERS, NO_NETWORK_CONNECTION;
}
