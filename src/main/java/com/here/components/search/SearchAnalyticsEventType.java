package com.here.components.search;

import androidx.annotation.NonNull;

/**
 * This class represents the 'type' used in search analytics
 */
public enum SearchAnalyticsEventType {

    /**
     * getValue gives the lowercase text form of each type.
     */
    REQUEST("request"),
    RESPONSE("response"),
    REQUESTITEM("requestitem");

    @NonNull public final String m_value;

    SearchAnalyticsEventType(@NonNull String value) {
        m_value = value;
    }

    @NonNull
    public String getValue() {
        return m_value;
    }
}
