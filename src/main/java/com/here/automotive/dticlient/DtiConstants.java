package com.here.automotive.dticlient;

import java.util.concurrent.TimeUnit;

/**
 * Units are in the names: 15 minutes gives 900000 ms for the periodic timeout and 900 s of
 * validity, and the 5 minute similarity window is 300000 ms. getConfidenceLevel checks the HIGH
 * threshold first, so the HIGH threshold must stay at or above the MODERATE one, or MODERATE can
 * never be returned. The display distance is compared against distanceTo in meters.
 */
public class DtiConstants {
    /**
     * Size of the subscription area.
     */
    public final static double SUBSCRIPTION_AREA_METERS = 5000;

    /**
     * Time for extending periodic verification in millis.
     */
    public static final long PERIODIC_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15);

    /**
     * Validity in seconds ttl.
     */
    public static final long DEFAULT_VALIDITY_DURATION_SECONDS = TimeUnit.MINUTES.toSeconds(15);

    /**
     * Configuration JSON file path.
     */
    public static final String CONFIGURATION_FILE_PATH = "cdot_config.json";

    /**
     * Minimal distance from route to filter the messages.
     */
    public static final float MESSAGE_FILTER_RANGE_METERS = 200;

    /**
     * Minimal distance from route to filter the vehicle messages.
     */
    public static final float VEHICLE_FILTER_RANGE_METERS = 500;

    /**
     * Default update radius.
     */
    public static final double DEFAULT_UPDATE_RADIUS_METERS = 2000.0;

    /**
     * The max distance to automatically display an alert.
     */
    public static final double MAX_AUTOMATICALLY_DISPLAYED_MESSAGE_DISTANCE_METERS = 2000.0;

    /**
     * Timer to hide report interface
     */
    public static final long TIMER_REPORT_SCREEN_SECONDS = 10;

    /**
     * Timer to hide feedback interface
     */
    public static final long TIMER_FEEDBACK_SECONDS = 4;

    /**
     * Minimum threshold in order to consider two DENMs as equal
     */
    public static final float MESSAGE_SIMILARITY_OVERALL_THRESHOLD = 0.5f;

    /**
     * Distance threshold to use for checking time difference in similarity calculation
     */
    public static final float MESSAGE_SIMILARITY_DISTANCE_THRESHOLD_METERS = 20.0f;

    /**
     * Time difference threshold for checking time difference in similarity calculation
     */
    public static final long MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * Minimum Information quality level required to show notifications with HIGH level of
     * confidence.
     */
    public static final int MINIMUM_HIGH_CONFIDENCE_INFO_QUALITY = 7;

    /**
     * Minimum Information quality level required to show notifications with at least MODERATE level of
     * confidence, anything below this will be displayed as with LOW confidence.
     */
    public static final int MINIMUM_MODERATE_CONFIDENCE_INFO_QUALITY = 1;
}
