/*
 * Wraps another sink and forwards each call only when init has been called and that sink's flag,
 * looked up by its target, is on. The flag is read on every call, so switching it takes effect at
 * once without reinitializing.
 */
package com.here.components.analytics;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.AnalyticSinkFlagProvider;
import com.here.utils.Preconditions;

public abstract class ConditionalAnalyticsSink implements AnalyticsSink {
    public final AnalyticsSink m_realSink;
    /**
     * Set before the real sink's init runs. init is not gated by the flag, so a disabled sink is
     * still initialized.
     */
    public boolean m_isInitialized;

    public ConditionalAnalyticsSink(@NonNull AnalyticsSink realSink) {
        m_realSink = Preconditions.checkNotNull(realSink);
    }

    private boolean isEnabled() {
        return AnalyticSinkFlagProvider.getSinkFlag(getId()).get();
    }

    @Override
    public void activityPause() {
        if (isEnabled() && isInitialized()) {
            m_realSink.activityPause();
        }
    }

    @Override
    public void activityResume() {
        if (isEnabled() && isInitialized()) {
            m_realSink.activityResume();
        }
    }

    @Override
    public void flush() {
        if (isEnabled() && isInitialized()) {
            m_realSink.flush();
        }
    }

    @NonNull
    @Override
    public BaseAnalyticsEvent.Target getId() {
        return m_realSink.getId();
    }

    @Override
    public final void init(@NonNull Application app, @Nullable Runnable initCallback) {
        // Runs at most once; later calls are ignored, their callbacks included.
        if(!isInitialized()) {
            m_isInitialized = true;
            m_realSink.init(app, initCallback);
        }
    }

    public final boolean isInitialized() {
        return m_isInitialized;
    }

    @Override
    public void log(@NonNull BaseAnalyticsEvent event) {
        if (isEnabled() && isInitialized()) {
            m_realSink.log(event);
        }
    }

    @Override
    public void setExternalUserId(@NonNull Context context, @NonNull String userId) {
        if (isEnabled() && isInitialized()) {
            m_realSink.setExternalUserId(context, userId);
        }
    }

    @Override
    public void setOnlineMode(boolean isOnline) {
        if (isEnabled() && isInitialized()) {
            m_realSink.setOnlineMode(isOnline);
        }
    }
}
