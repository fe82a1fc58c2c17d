/*
 * Stand-in for the map SDK's map-matched position (outside code that can't be had). The stand-in
 * matches to no road map, so its positions are never of this type; it is named by callers' checks.
 */
package com.here.android.mpa.common;

public class MatchedGeoPosition extends GeoPosition {
    private final RoadElement m_roadElement;

    MatchedGeoPosition(GeoCoordinate coordinate, RoadElement roadElement) {
        super(coordinate);
        m_roadElement = roadElement;
    }

    public RoadElement getRoadElement() {
        return m_roadElement;
    }
}
