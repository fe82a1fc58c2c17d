/*
 * Runs an offline public transport search through the inherited MpaRouter query and rewraps every
 * returned route as a TransitRoute. getRoutesSync narrows the request to its first options with
 * the mode forced to public transport and online set to false, then hands the raw results to
 * processResults.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Router that creates transit routes queried from the HERE Mobile SDK. This router is used
 * in offline mode.
 */
public class OfflineTransitRouter extends MpaRouter {
    @Override
    @NonNull
    public RoutingResults getRoutesSync(@NonNull Context context, @NonNull RouteRequest routeRequest)
            throws RoutingException {
        RouteOptions routeOptions = routeRequest.getFirstRouteOptions();
        routeOptions.setTransportMode(TransportMode.PUBLIC_TRANSPORT);
        RouteRequest offlineRequest = new RouteRequest(routeRequest.getWaypoints(), routeOptions, false);
        RoutingResults routeResults = super.getRoutesSync(context, offlineRequest);
        return processResults(context, routeRequest, routeResults);
    }

    /**
     * Replaces each list entry in place with a TransitRoute built from its native route, using the
     * waypoints and first options of the given request. It then wraps the list as ordered by
     * sortByDuration. An empty list yields empty results.
     */
    @NonNull
    public RoutingResults processResults(@NonNull Context context,
                                         @NonNull RouteRequest routeRequest, @NonNull RoutingResults routingResults) {
        List<RoutingResult> routes = routingResults.getRoutes();
        for (int i = 0; i < routes.size(); i++) {
            TransitRoute transitRoute = TransitRouteFactory.fromSdk(context,
                    routeRequest.getWaypoints(), routeRequest.getFirstRouteOptions(),
                    routes.get(i).getRoute().getNativeRoute()).create();
            routes.set(i, new RoutingResult(transitRoute));
        }
        return new RoutingResults(sortByDuration(routes));
    }
}
