/*
 * Holds the settings for one HEREAnalytics instance, prefilled with defaults, so only the write
 * key must be supplied. HEREAnalytics reads every value once through the getters in its
 * constructor. It groups them into flush, storage, location and id settings plus top-level
 * options, and keeps no reference to this object, so changes made after construction do not reach
 * the running analytics. Since setup builds an instance only on its first call, a configuration
 * passed to a later setup is ignored.
 */
package com.here.sdk.analytics;

import com.here.sdk.analytics.internal.DebugOutputLevel;

/**
 * Configures an instance of {@see HEREAnalytics} and provides default values for its configuration values.
 */
public class HEREAnalyticsConfiguration {
    /**
     * Passed together with autoFlushNumEvents, oldEventsForceFlushInterval, eventsPerSingleFlush,
     * disableFlushInRoaming and minIntervalForPerEventsFlush into the flush configuration, in that
     * argument order.
     */
    public int autoFlushInterval = 180;
    public int autoFlushNumEvents = 20;
    /**
     * Null by default; HEREAnalytics runs both this and userId through IdNormalizer before
     * building the id configuration.
     */
    public String anonymousId;
    /**
     * Forwarded, along with offline and stickySessionInterval, as a top-level option of the
     * analytics configuration.
     */
    public boolean collectDeviceIds = true;
    /**
     * Also applied globally to Logger when HEREAnalytics is constructed, before it writes its
     * first log line.
     */
    public DebugOutputLevel debugOutputLevel = DebugOutputLevel.WARN;
    public boolean disableBrowserUserAgentQuery = false;
    public boolean disableFlushInRoaming = false;
    public int eventsPerSingleFlush = 100;
    /**
     * Paired with eventsToTruncateWhenStorageFull to build the event storage configuration.
     */
    public int eventsToStore = 5000;
    public int eventsToTruncateWhenStorageFull = 50;
    /**
     * The three location values go into the location configuration in update, expiration,
     * fuzziness order.
     */
    public int locationExpirationInterval = 3600;
    public int locationFuzzinessDistance = 0;
    public int locationUpdateInterval = 600;
    public int minIntervalForPerEventsFlush = 5;
    public boolean offline = false;
    public int oldEventsForceFlushInterval = 86400;
    /**
     * Passed on unchanged as the service address; no format check is made here.
     */
    public String serviceURL = "https://importer.hac.data.here.com";
    public int stickySessionInterval = 300;
    public String userId;
    /**
     * Final and set only by the constructor; it is not checked for null here, and HEREAnalytics
     * passes it on unchecked.
     */
    public final String writeKey;

    public HEREAnalyticsConfiguration(String writeKey) {
        this.writeKey = writeKey;
    }

    /**
     * The fields are public, so direct writes and the setters change the same value; these getters
     * are what HEREAnalytics reads.
     */
    public String getAnonymousId() {
        return anonymousId;
    }

    public int getAutoFlushInterval() {
        return autoFlushInterval;
    }

    public int getAutoFlushNumEvents() {
        return autoFlushNumEvents;
    }

    public DebugOutputLevel getDebugOutputLevel() {
        return debugOutputLevel;
    }

    public int getEventsPerSingleFlush() {
        return eventsPerSingleFlush;
    }

    public int getEventsToStore() {
        return eventsToStore;
    }

    public int getEventsToTruncateWhenStorageFull() {
        return eventsToTruncateWhenStorageFull;
    }

    public int getLocationExpirationInterval() {
        return locationExpirationInterval;
    }

    public int getLocationFuzzinessDistance() {
        return locationFuzzinessDistance;
    }

    public int getLocationUpdateInterval() {
        return locationUpdateInterval;
    }

    public int getMinIntervalForPerEventsFlush() {
        return minIntervalForPerEventsFlush;
    }

    public int getOldEventsForceFlushInterval() {
        return oldEventsForceFlushInterval;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public int getStickySessionInterval() {
        return stickySessionInterval;
    }

    public String getUserId() {
        return userId;
    }

    public String getWriteKey() {
        return writeKey;
    }

    public boolean isCollectDeviceIds() {
        return collectDeviceIds;
    }

    public boolean isDisableBrowserUserAgentQuery() {
        return disableBrowserUserAgentQuery;
    }

    public boolean isDisableFlushInRoaming() {
        return disableFlushInRoaming;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * Setters perform no validation, so zero or negative counts and intervals are passed through
     * exactly as given.
     */
    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public void setAutoFlushInterval(int autoFlushInterval) {
        this.autoFlushInterval = autoFlushInterval;
    }

    public void setAutoFlushNumEvents(int autoFlushNumEvents) {
        this.autoFlushNumEvents = autoFlushNumEvents;
    }

    public void setCollectDeviceIds(boolean collectDeviceIds) {
        this.collectDeviceIds = collectDeviceIds;
    }

    public void setDebugOutputLevel(DebugOutputLevel debugOutputLevel) {
        this.debugOutputLevel = debugOutputLevel;
    }

    public void setDisableBrowserUserAgentQuery(boolean disableBrowserUserAgentQuery) {
        this.disableBrowserUserAgentQuery = disableBrowserUserAgentQuery;
    }

    public void setDisableFlushInRoaming(boolean disableFlushInRoaming) {
        this.disableFlushInRoaming = disableFlushInRoaming;
    }

    public void setEventsPerSingleFlush(int eventsPerSingleFlush) {
        this.eventsPerSingleFlush = eventsPerSingleFlush;
    }

    public void setEventsToStore(int eventsToStore) {
        this.eventsToStore = eventsToStore;
    }

    public void setEventsToTruncateWhenStorageFull(int eventsToTruncateWhenStorageFull) {
        this.eventsToTruncateWhenStorageFull = eventsToTruncateWhenStorageFull;
    }

    public void setLocationExpirationInterval(int locationExpirationInterval) {
        this.locationExpirationInterval = locationExpirationInterval;
    }

    public void setLocationFuzzinessDistance(int locationFuzzinessDistance) {
        this.locationFuzzinessDistance = locationFuzzinessDistance;
    }

    public void setLocationUpdateInterval(int locationUpdateInterval) {
        this.locationUpdateInterval = locationUpdateInterval;
    }

    public void setMinIntervalForPerEventsFlush(int minIntervalForPerEventsFlush) {
        this.minIntervalForPerEventsFlush = minIntervalForPerEventsFlush;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOldEventsForceFlushInterval(int oldEventsForceFlushInterval) {
        this.oldEventsForceFlushInterval = oldEventsForceFlushInterval;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public void setStickySessionInterval(int stickySessionInterval) {
        this.stickySessionInterval = stickySessionInterval;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
