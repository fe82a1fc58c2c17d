/*
 * Pairs a computed Route with its waypoint data and owns the map objects that draw it.
 * updateMapObjectHolder builds the holder once, hidden and attached to the map;
 * setMapObjectHolderActive then shows it and applies the active state, hideMapObjectHolder hides
 * it, and clear detaches and drops it so a later update builds a fresh one. Every access to the
 * holder field goes through synchronized methods.
 */
package com.here.routeplanner;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapRouteHolder;

import java.util.EnumSet;

public class DisplayableRoute {
    public static final String LOG_TAG = DisplayableRoute.class.getSimpleName();

    @NonNull
    public final Route m_route;

    public final RouteWaypointData m_waypointData;

    public ActivatableMapRouteHolder m_mapObjectHolder;

    public DisplayableRoute(@NonNull Route route, RouteWaypointData waypointData) {
        m_route = route;
        m_waypointData = waypointData;
    }

    /**
     * Checks whether the route violates any of the user's route options.
     * 
     * @return routePreferencesViolated
     */
    public boolean areUserPreferencesViolated() {
        EnumSet<RouteResult.ViolatedOption> violatedOptions = m_route.getViolatedOptions();

        boolean routePreferencesViolated;

        // For example, blocked roads plus one other violated option gives true, and an empty set
        // gives false.
        boolean onlyBlockedRoadViolation = violatedOptions.size() == 1
                && violatedOptions.contains(RouteResult.ViolatedOption.BLOCKED_ROADS);
        // a blocked-roads violation on its own does not count
        routePreferencesViolated = (violatedOptions.size() > 0 && !onlyBlockedRoadViolation);

        return routePreferencesViolated;
    }

    public synchronized void clear(@NonNull MapCanvasView mapCanvasView) {
        if (m_mapObjectHolder != null) {
            m_mapObjectHolder.removeFrom(mapCanvasView);
            // The holder is detached from the canvas before it is cleared, and the field is nulled
            // so the next updateMapObjectHolder builds a new one.
            m_mapObjectHolder.clear();
            m_mapObjectHolder = null;
        }
    }

    public ActivatableMapRouteHolder createMapObjectHolder(@NonNull Context context) {
        return new ActivatableMapRouteHolder(context);
    }

    public MapMarker createMarker(@NonNull GeoCoordinate nearestAccessNode) {
        MapMarker mapMarker = new MapMarker();
        // The altitude is zeroed on the passed coordinate object itself before it becomes the
        // marker's position.
        nearestAccessNode.setAltitude(0.);
        mapMarker.setCoordinate(nearestAccessNode);
        return mapMarker;
    }

    public GeoBoundingBox getBoundingBox() {
        return m_route.getBoundingBox();
    }

    public synchronized ActivatableMapRouteHolder getMapObjectHolder() {
        return m_mapObjectHolder;
    }

    @NonNull
    public Route getRoute() {
        return m_route;
    }

    public TransportMode getTransportMode() {
        return m_route.getTransportMode();
    }

    public RouteWaypointData getWaypointData() {
        return m_waypointData;
    }

    public synchronized void hideMapObjectHolder() {
        if (m_mapObjectHolder != null) {
            m_mapObjectHolder.setVisible(false);
        }
    }

    public synchronized void setMapObjectHolderActive(boolean markerAndRouteActive) {
        if (m_mapObjectHolder != null) {
            // Visibility is switched on here because updateMapObjectHolder adds the holder hidden.
            if (!m_mapObjectHolder.isVisible()) {
                m_mapObjectHolder.setVisible(true);
            }
            // setActive only stores the flag; refresh is what recolors the route, updates the
            // markers and re-layers it.
            m_mapObjectHolder.setActive(markerAndRouteActive);
            m_mapObjectHolder.refresh();
        }
    }

    public void setMarkers(@NonNull MapRouteHolder mapRouteHolder,
            @NonNull RouteWaypointData waypointData) {
        // A flag is placed only when the waypoint has a place link with a position, yet the flag
        // sits at the route's own start or destination coordinate, with the place link passed
        // along.
        if (waypointData.getFirstWaypoint() != null) {
            LocationPlaceLink startLocation = waypointData.getFirstWaypoint().getPlaceLink();
            if (startLocation != null && startLocation.getPosition() != null) {
                mapRouteHolder.setStartFlagMarker(createMarker(m_route.getStart()), startLocation);
            }
        }

        if (waypointData.getLastWaypoint() != null) {
            LocationPlaceLink endLocation = waypointData.getLastWaypoint().getPlaceLink();
            if (endLocation != null && endLocation.getPosition() != null) {
                mapRouteHolder.setDestinationFlagMarker(createMarker(m_route.getDestination()),
                        endLocation);
            }
        }
    }

    public void setRoute(@NonNull MapRouteHolder mapRouteHolder, @NonNull Route route,
            @NonNull RouteWaypointData waypointData) {
        // Only non-transit routes get a MapRoute built from the native route; for a TransitRoute
        // the holder's map route is left as it was.
        if (!(route instanceof TransitRoute)) {
            mapRouteHolder.setMapRoute(new MapRoute(route.getNativeRoute()));
        }
    }

    public void setTrafficOnMapRoute(boolean trafficEnabled) {
        ActivatableMapRouteHolder mapObjectHolder = getMapObjectHolder();
        if (mapObjectHolder != null) {
            mapObjectHolder.setTrafficEnabled(trafficEnabled);
        }
    }

    public synchronized void updateMapObjectHolder(MapCanvasView mapCanvasView) {
        // Does nothing while a holder exists, so a later map scheme change is not picked up here.
        if (m_mapObjectHolder == null) {
            ActivatableMapRouteHolder mapObjectHolder = createMapObjectHolder(mapCanvasView.getContext());

            // The route is set before the scheme so setMapScheme has a route to color; the holder
            // is added hidden and stored in the field only once fully built.
            setRoute(mapObjectHolder, m_route, m_waypointData);
            setMarkers(mapObjectHolder, m_waypointData);
            mapObjectHolder.setMapScheme(mapCanvasView.getMapScheme());
            mapObjectHolder.setVisible(false);
            mapObjectHolder.addTo(mapCanvasView);
            m_mapObjectHolder = mapObjectHolder;
        }
    }
}
