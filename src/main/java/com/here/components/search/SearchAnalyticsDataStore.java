/*
 * Produces search analytics for SearchRequestProxy runs. log(request) sends a REQUEST event and
 * writes the user id, transaction id, role, user agent and geolocation into the request's headers.
 * log(request, response) later reads the transaction id and role back from those headers to build
 * the matching RESPONSE event, with one payload item per result. The request-side log must
 * therefore run on a proxy before the response-side log, which checks that the transaction id
 * header is present. One user id object supplies the uid for both events until reset replaces it.
 */
package com.here.components.search;

import static com.here.components.search.SearchAnalyticsDataStore.Headers.GEOLOCATION;
import static com.here.components.search.SearchAnalyticsDataStore.Headers.USER_AGENT;
import static com.here.components.search.SearchAnalyticsDataStore.Headers.USER_DEFINED_ROLE;
import static com.here.components.search.SearchAnalyticsDataStore.Headers.USER_DEFINED_TID;
import static com.here.components.search.SearchAnalyticsDataStore.Headers.USER_DEFINED_USER;
import static com.here.components.search.SearchAnalyticsDataStore.Headers.USER_DEFINED_USER_AGENT;
import static com.here.components.search.SearchAnalyticsEventRequester.ONEAPP;
import static com.here.components.search.SearchAnalyticsEventRequester.USER;
import static com.here.components.search.SearchAnalyticsEventType.REQUEST;
import static com.here.components.search.SearchAnalyticsEventType.RESPONSE;
import static com.here.components.search.SearchAnalyticsEventUseCase.SEARCH;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.components.analytics.Analytics;
import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.VersionUtils;
import com.here.utils.Preconditions;

/**
 * Logs search request and response analytics events and adds the matching
 * analytics headers to search requests.
 */

public class SearchAnalyticsDataStore {

    public static final int VERSION = 3;
    @NonNull public static final Class<SearchAnalyticsDataStore> STORE = SearchAnalyticsDataStore.class;
    @NonNull public final String m_userAgent;
    @NonNull public final SearchAnalyticsUserId m_userId;
    @NonNull public final String m_appVersion;

    public SearchAnalyticsDataStore(@NonNull Context context) {
        m_appVersion = VersionUtils.getAppVersion(context);
        // The user agent is derived from the app version, so both stay fixed for the life of this
        // store.
        m_userAgent = SearchAnalyticsUtils.generateUserAgent(m_appVersion);
        m_userId = new SearchAnalyticsUserId();
    }

    // region public api

    /**
     * Adds headers on the SearchRequestProxy
     */
    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void addHeaders(
            @NonNull SearchRequestProxy request,
            @NonNull SearchAnalyticsEvent requestEvent) {
        request.addHeader(USER_DEFINED_USER.getValue(), m_userId.get());
        request.addHeader(
                USER_DEFINED_TID.getValue(),
                requestEvent.tid
        );
        request.addHeader(
                USER_DEFINED_ROLE.getValue(),
                requestEvent.role.toString()
        );
        request.addHeader(USER_AGENT.getValue(), m_userAgent);
        // The same user agent value is sent under both the standard header name and the custom
        // one.
        request.addHeader(USER_DEFINED_USER_AGENT.getValue(), m_userAgent);
        // The geolocation header carries the request's search center as a geo URI string.
        request.addHeader(GEOLOCATION.getValue(),
                SearchAnalyticsUtils.toGeoURIString(request.getSearchCenter()));
    }

    /**
     * Sends the request portion of the analytics event.
     */
    @SuppressWarnings("PMD.UnusedPrivateMethod")
    public void log(@NonNull SearchRequestProxy request) {
        // The query string includes the request's connectivity mode as its protocol.
        String query = new SearchAnalyticsEvent.QueryBuilder(request)
                .setProtocol(request.getConnectivityMode())
                .build();
        SearchAnalyticsEvent.Builder eventBuilder = new SearchAnalyticsEvent.Builder()
                .setUid(m_userId.get())
                .setType(REQUEST)
                .setRole(USER, SEARCH)
                .setQuery(query);

        final GeoBoundingBox mapViewport = request.getMapViewport();
        // The viewport header is added to the event only when the request has a map viewport.
        if (mapViewport != null) {
            eventBuilder.setHeader(SearchAnalyticsUtils
                    .generateHeader(m_appVersion, mapViewport));
        }

        // The logged event is built while the role is still USER/SEARCH. The builder is then
        // switched to ONEAPP/SEARCH and built again, and that second event supplies the
        // transaction id and role written into the headers.
        SearchAnalyticsEvent requestEvent = eventBuilder.build();
        eventBuilder.setRole(ONEAPP, SEARCH);
        addHeaders(request, eventBuilder.build());
        Analytics.log(requestEvent);
    }

    /**
     * Resets the userId by generating a new one
     */
    public void reset() {
        // Later events and headers use the newly generated id; events already logged keep the old
        // one.
        m_userId.reset();
    }

    /**
     * Sends the response portion of the analytics event.
     */
    @SuppressWarnings("PMD.UnusedPrivateMethod")
    public void log(
            @NonNull SearchRequestProxy request,
            @NonNull SearchResultSet response) {
        // Requires the transaction id header written by log(request) on the same proxy, and the
        // check fails here without it.
        String tid = Preconditions.checkNotNull(request
                .getHeader(USER_DEFINED_TID.getValue()));

        SearchAnalyticsEventRole useCase = SearchAnalyticsEventRole.parse(request
                .getHeader(USER_DEFINED_ROLE.getValue()));

        // Payload items carry role ONEAPP with the action parsed from the role header, while the
        // event itself keeps role USER/SEARCH.
        SearchAnalyticsEventRole responseRole =
                new SearchAnalyticsEventRole(ONEAPP, useCase.action);

        SearchAnalyticsEvent analyticsEvent = new SearchAnalyticsEvent.Builder()
                .setUid(m_userId.get()).setTid(tid).setType(RESPONSE)
                .setRole(USER, SEARCH)
                .build();

        // Walks the results from last to first, so for three links the items are pushed with
        // indexes 2, 1, 0. Each item keeps its result's original position.
        for (int index = response.size() - 1; index >= 0; --index) {
            LocationPlaceLink placeLink = response.links.get(index);
            SearchAnalyticsEventPayloadItem payloadItem =
                    new SearchAnalyticsEventPayloadItem(tid,
                            responseRole, index, placeLink.getId());
            analyticsEvent.payload.push(payloadItem);
            addLoggingDetails(placeLink, payloadItem);
        }
        // Called once, after all items have been pushed.
        analyticsEvent.updatePayload();

        Analytics.log(analyticsEvent);
    }

    // endregion

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void addLoggingDetails(
            @NonNull LocationPlaceLink placeLink,
            @NonNull SearchAnalyticsEventPayloadItem loggingDetails) {
        // TODO: populate "logging_details" in payload item
    }

    /**
     * HTTP header names used by addHeaders and read back by the response log; getValue returns the
     * exact name.
     */
    public enum Headers {
        USER_DEFINED_USER("X-NoSE-Client-UserID"),
        USER_DEFINED_ROLE("X-NoSE-Request-Role"),
        USER_DEFINED_REFERRER("X-NoSE-Referer"),
        USER_DEFINED_TID("X-NLP-TID"),
        USER_DEFINED_USER_AGENT("X-User-Agent"),
        USER_AGENT("User-Agent"),
        GEOLOCATION("Geolocation");

        @NonNull public final String m_text;

        Headers(@NonNull String text) {
            m_text = text;
        }

        @NonNull
        public String getValue() {
            return m_text;
        }
    }
}
