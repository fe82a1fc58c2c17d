package com.here.sdk.hacwrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.here.sdk.analytics.HEREAnalyticsConfiguration;
import com.here.sdk.analytics.internal.DebugOutputLevel;

/**
 * Wraps a HEREAnalyticsConfiguration. Flush time is exposed in milliseconds but stored in whole
 * seconds, and log levels are translated to and from LoggingLevels.
 */
public class HacSettings {

    public final HEREAnalyticsConfiguration mAnalyticsConfiguration;
    public final Context mContext;
    /**
     * Null until setHasOptedOut is called. It is kept only here and never passed to the
     * configuration.
     */
    public Boolean mHasOptedOut;
    /**
     * Null until setFlushEnabledWhileRoaming is called. It holds the inverse of the flag given to
     * the configuration.
     */
    public Boolean mFlushOnRoaming;

    public HacSettings(Context context, String writeKey) {
        // The null check comes first so that a null context gets its own message rather than the
        // Activity/Application one.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        } else if (TextUtils.isEmpty(writeKey)) {
            throw new IllegalArgumentException("writeKey must not be null or empty.");
        } else if (!(context instanceof Activity) && !(context instanceof Application)) {
            throw new IllegalArgumentException("context is not an instance of Activity or Application.");
        }

        mContext = context;
        mAnalyticsConfiguration = new HEREAnalyticsConfiguration(writeKey);
    }

    /**
     * The anonymous Id.
     */
    public String getAnonymousId() {
        return mAnalyticsConfiguration.getAnonymousId();
    }

    /**
     * Returns the context used to initialize this instance.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Flush queue size setting. See {@link #setFlushSize(int)}.
     */
    public int getFlushSize() {
        return mAnalyticsConfiguration.getAutoFlushNumEvents();
    }

    /**
     * Flush interval setting. See {@link #setFlushTime(long)}.
     */
    public long getFlushTime() {
        // Only whole seconds are stored, so setFlushTime(2500) reads back as 2000.
        return mAnalyticsConfiguration.getAutoFlushInterval() * 1000;
    }

    /**
     * HERE Analytics configuration object
     */
    public HEREAnalyticsConfiguration getHEREAnalyticsConfiguration() {
        return mAnalyticsConfiguration;
    }

    /**
     * Logging level. See {@link #setLogLevel(LoggingLevels)}
     */
    public LoggingLevels getLogLevel() {
        // WARN and ERROR both map to BASIC, and setLogLevel(BASIC) writes ERROR, so BASIC survives
        // a round trip. Any other level, NONE included, reads as NONE.
        switch (mAnalyticsConfiguration.getDebugOutputLevel()) {
            case ALL:
                return LoggingLevels.VERBOSE;
            case INFO:
                return LoggingLevels.INFO;
            case WARN:
            case ERROR:
                return LoggingLevels.BASIC;
            default:
                return LoggingLevels.NONE;
        }
    }

    /**
     * The user Id.
     */
    public String getUserId() {
        return mAnalyticsConfiguration.getUserId();
    }

    /**
     * HERE Analytics writeKey setting.
     */
    public String getWriteKey() {
        return mAnalyticsConfiguration.getWriteKey();
    }

    /**
     * If the user has disabled analytics entirely. Returns null if
     * {@link #setHasOptedOut(Boolean)} has not been called.
     */
    public Boolean hasOptedOut() {
        return mHasOptedOut;
    }

    /**
     * @return <code>true</code> if the event flush is enabled while roaming.
     */
    public Boolean isFlushEnabledOnRoaming() {
        return mFlushOnRoaming;
    }

    public Boolean isOffline() {
        return mAnalyticsConfiguration.isOffline();
    }

    /**
     * Set the anonymousId to a custom ID.
     */
    public void setAnonymousId(String anonymousId) {
        mAnalyticsConfiguration.setAnonymousId(anonymousId);
    }

    /**
     * Enable or disable event flush while roaming.
     * @param enable <code>true</code> if flush enabled while roaming.
     */
    public void setFlushEnabledWhileRoaming(Boolean enable) {
        // The configuration is updated before the field. A null enable throws here on unboxing and
        // leaves both unchanged.
        mAnalyticsConfiguration.setDisableFlushInRoaming(!enable);
        mFlushOnRoaming = enable;
    }

    /**
     * Set the maximum number of API calls to queue up before flushing.
     */
    public void setFlushSize(int flushSize) {
        mAnalyticsConfiguration.setAutoFlushNumEvents(flushSize);
    }

    /**
     * Set the maximum elapsed time to queue up before flushing
     *
     * @param flushTime in milliseconds.
     */
    public void setFlushTime(long flushTime) {
        // Truncates toward zero, so values below 1000 ms give an interval of 0.
        mAnalyticsConfiguration.setAutoFlushInterval((int) (flushTime / 1000L));
    }

    /**
     * Whether the user has opted out of analytics or not.
     */
    public void setHasOptedOut(Boolean optOut) {
        mHasOptedOut = optOut;
    }

    /**
     * The level of logging for HERE Analytics calls.
     */
    public void setLogLevel(LoggingLevels level) {
        DebugOutputLevel hereLevel = null;
        // level must not be null, because switching on a null enum throws NullPointerException.
        switch (level) {
            case NONE:
                hereLevel = DebugOutputLevel.NONE;
                break;
            case BASIC:
                hereLevel = DebugOutputLevel.ERROR;
                break;
            case INFO:
                hereLevel = DebugOutputLevel.INFO;
                break;
            case VERBOSE:
                hereLevel = DebugOutputLevel.ALL;
                break;
        }
        mAnalyticsConfiguration.setDebugOutputLevel(hereLevel);
    }

    public void setOffline(boolean enable) {
        mAnalyticsConfiguration.setOffline(enable);
    }

    /**
     * Set the userId to a custom ID.
     */
    public void setUserId(String userId) {
        mAnalyticsConfiguration.setUserId(userId);
    }
}
