// Stand-in for Fabric Crashlytics (a crash reporting service, not served): exceptions logged once
// Fabric runs go to the device log instead of the service.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void logException(Throwable throwable) {
        if (Fabric.isInitialized()) {
            Log.w("Crashlytics", throwable);
        }
    }
}
