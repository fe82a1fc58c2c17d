/*
 * Lists the vibration patterns with fixed integer codes 0 to 7 and maps a code back to its
 * constant.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * Vibration Profile
 */
public enum VibrationProfile {
    UNKNOWN(0),
    SUBTLE_VIBRATION(1),
    NO_VIBRATION(2),
    TURN_LEFT(3),
    TURN_RIGHT(4),
    REROUTING(5),
    ARRIVED(6),
    GPS_LOST(7);

    public int m_value;

    VibrationProfile(int value) {
        m_value = value;
    }

    @NonNull
    public static VibrationProfile fromValue(int value) {
        for (VibrationProfile profile : VibrationProfile.values()) {
            if (profile.getValue() == value) {
                return profile;
            }
        }
        //Generic response (0) if not found
        return UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
