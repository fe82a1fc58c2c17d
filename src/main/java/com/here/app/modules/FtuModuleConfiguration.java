/*
 * Supplies the app's behaviour to the first-time-use module: landscape permission from a stored
 * flag, analytics hooks, consent persistence, and the activity result when the flow ends. Consent
 * changes set the terms-accepted flag, the traffic flag and the improvement program switch, then
 * flush the tracking consent event. Completion clears the first-run flag and returns RESULT_OK,
 * while an abort returns RESULT_FIRST_USER, so the caller can tell the two apart.
 */
package com.here.app.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralImprovementFeatureSwitches;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.ftu.communication.FtuModule;
import com.here.components.preferences.BooleanPersistentValue;

public class FtuModuleConfiguration implements FtuModule {
    public static final String TAG = "FtuModuleConfiguration";

    @Override
    public boolean allowLandscapeMode() {
        return GeneralPersistentValueGroup.getInstance().AllowLandscapeNewFtu.get();
    }

    @NonNull
    @Override
    public Analytics getAnalytics() {
        return new Analytics() {
            @Override
            public void onFtuStarted() {
                BooleanPersistentValue ftuStartedEventLogged =
                    AppPersistentValueGroup.getInstance().FTUStartedEventLogged;
                // The persisted FTUStartedEventLogged flag makes the start event log only once
                // across runs, so repeated starts skip it.
                if (!ftuStartedEventLogged.get()) {
                    com.here.components.analytics.Analytics.log(new AnalyticsEvent.FTUStarted());
                    ftuStartedEventLogged.setAsync(true);
                }
            }

            @Override
            public void onFtuFinished() {
                // Logged on every finish, unlike the start event.
                com.here.components.analytics.Analytics.log(new AnalyticsEvent.FTUDone());
            }
        };
    }

    @Override
    public void onConsentsChanged(boolean improvementProgramEnabled, boolean trafficEnabled) {
        AppPersistentValueGroup.getInstance().TosAccepted.setAsync(true);
        GeneralPersistentValueGroup.getInstance().TrafficEnabled.setAsync(trafficEnabled);
        GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.changeEnableState(improvementProgramEnabled);
        com.here.components.analytics.Analytics.getInstance().flushTrackingConsentEvent();

    }

    @Override
    public void onFtuAborted(@NonNull Activity activity) {
        activity.setResult(Activity.RESULT_FIRST_USER);
    }

    @Override
    public void onFtuCompleted(@NonNull Activity activity) {
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        activity.setResult(Activity.RESULT_OK);
    }
}
