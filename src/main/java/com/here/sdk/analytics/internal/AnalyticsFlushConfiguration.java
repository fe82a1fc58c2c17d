package com.here.sdk.analytics.internal;

/** Config class for events flushing settings */
public final class AnalyticsFlushConfiguration {
    // Default interval in seconds for automatic flushing
    public static final int DEFAULT_AUTO_FLUSH_INTERVAL = 180;

    // Default amount of events which triggers an automatic flush
    public static final int DEFAULT_AUTO_FLUSH_NUM_EVENTS = 20;

    // Default age in seconds of stored events which forces a flush
    public static final int DEFAULT_OLD_EVENTS_FORCE_FLUSH_INTERVAL = 86400;

    // Default number of events sent in a single flush
    public static final int DEFAULT_EVENTS_PER_SINGLE_FLUSH = 100;

    // Default minimum interval between per-events flushes
    public static final int DEFAULT_MIN_INTERVAL_FOR_PER_EVENTS_FLUSH = 5;
    /**
     * Defaults in seconds: 180 is three minutes, and 86400 for oldEventsForceFlushInterval is one
     * day.
     */
    public final int autoInterval;

    /** Time in seconds for automatic flushing. See DEFAULT_AUTO_FLUSH_INTERVAL */

    public int getAutoInterval() {
        return autoInterval;
    }

    public final int autoNumEvents;

    /** Amount of events which triggers an automatic flush. See DEFAULT_AUTO_FLUSH_NUM_EVENTS */

    public int getAutoNumEvents() {
        return autoNumEvents;
    }

    public final int oldEventsForceFlushInterval;

    /** Age in seconds of stored events which forces a flush. See DEFAULT_OLD_EVENTS_FORCE_FLUSH_INTERVAL */

    public int getOldEventsForceFlushInterval() {
        return oldEventsForceFlushInterval;
    }

    /**
     * With the defaults, an automatic flush starts at 20 events while one flush carries up to 100.
     * A full storage of 5000 events takes 50 flushes of 100.
     */
    public final int eventsPerSingleFlush;

    /** Number of events sent in a single flush. See DEFAULT_EVENTS_PER_SINGLE_FLUSH */

    public int getEventsPerSingleFlush() {
        return eventsPerSingleFlush;
    }

    /**
     * false leaves flushing unaffected by roaming.
     */
    public final boolean disableInRoaming;

    /** Disable flushing while roaming. */

    public boolean getDisableInRoaming() {
        return disableInRoaming;
    }

    public final int minIntervalForPerEventsFlush;

    /** Minimum interval between per-events flushes. See DEFAULT_MIN_INTERVAL_FOR_PER_EVENTS_FLUSH */

    public int getMinIntervalForPerEventsFlush() {
        return minIntervalForPerEventsFlush;
    }

    /** Constructor of events flushing configuration instance */
    public AnalyticsFlushConfiguration(
            int auto_interval,
            int auto_num_events,
            int old_events_force_flush_interval,
            int events_per_single_flush,
            boolean disable_in_roaming,
            int min_interval_for_per_events_flush) {
        // Values are stored as passed; zero or negative intervals and counts are not rejected
        // here.
        this.autoInterval = auto_interval;
        this.autoNumEvents = auto_num_events;
        this.oldEventsForceFlushInterval = old_events_force_flush_interval;
        this.eventsPerSingleFlush = events_per_single_flush;
        this.disableInRoaming = disable_in_roaming;
        this.minIntervalForPerEventsFlush = min_interval_for_per_events_flush;
    }

    @Override
    public String toString() {
        return "AnalyticsFlushConfiguration{" +
                "autoInterval=" + autoInterval + "," +
                "autoNumEvents=" + autoNumEvents + "," +
                "oldEventsForceFlushInterval=" + oldEventsForceFlushInterval + "," +
                "eventsPerSingleFlush=" + eventsPerSingleFlush + "," +
                "disableInRoaming=" + disableInRoaming + "," +
                "minIntervalForPerEventsFlush=" + minIntervalForPerEventsFlush +
                "}";
    }

}
