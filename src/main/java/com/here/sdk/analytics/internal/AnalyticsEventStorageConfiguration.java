package com.here.sdk.analytics.internal;

/** Config class for events storage settings */
public final class AnalyticsEventStorageConfiguration {
    // Default maximum count of events to keep in storage
    public static final int DEFAULT_EVENTS_TO_STORE = 5000;

    // Default count of events to remove when the storage is full
    public static final int DEFAULT_EVENTS_TO_TRUNCATE_WHEN_STORAGE_FULL = 50;
    /**
     * With the defaults, a full storage of 5000 events drops 50 at a time, one percent, which
     * leaves 4950.
     */
    public final int eventsToStore;

    /** Maximum amount of events to keep in events storage. See DEFAULT_EVENTS_TO_STORE */

    public int getEventsToStore() {
        return eventsToStore;
    }

    public final int eventsToTruncateWhenStorageFull;

    /** Amount of events to remove from the storage when it is full, see eventsToStore. See DEFAULT_EVENTS_TO_TRUNCATE_WHEN_STORAGE_FULL */

    public int getEventsToTruncateWhenStorageFull() {
        return eventsToTruncateWhenStorageFull;
    }

    /** Constructor of events storage configuration instance */
    public AnalyticsEventStorageConfiguration(int events_to_store, int events_to_truncate_when_storage_full) {
        // Stored as given: no check that the truncate count is positive or smaller than
        // eventsToStore.
        this.eventsToStore = events_to_store;
        this.eventsToTruncateWhenStorageFull = events_to_truncate_when_storage_full;
    }

    @Override
    public String toString() {
        return "AnalyticsEventStorageConfiguration{" +
                "eventsToStore=" + eventsToStore + "," +
                "eventsToTruncateWhenStorageFull=" + eventsToTruncateWhenStorageFull +
                "}";
    }

}
