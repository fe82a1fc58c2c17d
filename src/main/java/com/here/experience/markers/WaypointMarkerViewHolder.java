/*
 * Places start and destination pins for each route on a map layer, limited to the marker types
 * chosen at construction. onNewRoute builds the pins, adds them to the layer and records the list
 * per route. getMapMarkers returns that recorded list, and onRouteStateChanged shows it for an
 * activated route and hides it for any other state. onClear forgets all records, so lookups for
 * earlier routes then find nothing.
 */
package com.here.experience.markers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.Route;
import com.here.components.utils.MapMarkerRenderer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class WaypointMarkerViewHolder<T extends Route> extends RouteMarkerViewHolder<T> {
    public enum MarkerType {
        START,
        DESTINATION
    }

    @NonNull
    public final EnumSet<MarkerType> m_displayedMarkers;

    @NonNull
    public final MapMarkerRenderer m_mapMarkerRenderer;

    @NonNull
    public final HashMap<T, List<MapMarkerView<?>>> m_mapObjects = new HashMap<>();

    public WaypointMarkerViewHolder(@NonNull Context context, @NonNull EnumSet<MarkerType> displayedMarkers) {
        this(MapMarkerRenderer.getInstance(context.getResources()), displayedMarkers);
    }

    /**
     * Takes a renderer directly instead of obtaining one from the context's resources.
     */
    @VisibleForTesting
    public WaypointMarkerViewHolder(@NonNull MapMarkerRenderer mapMarkerRenderer,
            @NonNull EnumSet<MarkerType> displayedMarkers) {
        m_mapMarkerRenderer = mapMarkerRenderer;
        m_displayedMarkers = displayedMarkers;
    }

    @NonNull
    @Override
    public List<MapMarkerView<?>> getMapMarkers(@NonNull T route) {
        // Returns the list stored by onNewRoute; a route that was never recorded, or was recorded
        // before onClear, has no entry.
        return m_mapObjects.get(route);
    }

    @Override
    public void onClear() {
        m_mapObjects.clear();
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull T route) {
        final List<GeoCoordinate> waypoints = route.getWaypoints();
        // Routes with fewer than two waypoints fail here, before any pin is created or recorded.
        Preconditions.checkState(waypoints.size() > 1, "Invalid waypoint count.");

        final List<MapMarkerView<?>> mapMarkers = new ArrayList<>(waypoints.size() * 2);

        if (m_displayedMarkers.contains(MarkerType.START)) {
            // The start and destination pins are built with identical offset and numeric
            // arguments; only their position and pin image differ.
            mapMarkers.add(getMarkerViewFactory().createMarker(
                    route.getStart(),
                    m_mapMarkerRenderer.createRouteStartPin(),
                    MARKER_OFFSET, 1, 20, 255));
        }

        if (m_displayedMarkers.contains(MarkerType.DESTINATION)) {
            mapMarkers.add(getMarkerViewFactory().createMarker(
                    route.getDestination(),
                    m_mapMarkerRenderer.createRouteDestinationPin(),
                    MARKER_OFFSET, 1, 20, 255));
        }

        layer.add(mapMarkers);
        m_mapObjects.put(route, mapMarkers);
    }

    @Override
    public void onRouteStateChanged(@NonNull T route, @NonNull RouteState state) {
        if (state == RouteState.ACTIVATED) {
            // The range 1 to 20 matches the one given when the pins were created; any state other
            // than ACTIVATED hides them.
            showMarkers(m_mapObjects.get(route), 1, 20);
        } else {
            hideMarkers(m_mapObjects.get(route));
        }
    }
}
