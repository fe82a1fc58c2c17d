/*
 * Stand-in for the map SDK's polyline object (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;

/**
 * Dash lengths and the geodesic flag are only stored. MapView draws every polyline as a solid path
 * with straight segments, whereas the SDK uses them to dash the line and to curve it along great
 * circles.
 */
public class MapPolyline extends MapObject {
    private GeoPolyline m_polyline;
    private int m_lineColor;
    private int m_lineWidth = 1;
    private int m_dashPrimaryLength;
    private int m_dashSecondaryLength;
    private boolean m_geodesicEnabled;

    public MapPolyline(GeoPolyline polyline) {
        m_polyline = polyline;
    }

    @Override
    GeoCoordinate anchor() {
        return m_polyline.getNumberOfPoints() > 0 ? m_polyline.getPoint(0) : null;
    }

    public GeoPolyline getPolyline() {
        return m_polyline;
    }

    public int getLineColor() {
        return m_lineColor;
    }

    public int getLineWidth() {
        return m_lineWidth;
    }

    public int getDashPrimaryLength() {
        return m_dashPrimaryLength;
    }

    public MapPolyline setDashPrimaryLength(int length) {
        m_dashPrimaryLength = length;
        return this;
    }

    public int getDashSecondaryLength() {
        return m_dashSecondaryLength;
    }

    public MapPolyline setDashSecondaryLength(int length) {
        m_dashSecondaryLength = length;
        return this;
    }

    public boolean isGeodesicEnabled() {
        return m_geodesicEnabled;
    }

    public MapPolyline setGeodesicEnabled(boolean enabled) {
        m_geodesicEnabled = enabled;
        return this;
    }

    public MapPolyline setLineColor(int color) {
        m_lineColor = color;
        return this;
    }

    public MapPolyline setLineWidth(int width) {
        m_lineWidth = width;
        return this;
    }
}
