/*
 * Holds the SDK's shared fixed values: default radii, confidence bounds, retry and timer periods
 * in milliseconds, message-similarity thresholds, storage and layer names, logging defaults and
 * two Earth radius values.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.LogLevel;

import java.util.concurrent.TimeUnit;

public final class Constants {

    /**
     * The private constructor stops the class from being instantiated, so it serves only as a
     * holder of static values.
     */
    private Constants() {}

    public static final String LOCATION_CAST_URL_VERSION_SUFFIX = "v2";

    public static final float MIN_RELEVANCE = 0.0001f;

    /**
     * This is a double, while the update radius is a float, matching the types of the
     * corresponding Settings getters and setters.
     */
    public static final double SUBSCRIPTION_AREA_RADIUS_METERS = 5000;

    public static final float UPDATE_RADIUS_METERS = 2000;

    public static final int DEFAULT_CONFIDENCE_LEVEL = 1;

    public static final int MAX_CONFIDENCE_LEVEL = 7;

    public static final double EPSILON = 0.0001;

    /**
     * Durations are converted to milliseconds here: 2 minutes gives 120000 ms, and 5 seconds gives
     * 5000 ms for the first retry delay.
     */
    static final long MAX_RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(2);

    static final long FIRST_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

    static final int MAX_RETRY_COUNT_FOR_UNKNOWN_ERRORS = 20;

    static final int MAX_RETRY_COUNT_FOR_VERIFICATION_ERRORS = 1;

    public static final long VERIFICATION_PERIOD_MS = TimeUnit.MINUTES.toMillis(15);

    public static final long DEFAULT_VALIDITY_DURATION_MS = TimeUnit.MINUTES.toMillis(10);

    public static final long EXPIRATION_TASK_DELAY_MS = TimeUnit.SECONDS.toMillis(30);

    public static final long HEARTBEAT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public static final float FILTER_RANGE_METERS = 200f;

    public static final float FILTER_LOCATION_OFFSET_METERS = 10f;

    public static final float MESSAGE_SIMILARITY_OVERALL_THRESHOLD = 0.5f;

    public static final long MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public static final float MESSAGE_SIMILARITY_DISTANCE_THRESHOLD_METERS = 250f;

    public static final String PREFERENCE_STORAGE_NAME = "DtiSdkPreferences";

    public static final String DEFAULT_LAYER_NAME = "DTI";

    public static final String DEFAULT_MESSAGE_TYPE = "PAYLOAD";

    public static final LogLevel DEFAULT_LOG_LEVEL = LogLevel.NONE;

    /**
     * A compile-time constant false that is independent of DEFAULT_LOG_LEVEL.
     */
    public static final boolean LOGGING_ON = false;

    public static final double EARTH_RADIUS_METERS = 6372797.6;

    static final double EQUATORIAL_RADIUS = 6378137.0;
}
