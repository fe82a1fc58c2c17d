package com.here.sdk.search;

/**
 * Parking type.
 */
public enum EVCP3ParkingType {
    /**
     * Along the highway or motorway, e.g. gas station.
     */
    ALONG_MOTORWAY(0),
    /**
     * Multistorey parking.
     */
    PARKING_GARAGE(1),
    /**
     * Outdoor parking area.
     */
    PARKING_LOT(2),
    /**
     * Outdoor parking on the driveway.
     */
    ON_DRIVEWAY(3),
    /**
     * Outdoor parking on the street.
     */
    ON_STREET(4),
    /**
     * Underground parking.
     */
    UNDERGROUND_GARAGE(5);

    /**
     * Set explicitly, not from ordinal(). PARKING_LOT here is 2, unrelated to
     * EVCP3FacilityType.PARKING_LOT (16).
     */
    public final int value;

    EVCP3ParkingType(int value) {
        this.value = value;
    }
}
