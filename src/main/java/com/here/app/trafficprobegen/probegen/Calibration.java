package com.here.app.trafficprobegen.probegen;

/**
 * This file stores the parameters used to calibrate the probe generation system
 */
public class Calibration {
    // auth & upload loop periods default
    public static final long AUTHENTICATION_LOOP_PERIOD_MS = 60 * 1000; // 1 min in ms
    /**
     * 60 * 1000 = 60000 ms between iterations.
     */
    public static final long PROBE_UPLOAD_LOOP_PERIOD_MS = 60 * 1000; // 1 min in ms

    // battery percentage at or below which the battery is considered low
    public static final int BATTERY_LOW_PERCENT = 50;
    // battery percentage at or below which the battery is considered critical
    public static final int BATTERY_CRITICAL_PERCENT = 25;

    /**
     * Location provider settings
     */
    public static class LocationProviderCalibration {
        // location update frequency in ms
        public static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_MEDIUM_MS = 5000; // 5sec. in ms
        /**
         * This is twice the medium interval. It is used while sending data when not charging above
         * 50%, or when charging at 25% or less.
         */
        public static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS = 10000; // 10sec. in ms

        // location update interval while not yet sending data
        public static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_PRIVACY_CTRL_MS = 30 * 1000; // 30 sec in ms

        // minimal distance between location updates in meters
        public static final long MIN_DISTANCE_CHANGE_BETWEEN_UPDATES_METERS = 0;
    }

    /**
     * Probe data cache settings
     */
    public static class ProbeCacheCalibration {
        /**
         * 60 * 30 = 1800 probes dropped at once, which is a quarter of LARGE_CAPACITY.
         */
        public static final int NUMBER_OF_PROBES_TO_REMOVE_ON_OVERFLOW = 60 * 30;

        public static final int SMALL_CAPACITY = 200;
        /**
         * 60 * 120 = 7200 probes.
         */
        public static final int LARGE_CAPACITY = 60 * 120;
    }

    /**
     * Probe Client settings
     */
    public static class ProbeClientCalibration {
        /**
         * These count consecutive failures only, so a single success starts each count over.
         */
        public static final long MAX_CONSECUTIVE_FAILED_CONNECTION_AUTH = 10; // consecutive auth attempts allowed
        public static final long MAX_CONSECUTIVE_FAILED_INTERNAL_AUTH = 2; // consecutive internal auth attempts allowed
        public static final long MAX_CONSECUTIVE_FAILED_401_UPLOADS = 2; // consecutive upload attempts allowed after auth has failed
        public static final long MAX_CONSECUTIVE_FAILED_CONNECTION_UPLOADS = 30; // consecutive upload attempts allowed
        public static final long MAX_CONSECUTIVE_FAILED_INTERNAL_UPLOADS = 2; // consecutive internal upload attempts allowed

        public static final String PROVIDER_ID_STG = "TEST_PROVIDER_ID_PLACEHOLDER"; // for staging tests
        public static final String PROVIDER_ID = "PROVIDER_ID_PLACEHOLDER"; // for production

        // if true staging environment is used
        public static final boolean IS_STAGING_ENV = false;

        // Backend URLs for development environment
        public static final String PROBE_URL_STG = "http://probe-dev.example"; // dev
        public static final String AUTH_URL_STG = "https://stg.account.api.here.com";

        // Backend URLs for production
        public static final String PROBE_URL = "https://mobilerest.rds-traffic.api.here.com"; // prod
        public static final String AUTH_URL = "https://account.api.here.com";

        // amount of time a access token is valid in seconds
        public static final int ACCESS_TOKEN_EXPIRATION_PERIOD_SEC = 60 * 60 * 2; // 2 hours

        // if enabled, the token gets auto-refreshed
        public static final boolean ENABLE_TOKEN_AUTO_REFRESH = true;
    }

    /**
     * PrivacyController settings
     */
    public static class PrivacyControllerCalibration {
        // privacy zones that must be left before the privacy requirements are met
        public static final int SPACIAL_PRIVACY_ZONE_METERS = 500; // 500 meters
        /**
         * 1000 * 60 = 60000 ms. With the 10 s loop and the first check at 0 ms, a fresh session
         * meets this on the 7th check at the earliest (0, 10, ..., 60 s).
         */
        public static final long TEMPORAL_PRIVACY_ZONE_MS = 1000 * 60; // 1 min
        /**
         * This is also the granularity of the privacy checks, so met or timed out is detected up
         * to 10 s late.
         */
        public static final long LOOP_PERIOD_MS = 10 * 1000; // 10 sec loop frequency

        // MAX_PRIVACY_WAIT_TIME_MS defines a upper bound of 20min that the privacy controller will wait
        // for the user to leave the privacy zones
        public static final long MAX_PRIVACY_WAIT_TIME_MS = 20 * 60 * 1000; // 20 min.
        /**
         * 2 * 60 * 60 * 1000 = 7200000 ms. A new session started within this window of the stored
         * start reuses the stored start point and time.
         */
        public static final long MAX_PARAMETER_REUSE_TIME_MS = 2 * 60 * 60 * 1000; // 2 hr.
    }
}
