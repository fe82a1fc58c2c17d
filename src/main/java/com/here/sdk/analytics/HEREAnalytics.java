package com.here.sdk.analytics;

import android.app.Activity;
import android.app.Application;

import com.here.sdk.analytics.util.IdNormalizer;
import com.here.sdk.analytics.internal.Analytics;
import com.here.sdk.analytics.internal.AnalyticsConfiguration;
import com.here.sdk.analytics.internal.AnalyticsEvent;
import com.here.sdk.analytics.internal.AnalyticsEventStorageConfiguration;
import com.here.sdk.analytics.internal.AnalyticsFlushConfiguration;
import com.here.sdk.analytics.internal.AnalyticsIdsConfiguration;
import com.here.sdk.analytics.internal.AnalyticsLocationConfiguration;
import com.here.sdk.analytics.internal.ApplicationContext;
import com.here.sdk.analytics.internal.EventType;
import com.here.sdk.analytics.internal.Logger;

/**
 * The HERE analytics library provides a way for client applications to easily tag important events and behavour.
 * The client application would typically initialise the library with the setup method, supplying a configuration with a writekey, which identifies a broad client application.
 * The client application can then send an identify() call, supplying details identifying a specific user of the client application.
 * Thereafter as the user uses the client application, events can be reported with track()
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HEREAnalytics {
    public final static String logTag = Logger.tagFor(HEREAnalytics.class);
    public final Analytics analytics;

    // volatile together with the synchronized accessors means every thread sees the instance once
    // setup has assigned it.
    public static volatile HEREAnalytics sharedInstance = null;

    /**
     * Set up the HEREAnalytics as the shared analytics instance and configure it.
     * After this method, {@see sharedAnalytics/0} will return a non-null instance.
     */
    public static synchronized void setup(Activity activity, HEREAnalyticsConfiguration config) {
        // Only the activity's Application is passed on, not the activity itself.
        setup(activity.getApplication(), config);
    }

    /**
     * Set up the HEREAnalytics as the shared analytics instance and configure it.
     * After this method, {@see sharedAnalytics/0} will return a non-null instance.
     */
    public static synchronized void setup(Application app, HEREAnalyticsConfiguration config) {
        // The first successful call wins. Later calls, even with a different config, are ignored
        // and the existing instance stays.
        if (null == sharedInstance) {
            sharedInstance = new HEREAnalytics(app, config);
        }
    }

    /**
     * @return The shared HEREAnalytics instance that has been configured with the {@see setup} method.
     * @throws IllegalStateException in case {@see setup} has not already been called.
     */
    public static synchronized HEREAnalytics sharedAnalytics() {
        // Throws rather than returning null, so use before setup fails at the call site.
        if (null != sharedInstance) {
            return sharedInstance;
        }
        throw new IllegalStateException("HEREAnalytics must be setup prior to using its methods");
    }

    // The constructor is public, so it can build an instance separate from the shared one. Both
    // arguments are checked before any configuration is read.
    public HEREAnalytics(Application app, HEREAnalyticsConfiguration config) {
        if (null == app) {
            throw new IllegalArgumentException("'app' argument must not be null");
        }
        if (null == config) {
            throw new IllegalArgumentException("'config' argument must not be null");
        }
        // Config values are read once here. Changing the HEREAnalyticsConfiguration afterwards
        // does not affect this instance.
        AnalyticsFlushConfiguration flushConfiguration = new AnalyticsFlushConfiguration(config.getAutoFlushInterval(), config.getAutoFlushNumEvents(), config.getOldEventsForceFlushInterval(),
                config.getEventsPerSingleFlush(), config.isDisableFlushInRoaming(), config.getMinIntervalForPerEventsFlush());
        AnalyticsEventStorageConfiguration eventStorageConfiguration = new AnalyticsEventStorageConfiguration(config.getEventsToStore(), config.getEventsToTruncateWhenStorageFull());
        AnalyticsLocationConfiguration locationConfiguration = new AnalyticsLocationConfiguration(config.getLocationUpdateInterval(), config.getLocationExpirationInterval(), config.getLocationFuzzinessDistance());
        // Ids are normalized with the same IdNormalizer as identify, so a configured user id and
        // one set later are treated alike.
        AnalyticsIdsConfiguration idsConfiguration = new AnalyticsIdsConfiguration(IdNormalizer.normalize(config.getAnonymousId()), IdNormalizer.normalize(config.getUserId()));
        AnalyticsConfiguration configuration =
                new AnalyticsConfiguration(config.getDebugOutputLevel(),
                        config.getWriteKey(),
                        config.getServiceURL(),
                        flushConfiguration,
                        eventStorageConfiguration,
                        locationConfiguration,
                        idsConfiguration,
                        config.isCollectDeviceIds(),
                        config.isOffline(),
                        config.getStickySessionInterval(),
                        config.isDisableBrowserUserAgentQuery());

        // The level is set before the first log call, so the creation message already obeys the
        // configured level.
        Logger.setDebugOutputLevel(config.getDebugOutputLevel());
        Logger.log(logTag, "Creating and initializing HEREAnalytics...");
        // If create or initialize throws, the constructor fails and setup leaves sharedInstance
        // null, so setup can be retried.
        analytics = Analytics.create(new ApplicationContext(app), configuration);
        analytics.initialize();
    }

    public void disable() {
        analytics.disable();
    }

    public void disableLocation() {
        analytics.disableLocation();
    }

    public void enable() {
        analytics.enable();
    }

    public void enableAutomaticLocation() {
        analytics.enableAutomaticLocation();
    }

    public void enableManualLocation() {
        analytics.enableManualLocation();
    }

    public void flush() {
        analytics.flush();
    }

    public String getAnonymousId() {
        return analytics.getAnonymousId();
    }

    public String getUserId() {
        return analytics.getUserId();
    }

    public void goOffline() {
        analytics.goOffline();
    }

    public void goOnline() {
        analytics.goOnline();
    }

    /**
     * Identifies the current user as the specified user ID.
     * This identifier will become 'this' users user ID.
     * Any subsequent identify/1 call will cause the previous identity to be replaced with the given identity.
     * @param userId The ID for this user.
     */
    public void identify(String userId) {
        // The shorter overloads pass null for traits and options, which adds nothing to the event.
        identify(userId, null, null);
    }

    /**
    * Identifies the current user as the specified user ID.
    * This identifier will become 'this' users user ID.
    * Any subsequent identify/1 call will cause the previous identity to be replaced with the given identity.
    * @param userId The ID for this user.
    */
    public void identify(String userId, Traits traits) {
        identify(userId, traits, null);
    }

    /**
    * Identifies the current user as the specified user ID.
    * This identifier will become 'this' users user ID.
    * Any subsequent identify/1 call will cause the previous identity to be replaced with the given identity.
    * @param userId The ID for this user.
    */
    public void identify(String userId, Traits traits, Options options) {
        // The normalized id replaces any earlier one, even when traits and options are null.
        analytics.setUserId(IdNormalizer.normalize(userId));

        AnalyticsEvent event = new AnalyticsEvent(EventType.IDENTIFY);
        if (null != traits) {
            // Entries are copied into the event's map at this point, so later puts on the same
            // Traits do not reach this event.
            event.getTraits().putAll(traits.getMap());
        }

        if (null != options) {
            event.getOptions().putAll(options.getMap());
        }
        analytics.logEvent(event);
    }

    public void reset() {
        analytics.reset();
    }

    public void setLocation(double latitude, double longitude) {
        analytics.setLocation(latitude, longitude);
    }

    public void track(String name) {
        track(name, null, null);
    }

    public void track(String name, Properties properties) {
        track(name, properties, null);
    }

    public void track(String name, Properties properties, Options options) {
        // Properties and options are copied into the event. A null for either adds nothing.
        AnalyticsEvent event = new AnalyticsEvent(EventType.TRACK);
        event.setName(name);
        if (null != properties) {
            event.getProperties().putAll(properties.getMap());
        }
        if (null != options) {
            event.getOptions().putAll(options.getMap());
        }
        analytics.logEvent(event);
    }

    /**
     * When tracking an event an optional set of properties may be supplied on that event.
     * The properties may be used in any way that seems useful for a given event. Properties can be provided
     * as either scalar values (as integers, doubles, booleans and strings), or the properties may be hierarchical trees of
     * string-indexed maps.
     */
    public static class Properties extends VariantMap<Properties> {
        /**
         * Adds a "hereKind" property to the properties map.
         * The kind field can be used to identify the 'overall' kind of property settings, this can be
         * used to identify 'types' of properties.
         * @param kind A string identifying a broad group of properties related to each other.
         * @return this
         */
        public Properties addHereKind(String kind) {
            // Repeated calls overwrite the previous hereKind value.
            put("hereKind", kind);
            return this;
        }
    }

    // Adds nothing to VariantMap. The type argument makes put return Traits, so calls can be
    // chained.
    public static class Traits extends VariantMap<Traits> {
        
    }

    // Adds nothing to VariantMap. The type argument makes put return Options, so calls can be
    // chained.
    public static class Options extends VariantMap<Options> {

    }
}
