package com.here.sdk.search;

/**
 * The EVSE's operational reliability quality.
 */
public enum EVOperationalReliability {
    /**
     * Low EVSE operational reliability.
     */
    LOW(0),

    /**
     * Medium EVSE operational reliability.
     */
    MEDIUM(1),

    /**
     * High EVSE operational reliability.
     */
    HIGH(2);

    /**
     * Each constant sets its number explicitly, so unlike ordinal() it survives reordering of the
     * declarations.
     */
    public final int value;

    EVOperationalReliability(int value) {
        this.value = value;
    }
}
