/*
 * Stand-in for the map SDK's public transport maneuver (outside code that can't be had). The
 * stand-in's routes are straight segments without transit, so no instance of it is made: the type
 * is only named.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.TransitType;

import java.util.List;

public abstract class TransitManeuver extends Maneuver {
    TransitManeuver() {
        super(null, null, 0, null, null);
    }

    public abstract String getLineName();

    public abstract int getPrimaryLineColor();

    public abstract int getSecondaryLineColor();

    public abstract String getTerminusStopName();

    public abstract TransitType getTransitType();

    public abstract long getTransitTravelTime();

    public abstract List<TransitRouteElement> getTransitRouteElements();
}
