/*
 * Two transit backends, production and staging, each carrying its base URL; Servers returns one of
 * them through the active ServerConfig.
 */
package com.here.components.backends;

import androidx.annotation.NonNull;

public enum TransitMobilityEnvironment {
    PRODUCTION("https://transit.api.example"),
    STAGING("http://transit.cit.api.example");

    @NonNull
    public final String m_serverUrl;

    TransitMobilityEnvironment(@NonNull final String serverUrl) {
        m_serverUrl = serverUrl;
    }

    @NonNull
    public String getServerUrl() {
        return m_serverUrl;
    }
}
