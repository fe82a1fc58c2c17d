package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both TaxiRideRoute and its Builder, so code that reads pickup and dropoff can
 * accept either.
 */
public interface TaxiRideRouteOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * The pickup location details.
     * </pre>
     */
    TaxiPickupLocation getPickup();

    /**
     * <pre>
     * The pickup location details.
     * </pre>
     */
    boolean hasPickup();

    /**
     * <pre>
     * The dropoff location details.
     * </pre>
     */
    TaxiDropoffLocation getDropoff();

    /**
     * <pre>
     * The dropoff location details.
     * </pre>
     */
    boolean hasDropoff();
}
