/*
 * Fetches online public transport, taxi and car share routes synchronously from an
 * OnlineTransitRouteProvider. When the trip departs now, it drops routes that left more than a few
 * minutes ago. getRoutesSync checks the request, blocks on the provider call, and applies
 * filterOldTransitRoutes only if isDepartingNow holds.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.here.components.transit.OnlineTransitRouteProvider;
import com.here.utils.Preconditions;

import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class OnlineTransitRouter implements Router {
    public static final String TAG = "PT_TAXI_ROUTING";
    public static final int EARLIEST_PAST_PT_DEPARTURE_MINUTES = 5;

    public final OnlineTransitRouteProvider m_smartMobilityTransitProvider;

    public OnlineTransitRouter(@NonNull OnlineTransitRouteProvider smartMobilityTransitProvider) {
        m_smartMobilityTransitProvider = smartMobilityTransitProvider;
    }

    /**
     * Keeps routes that have no departure time or one strictly after now minus
     * EARLIEST_PAST_PT_DEPARTURE_MINUTES. Example: at 12:00 the cutoff is 11:55, so a route
     * leaving at 11:54 or exactly 11:55 is dropped and one leaving at 11:56 is kept. The result is
     * a new list.
     */
    @NonNull
    public static List<RoutingResult> filterOldTransitRoutes(
            @NonNull List<RoutingResult> routingResults) {
        long ageLimitInMillis = TimeUnit.MINUTES.toMillis(EARLIEST_PAST_PT_DEPARTURE_MINUTES);
        final Date earliestValidDepartureTime = new Date(System.currentTimeMillis() - ageLimitInMillis);
        return Lists.newArrayList(Iterables.filter(routingResults, (Predicate<RoutingResult>) result -> {
            Date departureTime = result.getRoute().getDepartureTime();
            return departureTime == null || departureTime.after(earliestValidDepartureTime);
        }));
    }

    /**
     * True only for a departure time type whose time is set to now, so arrival-based requests are
     * never filtered.
     */
    public static boolean isDepartingNow(@NonNull RouteOptions options) {
        return options.getTimeType() == com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE &&
                options.isTimeSetToNow();
    }

    /**
     * A method to fetch online PT routes from the SmartMobility provider.
     *
     * @param context Application context
     * @param routeRequest a RouteRequest object representing the waypoints and options of the requested
     *                route.
     * @return a RoutingResults object containing the calculated routes.
     */
    @Override
    @NonNull
    public RoutingResults getRoutesSync(@NonNull Context context, @NonNull RouteRequest routeRequest) {
        RouteOptions options = routeRequest.getFirstRouteOptions();
        // Only the first options are checked. Other modes and requests with intermediate waypoints
        // are rejected.
        Preconditions.checkArgument(options.getTransportMode() == TransportMode.PUBLIC_TRANSPORT || options.getTransportMode() == TransportMode.TAXI || options.getTransportMode() == TransportMode.CAR_SHARE);
        Preconditions.checkArgument(!routeRequest.getWaypoints().hasIntermediateWaypoints());

        Callable<RoutingResults> callable = () -> m_smartMobilityTransitProvider.getRoutes(context, routeRequest);
        // Runs the provider call on the calling thread, which waits until the provider returns.
        RoutingResults result = Maybe.fromCallable(callable).blockingGet();
        if (isDepartingNow(options)) {
            result.setRoutes(filterOldTransitRoutes(result.getRoutes()));
        }
        return result;
    }
}
