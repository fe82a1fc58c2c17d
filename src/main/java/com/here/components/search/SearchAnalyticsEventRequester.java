/*
 * The two requester names used in analytics roles, each with its lowercase string form.
 */
package com.here.components.search;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * This class represents the 'requester' in the search analytics role
 */
public enum SearchAnalyticsEventRequester {
    USER("user"),
    ONEAPP("oneapp");

    @NonNull
    public final String m_value;

    SearchAnalyticsEventRequester(@NonNull String value) {
        m_value = value;
    }

    @NonNull
    public static SearchAnalyticsEventRequester fromValue(@NonNull String value) throws
            IllegalArgumentException {
        // Matches by constant name after upper-casing with Locale.US, so "oneapp" gives ONEAPP on
        // any device locale. Any other text throws IllegalArgumentException.
        return SearchAnalyticsEventRequester
                .valueOf(SearchAnalyticsEventRequester.class, value.toUpperCase(Locale.US));
    }

    @NonNull
    public String getValue() {
        return m_value;
    }
}
