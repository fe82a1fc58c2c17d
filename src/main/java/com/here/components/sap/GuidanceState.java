/*
 * Lists guidance states with the integer codes that the guidance command writes into and reads
 * from JSON under the state key.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

public enum GuidanceState {
    UNKNOWN(0),
    IDLE(1),
    RUNNING(2),
    PAUSED(3),
    FINISHED(4),
    STOPPED(5),
    FAILED(6);

    public int m_value;

    GuidanceState(int value) {
        m_value = value;
    }

    /**
     * Unrecognized codes, such as 9, resolve to UNKNOWN rather than null.
     */
    @NonNull
    public static GuidanceState fromValue(int value) {
        for (GuidanceState guidanceState : values()) {
            if (guidanceState.getValue() == value) {
                return guidanceState;
            }
        }

        return UNKNOWN;
    }

    public int getValue() {
        return m_value;
    }
}
