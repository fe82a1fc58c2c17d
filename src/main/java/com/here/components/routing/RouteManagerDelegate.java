/*
 * Pairs a route calculation with one completion callback that carries the results together with a
 * possibly null error. RouteComputationFuture implements this callback to offer a blocking result.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Calculates routes asynchronously and reports the results to a {@link Listener}.
 */
public interface RouteManagerDelegate {
    void calculateRoute(@NonNull Context context, @NonNull RouteRequest request,
                        @NonNull Listener listener);
    void cancel();

    interface Listener {
        void onCalculateRouteFinished(@Nullable RoutingException routingException,
                                      @NonNull RoutingResults routingResults);
    }
}
