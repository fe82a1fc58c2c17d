/*
 * Stand-in for the map SDK's reverse geocoding to a location (outside code that can't be had): the
 * given coordinate with the address of the place of the stand-in's list nearest to it.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class ReverseGeocodeRequest2 extends Request<Location> {
    private final GeoCoordinate m_coordinate;

    public ReverseGeocodeRequest2(GeoCoordinate coordinate) {
        m_coordinate = coordinate;
    }

    @Override
    Outcome<Location> compute() {
        if (m_coordinate == null || !m_coordinate.isValid()) {
            return new Outcome<>(null, ErrorCode.BAD_LOCATION);
        }
        Location location = new Location(m_coordinate);
        location.m_address = StandInPlaces.nearest(m_coordinate).address();
        return new Outcome<>(location, ErrorCode.NONE);
    }
}
