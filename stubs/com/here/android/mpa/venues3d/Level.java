/*
 * Stand-in for the map SDK's floor of a venue (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.List;

public abstract class Level {
    public abstract int getFloorNumber();

    public abstract String getFloorSynonym();

    public abstract GeoCoordinate getCenter();

    public abstract List<Space> getSortedSpaces();
}
