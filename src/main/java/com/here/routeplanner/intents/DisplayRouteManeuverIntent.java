/*
 * Route display intent that also carries one maneuver, set once at construction and read back
 * through its getter.
 */
package com.here.routeplanner.intents;

import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.ManeuverItemData;

/**
 * Intent used to display a specific maneuver of a route.
 */
public class DisplayRouteManeuverIntent extends DisplayRouteIntent {

    private final ManeuverItemData m_routeManeuver;

    public DisplayRouteManeuverIntent(
            DisplayableRouteStorage displayableRouteStorage, ManeuverItemData routeManeuver) {
        // The action string is fixed, so every instance carries the DISPLAY_ROUTE_MANEUVER action
        // along with the given route storage.
        super("com.here.intent.action.DISPLAY_ROUTE_MANEUVER", displayableRouteStorage);
        m_routeManeuver = routeManeuver;
    }

    public ManeuverItemData getRouteManeuver() {
        return m_routeManeuver;
    }
}
