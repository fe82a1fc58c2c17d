/*
 * Stand-in for the map SDK's text suggestions (outside code that can't be had): the names of the
 * matching places of the stand-in's list, nearest to the search centre first.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class TextSuggestionRequest extends Request<List<String>> {
    private final String m_text;
    private GeoCoordinate m_center;

    public TextSuggestionRequest(String text) {
        m_text = text;
    }

    public TextSuggestionRequest setSearchCenter(GeoCoordinate center) {
        m_center = center;
        return this;
    }

    @Override
    Outcome<List<String>> compute() {
        List<StandInPlaces> places = new ArrayList<>();
        for (StandInPlaces place : StandInPlaces.all()) {
            if (place.matches(m_text)) {
                places.add(place);
            }
        }
        if (m_center != null) {
            places.sort((a, b) -> Double.compare(m_center.distanceTo(a.coordinate), m_center.distanceTo(b.coordinate)));
        }
        List<String> names = new ArrayList<>();
        for (StandInPlaces place : places.subList(0, Math.min(places.size(), m_collectionSize))) {
            names.add(place.name);
        }
        return new Outcome<>(names, ErrorCode.NONE);
    }
}
