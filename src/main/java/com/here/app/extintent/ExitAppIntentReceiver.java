/*
 * Handles an external exit request. It logs a car-mode session-stop analytics event, then starts a
 * background task that stops tracking through the guidance lifecycle manager and exits the
 * application through AppInitManager. The task keeps only the application context, so its work
 * does not depend on the receiver's context staying valid after onReceive returns.
 */
package com.here.app.extintent;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.AppInitManager;
import com.here.guidance.managers.GuidanceLifecycleManager;

/**
 * BroadcastReceiver used to receive external intents to exit the application.
 */
@SuppressLint("StaticFieldLeak")
public class ExitAppIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsEvent.CarModeSessionStop appExitedEvent = new AnalyticsEvent.CarModeSessionStop();
        Analytics.log(appExitedEvent);

        // The analytics event is logged before this check, so a broadcast with a null context is
        // still counted, and only then does it throw.
        if (context == null) {
            throw new NullPointerException();
        }
        (new ExitAppTask(context)).execute();
    }

    /**
     * Background task handling the application exit request.
     */

    public static class ExitAppTask extends HereAsyncTask<Void, Void, Void> {
        @NonNull
        public final Context appContext;

        /**
         * Creates a new instance of {@code ExitAppTask}.
         *
         * @param context application context.
         */
        public ExitAppTask(@NonNull Context context) {
            super(ExitAppIntentReceiver.class.getSimpleName() + ":"
                    + ExitAppTask.class.getSimpleName());
            // The application context is kept rather than the context passed in, which may be
            // short-lived.
            appContext = context.getApplicationContext();
        }

        @Override
        public Void executeInBackground(Void... params) {
            // Tracking is stopped before the exit call, so it is not left running during shutdown.
            GuidanceLifecycleManager.INSTANCE.getTrackingManager().stopTracking();
            AppInitManager.exitApplication(appContext);
            return null;
        }
    }
}
