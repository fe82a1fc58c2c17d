package com.here.mobility.sdk.map.route;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A response containing a calculated {@code Route}
 */
@SuppressWarnings("unused")
@AutoValue
public abstract class RouteResponse implements Parcelable {
    /**
     * The language code is whatever the server reported, as copied by
     * RouteProtocol.decodeRouteResponse.
     */
    public static RouteResponse create(List<Route> routes, String instructionsLanguageCode) {
        return new AutoValue_RouteResponse(routes, instructionsLanguageCode);
    }

    /**
     * @return  A list of {@link Route} objects found for the routing request.
     */
    public abstract List<Route> getRoutes();

    /**
     * @return  The language code used to describe the route.
     */
    public abstract String getInstructionsLanguageCode();

    /**
     * @return  The first route or null if none was found.
     * Note: To get an alternate route, unpack the collection returned by {@link #getRoutes()}.
     */
    public Route getRoute() {
        final List<Route> routes = getRoutes();
        // An empty route list yields null rather than an exception, so callers must check for
        // null.
        return routes.isEmpty() ? null : routes.get(0);
    }
}
