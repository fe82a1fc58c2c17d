package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Size;
import com.here.android.mpa.mapping.MapCircle;

import com.here.components.data.MapObjectData;

/**
 * An implementation of MapCircleView.
 *
 * @param <T> Any Place that extends MapObjectData.
 */
public class MapCircleViewImpl<T extends MapObjectData> extends MapCircleView<T> {

    /**
     * @see com.here.mapcanvas.mapobjects.MapCircleView#MapCircleView(MapObjectData, MapObject)
     *
     * @param place Place of MapObjectData instance to initialize this view.
     */
    public MapCircleViewImpl(@NonNull T place) {
        // The circle starts with radius 1.0 at the place's position. Callers set the real radius
        // afterwards through setRadius.
        super(place, new MapCircle(1.0, place.getPosition()));
        // Circles show no info bubble when tapped.
        setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);
    }

    /**
     * @return The center of view.
     */
    @NonNull
    public PointF getNormalizedAnchorPoint() {
        // The normalized anchor is fixed at the middle of the bounds, whatever the radius.
        return new PointF(0.5f, 0.5f);
    }

    /**
     * @return The center of view.
     */
    public PointF getAnchorPoint() {
        // Half the radius on each axis, which is the middle of the square that getSize reports.
        // For example, radius 3.0 gives (1.5, 1.5).
        return new PointF((float) (getRadius() / 2), (float) (getRadius() / 2));
    }

    /**
     * @return The size of the view.
     */
    @NonNull
    public Size getSize() {
        // Rounds up so a fractional radius still fits. Radius 2.3 gives a 3 x 3 size, and radius
        // 3.0 gives 3 x 3.
        return new Size((int) Math.ceil(getRadius()), (int) Math.ceil(getRadius()));
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setLineWidth(int)
     *
     * @param lineWidth Width of circle.
     */
    @Override
    public void setLineWidth(int lineWidth) {
        ((MapCircle) getNativeObject()).setLineWidth(lineWidth);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getLineWidth()
     *
     * @return Width line of circle.
     */
    @Override
    public int getLineWidth() {
        // Every accessor casts the native object. This holds because the constructor always
        // creates a MapCircle.
        return ((MapCircle) getNativeObject()).getLineWidth();
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setLineColor(int)
     *
     * @param lineColor Color of circle.
     */
    @Override
    public void setLineColor(int lineColor) {
        ((MapCircle) getNativeObject()).setLineColor(lineColor);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getLineColor()
     *
     * @return Color of circle.
     */
    @Override
    public int getLineColor() {
        return ((MapCircle) getNativeObject()).getLineColor();
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setCenter(GeoCoordinate)
     *
     * @param coordinate Center of circle.
     */
    @Override
    public void setCenter(GeoCoordinate coordinate) {
        ((MapCircle) getNativeObject()).setCenter(coordinate);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getCenter()
     *
     * @return Center of circle.
     */
    @Override
    public GeoCoordinate getCenter() {
        return ((MapCircle) getNativeObject()).getCenter();
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setFillColor(int)
     *
     * @param color Fill color of circle.
     */
    @Override
    public void setFillColor(int color) {
        ((MapCircle) getNativeObject()).setFillColor(color);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getFillColor()
     *
     * @return Fill color of circle.
     */
    @Override
    public int getFillColor() {
        return ((MapCircle) getNativeObject()).getFillColor();
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#setRadius(double)
     *
     * @param radius Radius of circle.
     */
    @Override
    public void setRadius(double radius) {
        ((MapCircle) getNativeObject()).setRadius(radius);
    }

    /**
     * @see com.here.android.mpa.mapping.MapCircle#getRadius()
     *
     * @return Radius of circle.
     */
    @Override
    public double getRadius() {
        return ((MapCircle) getNativeObject()).getRadius();
    }

    @Override
    public void onPositionChanged(GeoCoordinate position) {
        // Keeps the circle centred on the place as it moves. The radius and colours stay
        // unchanged.
        setCenter(position);
    }
}
