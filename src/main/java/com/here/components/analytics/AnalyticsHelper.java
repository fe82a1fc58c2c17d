/*
 * Builds "screen:action" analytics names and creates tracking-consent events.
 */
package com.here.components.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsHelper {
    @NonNull
    public static String createAnalyticsName(@Nullable String screenName, @Nullable String action) {
        // Null or empty parts become "none"; for example, (null, "tap") gives "none:tap".
        screenName = TextUtils.isEmpty(screenName) ? "none" : screenName;
        action = TextUtils.isEmpty(action) ? "none" : action;

        return screenName + ":" + action;
    }

    public static BaseAnalyticsEvent createTrackingConsentEvent(
            boolean consentGiven, boolean restart) {
        return new AnalyticsEvent.TrackingConsent(consentGiven, restart, true);
    }
}
