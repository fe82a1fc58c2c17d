// Stand-in for the map SDK's com.here.sdk.core.GeoCoordinates (outside code that can't be had): a
// position in degrees, and its altitude in metres if known.
package com.here.sdk.core;

public final class GeoCoordinates {
    public double latitude;
    public double longitude;
    public Double altitude;

    public GeoCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoCoordinates(double latitude, double longitude, double altitude) {
        this(latitude, longitude);
        this.altitude = altitude;
    }
}
