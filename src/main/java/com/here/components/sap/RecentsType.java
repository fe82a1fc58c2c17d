package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * The kind of recents the watch asks for; only the route planner's are served.
 */
public enum RecentsType {
    UNKNOWN(0),
    ROUTE_PLANNER(1);

    public int m_value;

    RecentsType(final int _value) {
        this.m_value = _value;
    }

    /**
     * Any value without a matching type resolves to UNKNOWN.
     */
    @NonNull
    public static RecentsType fromValue(final int _value) {
        for (RecentsType type : RecentsType.values()) {
            if (type.getValue() == _value) {
                return type;
            }
        }
        return RecentsType.UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
