package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by RequestedRoute and its Builder. Both implementations return the
 * default Location for unset fields.
 */
public  interface RequestedRouteOrBuilder extends
        MessageLiteOrBuilder {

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
