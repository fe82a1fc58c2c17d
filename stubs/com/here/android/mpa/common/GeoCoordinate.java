/*
 * Stand-in for the map SDK's geographic coordinate (outside code that can't be had): a WGS84 point,
 * with great-circle distance and heading computed for real.
 */
package com.here.android.mpa.common;

/**
 * A mutable point whose constructors and setters accept any numbers; only isValid checks the
 * latitude and longitude ranges. Distance, heading and moved all assume a sphere of the mean earth
 * radius. moved wraps longitude through (x + 540) % 360 - 180, so 190 becomes 730 % 360 - 180 =
 * -170. equals compares exact doubles, altitude included, while toString leaves altitude out.
 */
public class GeoCoordinate {
    /** Altitude of a coordinate that has none. */
    public static final double UNKNOWN_ALTITUDE = 1.073741824E9;
    /** Mean earth radius in meters. */
    static final double EARTH_RADIUS = 6371008.8;

    private double m_latitude;
    private double m_longitude;
    private double m_altitude;

    public GeoCoordinate(double latitude, double longitude) {
        this(latitude, longitude, UNKNOWN_ALTITUDE);
    }

    public GeoCoordinate(double latitude, double longitude, double altitude) {
        m_latitude = latitude;
        m_longitude = longitude;
        m_altitude = altitude;
    }

    public GeoCoordinate(GeoCoordinate other) {
        this(other.m_latitude, other.m_longitude, other.m_altitude);
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public double getAltitude() {
        return m_altitude;
    }

    public void setLatitude(double latitude) {
        m_latitude = latitude;
    }

    public void setLongitude(double longitude) {
        m_longitude = longitude;
    }

    public void setAltitude(double altitude) {
        m_altitude = altitude;
    }

    public boolean isValid() {
        return m_latitude >= -90 && m_latitude <= 90 && m_longitude >= -180 && m_longitude <= 180;
    }

    /** Great-circle (haversine) distance in meters. */
    public double distanceTo(GeoCoordinate other) {
        double dLat = Math.toRadians(other.m_latitude - m_latitude);
        double dLon = Math.toRadians(other.m_longitude - m_longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(m_latitude)) * Math.cos(Math.toRadians(other.m_latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Initial bearing towards other, in degrees clockwise from north [0, 360). */
    public double getHeading(GeoCoordinate other) {
        double lat1 = Math.toRadians(m_latitude);
        double lat2 = Math.toRadians(other.m_latitude);
        double dLon = Math.toRadians(other.m_longitude - m_longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The coordinate reached from here after distance meters towards heading degrees. */
    public GeoCoordinate moved(double distance, double heading) {
        double d = distance / EARTH_RADIUS;
        double h = Math.toRadians(heading);
        double lat1 = Math.toRadians(m_latitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(h));
        double lon2 = Math.toRadians(m_longitude) + Math.atan2(Math.sin(h) * Math.sin(d) * Math.cos(lat1),
                Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        double lon = (Math.toDegrees(lon2) + 540) % 360 - 180;
        return new GeoCoordinate(Math.toDegrees(lat2), lon, m_altitude);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoCoordinate)) {
            return false;
        }
        GeoCoordinate other = (GeoCoordinate) o;
        return m_latitude == other.m_latitude && m_longitude == other.m_longitude
                && m_altitude == other.m_altitude;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(m_latitude, m_longitude, m_altitude);
    }

    @Override
    public String toString() {
        return m_latitude + "," + m_longitude;
    }
}
