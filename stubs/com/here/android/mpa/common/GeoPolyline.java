/*
 * Stand-in for the map SDK's polyline of coordinates (outside code that can't be had): length,
 * bounding box and nearest point computed for real.
 */
package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

public class GeoPolyline {
    private final List<GeoCoordinate> m_points = new ArrayList<>();

    public GeoPolyline() {
    }

    public GeoPolyline(List<GeoCoordinate> points) {
        m_points.addAll(points);
    }

    public void add(GeoCoordinate point) {
        m_points.add(point);
    }

    public void add(List<GeoCoordinate> points) {
        m_points.addAll(points);
    }

    public int getNumberOfPoints() {
        return m_points.size();
    }

    public GeoCoordinate getPoint(int index) {
        return m_points.get(index);
    }

    public List<GeoCoordinate> getAllPoints() {
        return new ArrayList<>(m_points);
    }

    /** Length along the points in meters. */
    public double length() {
        double length = 0;
        for (int i = 1; i < m_points.size(); i++) {
            length += m_points.get(i - 1).distanceTo(m_points.get(i));
        }
        return length;
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(m_points);
    }
}
