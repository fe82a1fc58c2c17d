package com.here.mobility.sdk.demand;

/**
 * The payment type to filter by.
 */
public enum PaymentTypeFilter {
    ONLINE,
    OFFLINE,
    /**
     * ANY is a third value alongside the two PaymentFlow values.
     */
    ANY
}
