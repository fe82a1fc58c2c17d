/*
 * Stand-in for the map SDK's location of a map object (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.Map;

public class Location {
    private final GeoCoordinate m_coordinate;
    private final LocationInfo m_info;

    Location(GeoCoordinate coordinate, Map<LocationInfo.Field, String> info) {
        m_coordinate = coordinate;
        m_info = new LocationInfo(info);
    }

    public GeoCoordinate getCoordinate() {
        return m_coordinate;
    }

    public LocationInfo getInfo() {
        return m_info;
    }

    /** Locations of the stand-in are points: no box. */
    public GeoBoundingBox getBoundingBox() {
        return null;
    }
}
