/*
 * Keeps this screen's DisplayableRoute list and active choice while mirroring added, replaced and
 * cleared routes into the shared RouteStorage.INSTANCE, which also holds the waypoint data. Each
 * DisplayableRoute is given the waypoint data read from that store when it is created, so waypoint
 * changes reach only routes created afterwards. Clearing methods first detach map objects from the
 * canvas and then drop the list entries. The active route is stored separately and reported only
 * while it is still in the list.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.mapcanvas.MapCanvasView;
import com.here.utils.Preconditions;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the displayable routes for the routes kept in {@link RouteStorage}.
 */
public class DisplayableRouteStorage {
    /**
     * Replaced by a new list in setRoutes and clearRoutesForTransportMode, so a list obtained
     * earlier from getAllDisplayableRoutes may no longer track the storage afterwards.
     */
    @NonNull
    @VisibleForTesting
    public List<DisplayableRoute> m_displayableRoutes = new ArrayList<>();

    /**
     * Not reset when routes are removed; getActiveDisplayableRoute checks that it is still listed.
     */
    @Nullable
    public DisplayableRoute m_activeRoute;

    public DisplayableRouteStorage() {
    }

    /**
     * Writes into the shared RouteStorage, so it replaces the waypoint data that other users of
     * that store see.
     */
    public DisplayableRouteStorage(@Nullable RouteWaypointData waypointData) {
        RouteStorage.INSTANCE.setWaypointData(waypointData);
    }

    @NonNull
    private List<DisplayableRoute> removeTransportModeRoutes(@NonNull List<DisplayableRoute> routes,
            @NonNull TransportMode transportMode) {
        // Also drops null entries from the result.
        return Lists.newArrayList(Iterables.filter(routes, (Predicate<DisplayableRoute>) displayableRoute ->
                displayableRoute != null && displayableRoute.getTransportMode() != transportMode));
    }

