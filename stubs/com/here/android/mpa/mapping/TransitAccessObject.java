/*
 * Stand-in for the map SDK's transit access drawn by the map (outside code that can't be had). The
 * plain map draws no transit, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class TransitAccessObject extends MapObject {
    public abstract GeoCoordinate getCoordinate();

    public abstract TransitAccessInfo getTransitAccessInfo();
}
