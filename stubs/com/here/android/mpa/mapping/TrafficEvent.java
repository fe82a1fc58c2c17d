/*
 * Stand-in for the map SDK's traffic event (outside code that can't be had). The stand-in has no
 * traffic data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.Image;

import java.util.List;

public abstract class TrafficEvent {
    public enum Severity {
        NORMAL, HIGH, VERY_HIGH, BLOCKING, UNDEFINED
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
