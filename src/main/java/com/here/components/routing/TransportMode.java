/*
 * Transport modes, each with an integer code, plus conversions to and from the SDK's
 * RouteOptions.TransportMode. Only CAR, PEDESTRIAN, PUBLIC_TRANSPORT and BICYCLE have SDK
 * counterparts, so the other modes are lost in a round trip.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RouteOptions;

/**
 * Enum for transport modes.
 * {@link com.here.android.mpa.routing.RouteOptions.TransportMode}
 */
public enum TransportMode {
    /**
     * The codes are not contiguous (0, 1, 2, 4, 8, 9, 6) and are read through value().
     */
    CAR(0),
    PEDESTRIAN(1),
    PUBLIC_TRANSPORT(2),
    BICYCLE(4),
    CAR_SHARE(8),
    TAXI(9),
    UNDEFINED(6);

    public int m_value;

    TransportMode(int value) {
        m_value = value;
    }

    public int value() {
        return m_value;
    }

    @NonNull
    public static TransportMode fromMpaTransportMode(@Nullable RouteOptions.TransportMode mpaTransportMode) {
        // A null input maps to UNDEFINED rather than null.
        if (mpaTransportMode == null) {
            return UNDEFINED;
        }

        switch(mpaTransportMode) {
            case CAR:
                return CAR;
            case PEDESTRIAN:
                return PEDESTRIAN;
            case PUBLIC_TRANSPORT:
                return PUBLIC_TRANSPORT;
            case BICYCLE:
                return BICYCLE;
            // Any SDK mode without a case here, including the SDK's UNDEFINED, becomes UNDEFINED.
            default:
                return UNDEFINED;
        }
    }

    /**
     * A null input gives null, while CAR_SHARE, TAXI and UNDEFINED all give the SDK's UNDEFINED;
     * for example, TAXI → SDK UNDEFINED → UNDEFINED when converted back.
     */
    @Nullable
    public static RouteOptions.TransportMode toMpaTransportMode(@Nullable TransportMode transportMode) {
        if (transportMode == null) {
            return null;
        }

        switch(transportMode) {
            case CAR:
                return RouteOptions.TransportMode.CAR;
            case PEDESTRIAN:
                return RouteOptions.TransportMode.PEDESTRIAN;
            case PUBLIC_TRANSPORT:
                return RouteOptions.TransportMode.PUBLIC_TRANSPORT;
            case BICYCLE:
                return RouteOptions.TransportMode.BICYCLE;
            default:
                return RouteOptions.TransportMode.UNDEFINED;
        }
    }
}
