/*
 * Stand-in for the map SDK's suggestions while typing (outside code that can't be had): the
 * categories whose id starts with the text as searches, then the matching places of the
 * stand-in's list, nearest to the search centre first.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TextAutoSuggestionRequest extends Request<List<AutoSuggest>> {
    private final String m_text;
    private GeoCoordinate m_center;

    public TextAutoSuggestionRequest(String text) {
        m_text = text;
    }

    public TextAutoSuggestionRequest setSearchCenter(GeoCoordinate center) {
        m_center = center;
        return this;
    }

    @Override
    Outcome<List<AutoSuggest>> compute() {
        List<AutoSuggest> suggestions = new ArrayList<>();
        String text = m_text.toLowerCase(Locale.ROOT).trim();
        for (Category.Global global : Category.Global.values()) {
            if (!text.isEmpty() && global.toString().startsWith(text)) {
                suggestions.add(new AutoSuggestSearch(Category.find(global.toString()).getName()));
            }
        }
        List<StandInPlaces> places = new ArrayList<>();
        for (StandInPlaces place : StandInPlaces.all()) {
            if (place.matches(m_text)) {
                places.add(place);
            }
        }
        if (m_center != null) {
            places.sort((a, b) -> Double.compare(m_center.distanceTo(a.coordinate), m_center.distanceTo(b.coordinate)));
        }
        for (StandInPlaces place : places) {
            suggestions.add(new AutoSuggestPlace(place));
        }
        return new Outcome<>(suggestions.subList(0, Math.min(suggestions.size(), m_collectionSize)), ErrorCode.NONE);
    }
}
