package com.here.components.sap;

import androidx.annotation.NonNull;

/**
 * Whether the user accepted the terms of service, as told to the watch.
 */
public enum TosType {
    UNKNOWN(0),
    NOT_ACCEPTED(1),
    ACCEPTED(2);

    public int m_value;

    TosType(final int _value) {
        this.m_value = _value;
    }

    /**
     * Any value without a matching type resolves to UNKNOWN.
     */
    @NonNull
    public static TosType fromValue(final int _value) {
        for (TosType type : TosType.values()) {
            if (type.getValue() == _value) {
                return type;
            }
        }
        return TosType.UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
