package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared instance. Routes stay in the list until reset or clearRoutes is called.
 */
public enum GearRouteStorage {
    INSTANCE;

    @NonNull
    public final List<Route> m_routes = new ArrayList<>();

    /**
     * Resets singleton and clears all routes from storage.
     */
    public static void reset() {
        GearRouteStorage.INSTANCE.m_routes.clear();
    }

    /**
     * Removes all saved routes from storage.
     */
    public void clearRoutes() {
        m_routes.clear();
    }

    @Nullable
    public Route getRouteByHashCode(int routeHashCode) {
        // Linear scan that returns the first route, in insertion order, whose hashCode matches.
        for (Route route: m_routes) {
            if (route.hashCode() == routeHashCode) {
                return route;
            }
        }
        return null;
    }

    public int getRouteCount() {
        return m_routes.size();
    }

    /**
     * Adds the given routes to storage.
     *
     * @param routes List of routes.
     */
    public void setRoutes(@NonNull List<Route> routes) {
        // Appends to any routes already stored; it does not clear them first.
        for (Route route: routes) {
            m_routes.add(route);
        }
    }

}
