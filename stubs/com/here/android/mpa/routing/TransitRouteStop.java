/*
 * Stand-in for the map SDK's public transport stop of a route (outside code that can't be had).
 * The stand-in's routes have no transit, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class TransitRouteStop {
    public abstract String getName();

    public abstract GeoCoordinate getCoordinate();
}
