/*
 * Fans analytics calls out to a list of sinks copied at construction. Each public method wraps its
 * per-sink action as a Task, and propagate runs it on the sinks in list order. log adds a target
 * check, so an event reaches only the sinks whose id is in its targets. Debug messages go to logd,
 * which discards them.
 */
package com.here.components.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics dispatcher which passes the Analytics calls to all configured sinks.
 */
public class AnalyticsDispatcher {
    public static final String LOG_TAG = "AnalyticsDispatcher";

    /**
     * Filled by copying the constructor argument, so later changes to the caller's list do not
     * affect dispatching.
     */
    public final List<AnalyticsSink> m_sinks = new ArrayList<>();

    public interface Task {
        void execute(AnalyticsSink sink);
    }

    public AnalyticsDispatcher(@NonNull List<AnalyticsSink> sinks) {
        m_sinks.addAll(sinks);
    }

    /**
     * Runs sequentially on the caller's thread; if one sink throws, the sinks after it are not
     * reached for that call.
     */
    private void propagate(Task actionToPropagate) {
        for (AnalyticsSink analyticsSink : m_sinks) {
            actionToPropagate.execute(analyticsSink);
        }
    }

    // No-op debug logging hook
    private static void logd(@NonNull String message) {
    }

    public void activityPause() {
        propagate((sink) -> {
            sink.activityPause();
        });
    }

    public void activityResume() {
        propagate((sink) -> {
            logd("activityResume: " + sink.getId());
            sink.activityResume();
        });
    }

    public void log(@NonNull BaseAnalyticsEvent event) {
        propagate((sink) -> {
            // For example, an event whose targets contain only AMPLITUDE is passed to the
            // Amplitude sink and skipped by every other sink.
            if (event.getTargets().contains(sink.getId())) {
                logd("dispatching event: [" + event.getId()
                        + ", " + event.getProperties() + "] to sink:" + sink.getId());
                sink.log(event);
            } else {
                logd("ignoring event: " + event.getId() + " for sink:" + sink.getId());
            }
        });
    }

    public void setExternalUserId(@NonNull final Context context, @NonNull final String userId) {
        propagate((sink) -> {
            logd("setExternalUserId: userId:" + userId + " to sink:" + sink.getId());
            sink.setExternalUserId(context, userId);
        });
    }

    public void setOnlineMode(final boolean onlineMode) {
        propagate((sink) -> {
            logd("setOnlineMode: online:" + onlineMode + " to sink:" + sink.getId());
            sink.setOnlineMode(onlineMode);
        });
    }
}
