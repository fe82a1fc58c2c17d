package com.here.components.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.util.List;

/**
 * Entry point to Analytics component.
 * <p>
 * Static analytics instance is provided for reporting events.
 * <p>
 * All events are sent to configured {@link AnalyticsSink}.
 */
public class Analytics {

    public static final String HAC_EVENT_NOT_IMPLEMENTED_YET_DEFAULT_STRING =
            "HAC_EVENT_NOT_IMPLEMENTED_YET";
    public static final int HAC_EVENT_NOT_IMPLEMENTED_YET_DEFAULT_INT = -1;

    /**
     * The instance holds only the application context, so no leak occurs.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AnalyticsImpl s_instance;

    public static void addEventFilter(@NonNull EventFilter filter) {
        getInstance().addEventFilter(filter);
    }

    public static void flushAllEvents() {
        getInstance().flushAllEvents();
    }

    /**
     * Get analytics instance.
     *
     * @return the initialized analytics instance.
     */
    public static synchronized AnalyticsImpl getInstance() {
        // Every static forwarder in this class goes through here, so all of them require init() or
        // setInstance() to have been called first.
        return Preconditions.checkNotNull(s_instance);
    }

    public static List<BaseAnalyticsEvent> getLastLogs() {
        // Drains the history. A second call returns only the events logged since the first.
        return getInstance().getAndClearLogHistory();
    }

    /**
     * Initialize Analytics instance.
     *
     * @param application Application context
     * @param flushGuard  flush guard passed to the background dispatcher
     */
    public static synchronized void init(
            @NonNull Application application, @NonNull FlushGuard flushGuard) {
        // Replaces any existing instance without resetting it, so the old instance's lifecycle
        // callbacks stay registered. Call reset() first to drop it.
        s_instance = new AnalyticsImpl(application, flushGuard);
    }

    public static synchronized boolean isInitialized() {
        return s_instance != null;
    }

    public static void log(BaseAnalyticsEvent analyticsEvent) {
        getInstance().log(analyticsEvent);
    }

    public static void onActivityStateChange(@NonNull String newState) {
        getInstance().onActivityStateChange(newState);
    }

    /**
     * Resets and drops the current instance. Old instances cannot be used for logging anymore.
     */
    public static synchronized void reset() {
        if (s_instance != null) {
            // The old instance is reset before it is dropped, so it unregisters its lifecycle
            // callbacks and stops receiving activity events.
            s_instance.reset();
        }

        setInstance(null);
    }

    public static void setExternalUserId(@NonNull Context context, @NonNull String userId) {
        getInstance().setExternalUserId(context, userId);
    }

    /**
     * Sets static instance of the Analytics class.
     */
    public static synchronized void setInstance(@Nullable AnalyticsImpl instance) {
        s_instance = instance;
    }

    public static void setOnlineMode(boolean isOnline) {
        getInstance().setOnlineMode(isOnline);
    }

    public static void setSinks(@NonNull List<AnalyticsSink> sinkList) {
        getInstance().setSinks(sinkList);
    }
}
