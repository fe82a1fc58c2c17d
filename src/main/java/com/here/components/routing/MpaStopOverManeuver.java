/*
 * A maneuver for a route stop-over that pairs the native maneuver with its route waypoint. It
 * reports that waypoint's place link as its start location, where the base class returns null.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.PlaceLinkIfc;

public class MpaStopOverManeuver extends MpaManeuver {
    @Nullable
    public final PlaceLinkIfc m_startLocation;

    public MpaStopOverManeuver(@NonNull com.here.android.mpa.routing.Maneuver maneuver, @NonNull RouteWaypoint routeWaypoint) {
        super(maneuver);

        m_startLocation = routeWaypoint.getPlaceLink();
    }

    @Override
    @Nullable
    public PlaceLinkIfc getStartLocation() {
        return m_startLocation;
    }
}
