/*
 * Holds the search context and an optional logging string for place-details analytics. The search
 * context starts as NOTAPPLICABLE until it is set. The logging string stays null until a caller
 * supplies one.
 */
package com.here.placedetails.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent;

public class PlaceDetailsAnalyticsManager {
    public AnalyticsEvent.PlaceView.SearchContext m_searchContext =
            AnalyticsEvent.PlaceView.SearchContext.NOTAPPLICABLE;
    @Nullable
    public String m_sadLoggingData;

    public AnalyticsEvent.PlaceView.SearchContext getSearchContext() {
        return m_searchContext;
    }

    public void setSearchContext(@NonNull AnalyticsEvent.PlaceView.SearchContext searchContext) {
        m_searchContext = searchContext;
    }

    public String getSadLoggingData() {
        return m_sadLoggingData;
    }

    /**
     * Accepts null, which clears any previously stored value.
     */
    public void setSadLoggingData(String sadLoggingData) {
        m_sadLoggingData = sadLoggingData;
    }
}
