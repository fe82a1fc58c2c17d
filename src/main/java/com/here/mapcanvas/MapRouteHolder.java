/*
 * Keeps one route, any number of plain polylines and a start and a destination pin on two map
 * layers owned by the holder: a route layer drawn as a road overlay and a flag layer. A caller
 * hands both layers to a MapCanvasView with addTo, then fills them through setMapRoute,
 * setPolyline and the flag setters. The route and flag setters first take the previous view out of
 * its layer, so only the latest one stays shown. Visibility is set across the route view and both
 * layers together, and the route color is chosen from a MapScheme.
 */
package com.here.mapcanvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapRoute;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.components.mapcanvas.R;
import com.here.components.utils.MapMarkerRenderer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectInfo;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.MapPolylineView;
import com.here.mapcanvas.mapobjects.MapRouteView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Enhanced route with human friendly API.
 */
public class MapRouteHolder {

    public static final String LOG_TAG = "MapRouteHolder";

    /**
     * Lowest zoom level enabled on flag markers by setMarkerVisibility.
     */
    @VisibleForTesting
    public static final int MINIMUM_ZOOM_LEVEL = 1;

    /**
     * Highest zoom level enabled on flag markers; with the minimum this gives the range 1 to 20.
     */
    @VisibleForTesting
    public static final int MAXIMUM_ZOOM_LEVEL = 20;

    /**
     * Holds the route layer first and the flag layer second; addTo and removeFrom hand over
     * exactly these two layers.
     */
    @NonNull
    public final Collection<MapLayer<MapObjectView<? extends MapObjectData>>> m_layers;

    /**
     * Application context taken in the constructor, so the holder does not keep a shorter-lived
     * context such as an activity alive; used for resources and colors.
     */
    public final Context m_context;
    public final MapLayer<MapObjectView<? extends MapObjectData>> m_routeLayer;
    public final MapLayer<MapObjectView<? extends MapObjectData>> m_flagLayer;

    /**
     * Null until setMapRoute runs; getRoute, isVisible, setVisible and setMapScheme each check for
     * that.
     */
    public MapRouteView<? extends MapObjectData> m_route;
    /**
     * Null until a start flag is set, and null again when the last setStartFlagMarker call passed
     * no place link.
     */
    public MapMarkerView<LocationPlaceLink> m_start;
    /**
     * Null until a destination flag is set, and null again when the last setDestinationFlagMarker
     * call passed no place link.
     */
    public MapMarkerView<LocationPlaceLink> m_end;

    public MapRouteHolder(@NonNull Context context) {
        m_context = context.getApplicationContext();
        m_routeLayer = new MapLayer<>();
        // Only the route layer gets the road overlay type; the flag layer keeps the layer's
        // default.
        m_routeLayer.setOverlayType(MapOverlayType.ROAD_OVERLAY);
        m_flagLayer = new MapLayer<>();
        m_layers = new ArrayList<>(2);
        m_layers.add(m_routeLayer);
        m_layers.add(m_flagLayer);
    }

    private MapPolylineView<MapObjectInfo> createPolyline(List<GeoCoordinate> geometry,
            int color, int lineWidth) {
        GeoPolyline polyline = new GeoPolyline(geometry);
        // The polyline's bounding box becomes the view's object info.
        MapPolylineView<MapObjectInfo> view =
                MapPolylineView.newInstance(new MapObjectInfo(polyline.getBoundingBox()), polyline);
        view.setLineColor(color);
        view.setLineWidth(lineWidth);
        return view;
    }

    private MapMarkerView<LocationPlaceLink> createWaypointView(MapMarker marker,
            LocationPlaceLink locationPlaceLink, @NonNull Bitmap icon) {
        // A null return lets the flag setters leave a flag unset after removing the old one; the
        // marker only supplies the coordinate.
        if (locationPlaceLink == null) {
            return null;
        }

        MapMarkerView<LocationPlaceLink> view = MapMarkerView.newInstance(locationPlaceLink);

        Image image = new Image();
        image.setBitmap(icon);
        view.setIcon(image);
        // Anchors the icon at its bottom center so the pin tip sits on the coordinate; for a 40 by
        // 60 icon the anchor is (20, 60).
        view.setAnchorPoint(new PointF(image.getWidth() / 2.0f, image.getHeight()));
        view.setCoordinate(marker.getCoordinate());
        view.setZIndex(65534);
        view.setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);

