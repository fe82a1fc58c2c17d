package com.here.components.core;

import androidx.annotation.NonNull;

/**
 * A BaseActivity.ActivityLifecycleListener whose callbacks all do nothing, so that a subclass
 * overrides only the ones it needs.
 */
public class SimpleActivityLifecycleListener implements BaseActivity.ActivityLifecycleListener {

    @Override
    public void onActivityCreated(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityRestarted(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull BaseActivity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull BaseActivity activity) {
    }
}
