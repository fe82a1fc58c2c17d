/*
 * Keeps transfer markers for public-transport routes, one list per route, placed at each CHANGE
 * section. onNewRoute builds and adds the markers and stores the list; onRouteStateChanged shows
 * the list only for ACTIVATED and hides it otherwise, so it relies on onNewRoute having run for
 * that route.
 */
package com.here.experience.markers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.utils.MapMarkerRenderer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeMarkerViewHolder extends RouteMarkerViewHolder<TransitRoute> {

    /**
     * Passed both to createMarker and to showMarkers, so the two places must change together.
     */
    public static final int TRANSFER_FLAG_ZOOM_LEVEL = 14;
    @NonNull
    public final HashMap<TransitRoute, List<MapMarkerView<?>>> m_mapObjects = new HashMap<>();
    @NonNull
    public final MapMarkerRenderer m_mapMarkerRenderer;
    
    public ChangeMarkerViewHolder(@NonNull Context context) {
        // Uses the renderer instance obtained from the context's resources; the second constructor
        // takes a renderer directly for tests.
        this(MapMarkerRenderer.getInstance(context.getResources()));
    }

    @Override
    public void onClear() {
        m_mapObjects.clear();
    }

    @VisibleForTesting
    public ChangeMarkerViewHolder(@NonNull MapMarkerRenderer mapMarkerRenderer) {
        m_mapMarkerRenderer = mapMarkerRenderer;
    }

    @Override
    @NonNull
    public List<MapMarkerView<?>> getMapMarkers(@NonNull TransitRoute route) {
        // Returns the stored list itself, not a copy.
        return m_mapObjects.get(route);
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull TransitRoute route) {
        List<MapMarkerView<?>> transitLstMaps = new ArrayList<>();
        // Routes of other transport modes still get an entry, an empty list, so later state
        // changes have a list to act on.
        if (route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            for (TransitRouteSection section : route.getSections()) {
                if (section.getTransitAction() == TransitManeuverAction.CHANGE) {

                    // Each CHANGE section needs a coordinate; a missing one fails this check
                    // before anything is added to the layer.
                    GeoCoordinate coordinate = Preconditions.checkNotNull(
                            section.getCoordinate(), "Section coordinate missing.");

                    // Marker shown at the transfer point
                    transitLstMaps.add(getMarkerViewFactory().createMarker(
                            coordinate, m_mapMarkerRenderer.createRouteTransitChangePin(), MARKER_OFFSET,
                            TRANSFER_FLAG_ZOOM_LEVEL, 20, 255));
                }
            }
        }

        layer.add(transitLstMaps);

        m_mapObjects.put(route, transitLstMaps);
    }

    @Override
    public void onRouteStateChanged(@NonNull  TransitRoute route, @NonNull RouteState state) {
        if (state == RouteState.ACTIVATED) {
            showMarkers(m_mapObjects.get(route), TRANSFER_FLAG_ZOOM_LEVEL, 20);
        } else {
            hideMarkers(m_mapObjects.get(route));
        }
    }
}
