/*
 * Stand-in for the map SDK's explore request (outside code that can't be had): the places of the
 * stand-in's list in the filter's categories (all places without a filter).
 */
package com.here.android.mpa.search;

public class ExploreRequest extends DiscoveryRequest {
    private CategoryFilter m_filter;

    public ExploreRequest setCategoryFilter(CategoryFilter filter) {
        m_filter = filter;
        return this;
    }

    @Override
    boolean selects(StandInPlaces place) {
        return m_filter == null || m_filter.m_ids.isEmpty() || m_filter.m_ids.contains(place.categoryId);
    }
}
