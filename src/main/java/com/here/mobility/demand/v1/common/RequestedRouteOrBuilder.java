package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Read-only view implemented by RequestedRoute and its Builder. Both implementations return the
 * default Location for unset fields.
 */
public  interface RequestedRouteOrBuilder extends
        o0 {

    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    boolean hasPickup();
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    Location getPickup();

    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    boolean hasDestination();
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    Location getDestination();
}
