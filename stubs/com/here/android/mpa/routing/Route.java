/*
 * Stand-in for the map SDK's route (outside code that can't be had): straight segments through the
 * waypoints of its plan, the length of each from the geo distance, the duration from the travel
 * speed of the plan's transport mode, one maneuver per leg.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.common.RoadElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Route {
    public enum TrafficPenaltyMode {
        DISABLED, OPTIMAL, AVOID_LONG_TERM_CLOSURES
    }

    /** Sub-leg index that stands for the whole route. */
    public static final int WHOLE_ROUTE = 268435455;

    private final RoutePlan m_plan;
    private final List<RouteElement> m_legs = new ArrayList<>();
    private final List<Maneuver> m_maneuvers = new ArrayList<>();

    /** A route through the waypoints of the plan, which has at least two. */
    Route(RoutePlan plan) {
        m_plan = new RoutePlan(plan);
        RouteOptions.TransportMode mode = plan.getRouteOptions().getTransportMode();
        Date start = new Date();
        plan.getRouteOptions().getTime(start);
        for (int i = 1; i < plan.getWaypointCount(); i++) {
            GeoCoordinate from = plan.getWaypoint(i - 1).getNavigablePosition();
            GeoCoordinate to = plan.getWaypoint(i).getNavigablePosition();
            m_legs.add(new RouteElement(new RoadElement(new Identifier("leg" + i), Arrays.asList(from, to), "",
                    (float) mode.speed)));
        }
        int distance = 0;
        long time = start.getTime();
        for (int i = 0; i < m_legs.size(); i++) {
            RouteElement leg = m_legs.get(i);
            distance += (int) Math.round(leg.getRoadElement().getGeometryLength());
            time += Math.round(leg.getRoadElement().getGeometryLength() / mode.speed * 1000);
            m_maneuvers.add(new Maneuver(leg, i + 1 < m_legs.size() ? m_legs.get(i + 1) : null, distance,
                    new Date(time), mode));
        }
    }

    public RoutePlan getRoutePlan() {
        return new RoutePlan(m_plan);
    }

    /** Length in meters. */
    public int getLength() {
        int length = 0;
        for (RouteElement leg : m_legs) {
            length += (int) Math.round(leg.getRoadElement().getGeometryLength());
        }
        return length;
    }

    public List<GeoCoordinate> getWaypoints() {
        List<GeoCoordinate> waypoints = new ArrayList<>();
        for (int i = 0; i < m_plan.getWaypointCount(); i++) {
            waypoints.add(m_plan.getWaypoint(i).getNavigablePosition());
        }
        return waypoints;
    }

    public GeoCoordinate getStart() {
        return m_plan.getWaypoint(0).getNavigablePosition();
    }

    public GeoCoordinate getDestination() {
        return m_plan.getWaypoint(m_plan.getWaypointCount() - 1).getNavigablePosition();
    }

    public List<Maneuver> getManeuvers() {
        return new ArrayList<>(m_maneuvers);
    }

    public List<GeoCoordinate> getRouteGeometry() {
        return getRouteElements().getGeometry().getAllPoints();
    }

    /** The stand-in has no elevation model: the waypoints' altitudes are kept as given. */
    public List<GeoCoordinate> getRouteGeometryWithElevationData() {
        return getRouteGeometry();
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(getRouteGeometry());
    }

    public RouteElements getRouteElements() {
        return new RouteElements(m_legs);
    }

    /** The elements that overlap the stretch of length meters that starts start meters from the origin. */
    public RouteElements getRouteElementsFromLength(int start, int length) {
        List<RouteElement> elements = new ArrayList<>();
        double from = 0;
        for (RouteElement leg : m_legs) {
            double to = from + leg.getRoadElement().getGeometryLength();
            if (to >= start && from <= start + length) {
                elements.add(leg);
            }
            from = to;
        }
        return new RouteElements(elements);
    }

    /** Travel time of a leg (sub-leg index) or of the WHOLE_ROUTE; no traffic in the stand-in. */
    public RouteTta getTtaExcludingTraffic(int subleg) {
        double speed = m_plan.getRouteOptions().getTransportMode().speed;
        double length = subleg == WHOLE_ROUTE ? getLength()
                : subleg >= 0 && subleg < m_legs.size() ? m_legs.get(subleg).getRoadElement().getGeometryLength() : 0;
        return new RouteTta((int) Math.round(length / speed), false);
    }

    public RouteTta getTtaIncludingTraffic(int subleg) {
        return getTtaExcludingTraffic(subleg);
    }
}
