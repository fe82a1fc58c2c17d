/*
 * Lists the maneuver types with the integer codes sent in JSON. fromValue scans the constants for
 * a matching code and falls back to UNKNOWN, so 7 gives UNKNOWN.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * The maneuver types as defined in the SAP contract.
 */
public enum ManeuverType {
    UNKNOWN(0),
    NORMAL(1),
    DESTINATION_REACHED(2),
    GPS_LOST(3),
    REROUTING(4);

    public int m_value;

    ManeuverType(int value) {
        m_value = value;
    }

    @NonNull
    public static ManeuverType fromValue(int value) {
        for (ManeuverType item : values()) {
            if(item.getValue() == value) {
                return item;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
