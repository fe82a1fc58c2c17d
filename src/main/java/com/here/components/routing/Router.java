package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Abstraction of routers.
 */
public interface Router {

    /**
     * Gets the routes denoted in the request.
     * @param context a valid app context or activity context.
     * @param routeRequest the RouteRequest object containing all relevant information,
     *                such as the transport mode and the waypoints.
     * @return the calculated routes
     * @throws RoutingException if no route could be calculated
     *                          for some reason
     */
    @NonNull
    RoutingResults getRoutesSync(@NonNull Context context, @NonNull RouteRequest routeRequest)
            throws RoutingException;

}
