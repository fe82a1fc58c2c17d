/*
 * Runs one route calculation at a time, from a given origin to a fixed destination. It reports
 * either the first route found or a RoutingError to a single listener. Each reroute cancels the
 * query in flight, builds a new RouteQuery from the shared builder with a two-waypoint plan, and
 * runs it on the supplied executor. Results come back through m_routeQueryListener. The online
 * flag is read when a query is built and again when its results arrive, so it decides whether an
 * empty result is reported as final or as retryable online.
 */
package com.here.routeplanner.onthego;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteQuery;
import com.here.components.routing.RouteQueryBuilder;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResults;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.utils.Preconditions;

import java.util.concurrent.Executor;

/**
 * Helper class, which handles RouteQuery executions.
 */
public class OnTheGoRouter {
    public static final String LOG_TAG = "OnTheGoRouter";

    @NonNull
    public final RouteQueryBuilder m_routeQueryBuilder = new RouteQueryBuilder();
    @NonNull
    public final GeoCoordinate m_destination;
    @NonNull
    public final Executor m_executor;
    @NonNull
    public final RoutingResultListener m_listener;

    /**
     * Holds the query in flight. It is null before the first reroute and after a cancel, and it is
     * replaced on every reroute.
     */
    public @Nullable RouteQuery m_routeQuery;
    /**
     * Routing starts online. The callbacks read this flag when results arrive, so setOnline
     * changes how an empty result from an already running query is labelled, as well as how the
     * next query is built.
     */
    public boolean m_online = true;

    public interface RoutingResultListener {
        void onRoutingError(@NonNull RoutingError routingError);
        void onNewRoute(@NonNull Route route);
    }

    public enum RoutingError {
        EMPTY_RESULTS, //Online query -> Not retrying online query again
        EMPTY_RESULTS_RETRY_ONLINE_POSSIBLE, //Offline query -> Fallback to online query is allowed
        /**
         * Reported only when the routing exception carries the NO_CONNECTIVITY error.
         */
        CONNECTIVITY_NOT_AVAILABLE,
        /**
         * reroute reports this directly, without starting a query, when the origin is not a valid
         * location.
         */
        START_LOCATION_MISSING
    }

    public final @NonNull RouteQuery.RoutingEventListener m_routeQueryListener =
            new RouteQuery.RoutingEventListener() {
        // Cancellation is not forwarded, so the listener hears nothing about a cancelled query.
        @Override
        public void onRoutingCancelled(RouteOptions routeOptions) {
        }

        @Override
        public void onRoutingFailed(RoutingException exception, RouteOptions routeOptions) {
            // A null exception, or any error code other than NO_CONNECTIVITY, falls through to the
            // empty-result error. For example, an offline query that fails for another reason
            // yields EMPTY_RESULTS_RETRY_ONLINE_POSSIBLE.
            if (exception != null && exception.getError()
                    == com.here.android.mpa.routing.RoutingError.NO_CONNECTIVITY) {
                m_listener.onRoutingError(RoutingError.CONNECTIVITY_NOT_AVAILABLE);
            } else {
                m_listener.onRoutingError(getEmptyResultError(m_online));
            }
        }

        @Override
        public void onRoutingDone(RoutingResults routingResults,
                                  RouteOptions routeOptions) {
            // Null results, a null route list and an empty list are all treated as "no route".
            // Otherwise only the first route is passed on and any alternatives are ignored.
            if (routingResults != null && routingResults.getRoutes() != null
                    && !routingResults.getRoutes().isEmpty()) {
                m_listener.onNewRoute(routingResults.getRoutes().get(0).getRoute());
            } else {
                m_listener.onRoutingError(getEmptyResultError(m_online));
            }
        }
    };

    public OnTheGoRouter(@NonNull Context context,
                  @NonNull GeoCoordinate destination,
                  @NonNull RouteOptions routeOptions,
                  @NonNull Executor executor,
                  @NonNull RoutingResultListener listener) {
        m_destination = destination;
        m_executor = executor;
        m_listener = listener;
        m_routeQueryBuilder.setContext(context).setRouteOptions(routeOptions);
    }

    public void reroute(@Nullable GeoCoordinate origin) {
        // The running query is cancelled before the origin is checked. An invalid origin therefore
        // still stops the previous calculation, and only an error is reported.
        cancelCurrentQuery();
        if (GeoCoordinateUtils.isValidLocation(origin)) {
            m_routeQuery = m_routeQueryBuilder
                    .setRouteWaypointData(updateWaypointData(Preconditions.checkNotNull(origin), m_destination))
                    .setOnline(m_online)
                    .setRoutingEventListener(m_routeQueryListener).build();
            // The query runs on the executor supplied by the caller. Its outcome arrives through
            // m_routeQueryListener, not as a return value.
            m_routeQuery.executeOnExecutor(m_executor);
        } else {
            // This error is reported synchronously, inside the reroute call.
            m_listener.onRoutingError(RoutingError.START_LOCATION_MISSING);
        }
    }

    public void cancel() {
        cancelCurrentQuery();
    }

    public void setOnline(boolean online) {
        m_online = online;
    }

    private void cancelCurrentQuery() {
        if (m_routeQuery != null){
            m_routeQuery.cancel(true);
            // Clearing the reference makes a repeated cancel, or a reroute after cancel, skip the
            // cancel step.
            m_routeQuery = null;
        }
    }

    /**
     * For example, online=true gives EMPTY_RESULTS, meaning no further retry. online=false gives
     * EMPTY_RESULTS_RETRY_ONLINE_POSSIBLE, so the caller can switch to online and reroute.
     */
    public static RoutingError getEmptyResultError(boolean online) {
        return online ? RoutingError.EMPTY_RESULTS :
                RoutingError.EMPTY_RESULTS_RETRY_ONLINE_POSSIBLE;
    }

    @VisibleForTesting
    @NonNull
    public RouteQuery.RoutingEventListener getRouteQueryListener() {
        return m_routeQueryListener;
    }

    @NonNull
    public static RouteWaypointData updateWaypointData(@NonNull GeoCoordinate start,
                                                        @NonNull GeoCoordinate end) {
        // Waypoint order sets the direction: start is added first and end second, so the plan runs
        // from start to end.
        RoutePlan routePlan = new RoutePlan();
        routePlan.addWaypoint(new RouteWaypoint(start));
        routePlan.addWaypoint(new RouteWaypoint(end));
        return new RouteWaypointData(routePlan);
    }

}
