/*
 * Enumerates place search modes with integer codes and maps a code back to its mode.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

public enum PlacesSearchMode {
    UNKNOWN(0),
    SEARCH(1),
    REVERSE_GEOCODING(2),
    PLACE_LOOKUP(3),
    PT_STATION_SEARCH(4);

    public int m_value;

    PlacesSearchMode(final int _value) {
        this.m_value = _value;
    }

    @NonNull
    public static PlacesSearchMode fromValue(final int _value) {
        for (PlacesSearchMode mode : PlacesSearchMode.values()) {
            if (mode.getValue() == _value) {
                return mode;
            }
        }
        return PlacesSearchMode.UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
