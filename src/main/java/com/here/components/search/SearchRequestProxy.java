/*
 * Wraps a platform SearchRequest, held in the inherited m_request, and mirrors its query, viewport
 * and search center in fields so that the getters can read back what was set. Each setter updates
 * both the mirror field and the wrapped request and returns this for chaining. Executing first
 * records the query in the recent-search list, then hands control to the superclass.
 */
package com.here.components.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.SearchRequest;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.utils.Preconditions;

import java.util.Map;

public class SearchRequestProxy extends DiscoveryRequestProxy<SearchRequest> {
    public @NonNull String m_queryText;
    public @Nullable GeoBoundingBox m_searchArea;
    public @Nullable GeoCoordinate m_searchCenter;

    public SearchRequestProxy(final @NonNull Context context, final @NonNull String text) {
        super(context);
        // The request is created here so that every setter and execute can use m_request without a
        // null check.
        m_request = new SearchRequest(text);
        m_queryText = text;
    }

    private void addToRecents() {
        // Null or zero-length text is not recorded. The check uses the untrimmed text, while the
        // stored query is trimmed.
        if (! TextUtils.isEmpty(m_queryText)) {
            Preconditions.checkNotNull(RecentsManager.instance()).addQuery(m_queryText.trim(),
                    RecentsContext.SEARCH);
        }
    }

    @Override
    public void execute(RequestCompletedListener listener) {
        // Recording happens before the request is sent, so the query is kept whatever the outcome.
        addToRecents();
        super.execute(listener);
    }

    public @Nullable GeoBoundingBox getMapViewport() {
        return m_searchArea;
    }

    public @NonNull String getQuery() {
        return m_queryText;
    }

    public @Nullable GeoCoordinate getSearchCenter() {
        return m_searchCenter;
    }

    public @NonNull SearchRequestProxy setCustomHeaders(final @NonNull Map<String, String> customHeaders) {
        // Headers are added one entry at a time to the wrapped request and are not kept here, so
        // no getter can return them.
        for(Map.Entry<String, String> entry : customHeaders.entrySet()) {
            m_request.addCustomHeader(entry.getKey(), entry.getValue());
        }
        return this;
    }
    public @NonNull SearchRequestProxy setMapViewport(final @NonNull GeoBoundingBox searchArea) {
        m_searchArea = searchArea;
        m_request.setMapViewport(m_searchArea);

        return this;
    }

    public @NonNull SearchRequestProxy setQueryText(final @NonNull String queryText) {
        // Updating both places means a later execute records the new text.
        m_queryText = queryText;
        m_request.setQueryText(m_queryText);

        return this;
    }

    public @NonNull SearchRequestProxy setSearchCenter(final @NonNull GeoCoordinate searchCenter) {
        m_searchCenter = searchCenter;
        m_request.setSearchCenter(m_searchCenter);

        return this;
    }
}
