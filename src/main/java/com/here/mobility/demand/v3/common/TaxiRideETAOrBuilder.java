package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;

/**
 * Shared by TaxiRideETA and its Builder, so code that only reads can accept either. The getters
 * never return null; use the has methods to detect absent fields.
 */
public interface TaxiRideETAOrBuilder extends
        MessageLiteOrBuilder {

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
    UInt32Value getEtaToPickup();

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
    Timestamp getPickupEtaUpdateTimestamp();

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
    UInt32Value getEtaToDropoff();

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
    Timestamp getDropoffEtaUpdateTimestamp();
}
