package com.here.mobility.demand.v3.common;

import d.g.e.W;

/**
 * Implemented by both TaxiRideRoute and its Builder, so code that reads pickup and dropoff can
 * accept either.
 */
public interface TaxiRideRouteOrBuilder extends
        W {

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
