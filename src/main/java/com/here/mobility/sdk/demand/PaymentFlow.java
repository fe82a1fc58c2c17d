package com.here.mobility.sdk.demand;

/**
 * Payment flow for a ride.
 */
public enum PaymentFlow {
    /**
     * Adding a value here affects every switch over this enum.
     */
    ONLINE,
    OFFLINE
}
