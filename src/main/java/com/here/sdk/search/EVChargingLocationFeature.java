package com.here.sdk.search;

/**
 * The options to include additional EV charging related data in the response.
 */
public enum EVChargingLocationFeature {
    /**
     * Detailed information about the EVSEs, see {@link com.here.sdk.search.EVSEInfo}.
     */
    EVSES(0),

    /**
     * Truck restrictions that apply to the charging location.
     */
    TRUCK_RESTRICTIONS(1),

    /**
     * Additional location information about the charging location.
     */
    LOCATION_INFO(2),

    /**
     * List of roaming connected EMSPs.
     */
    EMSPS(3),

    /**
     * Connector groups, see {@link EVChargingConnectorGroup}.
     */
    CONNECTOR_GROUPS(4),

    /**
     * Charging tariffs.
     */
    TARIFFS(5),

    /**
     * Information about nearby POI places.
     */
    NEARBY(6),

    /**
     * Reliability data, see {@link EVReliability}.
     */
    RELIABILITY(7);

    /**
     * Each constant sets its number in the constructor instead of taking it from declaration
     * order, so reordering the constants leaves every value unchanged.
     */
    public final int value;

    EVChargingLocationFeature(int value) {
        this.value = value;
    }
}
