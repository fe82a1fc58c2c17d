package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

/**
 * This is interface for map marker
 */
public interface MapMarkerDelegate extends MapObjectDelegate {

    /**
     * Get anchor point.
     * Anchor point is the point of marker with specified coordinates.
     * @return The anchor point of marker (in pixels)
     */
    PointF getAnchorPoint();

    /**
     * Get coordinate of marker
     * @return The coordinate of marker. (lat/lon)
     */
    GeoCoordinate getCoordinate();
    
    /**
     * Get icon image
     * @return The Icon image
     */
    Image getIcon();

    /**
     * Get transparency of marker, which is a value between 0 and 1.
     * @return float between 0 and 1. Higher values are more transparent.
     */
    float getTransparency();

    /**
     * Is marker draggable
     * @return true if marker draggable
     */
    boolean isDraggable();

    /**
     * Decluttering allows to restrict visibility
     * @return true if decluttering enabled.
     */
    boolean isDeclutteringEnabled();

    /**
     * Set anchor point of marker
     * @param ptAnchor The anchor point (in pixels)
     */
    void setAnchorPoint(PointF ptAnchor);

    /**
     * Set coordinate of marker
     * @param geoCoordinate The coordinate of marker
     */
    void setCoordinate(GeoCoordinate geoCoordinate);

    /**
     * Enable or disable decluttering of marker
     * @param enabled true if decluttering is enabled
     */
    void setDecluttering(boolean enabled);

    /**
     * Set icon of marker
     * @param image The icon of marker
     */
    void setIcon(Image image);

    /**
     * Set draggable marker
     * @param bDraggable true if marker is draggable
     */
    void setDraggable(boolean bDraggable);

    /**
     * Set transparency value
     * @param transparency The alpha of marker
     * @return true if transparency was set
     */
    boolean setTransparency(float transparency);
}
