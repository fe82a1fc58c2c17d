package com.here.components.routing;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a routing query.
 */
public class RoutingResults {

    @NonNull
    public List<RoutingResult> m_routes = new ArrayList<>();

    @NonNull
    public List<RoutingResult> getRoutes() {
        return m_routes;
    }

    /**
     * Creates a new, empty routing results instance.
     */
    public RoutingResults() {
        // Intentionally left empty.
    }

    /**
     * Creates a new routing results instance.
     *
     * @param routes The result routes.
     */
    public RoutingResults(@NonNull final List<RoutingResult> routes) {
        // The list is kept by reference, so addAll and clear change the caller's list, and the
        // caller's changes show here.
        m_routes = Preconditions.checkNotNull(routes);
    }

    /**
     * Adds all the routing results passed in the given list.
     * @param routes    Routes list.
     */
    public void addAll(@NonNull final List<RoutingResult> routes) {
        m_routes.addAll(routes);
    }

    /**
     * Clears all the current routing results.
     */
    public void clear() {
        m_routes.clear();
    }

    /**
     * @return Returns true if there are no Routes.
     */
    public boolean isEmpty() {
        return m_routes.isEmpty();
    }

    /**
     * Set the current routes.
     * @param routes    Routing results.
     */
    public void setRoutes(@NonNull final List<RoutingResult> routes) {
        // Same as the constructor: the given list is kept by reference.
        m_routes = Preconditions.checkNotNull(routes);
    }

    /**
     * @return The amount of RoutingResult's currently held by this object.
     */
    public int size() {
        return m_routes.size();
    }
}
