/*
 * Gives each station category a fixed integer code, which value() returns and which
 * ManagementContainer's station type getter and setter carry.
 */
package com.here.automotive.dtisdk.model.its;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: StationType ::= INTEGER (0..255)
 * 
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

    /**
     * Codes 12 to 14 have no constant, so this entry has ordinal 12 but value 15; encode with
     * value(), not ordinal().
     */
    StationType_roadSideUnit(15);

    private StationType(int stationType) {
        m_stationType = stationType;
    }

    /**
     * 
     * @return value for station type item.
     */
    public final int value() {
        return m_stationType;
    }

    private final int m_stationType;
}
