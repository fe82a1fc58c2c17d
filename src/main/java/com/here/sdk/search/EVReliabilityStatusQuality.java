package com.here.sdk.search;

/**
 * The EVSE's status representation quality.
 */
public enum EVReliabilityStatusQuality {
    /**
     * The representation of the status can be considered reliable.
     *
     * @see EVSEInfo#lastUpdated
     */
    RELIABLE(0),

    /**
     * The representation of the status is considered unreliable.
     */
    UNRELIABLE(1),

    /**
     * The representation of the status is outdated.
     */
    OUTDATED(2);

    /**
     * Each constant sets its number explicitly, so the number does not depend on declaration
     * order.
     */
    public final int value;

    EVReliabilityStatusQuality(int value) {
        this.value = value;
    }
}
