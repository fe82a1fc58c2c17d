package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * Controls the inclusion of a route geometry point list in JSON route data.
 */
public enum RouteGeometryMode
{
    /**
     * fromValue matches these numbers, not the ordinals.
     */
    UNKNOWN(0),
    INCLUDED(1),
    NOT_INCLUDED(2);

    public int m_value;

    RouteGeometryMode(int value)
    {
        m_value = value;
    }

    /**
     * An unmatched value maps to UNKNOWN, never to null.
     */
    @NonNull
    public static RouteGeometryMode fromValue(int value)
    {
        for (RouteGeometryMode mode : values()) {
            if (mode.getValue() == value) {
                return mode;
            }
        }
        return UNKNOWN;
    }

    public int getValue()
    {
        return m_value;
    }

}
