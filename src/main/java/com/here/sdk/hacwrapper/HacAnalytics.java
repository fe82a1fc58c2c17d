package com.here.sdk.hacwrapper;

import android.app.Activity;
import android.app.Application;

import com.here.sdk.analytics.HEREAnalytics;

/**
 * Static wrapper over the HEREAnalytics shared instance. Most calls check isInitialized() and do
 * nothing until initialize has set mHacAnalytics.
 */
public class HacAnalytics {

    public static HEREAnalytics mHacAnalytics;

    public static String mServiceURLOverriden = null;

    /**
     * Takes effect only if called before initialize, which copies this URL into the configuration.
     */
    public static void setScbeOverrideHostURL(final String url) {
        mServiceURLOverriden = url;
    }

    public static synchronized void initialize(HacSettings settings) {
        if (settings == null) {
            throw new IllegalArgumentException("Setup the HacSettings object before calling initialize.");
        }

        if (mServiceURLOverriden != null) {
            settings.getHEREAnalyticsConfiguration().setServiceURL(mServiceURLOverriden);
        }

        String writeKey = settings.getHEREAnalyticsConfiguration().getWriteKey();
        // Ids stored under writeKey are copied into the configuration before setup, so setup
        // starts with them.
        HacUtils.LegacyIds legacyIds = HacUtils.fetchLegacyIds(settings.getContext(), writeKey);

        String anonId = legacyIds.getAnonymousId();
        String userId = legacyIds.getUserId();

        if (anonId != null) {
            settings.getHEREAnalyticsConfiguration().setAnonymousId(anonId);
        }

        if (userId != null) {
            settings.getHEREAnalyticsConfiguration().setUserId(userId);
        }

        // Only an Activity or Application context reaches setup. Any other Context skips it, and
        // mHacAnalytics still becomes whatever sharedAnalytics() returns.
        if (settings.getContext() instanceof Activity) {
            HEREAnalytics.setup((Activity)settings.getContext(), settings.getHEREAnalyticsConfiguration());
        } else if (settings.getContext() instanceof Application) {
            HEREAnalytics.setup((Application)settings.getContext(), settings.getHEREAnalyticsConfiguration());
        }

        // Legacy ids are deleted only after setup has run. If setup throws, they stay stored for
        // the next attempt.
        if ((anonId != null) || (userId != null)) {
            HacUtils.deleteLegacyIds(settings.getContext(), writeKey);
        }

        mHacAnalytics = HEREAnalytics.sharedAnalytics();
    }

    public static synchronized boolean isInitialized() {
        return (mHacAnalytics != null);
    }

    public static void flush() {
        if (isInitialized()) {
            mHacAnalytics.flush();
        }
    }

    public static void enableManualLocation() {
        if (isInitialized()) {
            mHacAnalytics.enableManualLocation();
        }
    }

    /**
     * true disables collection and false re-enables it.
     */
    public static void setOptedOut(boolean optedOut) {
        if (isInitialized()) {
            if (optedOut) {
                mHacAnalytics.disable();
            } else {
                mHacAnalytics.enable();
            }
        }
    }

    public static void setOfflineMode(boolean enable) {
        if (isInitialized()) {
            if (enable) {
                mHacAnalytics.goOffline();
            } else {
                mHacAnalytics.goOnline();
            }
        }
    }

    public void setLocation(double latitude, double longitude) {
        if (isInitialized()) {
            mHacAnalytics.setLocation(latitude, longitude);
        }
    }

    public static void enableAutomaticLocation() {
        if (isInitialized()) {
            mHacAnalytics.enableAutomaticLocation();
        }
    }

    public static void disableLocation() {
        if (isInitialized()) {
            mHacAnalytics.disableLocation();
        }
    }

    /**
     * Logging out maps to reset().
     */
    public static void logout() {
        if (isInitialized()) {
            mHacAnalytics.reset();
        }
    }

    /**
     * Returns null before initialize, so callers must handle a missing id.
     */
    public static String getAnonymousId() {
        if (isInitialized()) {
            return mHacAnalytics.getAnonymousId();
        } else {
            return null;
        }
    }
    
