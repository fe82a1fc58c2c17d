/*
 * Holds a latitude and longitude pair, set once by the constructor, that Gson reads and writes
 * under the keys lat and lon. Equality and hashing both go through SimpleObjects over the two
 * values, and the text form joins them with a comma.
 */
package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data structure to represent geographical coordinates in decimal degree notation.
 *
 */
@SuppressWarnings("NonFinalFieldReferenceInEquals")
public class Coordinate implements Serializable {

    @SerializedName("lat")
    private double m_lat;

    @SerializedName("lon")
    private double m_lon;

    public Coordinate(final double lat, final double lon) {
        m_lat = lat;
        m_lon = lon;
    }

    public double getLat() {
        return m_lat;
    }

    public double getLon() {
        return m_lon;
    }

    @Override
    public boolean equals(final Object other) {
        boolean ret;
        if (this == other) {
            ret = true;
        } else if (other == null || getClass() != other.getClass()) {
            ret = false;
        } else {
            final Coordinate coord = (Coordinate) other;
            // Both doubles are boxed here, so Double.equals decides: NaN matches NaN, while 0.0
            // and -0.0 count as different.
            ret = SimpleObjects.equal(m_lat, coord.m_lat)
                    && SimpleObjects.equal(m_lon, coord.m_lon);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return SimpleObjects.hashCode(m_lat, m_lon);
    }

    @Override
    public String toString() {
        // For lat 52.5 and lon 13.4 this yields 52.5,13.4.
        return m_lat + "," + m_lon;
    }

}
