// Stand-in for the location sharing SDK's place (the SDK is not served): a ticket's destination.
package com.briroto.android.api;

public class GPlace {
    private final double m_latitude;
    private final double m_longitude;
    private final String m_name;

    public GPlace(double latitude, double longitude, String name) {
        m_latitude = latitude;
        m_longitude = longitude;
        m_name = name;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public String getName() {
        return m_name;
    }
}
