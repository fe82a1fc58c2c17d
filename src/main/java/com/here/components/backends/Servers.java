/*
 * Holds the one active ServerConfig for the app and answers every backend-environment question
 * from it through static getters. The config starts as STAGING when the module configuration
 * reports a dev environment, otherwise PRODUCTION, and can be swapped later with setServerConfig.
 * Most getters read an environment field straight off the current config. A second group has no
 * field there and picks its staging or production constant from isStaging. The smart mobility
 * backend is the exception: it is read from and written to a persisted developer option, so it
 * ignores the active config entirely.
 */
package com.here.components.backends;

import androidx.annotation.NonNull;

import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.HereMapEnvironment;
import com.here.components.traffic.TrafficEnvironment;
import com.here.scbedroid.ScbeClient;
import com.here.utils.annotations.SuppressFBWarnings;

public enum Servers {
    INSTANCE;

    /**
     * Evaluated once, when the enum constant is created on first use of the class. The field is
     * public and not final, so setServerConfig or a direct assignment can replace it at any time.
     */
    @NonNull
    public ServerConfig m_serverConfig =
            HereComponentsModuleConfigurationProvider.getConfiguration().isDevEnv() ?
                ServerConfig.STAGING : ServerConfig.PRODUCTION;

    @NonNull
    public static HacEnvironment getAnalyticsEnvironment() {
        // Each getter reads the config at call time, so a value fetched before setServerConfig
        // keeps pointing at the old environment.
        return INSTANCE.m_serverConfig.m_hacEnvironment;
    }

    @NonNull
    public static HereAccountEnvironment getHereAccountEnvironment() {
        return INSTANCE.m_serverConfig.m_hereAccountEnvironment;
    }

    @NonNull
    public static HereMapEnvironment getMapEnvironment() {
        return INSTANCE.m_serverConfig.m_mapEnvironment;
    }

    @NonNull
    public static NpsAmplitudeEnviroment getNpsAmplitudeEnvironment() {
        return INSTANCE.m_serverConfig.m_napsAmplitudeEnvironment;
    }

    @NonNull
    public static PlacesApiEnvironment getPlacesApiEnvironment() {
        return INSTANCE.m_serverConfig.m_placesApiEnvironment;
    }

    /**
     * @return the currently active backend enum value.
     */
    @NonNull
    public static ScbeClient.ScbeEnvironment getScbeEnvironment() {
        return INSTANCE.m_serverConfig.m_scbeEnvironment;
    }

    /**
     * The services below have no entry in ServerConfig: they follow it as STAGING or not (a
     * map-integration config uses their production backends).
     */
    private static boolean isStaging() {
        // Identity comparison with one constant: any config other than STAGING makes the getters
        // below return their production constant.
        return INSTANCE.m_serverConfig == ServerConfig.STAGING;
    }

    @NonNull
    public static AdjustEnvironment getAdjustEnvironment() {
        // This service names its non-production side SANDBOX rather than STAGING, but the choice
        // follows the same flag.
        return isStaging() ? AdjustEnvironment.SANDBOX : AdjustEnvironment.PRODUCTION;
    }

    @NonNull
    public static AppsFlyerEnvironment getAppsFlyerEnvironment() {
        return isStaging() ? AppsFlyerEnvironment.STAGING : AppsFlyerEnvironment.PRODUCTION;
    }

    @NonNull
    public static ApptimizeEnvironment getApptimizeEnvironment() {
        return isStaging() ? ApptimizeEnvironment.STAGING : ApptimizeEnvironment.PRODUCTION;
    }

    @NonNull
    public static BrazeEnvironment getBrazeEnvironment() {
        return isStaging() ? BrazeEnvironment.STAGING : BrazeEnvironment.PRODUCTION;
    }

    @NonNull
    public static MaplingsEnvironment getMaplingsEnvironment() {
        return isStaging() ? MaplingsEnvironment.STAGING : MaplingsEnvironment.PRODUCTION;
    }

    @NonNull
    public static MobilitySdkEnvironment getMobilitySdkEnvironment() {
        return isStaging() ? MobilitySdkEnvironment.STAGING : MobilitySdkEnvironment.PRODUCTION;
    }

    /** Speech recognition has one backend for every config. */
    @NonNull
    public static NuanceEnvironment getNuanceEnvironment() {
        return NuanceEnvironment.STAGING;
    }

    @NonNull
    public static VcdnEnvironment getVcdnEnvironment() {
        return isStaging() ? VcdnEnvironment.STAGING : VcdnEnvironment.PRODUCTION;
    }

    @NonNull
    public static ServerConfig getServerConfig() {
        // Callers that need several environments from one consistent config can read them from
        // this object instead of calling the separate getters.
        return INSTANCE.m_serverConfig;
    }

    @NonNull
    public static SmartMobilityEnvironment getSmartMobilityEnvironment() {
        // Comes from the persisted DevOptionTransitBackend value rather than m_serverConfig, so
        // switching the server config leaves this backend unchanged.
        return GeneralPersistentValueGroup.getInstance().DevOptionTransitBackend.get();
    }

    @NonNull
    public static TrafficEnvironment getTrafficEnvironment() {
        return INSTANCE.m_serverConfig.m_trafficEnvironment;
    }

    @NonNull
    public static TransitMobilityEnvironment getTransitMobilityEnvironment() {
        return INSTANCE.m_serverConfig.m_transitSdkEnvironment;
    }

    @NonNull
    public static UriShortenerEnvironment getUriShortenerEnvironment() {
        return INSTANCE.m_serverConfig.m_uriShortenerEnvironment;
    }

    @SuppressFBWarnings(value = "ME_ENUM_FIELD_SETTER",
            justification = "Enum singleton pattern")
    public static void setServerConfig(@NonNull final ServerConfig serverConfig) {
        // Affects every later getter call that reads INSTANCE.m_serverConfig, including the
        // isStaging-based ones, but not getSmartMobilityEnvironment.
        INSTANCE.m_serverConfig = serverConfig;
    }

    @NonNull
    public static void setSmartMobilityEnvironment(@NonNull
            final SmartMobilityEnvironment smartMobilityEnvironment) {
        // Writes the same persisted value that getSmartMobilityEnvironment reads, so the next call
        // to it returns this environment.
        GeneralPersistentValueGroup.getInstance().DevOptionTransitBackend.set(
                smartMobilityEnvironment);
    }
}
