/*
 * Stand-in for the map SDK's request of places (outside code that can't be had): the places of
 * the stand-in's list that the subclass selects, nearest to the search centre first, at most the
 * collection size.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public abstract class DiscoveryRequest extends Request<DiscoveryResultPage> {
    GeoCoordinate m_center;
    GeoBoundingBox m_area;
    int m_radius = -1;

    /** Whether the place is one of the results. */
    abstract boolean selects(StandInPlaces place);

    public DiscoveryRequest setSearchCenter(GeoCoordinate center) {
        m_center = center;
        return this;
    }

    /** The viewport the user looks at: context that centres the results, not a bound. */
    public DiscoveryRequest setMapViewport(GeoBoundingBox viewport) {
        if (m_center == null) {
            m_center = viewport.getCenter();
        }
        return this;
    }

    public DiscoveryRequest setSearchArea(GeoCoordinate center, int radius) {
        m_center = center;
        m_radius = radius;
        return this;
    }

    public DiscoveryRequest setSearchArea(GeoBoundingBox area) {
        m_area = area;
        m_center = area.getCenter();
        return this;
    }

    @Override
    public DiscoveryRequest setCollectionSize(int size) {
        super.setCollectionSize(size);
        return this;
    }

    @Override
    Outcome<DiscoveryResultPage> compute() {
        List<StandInPlaces> found = new ArrayList<>();
        for (StandInPlaces place : StandInPlaces.all()) {
            if (selects(place) && (m_area == null || m_area.contains(place.coordinate))
                    && (m_radius < 0 || m_center.distanceTo(place.coordinate) <= m_radius)) {
                found.add(place);
            }
        }
        if (m_center != null) {
            found.sort((a, b) -> Double.compare(m_center.distanceTo(a.coordinate), m_center.distanceTo(b.coordinate)));
        }
        List<PlaceLink> links = new ArrayList<>();
        for (StandInPlaces place : found.subList(0, Math.min(found.size(), Math.max(0, m_collectionSize)))) {
            links.add(new PlaceLink(place, m_center));
        }
        return new Outcome<>(new DiscoveryResultPage(links), ErrorCode.NONE);
    }
}
