package com.here.components.analytics;

import android.content.Context;

import com.here.components.analytics.braze.HereBraze;

public class AppboySink extends SimpleAnalyticsSink {

    public AppboySink(Context context) {
        m_context = context;
    }

    /**
     * Reports APPBOY as this sink's target identifier.
     */
    @Override
    public BaseAnalyticsEvent.Target getId() {
        return BaseAnalyticsEvent.Target.APPBOY;
    }

    @Override
    public void log(BaseAnalyticsEvent event) {
        // Forwards every event unchanged to HereBraze, using the context given at construction.
        HereBraze.log(m_context, event);
    }

    private final Context m_context;
}
