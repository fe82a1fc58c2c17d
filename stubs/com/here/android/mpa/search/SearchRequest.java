/*
 * Stand-in for the map SDK's text search of places (outside code that can't be had): the places
 * of the stand-in's list whose name, category, street or city hold every word of the query.
 */
package com.here.android.mpa.search;

public class SearchRequest extends DiscoveryRequest {
    private String m_query;

    public SearchRequest(String query) {
        m_query = query;
    }

    public SearchRequest setQueryText(String query) {
        m_query = query;
        return this;
    }

    /** No server to send headers to: they are dropped. */
    public SearchRequest addCustomHeader(String name, String value) {
        return this;
    }

    @Override
    boolean selects(StandInPlaces place) {
        return place.matches(m_query);
    }
}
