/*
 * Stand-in for the map SDK's marker (outside code that can't be had): an icon at a coordinate.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapMarker extends MapObject {
    private GeoCoordinate m_coordinate;
    private Image m_icon;
    private PointF m_anchorPoint;
    private boolean m_declutteringEnabled;
    /**
     * This flag is only stored here: the stub's gesture handling never drags a marker, unlike the
     * SDK, where a long press can drag a draggable marker.
     */
    private boolean m_draggable;
    private float m_transparency = 1;

    public MapMarker() {
    }

    public MapMarker(GeoCoordinate coordinate, Image icon) {
        m_coordinate = new GeoCoordinate(coordinate);
        m_icon = icon;
    }

    @Override
    GeoCoordinate anchor() {
        return m_coordinate;
    }

    public GeoCoordinate getCoordinate() {
        return m_coordinate == null ? null : new GeoCoordinate(m_coordinate);
    }

    public MapMarker setCoordinate(GeoCoordinate coordinate) {
        m_coordinate = new GeoCoordinate(coordinate);
        return this;
    }

    public Image getIcon() {
        return m_icon;
    }

    public MapMarker setIcon(Image icon) {
        m_icon = icon;
        return this;
    }

    public PointF getAnchorPoint() {
        return m_anchorPoint;
    }

    public MapMarker setAnchorPoint(PointF anchorPoint) {
        m_anchorPoint = anchorPoint;
        return this;
    }

    public boolean isDeclutteringEnabled() {
        return m_declutteringEnabled;
    }

    public MapMarker setDeclutteringEnabled(boolean enabled) {
        m_declutteringEnabled = enabled;
        return this;
    }

    public boolean isDraggable() {
        return m_draggable;
    }

    public MapMarker setDraggable(boolean draggable) {
        m_draggable = draggable;
        return this;
    }

    public float getTransparency() {
        return m_transparency;
    }

    /** Transparency from 0 (invisible) to 1 (opaque); false if out of that range. */
    public boolean setTransparency(float transparency) {
        if (transparency < 0 || transparency > 1) {
            return false;
        }
        m_transparency = transparency;
        return true;
    }
}
