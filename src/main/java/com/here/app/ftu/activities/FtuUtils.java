/*
 * Actions for the user accepting the first-run terms and consent. Accepting the terms logs the
 * next-click event, then logs a terms-accepted event only while the first-run flow is still
 * needed, and then marks the terms accepted. Accepting analytics flushes all queued events only
 * when the improvement-program setting is on. The tracking-consent event is flushed in either
 * case.
 */
package com.here.app.ftu.activities;

import com.here.components.analytics.Analytics;
import com.here.components.core.GeneralPersistentValueGroup;

public class FtuUtils {

    public static void setTosAccepted() {
        // Checked before markTosAccepted, so the first-run state is read as it was before
        // acceptance is recorded.
        if (FtuStateController.isFtuNeeded()) {
            FtuAnalyticsLogger.logServiceTermsAccepted();
        }

        FtuStateController.markTosAccepted();
    }

    /**
     * Handle the user accepting the terms of service.
     */
    public static void handleUserAcceptingTos() {
        FtuAnalyticsLogger.logFTUGoPageNextClick();

        setTosAccepted();
    }

    /**
     * Handle the user agreeing to analytics logging
     */
    public static void handleUserAcceptingAnalytics() {
        if (GeneralPersistentValueGroup.getInstance().HereImprovementProgram.get()) {
            Analytics.getInstance().flushAllEvents();
        }

        Analytics.getInstance().flushTrackingConsentEvent();
    }
}
