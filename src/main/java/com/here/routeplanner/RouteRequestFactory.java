/*
 * Builds routing requests by turning each requested transport mode into a RouteOptions object and
 * bundling the list with the waypoints. createRouteRequest hands the modes to getRouteOptionsList,
 * which calls getRouteOptions once per mode in input order. getRouteOptions picks where the
 * options come from and then writes the per-mode result cap from getRouteCount onto them. Transit
 * options come from the TransitRouteOptions singleton, car options from the stored drive
 * preferences, and every other mode gets an empty set of routing options.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;

import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.routeplanner.planner.TransitRouteOptions;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class RouteRequestFactory {
    /**
     * Creates {@link RouteRequest} from given {@link RouteWaypointData} and collection of transport
     * modes
     */
    @NonNull
    public static RouteRequest createRouteRequest(@NonNull RouteWaypointData routeWaypointData,
                                                  @NonNull List<TransportMode> transportModes,
                                                  boolean useCache) {
        // An empty mode list fails here before any options are built, so a request always carries
        // at least one RouteOptions.
        Preconditions.checkArgument(!transportModes.isEmpty());
        return new RouteRequest(
                routeWaypointData,
                getRouteOptionsList(transportModes),
                useCache);
    }

    /**
     * Gets maximum allowed count of results for a route request depending on transport mode.
     */
    public static int getRouteCount(@NonNull TransportMode transportMode) {
        // Any mode outside the six listed throws instead of falling back to a default count, so a
        // new TransportMode value needs a case here before it can be routed.
        switch(transportMode) {
            case CAR:
            case BICYCLE:
                return 3;
            case PEDESTRIAN:
                return 1;
            case PUBLIC_TRANSPORT:
            case TAXI:
            case CAR_SHARE:
                return 5;
            default:
                throw new UnrecognizedCaseException("TransportMode " + transportMode + " is not supported");
        }
    }

    @NonNull
    public static RouteOptions getRouteOptions(@NonNull TransportMode transportMode) {
        // Stays null for every non-transit mode, and also when the transit singleton returns null;
        // both cases fall through to the default construction below.
        RouteOptions routeOptions = null;
        if(transportMode == TransportMode.PUBLIC_TRANSPORT) {
            routeOptions = TransitRouteOptions.getInstance().getOptions();
        }

        if(null == routeOptions) {
            EnumSet<RouteOptions.RoutingOptions> routingOptions;
            if(transportMode == TransportMode.CAR) {
                routingOptions = RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive();
            } else {
                routingOptions = EnumSet.noneOf(RouteOptions.RoutingOptions.class);
            }

            routeOptions = new RouteOptions(transportMode, routingOptions);
        }

        // Applied whichever branch produced the options, so the cap also replaces any count the
        // transit options held; for example, PUBLIC_TRANSPORT always ends up with 5 and PEDESTRIAN
        // with 1.
        routeOptions.nativeOptions.setRouteCount(getRouteCount(transportMode));
        return routeOptions;
    }

    @NonNull
    public static List<RouteOptions> getRouteOptionsList(@NonNull List<TransportMode> transportModes) {
        // Output keeps the input order and length, duplicates included: two CAR entries yield two
        // separately built option objects.
        List<RouteOptions> routeOptions = new ArrayList<>(transportModes.size());
        for (TransportMode transportMode : transportModes) {
            routeOptions.add(getRouteOptions(transportMode));
        }
        return routeOptions;
    }
}
