package com.here.app.extintent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.components.analytics.Analytics;

import mobile.shared.components.analytics.NavigationFinishEvent;
import com.here.guidance.managers.GuidanceLifecycleManager;
import mobile.shared.framework.guidance.NavigationController;

/**
 * BroadcastReceiver used to receive intents that end active route
 * navigation.
 */

public class CancelNavigationIntentReceiver extends BroadcastReceiver {
    public final NavigationController navigationController;

    /**
     * Creates a new instance of {@code CancelNavigationIntentReceiver}.
     */
    public CancelNavigationIntentReceiver() {
        super();

        // The controller is captured once at construction and may be null; onReceive checks for
        // that.
        navigationController = GuidanceLifecycleManager.instance.navigationController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean canCancel = (navigationController != null
                && navigationController.navigationActive);

        // The finish event is posted on every broadcast; canCancel records whether navigation was
        // active.
        NavigationFinishEvent navigationFinishEvent = new NavigationFinishEvent(canCancel);
        Analytics.log(navigationFinishEvent);

        if (canCancel) {
            // Navigation is stopped only when a controller exists and navigation is active.
            navigationController.stopNavigation();
        }
    }
}
