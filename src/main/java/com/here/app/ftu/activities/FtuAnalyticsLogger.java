/*
 * Static helpers that each send one analytics event, for first-run page views, the next click,
 * page timeouts and terms acceptance. All but triggerLoggingFTUStarted log unconditionally.
 * triggerLoggingFTUStarted checks a persisted flag so that the started event is sent once across
 * launches.
 */
package com.here.app.ftu.activities;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.preferences.BooleanPersistentValue;

public class FtuAnalyticsLogger {

    public static void logFTUMessagePage() {
        Analytics.log(new AnalyticsEvent.FTUMessagePage());
    }

    public static void logFTUGoPage() {
        Analytics.log(new AnalyticsEvent.FTUGoPage());
    }

    public static void logFTUGoPageNextClick() {
        Analytics.log(new AnalyticsEvent.FTUGoPageNextClick());
    }

    public static void logFtuTimeout(int pageIdx) {
        Analytics.log(new AnalyticsEvent.FTUTimeout(pageIdx));
    }

    public static void logServiceTermsAccepted() {
        Analytics.log(new AnalyticsEvent.ServiceTermsAccepted(true));
    }


    public static void triggerLoggingFTUStarted() {
        final BooleanPersistentValue ftuStartedEventLogged =
                AppPersistentValueGroup.getInstance().FTUStartedEventLogged;
        // The event is logged only while the stored flag is false, and the flag is then requested
        // to become true.
        if (!ftuStartedEventLogged.get()) {
            Analytics.log(new AnalyticsEvent.FTUStarted());
            ftuStartedEventLogged.setAsync(true);
        }
    }

}