    /**
     * Identifies a user. The identification takes place only with a userId being set.
     * @param userId The unique user ID of a user.
     * @param traits The set of user-specific information that can be used to identify a user.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void identify(final String userId, final HacTraits traits, final Long sessionId, final Integer eventId)
    {
        // A null or empty userId is ignored without an error.
        if (!isInitialized() || (userId == null) || userId.isEmpty()) {
            return;
        }

        HEREAnalytics.Options options = new HEREAnalytics.Options();
        HEREAnalytics.Options integrationsOption = new HEREAnalytics.Options();
        // All=true keeps every integration on. The Amplitude entry is added only when both ids are
        // present. Example: sessionId 5 and eventId 7 give integrations {All: true, Amplitude:
        // {event_id: 7, session_id: 5}}.
        integrationsOption.put("All", true);
        if (sessionId != null && eventId != null) {
            HEREAnalytics.Options amplitudeAttribute = new HEREAnalytics.Options();
            amplitudeAttribute.put("event_id", eventId.intValue());
            amplitudeAttribute.put("session_id", sessionId.longValue());
            integrationsOption.put("Amplitude", amplitudeAttribute);
        }
        options.put("integrations", integrationsOption);

        if (traits != null) {
            mHacAnalytics.identify(userId, traits.getTraits(), options);
        } else {
            mHacAnalytics.identify(userId, null, options);
        }
    }


    /**
     * Identifies a user. The identification takes place only with a userId being set.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void identify(final String userId, final Long sessionId, final Integer eventId) {
        identify(userId, null, sessionId, eventId);
    }

    /**
     * Records events with the default and any specified integrations.
     * @param event The name of the event you're tracking.
     * @param properties The properties of the event.
     * @param onlyInAmplitude if true, the event will be tracked only in Amplitude integration.
     * @param skipAmplitude currently ignored.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void track(final String event,
                              final HacProperties properties,
                              boolean onlyInAmplitude,
                              boolean skipAmplitude,
                              final Long sessionId,
                              final Integer eventId) {

        if (!isInitialized()) {
            return;
        }

        HEREAnalytics.Options options = new HEREAnalytics.Options();
        // skipAmplitude is not read anywhere in this method. trackWithoutAmplitude is the path
        // that turns Amplitude off.
        HEREAnalytics.Options integrationsOption = new HEREAnalytics.Options();
        // All is false when onlyInAmplitude is set. The Amplitude entry exists only when both ids
        // are given, so with onlyInAmplitude and no ids, integrations holds just All=false.
        integrationsOption.put("All", !onlyInAmplitude);
        if (sessionId != null && eventId != null) {
            HEREAnalytics.Options amplitudeAttribute = new HEREAnalytics.Options();
            amplitudeAttribute.put("event_id", eventId.intValue());
            amplitudeAttribute.put("session_id", sessionId.longValue());
            integrationsOption.put("Amplitude", amplitudeAttribute);
        }
        options.put("integrations", integrationsOption);
        // Null properties are passed on as null.
        mHacAnalytics.track(event, properties != null ? properties.getProperties() : null, options);
    }

    /**
     * Records events with the default and any specified integrations.
     * @param event The name of the event you're tracking.
     * @param properties The properties of the event.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void track(final String event, final HacProperties properties, final Long sessionId, final Integer eventId) {
        track(event, properties, false, false, sessionId, eventId);
    }

    /**
     * Records events with the default and any specified integrations.
     * @param event The name of the event you're tracking.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void track(final String event, final Long sessionId, final Integer eventId) {
        track(event, null, sessionId, eventId);
    }

    /**
     * Records events only in integration, passed in track.
     * @param event The name of the event you're tracking.
     * @param properties The properties of the event.
     * @param sessionId The Id of the device session.
     * @param eventId The Id of analytics event.
     */
    public static void trackOnlyInAmplitude(final String event,
                                            final HacProperties properties,
                                            final Long sessionId,
                                            final Integer eventId) {
        track(event, properties, true, false, sessionId, eventId);
    }

    /**
     * Records events with the Amplitude integration disabled.
     * @param event The name of the event you're tracking.
     */
    public static void trackWithoutAmplitude(final String event, final HacProperties properties) {
        if (!isInitialized()) {
            return;
        }

        HEREAnalytics.Options options = new HEREAnalytics.Options();
        HEREAnalytics.Options integrationsOption = new HEREAnalytics.Options();
        // Only Amplitude is switched off, and other integrations keep their defaults. Unlike
        // track, properties must be non-null here.
        integrationsOption.put("Amplitude", false);
        options.put("integrations", integrationsOption);
        mHacAnalytics.track(event, properties.getProperties(), options);
    }

    public static void sendNps(NpsObject currentNps, Long sessionId, Integer eventId) {
        // A null NPS object is ignored.
        if (currentNps != null) {
            HacProperties properties = new HacProperties(currentNps.getProperties());
            // The skipAmplitude=true passed here is not read by track, so NPS goes out like any
            // track call with All=true.
            HacAnalytics.track("NPS", properties, false, true, sessionId, eventId);
        }
    }
}
