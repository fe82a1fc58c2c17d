/*
 * Stand-in for the map SDK's suggestion of a place (outside code that can't be had).
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

public class AutoSuggestPlace extends AutoSuggest {
    private final StandInPlaces m_place;

    AutoSuggestPlace(StandInPlaces place) {
        super(place.name);
        m_place = place;
    }

    public GeoCoordinate getPosition() {
        return new GeoCoordinate(m_place.coordinate);
    }

    public String getVicinity() {
        return m_place.vicinity();
    }

    public String getCategory() {
        return m_place.categoryId;
    }

    public GeoBoundingBox getBoundingBox() {
        // Always null in this stub, whereas the SDK gives a box for places that cover an area.
        return null;
    }

    public PlaceRequest getPlaceDetailsRequest() {
        return new PlaceRequest(m_place);
    }
}
