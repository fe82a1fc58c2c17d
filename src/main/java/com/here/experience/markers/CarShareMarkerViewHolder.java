/*
 * Keeps map pins for the shared-car sections of transit routes, one list per route. onNewRoute
 * builds the pins, adds them to the layer and stores them; onRouteStateChanged restyles that
 * stored list, so onNewRoute must have run for the same route first.
 */
package com.here.experience.markers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitType;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.BitmapMarker;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectInfo;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarShareMarkerViewHolder extends RouteMarkerViewHolder<TransitRoute> {

    /**
     * Filled by onNewRoute, read by the state handlers and getMapMarkers, and emptied by onClear.
     */
    @NonNull
    public final HashMap<TransitRoute, List<BitmapMarker<MapObjectInfo>>> m_markers = new HashMap<>();
    @NonNull
    public final PlaceIconStorage m_storage;

    public CarShareMarkerViewHolder(@NonNull PlaceIconStorage storage) {
        m_storage = storage;
    }

    private void onRouteActivated(@NonNull TransitRoute route) {
        // Activated pins are visible, selected and at z-index 256, above the 254 used at creation
        // and on deactivation. A route with no entry makes get return null, and the loop then
        // throws.
        for (BitmapMarker<MapObjectInfo> marker : m_markers.get(route)) {
            marker.setVisible(true);
            marker.setSelected(true);
            marker.setZIndex(256);
        }
    }

    private void onRouteDeactivated(@NonNull TransitRoute route) {
        for (BitmapMarker<MapObjectInfo> marker : m_markers.get(route)) {
            marker.setVisible(true);
            marker.setSelected(false);
            marker.setZIndex(254);
        }
    }

    /**
     * Only visibility changes; selection and z-index keep their last values.
     */
    private void onRouteHidden(@NonNull TransitRoute route) {
        for (BitmapMarker<MapObjectInfo> marker : m_markers.get(route)) {
            marker.setVisible(false);
        }
    }

    @Override
    public void onClear() {
        // Only forgets the stored lists; pins already added to a layer are not removed here.
        m_markers.clear();
    }

    @Override
    @NonNull
    public List<MapMarkerView<?>> getMapMarkers(@NonNull TransitRoute route) {
        // Returns a copy of the stored list, so callers that change it leave the stored pins
        // untouched.
        return Lists.newArrayList(m_markers.get(route));
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull TransitRoute route) {
        // One asset provider per route, built from its operator and the car-share type, is shared
        // by every pin of that route.
        TransitOperatorAssetProvider assetProvider = new TransitOperatorAssetProvider(route.getTransitOperator(), TransitType.CAR_SHARE);
        List<BitmapMarker<MapObjectInfo>> markers = new ArrayList<>();
        for (TransitRouteSection section : route.getSections()) {
            // Only DRIVE_SHARED_CAR sections get a pin; a route without any stores an empty list.
            if (section.getTransitAction() == TransitManeuverAction.DRIVE_SHARED_CAR) {

                BitmapMarker.Provider<MapObjectInfo> bitmapProvider =
                        new BitmapMarker.Provider<MapObjectInfo>() {
                            @Override
                            @Nullable
                            public PlaceIconStorage.BitmapRequest getBitmap(@NonNull MapObjectInfo mapObjectInfo,
                                                                            @NonNull PlaceIconStorage.Usage usage, @NonNull PlaceIconStorage.BitmapListener listener) {
                                // The map object info is ignored; every pin of the route gets its
                                // icon from the captured provider and m_storage for the given
                                // usage.
                                return assetProvider.getIcon(m_storage, usage, listener);
                            }
                        };

                GeoCoordinate coordinate = Preconditions.checkNotNull(
                        section.getCoordinate(), "Section coordinate missing.");
                BitmapMarker<MapObjectInfo> pin = getMarkerViewFactory().createMarker(coordinate, bitmapProvider,
                        1, 20, 254);

                markers.add(pin);
                layer.add(pin);
            }
        }
        m_markers.put(route, markers);
    }

    @Override
    public void onRouteStateChanged(@NonNull TransitRoute route, @NonNull RouteState state) {
        switch (state) {
            case ACTIVATED:
                onRouteActivated(route);
                break;
            case DEACTIVATED:
                onRouteDeactivated(route);
                break;
            default:
                onRouteHidden(route);
        }
    }
}
