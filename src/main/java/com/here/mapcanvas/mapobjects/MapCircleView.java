package com.here.mapcanvas.mapobjects;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapObject;

import com.here.components.data.MapObjectData;

/**
 * Base class for any circle view.
 *
 * @param <T> Type of view extends from MapObjectData.
 */
public abstract class MapCircleView<T extends MapObjectData> extends MapObjectView<T>
        implements MapObjectData.DataChangedListener {

    /**
     * Subclasses pass the native map object they wrap. MapCircleViewImpl casts it to MapCircle in
     * every accessor, so any object passed here from that path must be a MapCircle. Otherwise each
     * getter and setter throws ClassCastException.
     */
    public MapCircleView(@NonNull T place, @NonNull MapObject nativeObject) {
        // The place and its native object are handed to MapObjectView unchanged. This class keeps no
        // state of its own.
        super(place, nativeObject);
    }

    /**
     * @return a circle on the map for the data, at its position.
     */
    @NonNull
    public static <T extends MapObjectData> MapCircleView<T> newInstance(@NonNull T data) {
        return new MapCircleViewImpl<>(data);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setLineWidth(int)
     *
     * @param width Width of circle.
     */
    public abstract void setLineWidth(int width);

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getLineWidth()
     *
     * @return Width of circle.
     */
    public abstract int getLineWidth();

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setLineColor(int)
     *
     * @param color Color of circle.
     */
    @Keep
    public abstract void setLineColor(int color);

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getLineColor()
     *
     * @return Color of circle.
     */
    public abstract int getLineColor();

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setCenter(GeoCoordinate)
     *
     * @param coordinate Center of circle.
     */
    public abstract void setCenter(GeoCoordinate coordinate);

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getCenter()
     *
     * @return Center of circle.
     */
    public abstract GeoCoordinate getCenter();

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setFillColor(int)
     *
     * @param color Fill color of circle.
     */
    @Keep
    public abstract void setFillColor(int color);

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getFillColor()
     *
     * @return Fill color of circle.
     */
    public abstract int getFillColor();

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setRadius(double)
     *
     * @param radius Radius of circle.
     */
    public abstract void setRadius(double radius);

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getRadius()
     *
     * @return Radius of circle.
     */
    public abstract double getRadius();
}
