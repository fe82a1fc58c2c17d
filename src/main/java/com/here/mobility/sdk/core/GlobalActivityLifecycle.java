package com.here.mobility.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.here.mobility.sdk.core.log.Logs;

/**
 * This is a utility class to conveniently bridge Activity lifecycle details. The client must call
 * {@link #init(Application)}, typically from Application.onCreate(), in order
 * to properly track activity lifecycle.
 */
public class GlobalActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public static final String ACTION_APP_IN_FOREGROUND =
            "com.here.mobility.sdk.core.APP_IN_FOREGROUND";
    public static final String ACTION_APP_IN_BACKGROUND =
            "com.here.mobility.sdk.core.APP_IN_BACKGROUND";

    public static final String LOG_TAG = GlobalActivityLifecycle.class.getSimpleName();

    public static final GlobalActivityLifecycle INSTANCE = new GlobalActivityLifecycle();

    /**
     * Number of activities between onActivityStarted and onActivityStopped. Lifecycle callbacks
     * arrive on the main thread.
     */
    public int startedActivityCount;

    public static GlobalActivityLifecycle get() {
        return INSTANCE;
    }

    @NonNull
    public static IntentFilter getAppTransitionsIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_APP_IN_FOREGROUND);
        intentFilter.addAction(ACTION_APP_IN_BACKGROUND);
        return intentFilter;
    }

    /** @return true when at least one of the client activities is started */
    public boolean hasStartedActivities() {
        return startedActivityCount > 0;
    }

    /**
     * Init function - resets the started activity count and starts tracking activity lifecycle.
     * @param application client application
     */
    public void init(@NonNull Application application) {
        Logs.i(LOG_TAG, "Initializing");
        // Reset before registering. Activities started before init are never counted, so a later
        // stop can push the count below zero.
        startedActivityCount = 0;
        application.registerActivityLifecycleCallbacks(this);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        if (startedActivityCount == 1) {
            // Transition into foreground - from zero started activities to one started activity
            Intent broadcast = new Intent(ACTION_APP_IN_FOREGROUND);
            // sendBroadcastSync runs the receivers before returning, so listeners see the
            // transition before the next lifecycle callback.
            LocalBroadcastManager.getInstance(activity).sendBroadcastSync(broadcast);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // Clamping keeps the next onActivityStarted able to detect the 0-to-1 transition.
        if (startedActivityCount < 0) {
            Logs.e(LOG_TAG, "Received more onActivityStopped calls than onActivityStarted; likely "
                    + "init() was not called from Application.onCreate()");
            startedActivityCount = 0;
        }

        // Also reached after a clamp, so an unmatched stop sends another background broadcast even
        // if one was already sent.
        if (startedActivityCount == 0) {
            // Transition into background - from one started activity to zero started activities
            Intent broadcast = new Intent(ACTION_APP_IN_BACKGROUND);
            LocalBroadcastManager.getInstance(activity).sendBroadcastSync(broadcast);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Do nothing
    }
}
