package com.here.components.analytics;

import android.app.Activity;

/**
 * Callbacks an analytics dispatcher gets for connectivity, activity resume and pause, and events.
 */
public interface AnalyticsDispatcherLifecylce {
    void setOnlineMode(boolean isOnline);
    void activityResume(Activity activity);
    void activityPause(Activity activity);
    void log(BaseAnalyticsEvent event);

    /**
     * Forces any collected hits to be sent if possible.
     */
    void flush();
}
