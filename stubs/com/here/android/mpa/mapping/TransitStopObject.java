/*
 * Stand-in for the map SDK's transit stop drawn by the map (outside code that can't be had). The
 * plain map draws no transit, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class TransitStopObject extends MapObject {
    public abstract GeoCoordinate getCoordinate();

    public abstract TransitStopInfo getTransitStopInfo();
}
