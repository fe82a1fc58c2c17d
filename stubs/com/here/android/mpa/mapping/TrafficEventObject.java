/*
 * Stand-in for the map SDK's traffic event drawn by the map (outside code that can't be had): the
 * traffic updater makes one for each event it is given; the map draws it at its coordinate.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class TrafficEventObject extends MapObject {
    public abstract GeoCoordinate getCoordinate();

    public abstract TrafficEvent getTrafficEvent();

    @Override
    GeoCoordinate anchor() {
        return getCoordinate();
    }
}
