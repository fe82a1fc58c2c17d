/*
 * Holds an axis-aligned rectangle in degrees, stored as its north-west corner plus width and
 * height, together with a segment start index; the south and east edges are derived from these.
 */
package com.here.automotive.dticlient.model;

/**
 * Basic item of space partitioning tree.
 * Each item has a rectangular span.
 */
class Item {
    private final double m_west;
    private final double m_north;
    private final double m_width;
    private final double m_height;
    private final int m_segmentStartIndex;

    /**
     * Arguments run north first, then west, unlike the order of the fields.
     */
    Item(final double north, final double west, final double width,
         final double height, final int segmentStartIndex) {
        m_west = west;
        m_north = north;
        m_width = width;
        m_height = height;
        m_segmentStartIndex = segmentStartIndex;
    }

    int getSegmentStartIndex() {
        return m_segmentStartIndex;
    }

    double getWest() {
        return m_west;
    }

    double getNorth() {
        return m_north;
    }

    double getEast() {
        return m_west + m_width;
    }

    double getSouth() {
        return m_north - m_height;
    }

    double getHeight() {
        return m_height;
    }

    double getWidth() {
        return m_width;
    }

    boolean contains(final double latitude, final double longitude) {
        // Inclusive on all four edges: with north 51, west 9, width 2 and height 2, south is 49
        // and east is 11, and contains(49, 11) is true.
        return m_north >= latitude && m_west <= longitude
                && getSouth() <= latitude && getEast() >= longitude;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("[")
                .append(m_north)
                .append(", ")
                .append(getSouth())
                .append("]");

        sb.append(", [")
                .append(m_west)
                .append(", ")
                .append(getEast())
                .append("]");

        return sb.toString();
    }
}
