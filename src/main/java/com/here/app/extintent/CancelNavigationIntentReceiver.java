/*
 * Ends active route guidance when a broadcast arrives. The guidance manager is looked up once, in
 * the constructor. Each broadcast logs a car-mode navigation-stop analytics event, which records
 * whether guidance could be stopped, and then stops guidance only in that case.
 */
package com.here.app.extintent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

/**
 * BroadcastReceiver used to receive intents that end active route
 * navigation.
 */

public class CancelNavigationIntentReceiver extends BroadcastReceiver {
    public final GuidanceManager navigationController;

    /**
     * Creates a new instance of {@code CancelNavigationIntentReceiver}.
     */
    public CancelNavigationIntentReceiver() {
        super();

        navigationController = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // False when no guidance manager existed at construction or when nothing is being guided,
        // and the event is still logged in that case.
        boolean canCancel = (navigationController != null
                && navigationController.isGuiding());

        AnalyticsEvent.CarModeNavigationStop navigationFinishEvent =
                new AnalyticsEvent.CarModeNavigationStop(canCancel);
        Analytics.log(navigationFinishEvent);

        if (canCancel) {
            navigationController.stopGuidance();
        }
    }
}
