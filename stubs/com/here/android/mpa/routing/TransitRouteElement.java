/*
 * Stand-in for the map SDK's public transport part of a route (outside code that can't be had).
 * The stand-in's routes have no transit, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.routing;

public abstract class TransitRouteElement {
    public abstract TransitRouteStop getDepartureStop();

    public abstract TransitRouteStop getArrivalStop();
}
