package com.here.sdk.search;

/**
 * Additional feature in Location data.
 */
public enum EVCP3Feature {
    /**
     * Requests addresses for each location object in the initial response.
     */
    ADDRESS(0),
    /**
     * Requests EVSEs for  each location object.
     */
    EVSES(1),
    /**
     * Requests truck restrictions.
     */
    TRUCK_RESTRICTIONS(2),
    /**
     * Requests additional information about the location a specific EV charging station is located at.
     */
    LOCATION_INFO(3),
    /**
     * Requests EMSP data to each location object.
     */
    EMSPS(4),
    /**
     * Requests ConnectorGroup for  each location object.
     */
    CONNECTOR_GROUPS(5),
    /**
     * Requests tariffs details for each location object.
     */
    TARIFFS(6);

    /**
     * Codes 0 to 6 currently equal ordinal(), but they are set explicitly. Inserting a constant
     * therefore leaves existing codes unchanged.
     */
    public final int value;

    EVCP3Feature(int value) {
        this.value = value;
    }
}
