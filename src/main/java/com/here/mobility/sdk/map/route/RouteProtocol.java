/*
 * Translates between the SDK's route types and the generated wire messages. Outbound,
 * encodeRouteRequest copies a RouteRequest's profile, waypoints, alternatives flag, measurement
 * system and language into one request message. Inbound, decodeRouteResponse walks the nested
 * reply route by route, then leg by leg, then maneuver by maneuver, mapping each level with
 * CollectionUtils.mapToList. The switches turn wire enums into SDK enums and the reverse, and they
 * throw IllegalArgumentException on any value without a case, which fails the whole conversion.
 * The class holds no state.
 */
package com.here.mobility.sdk.map.route;

import com.here.mobility.data.services.RouteOuterClass;
import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.map.MapServicesProtocol;

import java.util.List;

/**
 * Converts routing data to/from the wire format.
 */
class RouteProtocol {
    /**
     * The response language is copied unchanged, and an empty route list still yields a response
     * whose getRoute returns null.
     */
    static RouteResponse decodeRouteResponse(RouteOuterClass.RouteResponse routeResponse) {
        final List<Route> routes = CollectionUtils.mapToList(routeResponse.getRouteList(),
                RouteProtocol::decodeRoute);
        return RouteResponse.create(routes, routeResponse.getLanguage());
    }

    /**
     * Each waypoint is encoded through MapServicesProtocol.encodeLatLng. The profile and
     * measurement system go through the switches below, so an unmapped enum value throws before
     * build is reached.
     */
    static RouteOuterClass.RouteRequest encodeRouteRequest(RouteRequest request) {
        return RouteOuterClass.RouteRequest.newBuilder()
                .setProfile(encodeProfile(request.getProfile()))
                .addAllWaypoint(CollectionUtils.mapToList(request.getWaypoints(), MapServicesProtocol::encodeLatLng))
                .setAlternative(request.isQueryAlternatives())
                .setMeasurementSystem(encodeMeasurementSystem(request.getInstructionMeasurementSystem()))
                .setLanguage(request.getInstructionsLanguageCode())
                .build();
    }

    /**
     * Geometry is decoded from the wire polyline, and each leg's first and last point indexes are
     * copied as-is, so they keep pointing into that geometry.
     */
    private static Route decodeRoute(RouteOuterClass.Route route) {
        return Route.create(route.getDistance(), route.getTravelTime(),
                MapServicesProtocol.decodePolyline(route.getGeometry()),
                CollectionUtils.mapToList(route.getLegList(), RouteProtocol::decodeLeg));
    }

    private static Route.Leg decodeLeg(RouteOuterClass.Route.Leg leg) {
        return Route.Leg.newLeg(leg.getDistance(), leg.getTravelTime(),
                leg.getFirstPointIndex(), leg.getLastPointIndex(),
                CollectionUtils.mapToList(leg.getManeuverList(), RouteProtocol::decodeManeuver));
    }

    /**
     * The instruction, the road name and each road number, sign and exit entry pass through
     * MapServicesProtocol.decodeString. The roundabout exit number is copied unchanged.
     */
    private static Route.Maneuver decodeManeuver(RouteOuterClass.Route.Leg.Maneuver maneuver) {
        return Route.Maneuver.create(maneuver.getDistance(), maneuver.getTravelTime(),
                maneuver.getFirstPointIndex(), maneuver.getLastPointIndex(),
                MapServicesProtocol.decodeString(maneuver.getInstruction()),
                decodeAction(maneuver.getAction()), decodeDirection(maneuver.getDirection()),
                maneuver.getRoundaboutExitNumber(),
                MapServicesProtocol.decodeString(maneuver.getRoadName()),
                CollectionUtils.mapToList(maneuver.getRoadNumberList(), MapServicesProtocol::decodeString),
                CollectionUtils.mapToList(maneuver.getSignInfoList(), MapServicesProtocol::decodeString),
                CollectionUtils.mapToList(maneuver.getExitInfoList(), MapServicesProtocol::decodeString));
    }

    /**
     * Each wire action maps to the SDK action of the same name. Any value without a case throws,
     * and that aborts decoding of the entire response.
     */
    private static Route.Action decodeAction(RouteOuterClass.Route.Leg.Maneuver.Action action) {
        switch (action) {
            case DEPART: return Route.Action.DEPART;
            case ARRIVE: return Route.Action.ARRIVE;
            case TURN: return Route.Action.TURN;
            case CONTINUE: return Route.Action.CONTINUE;
            case EXIT: return Route.Action.EXIT;
            case RAMP: return Route.Action.RAMP;
            case FORK: return Route.Action.FORK;
            case MERGE: return Route.Action.MERGE;
            case NAME_CHANGE: return Route.Action.NAME_CHANGE;
            case TRAFFIC_CIRCLE: return Route.Action.TRAFFIC_CIRCLE;
            case FERRY: return Route.Action.FERRY;
            case ROUNDABOUT: return Route.Action.ROUNDABOUT;
            default:
                throw new IllegalArgumentException("Unknown action: " + action);
        }
    }

    private static Route.Direction decodeDirection(RouteOuterClass.Route.Leg.Maneuver.Direction direction) {
        switch (direction) {
            case STRAIGHT: return Route.Direction.STRAIGHT;
            case SLIGHT_RIGHT: return Route.Direction.SLIGHT_RIGHT;
            case RIGHT: return Route.Direction.RIGHT;
            case SHARP_RIGHT: return Route.Direction.SHARP_RIGHT;
            case SLIGHT_LEFT: return Route.Direction.SLIGHT_LEFT;
            case LEFT: return Route.Direction.LEFT;
            case SHARP_LEFT: return Route.Direction.SHARP_LEFT;
            case U_TURN: return Route.Direction.U_TURN;
            // The wire's unknown direction becomes NO_DIRECTION instead of throwing, so maneuvers
            // that carry no direction still decode.
            case DIRECTION_UNKNOWN: return Route.Direction.NO_DIRECTION;
            default:
                throw new IllegalArgumentException("Unknown direction: " + direction);
        }
    }

    /**
     * Only CAR is mapped, and every other profile value throws.
     */
    private static RouteOuterClass.RouteRequest.Profile encodeProfile(RouteRequest.Profile profile) {
        switch (profile) {
            case CAR: return RouteOuterClass.RouteRequest.Profile.CAR;
            default: throw new IllegalArgumentException("Unknown profile value: " + profile);
        }
    }

    /**
     * METRIC and IMPERIAL map by name, and any other value throws.
     */
    private static RouteOuterClass.RouteRequest.MeasurementSystem encodeMeasurementSystem(
            RouteRequest.InstructionMeasurementSystem measurementSystem) {
        switch (measurementSystem) {
            case METRIC: return RouteOuterClass.RouteRequest.MeasurementSystem.METRIC;
            case IMPERIAL: return RouteOuterClass.RouteRequest.MeasurementSystem.IMPERIAL;
            default: throw new IllegalArgumentException(
                    "Unknown measurement system: " + measurementSystem);
        }
    }
}
