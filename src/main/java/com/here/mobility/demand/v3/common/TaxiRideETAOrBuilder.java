package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.ha;
import d.g.e.ka;

/**
 * Shared by TaxiRideETA and its Builder, so code that only reads can accept either. The getters
 * never return null; use the has methods to detect absent fields.
 */
public interface TaxiRideETAOrBuilder extends
        W {

    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    boolean hasEtaToPickup();
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    ka getEtaToPickup();

    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    boolean hasPickupEtaUpdateTimestamp();
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    ha getPickupEtaUpdateTimestamp();

    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    boolean hasEtaToDropoff();
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    ka getEtaToDropoff();

    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    boolean hasDropoffEtaUpdateTimestamp();
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    ha getDropoffEtaUpdateTimestamp();
}
