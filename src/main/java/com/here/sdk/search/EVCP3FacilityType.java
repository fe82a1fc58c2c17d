/*
 * Lists facility kinds where a charging station can be, each carrying a fixed int code.
 */
package com.here.sdk.search;

/**
 * Specifies the type of facility where the charging station is located.
 */
public enum EVCP3FacilityType {
    /**
     * Codes run 0 to 25 in declaration order; they are explicit, so reordering constants keeps
     * each code.
     */
    HOTEL(0),
    RESTAURANT(1),
    CAFE(2),
    MALL(3),
    SUPERMARKET(4),
    SPORT(5),
    RECREATION_AREA(6),
    NATURE(7),
    MUSEUM(8),
    BIKE_SHARING(9),
    BUS_STOP(10),
    TAXI_STAND(11),
    TRAM_STOP(12),
    METRO_STATION(13),
    TRAIN_STATION(14),
    AIRPORT(15),
    PARKING_LOT(16),
    CARPOOL_PARKING(17),
    FUEL_STATION(18),
    WIFI(19),
    BUSINESS(20),
    EDUCATION(21),
    FINANCE(22),
    HEALTH(23),
    SERVICE(24),
    STORE(25);

    public final int value;

    EVCP3FacilityType(int value) {
        this.value = value;
    }
}
