package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The result is the earliest match in list order, so the order of routes decides which similar
 * route wins. An empty list always yields null.
 */
public interface SimilarRouteMatcher {

    /**
     * Compare All input routes to the given target route and return the first route that is similar
     * Return null when no similar route found.
     *
     * @param targetRoute The route you want to compare
     * @param routes      Collection of routes to be compared to the target route
     * @param difference  maximum ratio difference
     * @return {@link Route} the first  similar route found. null if no similar route
     */
    @Nullable
    Route match(@NonNull final Route targetRoute, @NonNull final List<Route> routes,
                double difference);

}
