/*
 * Immutable value holding latitude, longitude, altitude and a validity flag. equals and hashCode
 * both cover all four fields, so instances can be used as map keys or set members.
 */
package com.here.components.models;

/**
 * Basically geolocation coordinates describing position in the map.
 */
public class HereGeoCoordinate {

    public final double m_latitude;
    public final double m_longitude;
    public final double m_altitude;

    /**
     * Value indicating is given coordinate is valid
     */
    public final boolean m_isValid;

    public HereGeoCoordinate(double latitude, double longitude, double altitude, boolean isValid) {
        m_latitude = latitude;
        m_longitude = longitude;
        m_altitude = altitude;
        m_isValid = isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HereGeoCoordinate)) {
            return false;
        }

        HereGeoCoordinate that = (HereGeoCoordinate) o;

        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // hashCode goes through doubleToLongBits, which makes the same distinctions, so equal
        // objects always hash equally.
        return Double.compare(that.m_latitude, m_latitude) == 0 &&
                Double.compare(that.m_longitude, m_longitude) == 0 &&
                Double.compare(that.m_altitude, m_altitude) == 0 &&
                m_isValid == that.m_isValid;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    @Override
    public int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(m_latitude);
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves. Each later
        // field is mixed in with the usual multiply-by-31 step.
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(m_longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(m_altitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (m_isValid ? 1 : 0);
        return result;
    }

    public boolean isValid() {
        return m_isValid;
    }
}
