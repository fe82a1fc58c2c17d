/*
 * Stand-in for the map SDK's route element (outside code that can't be had): one straight road
 * segment of a stand-in route.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;

import java.util.List;

public class RouteElement {
    public enum Type {
        ROAD, TRANSIT
    }

    private final RoadElement m_roadElement;

    RouteElement(RoadElement roadElement) {
        m_roadElement = roadElement;
    }

    public Type getType() {
        return Type.ROAD;
    }

    public RoadElement getRoadElement() {
        return m_roadElement;
    }

    public List<GeoCoordinate> getGeometry() {
        return m_roadElement.getGeometry();
    }
}
