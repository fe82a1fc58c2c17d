package com.here.components.analytics;

/**
 * The user's answer to the offline mode dialog: back to online mode. Its id is the class name.
 */
public class OfflineDialogConfirmEvent extends BaseAnalyticsEvent {
    public OfflineDialogConfirmEvent() {
        put("hereKind", "AppUsage");
    }
}
