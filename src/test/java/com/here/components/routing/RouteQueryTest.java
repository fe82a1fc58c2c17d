/*
 * Runs a RouteQuery between two fixed waypoints and waits for its listener to report one outcome.
 * Each callback stores its outcome in m_outcome. run() calls execute and then drains the main
 * looper until that slot is filled. The tests cover the default car routing path, a chain of
 * custom routers in which some errors pass to the next router and others end the query, and a
 * result with no routes.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RoutingError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteQueryTest {
    /**
     * Holds the single outcome: the string "cancelled", the RoutingResults, or the
     * RoutingException. It stays null until a callback fires, and run polls it for that.
     */
    private final Object[] m_outcome = new Object[1];

    /**
     * The RouteOptions are built with a null routing options set. The request's boolean argument
     * is false.
     */
    private RouteQuery query(TransportMode mode) {
        RouteWaypointData waypoints = new RouteWaypointData(
                new RouteWaypoint(new GeoCoordinate(52.52, 13.40), null),
                new RouteWaypoint(new GeoCoordinate(52.50, 13.45), null));
        return new RouteQuery(RuntimeEnvironment.getApplication(),
                new RouteRequest(waypoints, new RouteOptions(mode, null), false))
                .setRoutingEventListener(new RouteQuery.RoutingEventListener() {
                    @Override
                    public void onRoutingCancelled(RouteOptions routeOptions) {
                        m_outcome[0] = "cancelled";
                    }

                    @Override
                    public void onRoutingDone(RoutingResults results, RouteOptions routeOptions) {
                        m_outcome[0] = results;
                    }

                    @Override
                    public void onRoutingFailed(RoutingException e, RouteOptions routeOptions) {
                        m_outcome[0] = e;
                    }
                });
    }

    private Object run(RouteQuery query) throws InterruptedException {
        query.execute();
        // Tries at most 500 rounds with a 10 ms sleep each, so about 5 seconds, draining the main
        // looper every round so callbacks posted there can run. Returns null if no callback
        // arrived in that time.
        for (int i = 0; i < 500 && m_outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return m_outcome[0];
    }

    @Test
    public void carQueryRoutesThroughTheMapRouterAndReportsTheRoute() throws Exception {
        Object outcome = run(query(TransportMode.CAR));

        RoutingResults results = (RoutingResults) outcome;
        assertEquals(1, results.size());
        // The single route starts at the first waypoint, latitude 52.52, which is compared within
        // 1e-9.
        assertEquals(52.52, results.getRoutes().get(0).getRoute().getNativeRoute()
                .getStart().getLatitude(), 1e-9);
    }

    @Test
    public void routersFallThroughOnIllegalStateButATransitRoutingErrorIsFinal() throws Exception {
        List<String> asked = new ArrayList<>();
        RoutingException noRoute = new RoutingException(RoutingError.GRAPH_DISCONNECTED);
        // Routers are asked in list order. The IllegalStateException from the first is passed over
        // and the next router is tried. The RoutingException from the second ends the query, so
        // the third router is never called.
        Object outcome = run(query(TransportMode.PUBLIC_TRANSPORT).setRouters(Arrays.asList(
                (context, request) -> {
                    asked.add("first");
                    throw new IllegalStateException();
                },
                (context, request) -> {
                    asked.add("second");
                    throw noRoute;
                },
                (context, request) -> {
                    asked.add("third");
                    return new RoutingResults();
                })));

        // The exact exception instance thrown by the second router reaches onRoutingFailed, not a
        // wrapped copy.
        assertSame(noRoute, outcome);
        assertEquals(Arrays.asList("first", "second"), asked);
    }

    @Test
    public void noRoutesAndNoErrorIsReportedAsUnknownFailure() throws Exception {
        Object outcome = run(query(TransportMode.CAR)
                .setRouters(Arrays.asList((context, request) -> new RoutingResults())));

        // Empty results are reported through onRoutingFailed with RoutingError.UNKNOWN, not
        // through onRoutingDone.
        assertEquals(RoutingError.UNKNOWN, ((RoutingException) outcome).getError());
    }
}
