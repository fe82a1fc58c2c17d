package com.here.sdk.analytics.internal;

/** Configuration class for the analytics instance */
public final class AnalyticsConfiguration {
    // Default URL of the analytics service
    public static final String DEFAULT_SERVICE_URL = "https://importer.analytics.example";

    // Default session timeout in seconds
    public static final int DEFAULT_STICKY_SESSION_INTERVAL = 300;
    /**
     * All fields are final and set only in the constructor. Nested configuration objects are
     * stored by reference, so this instance shares them with the caller.
     */
    public final DebugOutputLevel debugOutputLevel;

    /** Defines the level of debug output to be reported */

    public DebugOutputLevel getDebugOutputLevel() {
        return debugOutputLevel;
    }

    public final String writeKey;

    /** Write key for the analytics service */

    public String getWriteKey() {
        return writeKey;
    }

    public final String serviceURL;

    /** Service URL of the analytics service, see DEFAULT_SERVICE_URL */

    public String getServiceURL() {
        return serviceURL;
    }

    public final AnalyticsFlushConfiguration flush;

    /** Batch sending configuration */

    public AnalyticsFlushConfiguration getFlush() {
        return flush;
    }

    public final AnalyticsEventStorageConfiguration eventStorage;

    /** Events storage configuration */

    public AnalyticsEventStorageConfiguration getEventStorage() {
        return eventStorage;
    }

    public final AnalyticsLocationConfiguration location;

    /** Location configuration */

    public AnalyticsLocationConfiguration getLocation() {
        return location;
    }

    public final AnalyticsIdsConfiguration ids;

    /** Identifiers configuration */

    public AnalyticsIdsConfiguration getIds() {
        return ids;
    }

    public final boolean collectDeviceIds;

    /** Set to true if identifiers of the device should be collected */

    public boolean getCollectDeviceIds() {
        return collectDeviceIds;
    }

    public final boolean offline;

    /** Start in offline mode */

    public boolean getOffline() {
        return offline;
    }

    /**
     * Seconds: the default of 300 is five minutes.
     */
    public final int stickySessionInterval;

    /** Session timeout in seconds. See DEFAULT_STICKY_SESSION_INTERVAL */

    public int getStickySessionInterval() {
        return stickySessionInterval;
    }

    public final boolean disableBrowserUserAgentQuery;

    /** Set to true to disable querying the browser user agent */

    public boolean getDisableBrowserUserAgentQuery() {
        return disableBrowserUserAgentQuery;
    }

    /** Constructor of the analytics configuration instance */
    public AnalyticsConfiguration(
            DebugOutputLevel debug_output_level,
            String write_key,
            String service_url,
            AnalyticsFlushConfiguration flush,
            AnalyticsEventStorageConfiguration event_storage,
            AnalyticsLocationConfiguration location,
            AnalyticsIdsConfiguration ids,
            boolean collect_device_ids,
            boolean offline,
            int sticky_session_interval,
            boolean disable_browser_user_agent_query) {
        // Every argument is stored as given, with no null check, range check or default applied.
        // To get DEFAULT_SERVICE_URL or DEFAULT_STICKY_SESSION_INTERVAL, pass them explicitly.
        this.debugOutputLevel = debug_output_level;
        this.writeKey = write_key;
        this.serviceURL = service_url;
        this.flush = flush;
        this.eventStorage = event_storage;
        this.location = location;
        this.ids = ids;
        this.collectDeviceIds = collect_device_ids;
        this.offline = offline;
        this.stickySessionInterval = sticky_session_interval;
        this.disableBrowserUserAgentQuery = disable_browser_user_agent_query;
    }

    @Override
    public String toString() {
        // writeKey is printed in plain text, so logging this object also logs the key. Nested
        // objects print through their own toString.
        return "AnalyticsConfiguration{" +
                "debugOutputLevel=" + debugOutputLevel + "," +
                "writeKey=" + writeKey + "," +
                "serviceURL=" + serviceURL + "," +
                "flush=" + flush + "," +
                "eventStorage=" + eventStorage + "," +
                "location=" + location + "," +
                "ids=" + ids + "," +
                "collectDeviceIds=" + collectDeviceIds + "," +
                "offline=" + offline + "," +
                "stickySessionInterval=" + stickySessionInterval + "," +
                "disableBrowserUserAgentQuery=" + disableBrowserUserAgentQuery +
                "}";
    }

}
