package com.here.components.analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple base class to be used as base for analytics sinks. It has empty implementation of
 * optional methods.
 */

public abstract class SimpleAnalyticsSink implements AnalyticsSink {

    /**
     * Subclasses override only the callbacks they need. Each default here does nothing.
     */
    @Override
    public void init(@NonNull Application app, @Nullable Runnable initCallback) {
        // no-op
    }
    @Override
    public void setOnlineMode(boolean isOnline) {
        // no-op
    }
    @Override
    public void setExternalUserId(final @NonNull Context context, @NonNull final String userId) {
        // no-op
    }
    @Override
    public void activityResume() {
        // no-op
    }
    @Override
    public void activityPause() {
        // no-op
    }
    @Override
    public void flush() {
        // no-op
    }
}
