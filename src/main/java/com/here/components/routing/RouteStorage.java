package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This singleton can hold the data to calculate a route and the calculated routes.
 * It can also provide this information.
 */
public enum RouteStorage {
    /**
     * The single instance holds process-wide state shared by every caller.
     */
    INSTANCE;

    @NonNull
    public final List<Route> m_routes = new ArrayList<>();
    @Nullable
    public RouteWaypointData m_waypointData;

    RouteStorage() {
    }

    private boolean isValidRouteList(List<Route> routes) {
        return routes != null && !routes.isEmpty() && routes.get(0) != null;
    }

    public static void reset() {
        INSTANCE.m_routes.clear();
        INSTANCE.m_waypointData = null;
    }

    public void addRoute(Route route) {
        // Routes already present by equals() are not added again.
        if (!m_routes.contains(route)) {
            m_routes.add(route);
        }
    }

    public void clearRoutes() {
        m_routes.clear();
    }

    /**
     * Clears the list of routes, removing routes that matches the given transportMode.
     *
     * @param transportMode transport mode
     */
    public void clearRoutesForTransportMode(TransportMode transportMode) {
        Iterator<Route> routeIterator = m_routes.iterator();
        while (routeIterator.hasNext()) {
            Route route = routeIterator.next();
            // Null entries are skipped and stay in the list.
            if (route != null && route.getTransportMode() == transportMode) {
                routeIterator.remove();
            }
        }
    }

    @Nullable
    public Route getRouteForId(int id) {
        for (Route route : m_routes) {
            // The id is the route's hashCode. If two routes share a hash, the first in the list is
            // returned.
            if (route.hashCode() == id) {
                return route;
            }
        }

        return null;
    }

    @NonNull
    public List<Route> getRoutes() {
        // Returns the live list, so changes made by the caller change the storage.
        return m_routes;
    }

    /**
     * Will contain the data used to calculate the routes.
     *
     * @return The data used to calculate the routes or null if none is set
     */
    @Nullable
    public RouteWaypointData getWaypointData() {
        return m_waypointData;
    }

    public boolean isValid() {
        return m_waypointData != null && m_waypointData.isValid() && isValidRouteList(m_routes);
    }

    public void setRoutes(List<Route> routes) {
        // The identity check keeps the list from being cleared before it is copied into itself. A
        // null or empty list, or one whose first entry is null, is ignored and the old routes are
        // kept.
        if (m_routes != routes && isValidRouteList(routes)) {
            clearRoutes();
            m_routes.addAll(routes);
        }
    }

    @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER", justification = "Enum singleton pattern")
    public void setWaypointData(@Nullable RouteWaypointData waypoints) {
        // Setting waypoints always drops stored routes, even for the same waypoints or null.
        clearRoutes();
        m_waypointData = waypoints;
    }
}
