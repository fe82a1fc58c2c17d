/*
 * Maps transport modes between the routing TransportMode and the integer codes of the SAP
 * protocol. The four named modes convert one to one in both directions.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

import com.here.components.routing.TransportMode;

/**
 * Transportation mode representation in agreement with SAP message protocol.
 */
public enum NavigationTransportationMode {
    UNKNOWN(0),
    CAR(1),
    PEDESTRIAN(2),
    PUBLIC_TRANSPORT(3),
    BICYCLE(4);

    public int m_value;

    NavigationTransportationMode(int value) {
        m_value = value;
    }

    @NonNull
    public static NavigationTransportationMode fromMPATransportMode(TransportMode mode) {
        // Stays UNKNOWN for null and for any mode other than the four checked, for example
        // TransportMode.UNDEFINED.
        NavigationTransportationMode navigationTransportMode = UNKNOWN;
        if (mode == TransportMode.CAR) {
            navigationTransportMode = CAR;
        } else if (mode == TransportMode.PEDESTRIAN) {
            navigationTransportMode = PEDESTRIAN;
        } else if (mode == TransportMode.PUBLIC_TRANSPORT) {
            navigationTransportMode = PUBLIC_TRANSPORT;
        } else if (mode == TransportMode.BICYCLE) {
            navigationTransportMode = BICYCLE;
        }

        return navigationTransportMode;
    }

    public static NavigationTransportationMode fromValue(int value) {
        for (NavigationTransportationMode mode : values()) {
            if (mode.m_value == value) {
                return mode;
            }
        }

        // Unlike fromMPATransportMode, this returns null rather than UNKNOWN for a code outside 0
        // to 4, so 9 gives null and callers must check.
        return null;
    }

    @NonNull
    public static TransportMode toMPATransportMode(@NonNull NavigationTransportationMode mode) {
        // UNKNOWN has no case, so it falls through the switch and maps to UNDEFINED.
        TransportMode transportMode = TransportMode.UNDEFINED;
        switch (mode) {
            case CAR:
                transportMode = TransportMode.CAR;
                break;
            case PEDESTRIAN:
                transportMode = TransportMode.PEDESTRIAN;
                break;
            case PUBLIC_TRANSPORT:
                transportMode = TransportMode.PUBLIC_TRANSPORT;
                break;
            case BICYCLE:
                transportMode = TransportMode.BICYCLE;
                break;
        }

        return transportMode;
    }

    /**
     * Returns the protocol code, for example 3 for PUBLIC_TRANSPORT.
     */
    public int value() {
        return m_value;
    }
}
