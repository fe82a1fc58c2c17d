/*
 * Static helpers that each log one fixed navigation or top-bar click event through Analytics, but
 * only while the matching feature flag in HereComponentsFeatures is on; with the flag off the call
 * does nothing and no event object is built.
 */
package com.here.components.analytics;

import com.here.components.HereComponentsFeatures;

/**
 * Helper class to log analytics events for whole application.
 */
public class ApplicationFlowLogger {

    /**
     * The back-navigation event has its own flag, separate from the one flag shared by the top-bar
     * methods below.
     */
    public static void logBackNavigation() {
        if (HereComponentsFeatures.isBackNavigationAnalyticsEnabled()) {
            Analytics.log(new AnalyticsEvent.BackNavigation());
        }
    }

    public static void logTopBarCancelClick() {
        // All five top-bar methods read this same flag, so turning it off silences every one of
        // them together.
        if (HereComponentsFeatures.isTrackTopbarActionsEnabled()) {
            Analytics.log(new AnalyticsEvent.TopBarCancelClick());
        }
    }

    public static void logTopBarBackClick() {
        if (HereComponentsFeatures.isTrackTopbarActionsEnabled()) {
            Analytics.log(new AnalyticsEvent.TopBarBackClick());
        }
    }

    public static void logTopBarCreateCollectionActionClick() {
        if (HereComponentsFeatures.isTrackTopbarActionsEnabled()) {
            Analytics.log(new AnalyticsEvent.TopBarCreateCollectionActionClick());
        }
    }

    public static void logTopBarSearchBarActionClick() {
        if (HereComponentsFeatures.isTrackTopbarActionsEnabled()) {
            Analytics.log(new AnalyticsEvent.TopBarSearchBarActionClick());
        }
    }

    public static void logTopBarInCarTitleActionClick() {
        if (HereComponentsFeatures.isTrackTopbarActionsEnabled()) {
            Analytics.log(new AnalyticsEvent.TopBarInCarTitleActionClick());
        }
    }

}
