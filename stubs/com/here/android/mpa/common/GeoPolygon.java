/*
 * Stand-in for the map SDK's polygon of coordinates (outside code that can't be had).
 */
package com.here.android.mpa.common;

import java.util.ArrayList;
import java.util.List;

public class GeoPolygon {
    private final List<GeoCoordinate> m_points;

    public GeoPolygon(List<GeoCoordinate> points) {
        m_points = new ArrayList<>(points);
    }

    public List<GeoCoordinate> getAllPoints() {
        return new ArrayList<>(m_points);
    }
}
