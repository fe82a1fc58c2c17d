/*
 * Stand-in for the map SDK's settings of a maneuver's SVG map (outside code that can't be had).
 */
package com.here.android.mpa.internal;

import com.here.android.mpa.common.Size;

public class MapSvgBuilderConfig {
    public enum RoadClass {
        ROAD_CLASS_1, ROAD_CLASS_2, ROAD_CLASS_3, ROAD_CLASS_4, ROAD_CLASS_5
    }

    Size m_svgSize = new Size(200, 200);
    double m_zoomLevel = 17;
    int m_routeColor = 0xff0000ff;
    int m_routeLineWidth = 8;
    int m_streetColor = 0xff999999;
    int m_arrowColor = 0xffffffff;

    public void setSvgSize(Size size) {
        m_svgSize = size;
    }

    public void setZoomLevel(double zoomLevel) {
        m_zoomLevel = zoomLevel;
    }

    public void setRouteColor(int color) {
        m_routeColor = color;
    }

    public void setRouteLineWidth(int width) {
        m_routeLineWidth = width;
    }

    public void setStreetColor(int color) {
        m_streetColor = color;
    }

    public void setArrowColor(int color) {
        m_arrowColor = color;
    }

    /** The plain SVG draws no arrow outline, radius or road classes: these are not used. */
    public void setRadius(int radius) {
    }

    public void setArrowSize(Size size) {
    }

    public void setArrowLength(int length) {
    }

    public void setArrowHeadRadiusConstraint(int constraint) {
    }

    public void setOutlineColor(int color) {
    }

    public void setOutlineWidth(int width) {
    }

    public void setRoadWidth(RoadClass roadClass, int width) {
    }
}
