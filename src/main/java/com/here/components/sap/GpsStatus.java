/*
 * Maps positioning location statuses and stored integer codes to a fixed set of GPS states.
 * Anything that matches no case falls back to UNKNOWN.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;

public enum GpsStatus {
    UNKNOWN(0),
    AVAILABLE(1),
    TEMPORARILY_UNAVAILABLE(2),
    OUT_OF_SERVICE(3);

    public int m_value;

    GpsStatus(int value) {
        m_value = value;
    }

    /**
     * A fix counts as AVAILABLE only when onScene is true. Off scene, an available status is
     * reported as TEMPORARILY_UNAVAILABLE, and statuses without a case become UNKNOWN.
     */
    public static GpsStatus fromLocationStatus(@NonNull PositioningManager.LocationStatus locationStatus, boolean onScene) {
        switch (locationStatus) {
            case OUT_OF_SERVICE:
                return OUT_OF_SERVICE;
            case TEMPORARILY_UNAVAILABLE:
                return TEMPORARILY_UNAVAILABLE;
            case AVAILABLE:
                return onScene ? AVAILABLE : TEMPORARILY_UNAVAILABLE;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Scans the codes in order; a code such as 7 matches none and yields UNKNOWN.
     */
    @NonNull
    public static GpsStatus fromValue(int value) {
        for (GpsStatus gpsStatus : values()) {
            if (gpsStatus.getValue() == value) {
                return gpsStatus;
            }
        }

        return UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
