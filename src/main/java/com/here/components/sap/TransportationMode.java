package com.here.components.sap;

/**
 * Enumeration to define the transportation mode on a ser app.
 */
public enum TransportationMode {
    UNDEFINED(-1),
    CAR(0),
    PEDESTRIAN(1),
    PUBLIC_TRANSPORT(2);

    public int m_value;

    TransportationMode(int value) {
        m_value = value;
    }

    /**
     * Returns null for any value not listed, such as 3 or -2. Only -1 maps to UNDEFINED.
     */
    public static TransportationMode fromValue(int value) {
        for (TransportationMode mode : TransportationMode.values()) {
            if (mode.m_value == value) {
                return mode;
            }
        }
        // @todo add null check
        return null;
    }

    public int value() {
        return m_value;
    }
}
