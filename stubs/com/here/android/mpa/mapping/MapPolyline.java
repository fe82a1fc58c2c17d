/*
 * Stand-in for the map SDK's polyline object (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;

public class MapPolyline extends MapObject {
    private GeoPolyline m_polyline;
    private int m_lineColor;
    private int m_lineWidth = 1;

    public MapPolyline(GeoPolyline polyline) {
        m_polyline = polyline;
    }

    @Override
    public Type getType() {
        return Type.POLYLINE;
    }

    @Override
    GeoCoordinate anchor() {
        return m_polyline.getNumberOfPoints() > 0 ? m_polyline.getPoint(0) : null;
    }

    public GeoPolyline getPolyline() {
        return m_polyline;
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