    @NonNull
    private List<DisplayableRoute> sortRoutes(@NonNull List<DisplayableRoute> displayableRoutes) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(displayableRoutes, new DisplayableRouteComparator());
        return displayableRoutes;
    }

    public void addRoutes(@NonNull List<Route> routes) {
        // Only the first element is checked for null; an empty list or a null first element leaves
        // both stores unchanged.
        if (!routes.isEmpty() && routes.get(0) != null) {
            for (Route route : routes) {
                RouteStorage.INSTANCE.addRoute(route);
            }

            List<DisplayableRoute> displayableRoutes = new ArrayList<>();
            for (Route route : routes) {
                displayableRoutes.add(new DisplayableRoute(Preconditions.checkNotNull(route),
                        getWaypointData()));
            }
            // Only the new batch is sorted before it is appended, so the full list is ordered
            // within each batch, not overall: held [A, B] plus added [D, C] becomes [A, B, C, D]
            // even if C sorts before A.
            m_displayableRoutes.addAll(sortRoutes(displayableRoutes));
        }
    }

    public void clearMapLayer(@NonNull MapCanvasView mapCanvasView) {
        for (DisplayableRoute displayableRoute : m_displayableRoutes) {
            displayableRoute.clear(mapCanvasView);
        }
    }

    public void clearRoutes(@NonNull MapCanvasView mapCanvasView) {
        // Map objects are detached while the entries are still listed, since clearMapLayer walks
        // m_displayableRoutes.
        clearMapLayer(mapCanvasView);

        m_displayableRoutes.clear();
        RouteStorage.INSTANCE.clearRoutes();
    }

    public void clearRoutesForTransportMode(@NonNull MapCanvasView mapCanvasView,
            @NonNull TransportMode transportMode) {
        clearMapLayer(mapCanvasView, transportMode);

        m_displayableRoutes = removeTransportModeRoutes(m_displayableRoutes, transportMode);
        RouteStorage.INSTANCE.clearRoutesForTransportMode(transportMode);
    }

    @Nullable
    public DisplayableRoute getActiveDisplayableRoute() {
        // indexOf uses equals, which DisplayableRoute does not override, so the same instance must
        // still be held; once it has been removed this returns null.
        if (m_activeRoute != null && m_displayableRoutes.indexOf(m_activeRoute) != -1) {
            return m_activeRoute;
        }
        return null;
    }

    @Nullable
    public Route getActiveRoute() {
        DisplayableRoute displayableRoute = getActiveDisplayableRoute();
        if (displayableRoute != null) {
            return displayableRoute.getRoute();
        } else {
            return null;
        }
    }

    @NonNull
    public List<DisplayableRoute> getAllDisplayableRoutes() {
        // Returns the live list, not a copy.
        return m_displayableRoutes;
    }

    @NonNull
    public List<DisplayableRoute> getDisplayableRoutesForTransportMode(
            @NonNull TransportMode transportMode) {
        List<DisplayableRoute> displayableRoutes = new ArrayList<>();

        for (int i = 0; i < m_displayableRoutes.size(); i++) {
            DisplayableRoute displayableRoute = m_displayableRoutes.get(i);
            if (displayableRoute.getTransportMode() == transportMode) {
                displayableRoutes.add(displayableRoute);
            }
        }

        return displayableRoutes;
    }

    @Nullable
    public DisplayableRoute getRouteFor(Route requestedRoute) {
        for (int i = 0; i < m_displayableRoutes.size(); i++) {
            DisplayableRoute displayableRoute = m_displayableRoutes.get(i);
            // Relies on Route.equals and returns the first match.
            if (displayableRoute.getRoute().equals(requestedRoute)) {
                return displayableRoute;
            }
        }
        return null;
    }

    @NonNull
    public List<DisplayableRoute> getSortedRoutesFor(@NonNull List<TransportMode> transportModes) {
        List<DisplayableRoute> displayableRoutes = new ArrayList<>();
        for (TransportMode transportMode : transportModes) {
            displayableRoutes.addAll(sortRoutes(
                    getDisplayableRoutesForTransportMode(transportMode)));
        }
        return displayableRoutes;
    }

    @Nullable
    public RouteWaypointData getWaypointData() {
        return RouteStorage.INSTANCE.getWaypointData();
    }

    public boolean hasRoutes(@NonNull TransportMode transportMode) {
        for (DisplayableRoute displayableRoute : m_displayableRoutes) {
            if (displayableRoute.getTransportMode() == transportMode) {
                return true;
            }
        }

        return false;
    }

    public void hideMapLayer() {
        for (DisplayableRoute displayableRoute : m_displayableRoutes) {
            displayableRoute.hideMapObjectHolder();
        }
    }

    public boolean isEmpty() {
        return m_displayableRoutes.isEmpty();
    }

    public boolean setActiveRoute(@Nullable DisplayableRoute requestedDisplayableRoute) {
        // A route that is not held is refused and the previous active route is kept.
        if (m_displayableRoutes.indexOf(requestedDisplayableRoute) != -1) {
            m_activeRoute = requestedDisplayableRoute;
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public List<DisplayableRoute> setRoutes(@NonNull List<Route> routes,
            @NonNull MapCanvasView mapCanvasView) {
        // Map objects are cleared for all held routes, of every transport mode. The whole list is
        // then replaced by the new routes, sorted, so entries of other modes are no longer held
        // here. Returns null for an empty list or a null first element.
        if (!routes.isEmpty() && routes.get(0) != null) {
            RouteStorage.INSTANCE.setRoutes(routes);

            clearMapLayer(mapCanvasView);
            // Clearing empties the old list object too, so anyone holding it sees it empty before
            // it is replaced.
            m_displayableRoutes.clear();

            List<DisplayableRoute> newDisplayableRoutes = new ArrayList<>();
            for (Route route : routes) {
                newDisplayableRoutes.add(new DisplayableRoute(Preconditions.checkNotNull(route),
                        getWaypointData()));
            }
            m_displayableRoutes = sortRoutes(newDisplayableRoutes);

            // The returned list is the live list, not a copy.
            return m_displayableRoutes;
        } else {
            return null;
        }
    }

    public void setWaypointData(@Nullable RouteWaypointData waypointData) {
        RouteStorage.INSTANCE.setWaypointData(waypointData);
    }

    private void clearMapLayer(@NonNull MapCanvasView mapCanvasView,
            @NonNull TransportMode transportMode) {
        // Only holders of the given mode are detached; the list itself is pruned by the caller
        // afterwards.
        for (DisplayableRoute displayableRoute : m_displayableRoutes) {
            if (displayableRoute.getTransportMode() == transportMode) {
                displayableRoute.clear(mapCanvasView);
            }
        }
    }
}
