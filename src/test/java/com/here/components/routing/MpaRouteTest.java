/*
 * Builds an MpaRoute around a native route that StopOverRoutes.through lays over three named
 * waypoints, and checks how it treats the middle stop. It checks which native maneuver becomes an
 * MpaStopOverManeuver carrying the stop's place, and how getDurations splits the time there. The
 * waypoints are static constants shared by both tests, and each test builds its own native route.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.StopOverRoutes;
import com.here.components.data.LocationPlaceLink;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A route with a stop on the way: its stop-over maneuver knows the stop, and splits the time. */
@RunWith(RobolectricTestRunner.class)
public class MpaRouteTest {

    /**
     * The waypoints run Home, Bakery to the north, then Office to the east, and the same order is
     * used for the native route and the waypoint data.
     */
    private static final RouteWaypoint START = waypoint("Home", 52.52, 13.40);
    private static final RouteWaypoint STOP = waypoint("Bakery", 52.53, 13.40);
    private static final RouteWaypoint END = waypoint("Office", 52.53, 13.42);

    /**
     * Each waypoint wraps a place link with a name and a position, and its coordinate field feeds
     * nativeRoute.
     */
    private static RouteWaypoint waypoint(String name, double latitude, double longitude) {
        LocationPlaceLink place = new LocationPlaceLink();
        place.setName(name);
        place.setPosition(new GeoCoordinate(latitude, longitude));
        return new RouteWaypoint(place);
    }

    private static com.here.android.mpa.routing.Route nativeRoute() {
        return StopOverRoutes.through(START.coordinate, STOP.coordinate, END.coordinate);
    }

    private static MpaRoute route(com.here.android.mpa.routing.Route nativeRoute) {
        // Apart from the native route, the route gets only the waypoint list in travel order; its
        // other arguments are empty or null.
        return new MpaRoute(nativeRoute, "", null,
                new RouteWaypointData(Arrays.asList(START, STOP, END)), null);
    }

    @Test
    public void stopOverManeuverIsFoundWithItsStop() {
        com.here.android.mpa.routing.Route nativeRoute = nativeRoute();
        MpaRoute route = route(nativeRoute);
        List<Maneuver> maneuvers = nativeRoute.getManeuvers();

        // The first native maneuver maps to stop-over index 0.
        assertEquals(0, route.getStopOverManeuverIndex(maneuvers.get(0)));
        MpaStopOverManeuver stopOver = route.getStopOverManeuver(maneuvers.get(0));
        assertEquals("Bakery", stopOver.getStartLocation().getName());
        // assertSame shows the lookup returns the very object listed in the route's maneuvers, not
        // a new copy.
        assertSame(stopOver, route.getManeuvers().get(0));
        // The second native maneuver is not a stop-over, so the lookup gives null.
        assertNull(route.getStopOverManeuver(maneuvers.get(1)));
    }

    @Test
    public void durationsSplitAtTheStopOver() {
        com.here.android.mpa.routing.Route nativeRoute = nativeRoute();
        List<Maneuver> maneuvers = nativeRoute.getManeuvers();
        // stopToEnd is the start time of maneuver 1 minus that of maneuver 0.
        long stopToEnd = maneuvers.get(1).getStartTime().getTime()
                - maneuvers.get(0).getStartTime().getTime();

        // Counted from the first maneuver, which on the stand-in is the stop-over itself.
        assertEquals(Arrays.asList(0L, stopToEnd), route(nativeRoute).getDurations());
    }
}
