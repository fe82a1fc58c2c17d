package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * A struct containing geographic coordinates
 */
public class GeoCoordinate
{
    /**
     * Latitude, measured in degrees.
     */
    @Expose
    public double latitude;

    /**
     * Longitude, measured in degrees.
     */
    @Expose
    public double longitude;

    /**
     * Altitude, measured in meters and relative to sea level.
     */
    @Expose
    public double altitude;

    /**
     * Indicates if altitude and timezone should be shifted.
     */
    @Expose
    public String shift;
}
