/*
 * Stand-in for the map SDK's traffic event drawn by the map (outside code that can't be had). The
 * stand-in has no traffic data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class TrafficEventObject extends MapObject {
    public abstract GeoCoordinate getCoordinate();

    public abstract TrafficEvent getTrafficEvent();
}
