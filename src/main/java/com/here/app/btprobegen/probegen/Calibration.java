package com.here.app.btprobegen.probegen;

/**
 * Tuning constants shared by the probe generation classes. The location intervals below are
 * derived from PROBE_UPLOAD_LOOP_PERIOD_MS, so changing that value rescales them.
 */
@SuppressWarnings("SpellCheckingInspection")
public class Calibration {

    /**
     * Probe Generation Calibration parameters
     */
    static final long PROBE_UPLOAD_LOOP_PERIOD_MS = 60000; //This is the minimum allowed time between probe uploads
    /**
     * Period of the loop that retries probe client initialization until the client reports READY.
     */
    static final long AUTHENTICATION_LOOP_PERIOD_MS = 60000;

    /**
     * Work Down Calibrations
     */
    public static final int BATTERY_KILL_SERVICE_PERCENT = 15;
    /**
     * Battery thresholds in percent. LocationTracker compares with strict greater-than, so exactly
     * 25 counts as critical and exactly 50 as low.
     */
    static final int BATTERY_CRITICAL_PERCENT = 25;
    static final int BATTERY_LOW_PERCENT = 50;

    public static class ProbeClientCalibration {
        /**
         * Chooses between the *_STG values and the production values.
         */
        public static final boolean IS_STAGING_ENV = false;
        public final static String PROVIDER_ID = "YOUR_PROVIDER_ID";
        public final static String PROVIDER_ID_STG = "YOUR_STAGING_PROVIDER_ID";
        public final static String PROBE_URL = "https://mobilerest.rds-traffic.api.here.com";
        public final static String PROBE_URL_STG = "http://probe-staging.example";
        public final static String AUTH_URL = "https://account.api.here.com";
        public final static String AUTH_URL_STG = "https://stg.account.api.here.com";
        public final static int ACCESS_TOKEN_EXPIRATION_PERIOD_SEC = 7200; //2 hours
        public final static boolean ENABLE_TOKEN_AUTO_REFRESH = true;
        public final static long MAX_CONSECUTIVE_FAILED_CONNECTION_AUTH = 10;
        public final static long MAX_CONSECUTIVE_FAILED_INTERNAL_AUTH = 2;
        public final static long MAX_CONSECUTIVE_FAILED_CONNECTION_UPLOADS = 30;
        public final static long MAX_CONSECUTIVE_FAILED_INTERNAL_UPLOADS = 2;
        public final static long MAX_CONSECUTIVE_FAILED_401_UPLOADS = 2;
        @SuppressWarnings("unused")
        public final static int PROBES_CACHE_SIZE = 1000;
    }

    /**
     * With the 60000 ms upload period the derived intervals are: slow 10000 ms, very slow 15000
     * ms, privacy controller 30000 ms. The fast interval is fixed at 1000 ms.
     */
    static class LocationProviderCalibration {
        /**
         * When battery is high
         */
        static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_FAST_MS = 1000;

        /**
         * When charging with critical battery
         */
        static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS = PROBE_UPLOAD_LOOP_PERIOD_MS / 6;

        /**
         * When battery is low and not charging
         */
        static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_VERY_SLOW_MS = PROBE_UPLOAD_LOOP_PERIOD_MS / 4;

        /**
         * When in Privacy Controller mode
         */
        static final long MIN_TIME_BETWEEN_LOCATION_UPDATES_PRIVACY_CTRL_MS = PROBE_UPLOAD_LOOP_PERIOD_MS / 2;

        /**
         * Zero metres means updates are limited by time only.
         */
        static final long MIN_DISTANCE_CHANGE_BETWEEN_UPDATES_METERS = 0;
    }

    /**
     * Privacy requires both 500 m from the first point and 60000 ms elapsed. The wait times out
     * after 1200000 ms, which is 20 minutes.
     */
    static class PrivacyControllerCalibration {

        /**
         * The minimum spacial distance required from the first probe point to the current
         * location point
         */
        static final int SPACIAL_PRIVACY_ZONE_METERS = 500;

        /**
         * The minimum period of time (ms) required between the first probe point and the current
         * location point
         */
        static final long TEMPORAL_PRIVACY_ZONE_MS = 60000;

        /**
         * The maximum time (ms) allowed to meet the privacy requirements before a time-out occurs
         */
        static final long MAX_PRIVACY_WAIT_TIME_MS = 1200000;
    }
}
