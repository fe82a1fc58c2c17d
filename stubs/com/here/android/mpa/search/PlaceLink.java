/*
 * Stand-in for the map SDK's link to a place in search results (outside code that can't be had).
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

public class PlaceLink extends DiscoveryResult {
    private final StandInPlaces m_place;
    private final GeoCoordinate m_searchCenter;

    PlaceLink(StandInPlaces place, GeoCoordinate searchCenter) {
        m_place = place;
        m_searchCenter = searchCenter;
    }

    @Override
    public ResultType getResultType() {
        return ResultType.PLACE;
    }

    @Override
    public String getId() {
        return m_place.id;
    }

    @Override
    public String getTitle() {
        return m_place.name;
    }

    @Override
    public String getVicinity() {
        return m_place.vicinity();
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    public GeoCoordinate getPosition() {
        return new GeoCoordinate(m_place.coordinate);
    }

    /** Meters from the search centre, 0 if the search had none. */
    public double getDistance() {
        return m_searchCenter == null ? 0 : m_searchCenter.distanceTo(m_place.coordinate);
    }

    /** Places of the stand-in are points: no box. */
    public GeoBoundingBox getBoundingBox() {
        return null;
    }

    public Category getCategory() {
        return Category.find(m_place.categoryId);
    }

    public PlaceRequest getDetailsRequest() {
        return new PlaceRequest(m_place);
    }

    /** No references to outside catalogues in the stand-in's data. */
    public String getReference(String catalog) {
        return null;
    }

    public boolean isSponsored() {
        return false;
    }
}
