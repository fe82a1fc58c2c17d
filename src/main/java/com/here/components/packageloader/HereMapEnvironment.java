/*
 * Defines two fixed server environments, each holding four host names: map, satellite,
 * street-level image and terrain servers. The constructor takes them in that order. Each
 * constant's fields are final and set once. The getters return them unchanged, and since the
 * fields are also public, callers can read either way.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

public enum HereMapEnvironment {
    PRODUCTION(
            "hybrid.api.here.com",
            "1.sps.data.here.com",
            "sli.data.here.com",
            "hterrain.mfs.data.here.com"),
    CUSTOMER_INTEGRATION_TESTING(
            "cit.hybrid.api.here.com",
            "1.sps.cit.data.here.com",
            "sli.cit.data.here.com",
            "hterrain.mfs.cit.data.here.com");

    public @NonNull final String m_mapServerUrl;
    public @NonNull final String m_satelliteServerUrl;
    public @NonNull final String m_streetLevelImageServerUrl;
    public @NonNull final String m_terrainServerUrl;

    /**
     * Arguments are positional, so swapping two strings in a constant would send that kind of
     * request to another server type without any error.
     */
    HereMapEnvironment(
            @NonNull final String mapServerUrl,
            @NonNull final String satelliteServerUrl,
            @NonNull final String streetLevelImageServerUrl,
            @NonNull final String terrainServerUrl) {
        m_mapServerUrl = mapServerUrl;
        m_satelliteServerUrl = satelliteServerUrl;
        m_streetLevelImageServerUrl = streetLevelImageServerUrl;
        m_terrainServerUrl = terrainServerUrl;
    }

    public @NonNull String getMapServerUrl() {
        return m_mapServerUrl;
    }

    public @NonNull String getSatelliteServerUrl() {
        return m_satelliteServerUrl;
    }

    public @NonNull String getStreetLevelImageServerUrl() {
        return m_streetLevelImageServerUrl;
    }

    public @NonNull String getTerrainServerUrl() {
        return m_terrainServerUrl;
    }
}
