/*
 * Stand-in for the map SDK's access point of a location (outside code that can't be had). The stand-in's locations have
 * none: the type is only named.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class NavigationPosition {
    public abstract String getAccessType();

    public abstract GeoCoordinate getCoordinate();
}
