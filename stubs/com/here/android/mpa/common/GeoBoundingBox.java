/*
 * Stand-in for the map SDK's geographic bounding box (outside code that can't be had): a box of
 * top-left and bottom-right corners; size, centre, containment and merging computed for real.
 */
package com.here.android.mpa.common;

import java.util.List;

/**
 * Holds a box as two corner coordinates and copies them on the way in and out, so changing a
 * caller's coordinate never moves the box. Width, centre and point containment treat a right
 * longitude smaller than the left one as a box across the 180th meridian by adding 360: left 170
 * and right -170 give a width of 20 and a centre longitude of 180. The width-and-height
 * constructor moves half of each size from the centre, north, south, east and west, along great
 * circles.
 */
public class GeoBoundingBox {
    private GeoCoordinate m_topLeft;
    private GeoCoordinate m_bottomRight;

    public GeoBoundingBox(GeoCoordinate topLeft, GeoCoordinate bottomRight) {
        m_topLeft = new GeoCoordinate(topLeft);
        m_bottomRight = new GeoCoordinate(bottomRight);
    }

    /** A box of width x height meters around center. */
    public GeoBoundingBox(GeoCoordinate center, float width, float height) {
        this(new GeoCoordinate(center.moved(height / 2, 0).getLatitude(), center.moved(width / 2, 270).getLongitude()),
                new GeoCoordinate(center.moved(height / 2, 180).getLatitude(), center.moved(width / 2, 90).getLongitude()));
    }

    public GeoCoordinate getTopLeft() {
        return new GeoCoordinate(m_topLeft);
    }

    public GeoCoordinate getBottomRight() {
        return new GeoCoordinate(m_bottomRight);
    }

    public void setTopLeft(GeoCoordinate topLeft) {
        m_topLeft = new GeoCoordinate(topLeft);
    }

    public void setBottomRight(GeoCoordinate bottomRight) {
        m_bottomRight = new GeoCoordinate(bottomRight);
    }

    /** Width in degrees of longitude. */
    public double getWidth() {
        double width = m_bottomRight.getLongitude() - m_topLeft.getLongitude();
        return width < 0 ? width + 360 : width;
    }

    /** Height in degrees of latitude. */
    public double getHeight() {
        return m_topLeft.getLatitude() - m_bottomRight.getLatitude();
    }

    public GeoCoordinate getCenter() {
        double lon = m_topLeft.getLongitude() + getWidth() / 2;
        return new GeoCoordinate((m_topLeft.getLatitude() + m_bottomRight.getLatitude()) / 2,
                lon > 180 ? lon - 360 : lon);
    }

    public boolean isEmpty() {
        return getWidth() == 0 || getHeight() <= 0;
    }

    public boolean contains(GeoCoordinate coordinate) {
        double lat = coordinate.getLatitude();
        double dLon = coordinate.getLongitude() - m_topLeft.getLongitude();
        if (dLon < 0) {
            dLon += 360;
        }
        return lat <= m_topLeft.getLatitude() && lat >= m_bottomRight.getLatitude() && dLon <= getWidth();
    }

    public boolean contains(GeoBoundingBox box) {
        return contains(box.m_topLeft) && contains(box.m_bottomRight);
    }

    public boolean intersects(GeoBoundingBox box) {
        return m_topLeft.getLatitude() >= box.m_bottomRight.getLatitude()
                && box.m_topLeft.getLatitude() >= m_bottomRight.getLatitude()
                && m_topLeft.getLongitude() <= box.m_bottomRight.getLongitude()
                && box.m_topLeft.getLongitude() <= m_bottomRight.getLongitude();
    }

    /** The smallest box holding all the given boxes, or null if there are none. */
    public static GeoBoundingBox mergeBoxes(List<GeoBoundingBox> boxes) {
        GeoBoundingBox merged = null;
        for (GeoBoundingBox box : boxes) {
            if (merged == null) {
                merged = new GeoBoundingBox(box.m_topLeft, box.m_bottomRight);
            } else {
                merged.m_topLeft = new GeoCoordinate(Math.max(merged.m_topLeft.getLatitude(), box.m_topLeft.getLatitude()),
                        Math.min(merged.m_topLeft.getLongitude(), box.m_topLeft.getLongitude()));
                merged.m_bottomRight = new GeoCoordinate(Math.min(merged.m_bottomRight.getLatitude(), box.m_bottomRight.getLatitude()),
                        Math.max(merged.m_bottomRight.getLongitude(), box.m_bottomRight.getLongitude()));
            }
        }
        return merged;
    }

    /** The smallest box holding all the given coordinates, or null if there are none. */
    public static GeoBoundingBox getBoundingBoxContainingGeoCoordinates(List<GeoCoordinate> coordinates) {
        if (coordinates == null || coordinates.isEmpty()) {
            return null;
        }
        double top = -90, bottom = 90, left = 180, right = -180;
        for (GeoCoordinate c : coordinates) {
            top = Math.max(top, c.getLatitude());
            bottom = Math.min(bottom, c.getLatitude());
            left = Math.min(left, c.getLongitude());
            right = Math.max(right, c.getLongitude());
        }
        return new GeoBoundingBox(new GeoCoordinate(top, left), new GeoCoordinate(bottom, right));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoBoundingBox && m_topLeft.equals(((GeoBoundingBox) o).m_topLeft)
                && m_bottomRight.equals(((GeoBoundingBox) o).m_bottomRight);
    }

    @Override
    public int hashCode() {
        return m_topLeft.hashCode() * 31 + m_bottomRight.hashCode();
    }
}
