/*
 * Stand-in for the map SDK's road element (outside code that can't be had): the stand-in's routes
 * are straight segments, each one road element with the attributes its router gives it.
 */
package com.here.android.mpa.common;

import java.util.EnumSet;
import java.util.List;

public class RoadElement {
    public enum Attribute {
        DIRT_ROAD, TOLLROAD, TUNNEL, FERRY, HIGHWAY, CAR_SHUTTLE_TRAIN, USAGE_FEE_REQUIRED
    }

    public enum FormOfWay {
        UNDEFINED, MOTORWAY, MULTI_CARRIAGEWAY, SINGLE_CARRIAGEWAY, ROUNDABOUT, PEDESTRIAN_ZONE
    }

    private final Identifier m_identifier;
    private final List<GeoCoordinate> m_geometry;
    private final String m_roadName;
    private final float m_speedLimit;

    public RoadElement(Identifier identifier, List<GeoCoordinate> geometry, String roadName, float speedLimit) {
        m_identifier = identifier;
        m_geometry = geometry;
        m_roadName = roadName;
        m_speedLimit = speedLimit;
    }

    public EnumSet<Attribute> getAttributes() {
        return EnumSet.noneOf(Attribute.class);
    }

    public FormOfWay getFormOfWay() {
        return FormOfWay.UNDEFINED;
    }

    /** Length in meters. */
    public double getGeometryLength() {
        return new GeoPolyline(m_geometry).length();
    }

    public List<GeoCoordinate> getGeometry() {
        return m_geometry;
    }

    public Identifier getIdentifier() {
        return m_identifier;
    }

    public String getRoadName() {
        return m_roadName;
    }

    public String getRouteName() {
        return "";
    }

    /** Speed limit in meters per second. */
    public float getSpeedLimit() {
        return m_speedLimit;
    }
}
