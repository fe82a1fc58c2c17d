package com.here.components.transit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteRequest;
import com.here.components.routing.RoutingResults;

/**
 * Calculates public transport, taxi and car-share routes on a server.
 */
public interface OnlineTransitRouteProvider {

    @NonNull
    RoutingResults getRoutes(@NonNull Context context, @NonNull RouteRequest request);
}
