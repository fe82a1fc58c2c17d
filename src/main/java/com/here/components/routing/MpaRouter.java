/*
 * Computes routes synchronously on top of an asynchronous route manager. getRoutesSync checks that
 * start and end waypoints exist and starts a calculation with a fresh future as the listener. It
 * then blocks until that future completes and maps any failure to a RoutingException. The route
 * manager is created lazily and reused for later calls.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.RoutingError;
import com.here.utils.Preconditions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class MpaRouter implements Router{

    public static final String LOG_TAG = MpaRouter.class.getSimpleName();
    public RouteManagerDelegate m_routeManager;

    @Override
    @NonNull
    public RoutingResults getRoutesSync(@NonNull final Context context,
                                        @NonNull final RouteRequest routeRequest)
            throws RoutingException {

        // Fails fast with NO_START_POINT or NO_END_POINT before any routing work starts.
        checkWaypoints(routeRequest.getWaypoints());

        final RouteComputationFuture future = getComputationFuture();
        final RouteManagerDelegate routeManager = getRouteManager();
        routeManager.calculateRoute(context, routeRequest, future);
        RoutingException exception = null;
        RoutingResults result = null;

        try {
            // Blocks the calling thread until the listener callback completes the future.
            result = future.get();
            if (future.hasFatalError()) {
                exception = future.getRoutingException();
            } else if (result == null || result.size() == 0) {
                exception = new RoutingException(RoutingError.UNKNOWN);
            }
        } catch (InterruptedException e) {
            // An interrupted wait also cancels the native calculation, so the calculation is not
            // left running for a caller that has stopped waiting.
            routeManager.cancel();
            exception = new RoutingException(RoutingError.ROUTING_CANCELLED);
        } catch (ExecutionException e) {
            exception = new RoutingException(RoutingError.UNKNOWN);
        }

        if (exception != null) {
            throw exception;
        }

        // Reaching here means no exception was set, so the result is non-null and non-empty.
        return Preconditions.checkNotNull(result);
    }

    @NonNull
    public RouteManagerDelegate getRouteManager() {
        if (m_routeManager == null) {
            // Built on first use from the shared factory and kept for later requests.
            m_routeManager = HereRouteManagerFactory.INSTANCE.createRouteManager();
        }
        return m_routeManager;
    }

    @NonNull
    public RouteComputationFuture getComputationFuture() {
        // A new future on every call, so separate requests never share completion state.
        return new RouteComputationFuture();
    }

    private void checkWaypoints(@NonNull RouteWaypointData waypoints) throws RoutingException {
        if (waypoints.getFirstWaypoint() == null) {
            throw new RoutingException(RoutingError.NO_START_POINT);
        }
        if (waypoints.getLastWaypoint() == null) {
            throw new RoutingException(RoutingError.NO_END_POINT);
        }
    }

    @NonNull
    public List<RoutingResult> sortByDuration(@NonNull final List<RoutingResult> routeResults) {
        // Sorts the given list in place, longest duration first, and returns that same list. For
        // example, 300000 ms and 600000 ms end up as [600000, 300000], and ties keep their order
        // because Collections.sort is stable.
        Collections.sort(routeResults, new Comparator<RoutingResult>() {
            @Override
            public int compare(RoutingResult result1, RoutingResult result2) {
                if (result1.getRoute().getDurationInMilliSeconds() ==
                        result2.getRoute().getDurationInMilliSeconds()) {
                    return 0;
                } else if (result1.getRoute().getDurationInMilliSeconds() >
                        result2.getRoute().getDurationInMilliSeconds()) {
                    return -1;
                }
                return 1;
            }
        });

        return routeResults;
    }
}
