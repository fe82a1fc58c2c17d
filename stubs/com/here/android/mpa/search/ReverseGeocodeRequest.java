/*
 * Stand-in for the map SDK's reverse geocoding (outside code that can't be had): the address of
 * the place of the stand-in's list nearest to the coordinate.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class ReverseGeocodeRequest extends Request<Address> {
    private final GeoCoordinate m_coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) {
        m_coordinate = coordinate;
    }

    @Override
    Outcome<Address> compute() {
        if (m_coordinate == null || !m_coordinate.isValid()) {
            return new Outcome<>(null, ErrorCode.BAD_LOCATION);
        }
        return new Outcome<>(StandInPlaces.nearest(m_coordinate).address(), ErrorCode.NONE);
    }
}
