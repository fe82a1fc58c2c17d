package com.here.sdk.analytics.internal;

/** Config class for location sending settings */
public final class AnalyticsLocationConfiguration {
    // Default interval in seconds between location updates. See DEFAULT_UPDATE_INTERVAL
    public static final int DEFAULT_UPDATE_INTERVAL = 600;

    // Default expiration interval in seconds of location info
    public static final int DEFAULT_EXPIRATION_INTERVAL = 3600;
    /**
     * The two intervals above are in seconds; no unit is given for this distance.
     */
    public static final int DEFAULT_FUZZINESS_DISTANCE = 0;
    /**
     * With the defaults, updates come every 600 s (ten minutes) and a location expires after 3600
     * s (one hour), six update intervals later.
     */
    public final int updateInterval;

    /** Interval in seconds between location updates. See DEFAULT_UPDATE_INTERVAL */

    public int getUpdateInterval() {
        return updateInterval;
    }

    public final int expirationInterval;

    /** Interval in seconds after which location info expires. See DEFAULT_EXPIRATION_INTERVAL */

    public int getExpirationInterval() {
        return expirationInterval;
    }

    public final int fuzzinessDistance;

    /** Distance for location fuzziness. Default value: 0. See DEFAULT_FUZZINESS_DISTANCE */

    public int getFuzzinessDistance() {
        return fuzzinessDistance;
    }

    /** Constructor of location sending configuration instance */
    public AnalyticsLocationConfiguration(
            int update_interval,
            int expiration_interval,
            int fuzziness_distance) {
        // No check that expirationInterval is at least updateInterval.
        this.updateInterval = update_interval;
        this.expirationInterval = expiration_interval;
        this.fuzzinessDistance = fuzziness_distance;
    }

    @Override
    public String toString() {
        return "AnalyticsLocationConfiguration{" +
                "updateInterval=" + updateInterval + "," +
                "expirationInterval=" + expirationInterval + "," +
                "fuzzinessDistance=" + fuzzinessDistance +
                "}";
    }

}
