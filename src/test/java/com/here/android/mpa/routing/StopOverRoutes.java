/*
 * A route is built with one plan waypoint per coordinate, and its maneuver list is rebuilt on
 * every call to getManeuvers.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * Test routes: the map SDK stand-in's route through the waypoints, whose maneuvers at the
 * intermediate waypoints are stop-overs, as the SDK reports them.
 */
public final class StopOverRoutes {

    private StopOverRoutes() {
    }

    public static Route through(GeoCoordinate... waypoints) {
        RoutePlan plan = new RoutePlan();
        for (GeoCoordinate waypoint : waypoints) {
            plan.addWaypoint(new RouteWaypoint(waypoint));
        }
        return new Route(plan) {
            @Override
            public List<Maneuver> getManeuvers() {
                List<Maneuver> maneuvers = super.getManeuvers();
                List<Maneuver> result = new ArrayList<>();
                // Every maneuver except the last is copied with its own first route element and
                // the next maneuver's first element. Distance, start time and transport mode are
                // kept, and the action is forced to STOPOVER. For example, four maneuvers give
                // three stop-overs plus the original fourth.
                for (int i = 0; i < maneuvers.size() - 1; i++) {
                    Maneuver maneuver = maneuvers.get(i);
                    result.add(new Maneuver(maneuver.getRouteElements().get(0),
                            maneuvers.get(i + 1).getRouteElements().get(0),
                            maneuver.getDistanceFromStart(), maneuver.getStartTime(),
                            maneuver.getTransportMode()) {
                        @Override
                        public Action getAction() {
                            return Action.STOPOVER;
                        }
                    });
                }
                // The last maneuver is kept unchanged. An empty list would make get(-1) throw, so
                // the route needs at least one maneuver.
                result.add(maneuvers.get(maneuvers.size() - 1));
                return result;
            }
        };
    }
}
