/*
 * The two use cases of an analytics role, explore and search, each with its lowercase string form.
 */
package com.here.components.search;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Represents {@link SearchAnalyticsEventRole}#getUseCase()
 */
public enum SearchAnalyticsEventUseCase {
    EXPLORE("explore"),
    SEARCH("search");

    @NonNull
    public final String m_value;

    SearchAnalyticsEventUseCase(@NonNull String value) {
        m_value = value;
    }

    @NonNull
    public static SearchAnalyticsEventUseCase fromValue(@NonNull String value) throws
            IllegalArgumentException {
        // Upper-cases with Locale.US and matches the constant name, so "explore" gives EXPLORE.
        // Unknown text throws IllegalArgumentException.
        return SearchAnalyticsEventUseCase
                .valueOf(SearchAnalyticsEventUseCase.class, value.toUpperCase(Locale.US));
    }

    @NonNull
    public String getValue() {
        return m_value;
    }
}
