package com.here.components.analytics;

/**
 * The user's answer to the offline mode dialog: stays offline. Its id is the class name.
 */
public class OfflineDialogCancelEvent extends BaseAnalyticsEvent {
    public OfflineDialogCancelEvent() {
        put("hereKind", "AppUsage");
    }
}
