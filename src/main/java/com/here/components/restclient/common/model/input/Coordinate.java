/*
 * A serializable latitude and longitude pair that Gson maps to the "lat" and "lon" keys. Equality
 * compares both values as boxed doubles, and toString joins them with a comma.
 */
package com.here.components.restclient.common.model.input;

import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public class Coordinate implements Serializable {

    @SerializedName("lat") public double m_lat;
    @SerializedName("lon") public double m_lon;

    public Coordinate(double lat, double lon) {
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a CoordinateWithText never equals a plain
        // Coordinate with the same numbers.
        if (o == null || getClass() != o.getClass()) return false;

        Coordinate that = (Coordinate) o;
        // Boxing gives Double.equals rules rather than ==, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return Intrinsics.areEqual(Double.valueOf(m_lat), Double.valueOf(that.m_lat))
                && Intrinsics.areEqual(Double.valueOf(m_lon), Double.valueOf(that.m_lon));
    }

    @Override
    public int hashCode() {
        // The same boxed doubles are hashed, which keeps the hash in step with equals.
        return java.util.Objects.hash(new Object[]{m_lat, m_lon});
    }

    @Override
    public String toString() {
        // For example, lat 52.5 and lon 13.4 give "52.5,13.4".
        return m_lat + "," + m_lon;
    }
}
