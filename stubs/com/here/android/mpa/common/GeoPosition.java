/*
 * Stand-in for the map SDK's position fix (outside code that can't be had): a coordinate with
 * heading, speed, accuracies and a time stamp, as the positioning stand-in reports them.
 */
package com.here.android.mpa.common;

import java.util.Date;

public class GeoPosition {
    /** Value of a field that the fix does not hold. */
    public static final double UNKNOWN = 1.073741824E9;

    private final GeoCoordinate m_coordinate;
    double m_heading = UNKNOWN;
    double m_speed = UNKNOWN;
    float m_latitudeAccuracy = (float) UNKNOWN;
    float m_longitudeAccuracy = (float) UNKNOWN;
    float m_altitudeAccuracy = (float) UNKNOWN;
    Date m_timestamp = new Date();

    public GeoPosition(GeoCoordinate coordinate) {
        m_coordinate = new GeoCoordinate(coordinate);
    }

    public GeoCoordinate getCoordinate() {
        return new GeoCoordinate(m_coordinate);
    }

    public double getHeading() {
        return m_heading;
    }

    public double getSpeed() {
        return m_speed;
    }

    public float getLatitudeAccuracy() {
        return m_latitudeAccuracy;
    }

    public float getLongitudeAccuracy() {
        return m_longitudeAccuracy;
    }

    public float getAltitudeAccuracy() {
        return m_altitudeAccuracy;
    }

    public Date getTimestamp() {
        return m_timestamp;
    }

    public boolean isValid() {
        return m_coordinate.isValid();
    }

    @Override
    public String toString() {
        return m_coordinate + " heading " + m_heading + " speed " + m_speed;
    }
}
