/*
 * Turns a list of coordinates into a real map SDK Route for tests that need one. The coordinates
 * go into a RoutePlan in order. CoreRouter calculates the route and its listener collects the
 * results. Draining the main looper lets the callback run before the first result's route is
 * returned.
 */
package com.here.components.routing;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test routes: the map SDK stand-in's CoreRouter calculates the first route through the waypoints. */
public final class TestRoutes {

    /**
     * This class has only static helpers, so it is never instantiated.
     */
    private TestRoutes() {
    }

    /**
     * If the router delivers no results, results.get(0) throws IndexOutOfBoundsException.
     */
    public static Route calculate(GeoCoordinate... waypoints) {
        RoutePlan plan = new RoutePlan();
        for (GeoCoordinate waypoint : waypoints) {
            plan.addWaypoint(new RouteWaypoint(waypoint));
        }
        // Filled inside the callback. It has to be final so the anonymous listener can capture it.
        List<RouteResult> results = new ArrayList<>();
        new CoreRouter().calculateRoute(plan,
                new Router.Listener<List<RouteResult>, RoutingError>() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onCalculateRouteFinished(List<RouteResult> r, RoutingError e) {
                        // The RoutingError argument is ignored. Only the results are kept.
                        results.addAll(r);
                    }
                });
        // Any callback posted to the main looper runs here, before the list is read.
        ShadowLooper.idleMainLooper();
        return results.get(0).getRoute();
    }
}
