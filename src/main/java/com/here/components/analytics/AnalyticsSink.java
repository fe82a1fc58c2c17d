/*
 * Contract for every analytics destination, identified by a target: lifecycle hooks,
 * initialization with an optional callback, event logging, flushing, user ID and online mode.
 */
package com.here.components.analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsSink {
    void activityPause();

    void activityResume();

    void flush();

    @NonNull BaseAnalyticsEvent.Target getId();

    void init(@NonNull Application app, @Nullable Runnable initCallback);

    void log(@NonNull BaseAnalyticsEvent event);

    void setExternalUserId(@NonNull Context context, @NonNull String userId);

    void setOnlineMode(boolean isOnline);
}
