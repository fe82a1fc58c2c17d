package com.here.components.analytics;

import androidx.annotation.NonNull;

/**
 * Each constant carries the key string returned by getKey.
 */
public enum UserProperty {
    /**
     * User property, which stores Google Ad ID.
     */
    GOOGLE_AD_ID("GoogleADID");

    private String m_key;

    UserProperty(String key) {
        m_key = key;
    }

    @NonNull
    public String getKey() {
        return m_key;
    }
}
