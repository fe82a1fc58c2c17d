package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.MapObject;
import com.here.components.data.MapObjectData;

/**
 * Polyline view whose styling calls go to the native polyline. newInstance returns
 * MapPolylineViewImpl.
 */
public abstract class MapPolylineView<T extends MapObjectData> extends MapObjectView<T> {
    public MapPolylineView(@NonNull T data, @NonNull MapObject object) {
        // The object passed in becomes the native object. The impl always passes a MapPolyline,
        // which its casts rely on.
        super(data, object);
    }

    /**
     * Creates a new instance of this {@link MapPolylineView}.
     *
     * @param data     underlying data that will be used to fetch the position
     * @param polyline native object for actual graphical representation
     * @param <T>      custom implementation of {@link MapObjectData}.
     * @return {@linkplain MapPolylineView} instance
     */
    public static <T extends MapObjectData> MapPolylineView<T> newInstance(@NonNull T data,
                                                                           @NonNull GeoPolyline polyline) {
        // The returned view has info bubble type NONE, so createInfoBubbleMarker returns null for
        // it.
        return new MapPolylineViewImpl<>(data, polyline);
    }

    /**
     * Gets the primary dash length of the polyline.
     *
     * @return The primary dash length
     */
    public abstract int getDashPrimaryLength();

    /**
     * Gets the secondary dash length of the polyline.
     *
     * @return The secondary dash length
     */
    public abstract int getDashSecondaryLength();

    /**
     * Returns ARGB color of polyline.
     *
     * @return int representing ARGB color.
     */
    public abstract int getLineColor();

    /**
     * Returns width of polyline.
     *
     * @return int representing the width of the line.
     */
    public abstract int getLineWidth();

    /**
     * Indicates whether geodesic is enabled or not
     *
     * @return true if geodesic is enabled
     */
    public abstract boolean isGeodesicEnabled();

    /**
     * Sets the primary dash length of the polyline.
     *
     * @param dashPrimaryLength The primary dash length
     */
    public abstract void setDashPrimaryLength(int dashPrimaryLength);

    /**
     * Sets the secondary dash length of the polyline.
     *
     * @param dashSecondaryLength The secondary dash length
     */
    public abstract void setDashSecondaryLength(int dashSecondaryLength);

    /**
     * Turns geodesic connection on/off.
     *
     * @param enabled Whether geodesic should be on or off.
     */
    public abstract void setGeodesicEnabled(boolean enabled);

    /**
     * Sets the color of polyline.
     *
     * @param color Color in ARGB.
     */
    public abstract void setLineColor(int color);

    /**
     * Sets width of the polyline.
     *
     * @param width Width of polyline.
     */
    public abstract void setLineWidth(int width);
}
