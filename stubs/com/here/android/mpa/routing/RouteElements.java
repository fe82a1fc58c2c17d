/*
 * Stand-in for the map SDK's list of route elements with their joined geometry (outside code that
 * can't be had).
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;

import java.util.ArrayList;
import java.util.List;

public class RouteElements {
    private final List<RouteElement> m_elements;

    RouteElements(List<RouteElement> elements) {
        m_elements = elements;
    }

    public List<RouteElement> getElements() {
        return new ArrayList<>(m_elements);
    }

    public GeoPolyline getGeometry() {
        GeoPolyline polyline = new GeoPolyline();
        for (RouteElement element : m_elements) {
            for (GeoCoordinate point : element.getGeometry()) {
                if (polyline.getNumberOfPoints() == 0 || !polyline.getPoint(polyline.getNumberOfPoints() - 1).equals(point)) {
                    polyline.add(point);
                }
            }
        }
        return polyline;
    }
}
