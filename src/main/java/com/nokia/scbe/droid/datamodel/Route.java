package com.nokia.scbe.droid.datamodel;

import java.util.List;

/**
 * Plain mutable holder with public fields and no constructor. Every reference field, including
 * each list, starts null until assigned. The int fields start at 0, so a distanceBeforeFirstTurn
 * or startDirection of 0 cannot be told apart from unset. Readers must null-check avoidAreas,
 * tolerances and waypoints before iterating them.
 */
public class Route {
    /**
     * Identifier of this route
     */
    public String id;

    /**
     * Name for this route
     */
    public String name;

    /**
     * Routing type for this route
     */
    public RoutingType routingType;

    /**
     * Transportation mode for this route
     */
    public TransportationMode transportationMode;

    /**
     * Truck-specific properties for trucking route computation
     */
    public TruckProfile truckProfile;

    /**
     * Transit options for this route
     */
    public TransitOptions transitOptions;

    /**
     * Transit-specific route profile
     */
    public TransitProfile transitProfile;

    /**
     * Transit routing mode for the route
     */
    public TransitRoutingMode transitRoutingMode;

    /**
     * Indicates type of traffic data to consider when determining route
     */
    public TrafficMode trafficMode;

    /**
     * List of avoid areas for the route
     */
    public List<BoundingBox> avoidAreas;

    /**
     * List of route feature weight for this route
     */
    public List<RouteFeatureWeight> routeFeatureWeight;

    /**
     * Tolerances for this route
     */
    public List<Float> tolerances;

    /**
     * Waypoints for this route
     */
    public List<SimpleWaypoint> waypoints;

    /**
     * Maneuver statistics of the route.
     */
    public String statistics;

    /**
     * Distance to the first maneuver of the route from the start position.
     */
    public int distanceBeforeFirstTurn;

    /**
     * Initial direction heading of the vehicle
     */
    public int startDirection;

    /**
     * Instance Version
     */
    public String instanceVersion;
}
