/*
 * The callbacks split into two groups. The application-level ones carry a Context or a foreground
 * flag, and the activity-level ones follow Android's per-activity lifecycle steps, including
 * saving instance state.
 */
package com.here.components.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * An ApplicationLifecycleManager.Listener whose callbacks all do nothing, so that a subclass
 * overrides only the ones it needs.
 */
public class SimpleApplicationLifecycleListener implements ApplicationLifecycleManager.Listener {

    @Override
    public void onApplicationRestarting() {
    }

    @Override
    public void onApplicationStarted(@NonNull Context context) {
    }

    @Override
    public void onApplicationStopped(@NonNull Context context) {
    }

    /**
     * isInForeground carries the new state; the default ignores it.
     */
    @Override
    public void onForegroundChanged(boolean isInForeground) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    /**
     * outState is left untouched, so nothing is saved unless a subclass writes to it.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
