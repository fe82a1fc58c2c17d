/*
 * Stand-in for the map SDK's circle object (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapCircle extends MapObject {
    private double m_radius;
    private GeoCoordinate m_center;
    private int m_fillColor;
    private int m_lineColor;
    private int m_lineWidth;

    public MapCircle(double radius, GeoCoordinate center) {
        m_radius = radius;
        m_center = new GeoCoordinate(center);
    }

    @Override
    GeoCoordinate anchor() {
        return m_center;
    }

    public GeoCoordinate getCenter() {
        return new GeoCoordinate(m_center);
    }

    public MapCircle setCenter(GeoCoordinate center) {
        m_center = new GeoCoordinate(center);
        return this;
    }

    public double getRadius() {
        return m_radius;
    }

    public MapCircle setRadius(double radius) {
        m_radius = radius;
        return this;
    }

    public int getFillColor() {
        return m_fillColor;
    }

    public MapCircle setFillColor(int color) {
        m_fillColor = color;
        return this;
    }

    public int getLineColor() {
        return m_lineColor;
    }

    public MapCircle setLineColor(int color) {
        m_lineColor = color;
        return this;
    }

    public int getLineWidth() {
        return m_lineWidth;
    }

    public MapCircle setLineWidth(int width) {
        m_lineWidth = width;
        return this;
    }
}
