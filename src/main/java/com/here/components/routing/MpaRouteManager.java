/*
 * Runs route calculations on a native HERE SDK CoreRouter and hands the outcome to the app's
 * listener. For each request it picks a connectivity mode, builds a route plan from the waypoints,
 * adjusts the native route options and sets a traffic penalty before starting the calculation. The
 * asynchronous callback then converts native results and errors into app types. Connectivity and
 * penalty are set on the same CoreRouter before every calculation, and cancel stops whatever it is
 * running.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.DynamicPenalty;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.traffic.TrafficUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MpaRouteManager implements RouteManagerDelegate {

    public static final String LOG_TAG = MpaRouteManager.class.getSimpleName();

    @NonNull
    public final CoreRouter m_routeManager;

    public MpaRouteManager(
            @NonNull final CoreRouter routeManager) {

        m_routeManager = routeManager;
    }

    /**
     * Online public transport gets ONLINE, any other online request gets DEFAULT and every offline
     * request gets OFFLINE. Only the first route options decide the transport mode.
     */
    public static CoreRouter.Connectivity getOnlineMode(@NonNull RouteRequest routeRequest) {
        RouteOptions options = routeRequest.getFirstRouteOptions();
        TransportMode transportMode = options.getTransportMode();

        if (routeRequest.isOnline() && transportMode == TransportMode.PUBLIC_TRANSPORT) {
            return CoreRouter.Connectivity.ONLINE;
        } else if (routeRequest.isOnline()) {
            return CoreRouter.Connectivity.DEFAULT;
        } else {
            return CoreRouter.Connectivity.OFFLINE;
        }
    }

    @Override
    public void calculateRoute(@NonNull Context context, @NonNull RouteRequest routeRequest,
            @NonNull Listener listener) {
        queryMpaRoutes(routeRequest, listener);
    }

    @Override
    public void cancel() {
        m_routeManager.cancel();
    }

    /**
     * Configures the native router for the request and starts the route calculation.
     */
    private void queryMpaRoutes(@NonNull final RouteRequest routeRequest,
            @NonNull final Listener listener) {

        RouteWaypointData waypoints = routeRequest.getWaypoints();
        final RouteOptions routeOptions = routeRequest.getFirstRouteOptions();
        CoreRouter.Connectivity onlineMode = getOnlineMode(routeRequest);
        final RoutePlan routePlan = waypoints.toRoutePlan(routeOptions);
        final com.here.android.mpa.routing.RouteOptions options = routeOptions.getNativeRouteOptions();

        // A time marked as now is stamped when the query is built here, so it reflects when the
        // calculation starts.
        if (routeOptions.isTimeSetToNow()) {
            options.setTime(new Date(), routeOptions.getTimeType());
        }

        if (waypoints.hasIntermediateWaypoints()) {
            // Routes through intermediate waypoints are limited to a single result.
            options.setRouteCount(1);
        }

        TransportMode transportMode = routeOptions.getTransportMode();
        if (transportMode == TransportMode.PUBLIC_TRANSPORT
                && onlineMode == CoreRouter.Connectivity.OFFLINE) {
            // Offline public transport is capped at three routes, so a request for 5 becomes 3
            // while a request for 2 stays 2.
            options.setRouteCount(Math.min(options.getRouteCount(), 3));
        }

        m_routeManager.setConnectivity(onlineMode);

        DynamicPenalty dp = new DynamicPenalty();
        // Traffic-aware penalties need a connectivity mode other than OFFLINE and traffic enabled
        // for the transport mode; otherwise the penalty is disabled.
        if (onlineMode != CoreRouter.Connectivity.OFFLINE && TrafficUtils.isTrafficEnabled(transportMode)) {
            dp.setTrafficPenaltyMode(com.here.android.mpa.routing.Route.TrafficPenaltyMode.OPTIMAL);
        } else {
            dp.setTrafficPenaltyMode(com.here.android.mpa.routing.Route.TrafficPenaltyMode.DISABLED);
        }
        m_routeManager.setDynamicPenalty(dp);

        m_routeManager.calculateRoute(routePlan, new CoreRouter.Listener() {
            @Override
            public void onCalculateRouteFinished(final List<RouteResult> routeResults, final RoutingError error) {
                // Each native result is wrapped in order. Any error other than NONE becomes an
                // exception that is passed alongside whatever results arrived, leaving the
                // listener to decide how to treat them.
                final List<RoutingResult> results = new ArrayList<>(routeResults.size());
                for (RouteResult routeResult : routeResults) {
                    results.add(new RoutingResult(routeResult));
                }
                final RoutingException exception = error != RoutingError.NONE
                        ? new RoutingException(error) : null;
                listener.onCalculateRouteFinished(exception, new RoutingResults(results));
            }

            @Override
            public void onProgress(int i) { }
        });
    }
}
