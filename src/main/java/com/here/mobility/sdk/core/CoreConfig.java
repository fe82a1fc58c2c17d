/*
 * Declares the SDK core's configuration parameters as static final definitions, each pairing a key
 * string identical to its field name with a default value and a ConfigSource. Values are read
 * through ConfigurationManager.getParam, as EndPointsCore does for the host definitions: each
 * service has a PROD and a DEV definition, and EndPointsCore.getEndPoint returns the value of one
 * of the two according to its static endPointsType. Three definitions are marked REMOTE_CONFIG and
 * the rest LOCAL_CONFIG. The class has no methods and no mutable state.
 */
package com.here.mobility.sdk.core;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.configuration.ConfigParamDef.ConfigSource;
import com.here.mobility.sdk.core.configuration.ConfigParamDef.DoubleConfigParamDef;
import com.here.mobility.sdk.core.configuration.ConfigParamDef.IntConfigParamDef;
import com.here.mobility.sdk.core.configuration.ConfigParamDef.LongConfigParamDef;
import com.here.mobility.sdk.core.configuration.ConfigParamDef.StringConfigParamDef;

import java.util.concurrent.TimeUnit;

/**
 * List of core configuration parameters, with their default values.
 */
public class CoreConfig {
    // Core parameters
    @NonNull public static final StringConfigParamDef VERIFICATION_SMS_CLIENT_SEND_SMS_URL_PATH =
            new StringConfigParamDef("VERIFICATION_SMS_CLIENT_SEND_SMS_URL_PATH",
                    "/passwordless/start",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Int definition with a default of 10 redirect attempts for the verification SMS client, kept
     * next to the URL path that client uses.
     */
    @NonNull public static final IntConfigParamDef VERIFICATION_SMS_CLIENT_MAX_REDIRECTS_ATTEMPTS =
            new IntConfigParamDef("VERIFICATION_SMS_CLIENT_MAX_REDIRECTS_ATTEMPTS",
                    10,
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Read through getOldMapServicesEndPoint, which passes this DEV value and the PROD one below
     * to getEndPoint, so this default is returned only while endPointsType is DEV.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_OLD_MAP_SERVICES_DEV_HOST =
            new StringConfigParamDef("END_POINTS_CORE_OLD_MAP_SERVICES_DEV_HOST",
                    "mp-dev-rest.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD side of the old map services pair; endPointsType starts as PROD, so this is the value
     * returned unless the type is changed.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_OLD_MAP_SERVICES_PROD_HOST =
            new StringConfigParamDef("END_POINTS_CORE_OLD_MAP_SERVICES_PROD_HOST",
                    "mp-prd-grpc.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * DEV host for map services, paired with the PROD definition below in getMapServicesEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_MAP_SERVICES_DEV_HOST =
            new StringConfigParamDef("END_POINTS_CORE_MAP_SERVICES_DEV_HOST",
                    "maps-dev-grpc.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD host for map services, returned by getMapServicesEndPoint while endPointsType is PROD.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_MAP_SERVICES_PROD_HOST =
            new StringConfigParamDef("END_POINTS_CORE_MAP_SERVICES_PROD_HOST",
                    "maps-prd-grpc.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * DEV host read by getAuthEndPoint; the key string must stay equal to the field name, as it
     * does for every definition here.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_AUTH_DEV_HOST =
            new StringConfigParamDef("END_POINTS_CORE_AUTH_DEV_HOST",
                    "accounts-grpc.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD host read by getAuthEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_AUTH_PROD_HOST =
            new StringConfigParamDef("END_POINTS_CORE_AUTH_PROD_HOST",
                    "accounts-grpc.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * DEV host read by getSdkEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_SDK_DEV_HOST =
            new StringConfigParamDef("END_POINTS_CORE_SDK_DEV_HOST",
                    "sdk.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD host read by getSdkEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_SDK_PROD_HOST =
            new StringConfigParamDef("END_POINTS_CORE_SDK_PROD_HOST",
                    "sdk.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Read by getAuth0EndPoint; unlike the other pairs, both Auth0 defaults carry an https scheme
     * rather than a bare host name.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_AUTH0_DEV_ENDPOINT =
            new StringConfigParamDef("END_POINTS_CORE_AUTH0_DEV_ENDPOINT",
                    "https://demand-rest.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD side of the Auth0 pair, returned while endPointsType is PROD.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_CORE_AUTH0_PROD_ENDPOINT =
            new StringConfigParamDef("END_POINTS_CORE_AUTH0_PROD_ENDPOINT",
                    "https://demand-rest.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * DEV host read by getDemandEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_DEMAND_DEV_HOST =
            new StringConfigParamDef("END_POINTS_DEMAND_DEV_HOST",
                    "demand-grpc.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD host read by getDemandEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_DEMAND_PROD_HOST =
            new StringConfigParamDef("END_POINTS_DEMAND_PROD_HOST",
                    "demand-grpc.inc-stg.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * DEV host read by getMPAuthEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_MP_AUTH_DEV_HOST =
            new StringConfigParamDef("END_POINTS_MP_AUTH_DEV_HOST",
                    "grpc-marketplace.eu-west-1-rnd.inc.services.example",
                    ConfigSource.LOCAL_CONFIG);
    /**
     * PROD host read by getMPAuthEndPoint.
     */
    @NonNull public static final StringConfigParamDef END_POINTS_MP_AUTH_PROD_HOST =
            new StringConfigParamDef("END_POINTS_MP_AUTH_PROD_HOST",
                    "grpc-marketplace.prod-platform.example",
                    ConfigSource.LOCAL_CONFIG);

    // Probe Parameters
    @NonNull public static final DoubleConfigParamDef PROBE_RECORDER_MAX_PERCENTS_ALLOWED =
            new DoubleConfigParamDef("PROBE_RECORDER_MAX_PERCENTS_ALLOWED",
                    0.7,
                    ConfigSource.REMOTE_CONFIG);
    /**
     * Same 0.7 default as PROBE_RECORDER_MAX_PERCENTS_ALLOWED above, but taken from LOCAL_CONFIG
     * instead of REMOTE_CONFIG.
     */
    @NonNull public static final DoubleConfigParamDef PROBE_UPLOADER_FLEX_PERCENTS =
            new DoubleConfigParamDef("PROBE_UPLOADER_FLEX_PERCENTS",
                    0.7,
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Long holding seconds: TimeUnit.HOURS.toSeconds(1) gives 3600.
     */
    @NonNull public static final LongConfigParamDef PROBE_UPLOADER_SEND_PERIOD_SEC =
            new LongConfigParamDef("PROBE_UPLOADER_SEND_PERIOD_SEC",
                    TimeUnit.HOURS.toSeconds(1),
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Also in seconds despite the missing unit suffix: TimeUnit.HOURS.toSeconds(48) gives 172800,
     * 48 times PROBE_UPLOADER_SEND_PERIOD_SEC.
     */
    @NonNull public static final LongConfigParamDef PROBE_UPLOADER_NON_REQUIRE_CHARGING_SEND_PERIOD =
            new LongConfigParamDef("PROBE_UPLOADER_NON_REQUIRE_CHARGING_SEND_PERIOD",
                    TimeUnit.HOURS.toSeconds(48),
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Int default of 1, the same value as PROBE_UPLOADER_SEND_REQUIRED_NETWORK below.
     */
    @NonNull public static final IntConfigParamDef PROBE_UPLOADER_NON_REQUIRE_CHARGING_REQUIRED_NETWORK =
            new IntConfigParamDef("PROBE_UPLOADER_NON_REQUIRE_CHARGING_REQUIRED_NETWORK",
                    1,
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Int default of 1, matching the non-charging variant above.
     */
    @NonNull public static final IntConfigParamDef PROBE_UPLOADER_SEND_REQUIRED_NETWORK =
            new IntConfigParamDef("PROBE_UPLOADER_SEND_REQUIRED_NETWORK",
                    1,
                    ConfigSource.LOCAL_CONFIG);

    // Event Parameters
    @NonNull public static final LongConfigParamDef EVENT_RECORDER_INFO_UPDATE_TIME_MS =
            new LongConfigParamDef("EVENT_RECORDER_INFO_UPDATE_TIME_MS",
                    TimeUnit.MINUTES.toMillis(15),
                    ConfigSource.LOCAL_CONFIG);

    /**
     * Int definition defaulting to 443, the standard HTTPS port.
     */
    @NonNull public static final IntConfigParamDef NETWORK_CLIENT_ENDPOINT_PORT =
            new IntConfigParamDef("NETWORK_CLIENT_ENDPOINT_PORT",
                    443 /* endpoint port */,
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Long default of 1001, with days as the unit in its name, unlike the seconds and milliseconds
     * used by the other durations here.
     */
    @NonNull public static final LongConfigParamDef NETWORK_CLIENT_KEEP_ALIVE_TIME_DAYS =
            new LongConfigParamDef("NETWORK_CLIENT_KEEP_ALIVE_TIME_DAYS",
                    1001L,
                    ConfigSource.LOCAL_CONFIG);

    // Event Uploader Parameters
    @NonNull public static final LongConfigParamDef EVENT_UPLOADER_PERIODIC_TASK_SECONDS =
            new LongConfigParamDef("EVENT_UPLOADER_PERIODIC_TASK_SECONDS",
                    TimeUnit.HOURS.toSeconds(1),
                    ConfigSource.REMOTE_CONFIG);
    /**
     * Seconds: TimeUnit.HOURS.toSeconds(11) gives 39600, and this is read from LOCAL_CONFIG while
     * the periodic value above (3600 seconds) is REMOTE_CONFIG.
     */
    @NonNull public static final LongConfigParamDef EVENT_UPLOADER_FLEX_TASK_SECONDS =
            new LongConfigParamDef("EVENT_UPLOADER_FLEX_TASK_SECONDS",
                    TimeUnit.HOURS.toSeconds(11),
                    ConfigSource.LOCAL_CONFIG);

    // Logger parameters
    @NonNull public static final IntConfigParamDef LOGCAT_LOGGER_MAX_LOG_LENGTH =
            new IntConfigParamDef("LOGCAT_LOGGER_MAX_LOG_LENGTH",
                    4 * 1000, // LogCat limit is 4 * 1024 bytes, rounded to 1K
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Defaults to android.util.Log.VERBOSE (2), the lowest Android log priority constant.
     */
    @NonNull public static final IntConfigParamDef LOGCAT_LOGGER_MIN_LOG_LEVEL =
            new IntConfigParamDef("LOGCAT_LOGGER_MIN_LOG_LEVEL",
                    android.util.Log.VERBOSE,
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Decimal count, 100 * 1000 = 100000, rounded in the same way as the LogCat limit above.
     */
    @NonNull public static final IntConfigParamDef LOG_EVENT_MAX_MESSAGE_LENGTH =
            new IntConfigParamDef("LOG_EVENT_MAX_MESSAGE_LENGTH",
                    100 * 1000, // 100K
                    ConfigSource.LOCAL_CONFIG);
    /**
     * Defaults to android.util.Log.INFO (4), above the VERBOSE default for LogCat, and is marked
     * REMOTE_CONFIG.
     */
    @NonNull public static final IntConfigParamDef LOGGER_DEFAULT_MIN_LOG_LEVEL =
            new IntConfigParamDef("LOGGER_DEFAULT_MIN_LOG_LEVEL",
                    android.util.Log.INFO,
                    ConfigSource.REMOTE_CONFIG);

    // Accounts configs
    @NonNull public static final StringConfigParamDef TOKEN_AUTH_TOKEN_STATUS_HEADER =
            new StringConfigParamDef("TOKEN_AUTH_TOKEN_STATUS_HEADER",
                    "x-here-auth-token-status",
                    ConfigSource.LOCAL_CONFIG);

    // Max size of a DB batch to upload, in bytes
    @NonNull public static final IntConfigParamDef MAX_DB_SIZE_BATCH_TO_UPLOAD =
            new IntConfigParamDef("MAX_DB_SIZE_BATCH_TO_UPLOAD",
                    2 * 1024 * 1024,
                    ConfigSource.LOCAL_CONFIG);
}