        return view;
    }

    @NonNull
    private MapMarkerRenderer getMapMarkerRenderer() {
        return MapMarkerRenderer.getInstance(m_context.getResources());
    }

    public void addTo(MapCanvasView mapCanvasView) {
        mapCanvasView.getLayers().addAll(m_layers);
    }

    /**
     * Clears the objects on the map, first the flag layer and then the route layer.
     */
    public void clear() {
        // The fields keep their view references after clearing, so getRoute and the flag getters
        // still return the old views.
        getFlagLayer().clear();
        getRouteLayer().clear();
    }

    public MapMarkerView<LocationPlaceLink> getDestinationFlagMarker() {
        return m_end;
    }

    public MapLayer<MapObjectView<? extends MapObjectData>> getFlagLayer() {
        return m_flagLayer;
    }

    @NonNull
    public Collection<MapLayer<MapObjectView<? extends MapObjectData>>> getLayers() {
        return m_layers;
    }

    @Nullable
    public MapRoute getRoute() {
        if (m_route == null) {
            return null;
        }
        // The route view wraps the MapRoute given to setMapRoute, so the native object is cast
        // back to that type.
        return (MapRoute)m_route.getNativeObject();
    }

    public MapLayer<MapObjectView<? extends MapObjectData>> getRouteLayer() {
        return m_routeLayer;
    }

    public MapMarkerView<LocationPlaceLink> getStartFlagMarker() {
        return m_start;
    }

    public boolean isVisible() {
        // With no route only the two layers count; with a route, its own visibility must be true
        // as well.
        return (m_route == null || m_route.isVisible())
            && getFlagLayer().isVisible()
            && getRouteLayer().isVisible();
    }

    public void removeFrom(@NonNull MapCanvasView mapCanvasView) {
        mapCanvasView.getLayers().removeAll(m_layers);
    }

    /**
     * Replaces the destination pin: the old view leaves the flag layer, a new one is built with
     * the destination pin bitmap, and a null place link ends with no destination flag.
     */
    public void setDestinationFlagMarker(MapMarker marker,
            LocationPlaceLink locationPlaceLink) {

        if (m_end != null) {
            getFlagLayer().remove(m_end);
        }

        Bitmap icon = getMapMarkerRenderer().createRouteDestinationPin();
        m_end = createWaypointView(marker, locationPlaceLink, icon);

        if (m_end != null) {
            // The zoom mask is set before the view joins the layer.
            setMarkerVisibility(m_end);
            getFlagLayer().add(m_end);
        }
    }

    /**
     * Replaces the route view; route must be non-null because its bounding box is read to build
     * the view's object info.
     */
    public void setMapRoute(MapRoute route) {
        if (m_route != null) {
            getRouteLayer().remove(m_route);
        }
        m_route = MapRouteView
                .newInstance(new MapObjectInfo(route.getRoute().getBoundingBox()), route);
        getRouteLayer().add(m_route);
    }

    /**
     * Recolors only an existing route, so a call before setMapRoute does nothing and a later route
     * does not get this color. The satellite check runs first: a hybrid night scheme gets the
     * satellite color because isSatellite counts the hybrid theme.
     */
    public void setMapScheme(MapScheme mapScheme) {
        if (m_route != null) {
            if (mapScheme.isSatellite()) {
                m_route.setColor(ContextCompat.getColor(m_context, R.color.here_theme_private_route_satellite));

            } else if (mapScheme.getLightMode() == MapScheme.LightMode.NIGHT) {
                m_route.setColor(ContextCompat.getColor(m_context, R.color.here_theme_private_route_night));

            } else {
                m_route.setColor(ContextCompat.getColor(m_context, R.color.here_theme_private_route));
            }
        }
    }

    /**
     * Resets the mask with false, then enables only levels MINIMUM_ZOOM_LEVEL through
     * MAXIMUM_ZOOM_LEVEL.
     */
    public void setMarkerVisibility(MapObjectView<? extends MapObjectData> mapMarkerView) {
        mapMarkerView.resetVisibleMask(false);
        mapMarkerView.setVisibleMask(MINIMUM_ZOOM_LEVEL, MAXIMUM_ZOOM_LEVEL);
    }

    /**
     * Unlike the route and flags, polylines are not tracked: every call adds one more, and only
     * clear removes them.
     */
    public void setPolyline(List<GeoCoordinate> geometry,
            int color, int lineWidth) {
        MapPolylineView<MapObjectInfo> polyline = createPolyline(geometry, color, lineWidth);
        getRouteLayer().add(polyline);
    }

    /**
     * Replaces the start pin the same way as the destination pin, using the start pin bitmap.
     */
    public void setStartFlagMarker(MapMarker marker,
            LocationPlaceLink locationPlaceLink) {

        if (m_start != null) {
            getFlagLayer().remove(m_start);
        }

        Bitmap icon =  getMapMarkerRenderer().createRouteStartPin();
        m_start = createWaypointView(marker, locationPlaceLink, icon);

        if (m_start != null) {
            setMarkerVisibility(m_start);
            getFlagLayer().add(m_start);
        }
    }

    /**
     * Writes each visibility only when it differs from the requested value; the route view, if
     * any, and both layers all take the same value.
     */
    public void setVisible(boolean visible) {
        if (m_route != null && m_route.isVisible() != visible) {
            m_route.setVisible(visible);
        }

        if (getFlagLayer().isVisible() != visible) {
            getFlagLayer().setVisible(visible);
        }

        if (getRouteLayer().isVisible() != visible) {
            getRouteLayer().setVisible(visible);
        }
    }

    /**
     * RuntimeException for when the raw resource can't be read.
     */
    public static class ResourceReadException extends RuntimeException {

        public static final long serialVersionUID = -283190695800142772L;

        /**
         * Constructor receiving the {@link IOException} causing this RuntimeException.
         *
         * @param cause The IOException the RuntimeException is inheriting its information from.
         */
        public ResourceReadException(IOException cause) {
            super(cause);
        }

        @Override
        public String getMessage() {
            // Returns the same fixed text whatever the cause; the underlying IOException stays
            // reachable through getCause.
            return "Could not read raw resource or find the ID.";
        }

    }

}
