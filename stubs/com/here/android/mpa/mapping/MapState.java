/*
 * Stand-in for the map SDK's snapshot of the map's camera (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapState {
    private final GeoCoordinate m_center;
    private final double m_zoomLevel;
    private final float m_orientation;
    private final float m_tilt;

    MapState(GeoCoordinate center, double zoomLevel, float orientation, float tilt) {
        m_center = new GeoCoordinate(center);
        m_zoomLevel = zoomLevel;
        m_orientation = orientation;
        m_tilt = tilt;
    }

    public GeoCoordinate getCenter() {
        return new GeoCoordinate(m_center);
    }

    public double getZoomLevel() {
        return m_zoomLevel;
    }

    public float getOrientation() {
        return m_orientation;
    }

    public float getTilt() {
        return m_tilt;
    }
}
