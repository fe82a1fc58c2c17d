/*
 * Maps integer codes to light profile values, with unmatched codes falling back to UNKNOWN.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

public enum LightProfile {
    UNKNOWN(0),
    LIGHT_UP(1),
    NO_LIGHT(2);

    public int m_value;

    LightProfile(int value) {
        m_value = value;
    }

    /**
     * Scans the values in order; code 5 matches none and gives UNKNOWN.
     */
    @NonNull
    public static LightProfile fromValue(int value) {
        for (LightProfile lightProfile : values()) {
            if (lightProfile.getValue() == value) {
                return lightProfile;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
