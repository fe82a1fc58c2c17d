/*
 * Stand-in for the map SDK's traffic event (outside code that can't be had): the traffic updater
 * makes one for each event it is given.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.Image;

import java.util.List;

public abstract class TrafficEvent {
    public enum Severity {
        NORMAL(1), HIGH(2), VERY_HIGH(3), BLOCKING(4), UNDEFINED(0);

        private final int m_value;

        Severity(int value) {
            m_value = value;
        }

        /** The rank of the severity, from 1 (normal) to 4 (blocking); 0 when undefined. */
        public int getValue() {
            return m_value;
        }
    }

    public abstract String getEventText();

    public abstract String getShortText();

    public abstract int getAffectedLength();

    public abstract List<String> getAffectedStreets();

    public abstract GeoBoundingBox getAffectedArea();

    public abstract Severity getSeverity();

    public abstract int getSpeedLimit();

    public abstract Image getIconOffRoute();
}
