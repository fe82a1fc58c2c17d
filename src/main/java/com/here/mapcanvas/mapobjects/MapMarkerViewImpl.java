/*
 * Adapts a MapMarker to the marker view interfaces. Most methods cast getNativeObject() to
 * MapMarker and forward to it. Selection state and the transform origin are kept in this class
 * instead. The geometry methods build on one another. getSize comes from the icon,
 * getNormalizedAnchorPoint divides the pixel anchor by that size, and toScreenRect projects the
 * coordinate and shifts it by the anchor to give the icon's rectangle in screen pixels.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.Size;
import com.here.android.mpa.mapping.MapMarker;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.HereMap;

/**
 * Implementation of MapMarkerView interface from MapMarker class
 */
public class MapMarkerViewImpl<T extends MapObjectData> extends MapMarkerView<T> {

    /**
     * Kept here rather than on the native marker. Subclasses read and write it directly.
     */
    public boolean m_isSelected;

    /**
     * Owned by this class. setTransformOrigin copies values into it instead of storing the
     * caller's PointF.
     */
    @NonNull
    public final PointF m_transformOrigin = new PointF();


    public MapMarkerViewImpl(@NonNull T data) {
        // Creates a marker without an icon, then places it at the data's current position.
        super(data, new MapMarker());
        setCoordinate(data.getPosition());
    }

    public MapMarkerViewImpl(@NonNull T data, @NonNull Image image) {
        // The native marker starts with the data position and the given icon. setCoordinate then
        // applies the position again through the usual path.
        super(data, new MapMarker(data.getPosition(), image));
        setCoordinate(data.getPosition());
    }

    @Override
    public PointF getAnchorPoint() {
        return ((MapMarker)getNativeObject()).getAnchorPoint();
    }

    @Override
    public GeoCoordinate getCoordinate() {
        return ((MapMarker)getNativeObject()).getCoordinate();
    }

    @Override
    public Image getIcon() {
        return ((MapMarker)getNativeObject()).getIcon();
    }

    @NonNull
    @Override
    public PointF getNormalizedAnchorPoint() {
        // Turns pixel anchors into fractions of the icon size. For example, an anchor of (50, 200)
        // on a 100x200 icon gives (0.5, 1.0).
        return new PointF(getAnchorPoint().x / (float)getSize().width, getAnchorPoint().y / (float)getSize().height );
    }

    @Nullable
    @Override
    public PointF getScreenPosition(@Nullable HereMap map) {
        // Without a map there is no projection, so toScreenRect falls back to an empty rectangle.
        if (map == null) {
            return null;
        }
        return map.geoToPixel(getCoordinate());
    }

    @NonNull
    @Override
    public Size getSize() {
        // A marker with no icon reports a size of 0x0.
        if (getIcon() == null) {
            return new Size(0, 0);
        }
        return new Size((int) getIcon().getWidth(), (int) getIcon().getHeight());
    }

    @NonNull
    @Override
    public PointF getTransformOrigin() {
        return m_transformOrigin;
    }

    @Override
    public float getTransparency() {
        return ((MapMarker)getNativeObject()).getTransparency();
    }

    @Override
    public boolean isDeclutteringEnabled() {
        return ((MapMarker)getNativeObject()).isDeclutteringEnabled();
    }

    @Override
    public boolean isDraggable() {
        return ((MapMarker)getNativeObject()).isDraggable();
    }

    @Override
    public boolean isSelected() {
        return m_isSelected;
    }

    @Override
    public void onIconChanged(Image icon) {
        // Applies an icon pushed by the data object's icon listener to the native marker.
        setIcon(icon);
    }

    @Override
    public void onPositionChanged(GeoCoordinate m_coordinate) {
        // Keeps the native marker at the data's position whenever the position changes.
        setCoordinate(m_coordinate);
    }

    @Override
    public void setAnchorPoint(PointF ptAnchor) {
        ((MapMarker)getNativeObject()).setAnchorPoint(ptAnchor);
    }

    @Override
    public void setCoordinate(GeoCoordinate geoCoordinate) {
        ((MapMarker)getNativeObject()).setCoordinate(geoCoordinate);
    }

    @Override
    public void setDecluttering(boolean enabled) {
        ((MapMarker)getNativeObject()).setDeclutteringEnabled(enabled);
    }

    @Override
    public void setIcon(Image image) {
        ((MapMarker)getNativeObject()).setIcon(image);
    }

    @Override
    public void setDraggable(boolean bDraggable) {
        ((MapMarker)getNativeObject()).setDraggable(bDraggable);
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (m_isSelected == isSelected) {
            return;
        }
        // In this class, selecting a marker hides it and deselecting shows it again. The early
        // return above skips redundant visibility calls.
        m_isSelected = isSelected;

        // selected marker is hidden
        setVisible(!m_isSelected);
    }

    @Override
    public void setTransformOrigin(@NonNull PointF origin) {
        // Copies the coordinates so that later changes to the caller's point do not move the
        // origin.
        m_transformOrigin.set(origin.x, origin.y);
    }

    @Override
    public boolean setTransparency(float transparency) {
        return ((MapMarker)getNativeObject()).setTransparency(transparency);
    }

    @NonNull
    @Override
    public Rect toScreenRect(@Nullable HereMap map) {
        PointF ptPosition = getScreenPosition(map);
        PointF ptAnchor = getNormalizedAnchorPoint();
        Size size = getSize();

        if (ptPosition != null) {
            // Size times the normalized anchor gives back the pixel anchor, so the icon's top-left
            // corner is the screen position minus the anchor. For example, a position of (300,
            // 400) with a 100x200 icon anchored at (0.5, 1.0) becomes (250, 200).
            ptPosition.offset(-(float) size.width   * ptAnchor.x,
                              -(float) size.height  * ptAnchor.y);
            // Flooring the start and ceiling the end makes the rectangle cover every partly
            // covered pixel. For the example above this gives (250, 200, 350, 400).
            return new Rect((int) Math.floor(ptPosition.x),
                            (int) Math.floor(ptPosition.y),
                            (int) Math.ceil(ptPosition.x + size.width),
                            (int) Math.ceil(ptPosition.y + size.height));
        }

        return new Rect(0, 0, 0, 0);
    }
}
