package com.here.components.mobility.model;

/**
 * Represents reason of the cancellation
 */
public enum CancellationReason {
    /**
     * Stored by ordinal in RideDetails parcels, so keep constant order stable.
     */
    USER,
    SUPPLIER,
    NONE
}
