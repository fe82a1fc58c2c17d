package com.here.automotive.dtisdk.model.its.jni;

/**
 * Maps station kinds to integer codes 0 to 11 plus 15 for a road side unit; getValue is visible
 * only inside the package.
 */
public enum StationType {
    StationType_unknown(0),
    StationType_pedestrian(1),
    StationType_cyclist(2),
    StationType_moped(3),
    StationType_motorcycle(4),
    StationType_passengerCar(5),
    StationType_bus(6),
    StationType_lightTruck(7),
    StationType_heavyTruck(8),
    StationType_trailer(9),
    StationType_specialVehicles(10),
    StationType_tram(11),
    StationType_roadSideUnit(15);

    private final int value;
    private StationType(int value) { this.value = value; }
    final int getValue() { return value; }
}
