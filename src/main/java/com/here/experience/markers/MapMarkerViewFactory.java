package com.here.experience.markers;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapRoute;
import com.here.components.data.MapObjectData;
import com.here.components.routing.Route;
import com.here.mapcanvas.mapobjects.BitmapMarker;
import com.here.mapcanvas.mapobjects.MapCircleView;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectInfo;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.MapPolylineView;
import com.here.mapcanvas.mapobjects.MapRouteView;

import java.io.IOException;

/**
 * Class for creating all types of map markers.
 *
 * Provides a unified way to create markers using limited number of sensible parameters for all the
 * available map markers.
 */
public class MapMarkerViewFactory {
    /**
     * Shared by the Bitmap and resource overloads. The anchor is converted from a relative
     * position to pixels of the icon, e.g. a 40x60 icon with relativePosition (0.5, 1.0) gives
     * anchor (20, 60): the bottom centre sits on the coordinate.
     */
    @NonNull
    private MapMarkerView<MapObjectData> createMarker(@NonNull GeoCoordinate coordinate,
                                                      @NonNull Image image,
                                                      @NonNull PointF relativePosition,
                                                      int minZoom,
                                                      int maxZoom,
                                                      int zIndex) {
        MapMarkerView<MapObjectData> marker = MapMarkerView.newInstance(new MapObjectInfo(coordinate));
        marker.setCoordinate(coordinate);
        marker.setIcon(image);
        // The icon must be known before this point because its size scales the anchor.
        // relativePosition is not clamped, so values outside [0,1] put the anchor outside the
        // icon.
        PointF anchorPoint = new PointF(
                image.getWidth() * relativePosition.x,
                image.getHeight() * relativePosition.y);
        marker.setAnchorPoint(anchorPoint);
        marker.setZIndex(zIndex);
        marker.setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);
        // The mask is reset to hidden before the zoom range is applied, the same sequence
        // showMarkers uses, so only minZoom..maxZoom remains visible.
        marker.resetVisibleMask(false);
        marker.setVisibleMask(minZoom, maxZoom);
        return marker;
    }

    /**
     * Creates circle marker view.
     * @param geoCoordinate Coordinate to create circle at
     * @return Map circle view
     */
    @NonNull
    public MapCircleView<MapObjectData> createCircleView(@NonNull GeoCoordinate geoCoordinate) {
        // The circle's object info is keyed by the single coordinate it is created at.
        return MapCircleView.newInstance(new MapObjectInfo(geoCoordinate));
    }

    /**
     * Creates polyline marker view.
     * @param geoPolyline Polyline to create view from
     * @return Map polyline view
     */
    @NonNull
    public MapPolylineView<MapObjectData> createPolylineView(@NonNull GeoPolyline geoPolyline) {
        // Object info uses the polyline's bounding box, so the view is described by its whole
        // extent rather than one point.
        return MapPolylineView.newInstance(new MapObjectInfo(geoPolyline.getBoundingBox()),
                                           geoPolyline);
    }

    /**
     * Creates polyline marker for a route.
     * @param route Route to crate polyline from
     * @param <T> Route type
     * @return Map route view
     */
    @NonNull
    public <T extends Route> MapRouteView<MapObjectInfo> createRouteView(@NonNull T route,
            @NonNull MapRoute mapRoute) {
        // The bounding box comes from route, while mapRoute supplies what is drawn; both should
        // describe the same route.
        return MapRouteView.newInstance(new MapObjectInfo(route.getBoundingBox()), mapRoute);
    }

    /**
     * Creates map marker view.
     * <b>Be aware</b> that passed icon could be changed after you create marker. If you want to
     * change the icon use <i>setIcon</i> method of the marker.
     *
     * @param coordinate       Coordinate to create marker at
     * @param iconBitmap       Icon for the marker
     * @param relativePosition Value between [0,0] to [1,1] which defines anchor position relative
     *                         to marker's icon left-top corner [0,0]. ANchor point is its point
     *                         which should point to marker's coordinate on the map.
     * @return Created map marker
     * @see MapMarkerView#setIcon(Image)
     */
    @NonNull
    public MapMarkerView<MapObjectData> createMarker(@NonNull GeoCoordinate coordinate,
                                                     @NonNull Bitmap iconBitmap,
                                                     @NonNull PointF relativePosition,
                                                     int minZoom,
                                                     int maxZoom,
                                                     int zIndex) {
        // A new Image wraps the bitmap on every call, so markers built from the same Bitmap each
        // get their own Image.
        Image image = new Image();
        image.setBitmap(iconBitmap);
        return createMarker(coordinate, image, relativePosition, minZoom, maxZoom, zIndex);
    }

    /**
     * Creates map marker view. <b>Be aware</b>that passed icon could be changed after you create
     * marker. If you want to change the icon use <i>setIcon</i> method of the marker.
     *
     * @param coordinate       Coordinate to create marker at
     * @param iconResId        Resource id of the icon for the marker
     * @param relativePosition Value between [0,0] to [1,1] which defines anchor position relative
     *                         to marker's icon left-top corner [0,0]. ANchor point is its point
     *                         which should point to marker's coordinate on the map.
     * @return Created map marker
     * @see MapMarkerView#setIcon(Image)
     */
    @NonNull
    public MapMarkerView<MapObjectData> createMarker(@NonNull GeoCoordinate coordinate,
                                                     int iconResId,
                                                     @NonNull PointF relativePosition,
                                                     int minZoom,
                                                     int maxZoom,
                                                     int zIndex) {
        Image image = new Image();
        try {
            // The checked IOException is rethrown unchecked, so an unreadable resource or unknown
            // id fails at marker creation instead of leaving a marker without an icon.
            image.setImageResource(iconResId);
        } catch (IOException e) {
            throw new RuntimeException("Could not read raw resource or find the resource id", e);
        }
        return createMarker(coordinate, image, relativePosition, minZoom, maxZoom, zIndex);
    }

    /**
     * Creates bitmap marker.
     * @param coordinate Coordinate to create marker at.
     * @param provider Provider used to obtain marker's bitmap.
     */
    @NonNull
    public BitmapMarker<MapObjectInfo> createMarker(@NonNull GeoCoordinate coordinate,
                                                    @NonNull BitmapMarker.Provider<MapObjectInfo> provider,
                                                    int minZoom,
                                                    int maxZoom,
                                                    int zIndex) {
        // Unlike the other overloads, there is no anchor or icon here; the provider supplies the
        // bitmap.
        BitmapMarker<MapObjectInfo> marker = BitmapMarker.newInstance(new MapObjectInfo(coordinate), provider);
        marker.setCoordinate(coordinate);
        marker.setZIndex(zIndex);
        marker.setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);
        marker.resetVisibleMask(false);
        marker.setVisibleMask(minZoom, maxZoom);
        return marker;
    }
}
