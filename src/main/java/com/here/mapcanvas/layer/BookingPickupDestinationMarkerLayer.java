/*
 * Map layer that shows at most one marker per ride role (pickup, destination, driver) and moves
 * the camera to frame them. The constructor adds the layer to the canvas's layer collection right
 * away. showMarker and hideMarker keep what is on the map in step with m_markerViews. pause and
 * resume take every stored view off the map and put it back without dropping it from the map
 * field, so resume restores the same set. zoomToAllMarkers reads its coordinates from those stored
 * views.
 */
package com.here.mapcanvas.layer;

import android.graphics.PointF;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.Size;
import com.here.components.mapcanvas.R;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.mapobjects.MapMarkerData;
import com.here.mapcanvas.mapobjects.MapMarkerDelegate;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.sdk.utils.MapUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class BookingPickupDestinationMarkerLayer
        extends MapDataLayer<MapMarkerView<MapMarkerData>, MapMarkerData> {

    public enum Marker {
        PICKUP,
        DESTINATION,
        DRIVER
    }

    /**
     * Factor passed to MapUtils.scaleBoundingBox before the camera zooms to the markers' bounding
     * box.
     */
    public static final double BOUNDING_BOX_SCALE = 2.0;
    /**
     * Zoom level used when exactly one marker exists, because a single point gives no box to fit.
     */
    public static final double CENTER_LEVEL = 13.0;

    public MapCanvasView m_mapCanvasView;
    /**
     * Keyed by role, so each role has at most one view, and iteration follows the enum's
     * declaration order.
     */
    public Map<Marker, MapMarkerView<MapMarkerData>> m_markerViews = new EnumMap<>(Marker.class);

    public BookingPickupDestinationMarkerLayer(@NonNull MapCanvasView mapCanvasView) {
        super(
                mapCanvasView.getMap(),
                mapCanvasView.getMapViewportManager(),
                mapCanvasView.getMapGlobalCamera());
        // setup hides any open info bubble and adds this layer to the canvas's collection, so the
        // layer is live as soon as it is built.
        setup(mapCanvasView);
    }

    private void setup(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        MapLayerCollection layers = m_mapCanvasView.getLayers();
        layers.hideInfoBubble();
        setVisible(true);
        layers.add(this);
    }

    @Override
    public MapMarkerView<MapMarkerData> createMapObjectView(MapMarkerData data) {
        return MapMarkerView.newInstance(data);
    }

    /**
     * Views stay in m_markerViews, which lets resume add the same views back.
     */
    public void pause() {
        for (MapMarkerView<MapMarkerData> marker : m_markerViews.values()) {
            remove(marker);
        }
    }

    public void resume() {
        for (MapMarkerView<MapMarkerData> marker : m_markerViews.values()) {
            add(marker);
        }
    }

    public void showMarker(@NonNull Marker markerType, @NonNull GeoCoordinate location) {
        // An existing view is moved to the new coordinate and removed before the shared add below,
        // so it is never added twice. The first call for a role builds a view with that role's
        // drawable instead.
        if (m_markerViews.containsKey(markerType)) {
            MapMarkerView<MapMarkerData> marker = m_markerViews.get(markerType);
            marker.setCoordinate(location);
            remove(m_markerViews.get(markerType));
        } else {
            m_markerViews.put(markerType, createMarkerView(location, resolveDrawable(markerType)));
        }
        add(m_markerViews.get(markerType));
    }

    public void hideMarker(@NonNull Marker markerType) {
        if (m_markerViews.containsKey(markerType)) {
            // Removes the view from the map and drops it from the map field in one step. An
            // unknown role does nothing.
            remove(m_markerViews.remove(markerType));
        }
    }

    public void zoomToAllMarkers() {
        // Two or more markers: fit their scaled bounding box. One marker: center on it at
        // CENTER_LEVEL. No markers: leave the camera as it is.
        if (m_markerViews.size() > 1) {
            GeoBoundingBox boundingBox =
                    MapUtils.createGeoBoundingBox(
                            Stream.of(m_markerViews.values())
                                    .map(MapMarkerDelegate::getCoordinate)
                                    .collect(Collectors.toList()));

            // A null box leaves the camera unchanged.
            if (boundingBox != null) {
                MapUtils.scaleBoundingBox(boundingBox, BOUNDING_BOX_SCALE);
                m_mapCanvasView
                        .getMap()
                        .zoomTo(boundingBox, com.here.android.mpa.mapping.Map.Animation.NONE, 0f);
            }
        } else if (m_markerViews.size() == 1) {
            MapMarkerView<MapMarkerData> markerView =
                    Stream.of(m_markerViews.values()).findFirst().get();
            m_mapCanvasView
                    .getMap()
                    .setCenter(
                            markerView.getCoordinate(),
                            com.here.android.mpa.mapping.Map.Animation.NONE,
                            CENTER_LEVEL,
                            0f,
                            0f);
        }
    }

    private int resolveDrawable(@NonNull Marker markerType) {
        switch (markerType) {
            case PICKUP:
                return R.drawable.pickup_marker;
            case DESTINATION:
                return R.drawable.destination_pin;
            // DRIVER and any other role fall through to the cab marker.
            default:
                return R.drawable.cab_marker;
        }
    }

    private MapMarkerView<MapMarkerData> createMarkerView(
            @NonNull GeoCoordinate coordinate, @DrawableRes int drawableResId) {
        Image image = new Image();
        try {
            image.setImageResource(drawableResId);
        } catch (IOException e) {
            // The marker is still created, with an empty image.
        }
        MapMarkerView<MapMarkerData> marker =
                MapMarkerView.newInstance(new MapMarkerData(coordinate), image);
        Size size = marker.getSize();
        PointF anchorPoint = marker.getAnchorPoint();
        // Keeps the default horizontal anchor but sets the vertical anchor to the full image
        // height. This puts the image's bottom edge on the coordinate.
        marker.setAnchorPoint(new PointF(anchorPoint.x, size.height));
        return marker;
    }
}
