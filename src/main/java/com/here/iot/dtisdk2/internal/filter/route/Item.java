/*
 * Describes one padded route segment as a latitude/longitude box given by its north-west corner
 * plus height and width in degrees, and keeps the index of the route point where the segment
 * starts. South and east are derived as north minus height and west plus width.
 */
package com.here.iot.dtisdk2.internal.filter.route;

class Item {
    final private double m_west;
    final private double m_north;
    final private double m_width;
    final private double m_height;
    final private int m_segmentStartIndex;


    Item( double north, double west, double height, double width, int segmentStartIndex ) {
        m_west =west;
        m_north =north;
        m_width =width;
        m_height =height;
        m_segmentStartIndex = segmentStartIndex;
    }

    int getSegmentStartIndex(){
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

    /**
     * Inclusive on all four edges; e.g. north 11.5, west 19, height 2, width 4 contains the corner
     * (9.5, 23).
     */
    boolean contains( double latitude, double longitude ) {
        return m_north >=latitude && m_west <=longitude && getSouth()<=latitude && getEast()>=longitude;
    }

    @Override
    public String toString(){
        StringBuilder sb=new StringBuilder();

        sb.append("[").append(m_north).append(", ").append(getSouth()).append("], ");
        sb.append("[").append(m_west).append(", ").append(getEast()).append("]");

        return sb.toString();
    }

}
