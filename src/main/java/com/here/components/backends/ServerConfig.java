/*
 * Selects, for each overall deployment mode, one environment for every backend the app uses, so a
 * single constant yields a consistent set of endpoints and credentials. Each field just holds the
 * per-backend enum constant given at construction, and callers read the public fields directly to
 * reach URLs, keys and service environments.
 */
package com.here.components.backends;

import androidx.annotation.NonNull;

import com.here.components.packageloader.HereMapEnvironment;
import com.here.components.traffic.TrafficEnvironment;
import com.here.scbedroid.ScbeClient;

public enum ServerConfig {
    /**
     * Staging uses staging values for every backend except the map package environment, which
     * stays on production.
     */
    STAGING(
            ScbeClient.ScbeEnvironment.ExternalStagingEnvironment,
            HereAccountEnvironment.STAGING,
            UriShortenerEnvironment.STAGING,
            PlacesApiEnvironment.STAGING,
            HereMapEnvironment.PRODUCTION,
            HacEnvironment.STAGING,
            TransitMobilityEnvironment.STAGING,
            NpsAmplitudeEnviroment.STAGING,
            TrafficEnvironment.STAGING),

    PRODUCTION (ScbeClient.ScbeEnvironment.ExternalProductionEnvironment,
            HereAccountEnvironment.PRODUCTION,
            UriShortenerEnvironment.PRODUCTION,
            PlacesApiEnvironment.PRODUCTION,
            HereMapEnvironment.PRODUCTION,
            HacEnvironment.PRODUCTION,
            TransitMobilityEnvironment.PRODUCTION,
            NpsAmplitudeEnviroment.PRODUCTION,
            TrafficEnvironment.PRODUCTION),

    /**
     * Identical to PRODUCTION except that map packages come from the customer integration testing
     * environment.
     */
    MAP_INTEGRATION(
            ScbeClient.ScbeEnvironment.ExternalProductionEnvironment,
            HereAccountEnvironment.PRODUCTION,
            UriShortenerEnvironment.PRODUCTION,
            PlacesApiEnvironment.PRODUCTION,
            HereMapEnvironment.CUSTOMER_INTEGRATION_TESTING,
            HacEnvironment.PRODUCTION,
            TransitMobilityEnvironment.PRODUCTION,
            NpsAmplitudeEnviroment.PRODUCTION,
            TrafficEnvironment.PRODUCTION);

    @NonNull public final ScbeClient.ScbeEnvironment m_scbeEnvironment;
    @NonNull public final HereAccountEnvironment m_hereAccountEnvironment;
    @NonNull public final PlacesApiEnvironment m_placesApiEnvironment;
    @NonNull public final UriShortenerEnvironment m_uriShortenerEnvironment;
    @NonNull public final HereMapEnvironment m_mapEnvironment;
    @NonNull public final HacEnvironment m_hacEnvironment;
    @NonNull public final TransitMobilityEnvironment m_transitSdkEnvironment;
    @NonNull public final NpsAmplitudeEnviroment m_napsAmplitudeEnvironment;
    @NonNull public final TrafficEnvironment m_trafficEnvironment;

    /**
     * Parameters follow a different order from the field declarations, with the URI shortener
     * before places, so constants must list arguments in this constructor order rather than the
     * field order.
     */
    ServerConfig(@NonNull ScbeClient.ScbeEnvironment scbeEnvironment,
                 @NonNull HereAccountEnvironment hereAccountEnvironment,
                 @NonNull UriShortenerEnvironment uriShortenerEnvironment,
                 @NonNull PlacesApiEnvironment placesApiEnvironment,
                 @NonNull HereMapEnvironment mapEnvironment,
                 @NonNull HacEnvironment hacEnvironment,
                 @NonNull TransitMobilityEnvironment transitSdkEnvironment,
                 @NonNull NpsAmplitudeEnviroment npsAmplitudeEnviroment,
                 @NonNull TrafficEnvironment trafficEnvironment){
        // Every parameter has a distinct enum type, so passing arguments in the wrong order fails
        // to compile instead of silently mixing environments.
        m_scbeEnvironment = scbeEnvironment;
        m_hereAccountEnvironment = hereAccountEnvironment;
        m_placesApiEnvironment = placesApiEnvironment;
        m_uriShortenerEnvironment = uriShortenerEnvironment;
        m_mapEnvironment = mapEnvironment;
        m_hacEnvironment = hacEnvironment;
        m_transitSdkEnvironment = transitSdkEnvironment;
        m_napsAmplitudeEnvironment=npsAmplitudeEnviroment;
        m_trafficEnvironment = trafficEnvironment;
    }
}
