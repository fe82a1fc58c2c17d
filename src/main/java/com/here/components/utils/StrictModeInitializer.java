/*
 * Installs the platform's permissive LAX StrictMode policies, first for the calling thread and
 * then for the whole VM, so this code enables no StrictMode checks.
 */
package com.here.components.utils;

import android.os.StrictMode;

/**
 * Used for setting strict mode.
 */
public class StrictModeInitializer {

    public static final String LOG_TAG = StrictModeInitializer.class.getSimpleName();

    public static void initStrictMode(boolean debugBuild) {
        setThreadModePolicy(debugBuild);
        setVmPolicy();
    }

    public static void setThreadModePolicy(boolean debugBuild) {
        // The thread policy applies only to the thread that makes this call.
        final StrictMode.ThreadPolicy threadPolicy = StrictMode.ThreadPolicy.LAX;
        StrictMode.setThreadPolicy(threadPolicy);
    }

    public static void setVmPolicy() {
        final StrictMode.VmPolicy vmPolicy = StrictMode.VmPolicy.LAX;
        StrictMode.setVmPolicy(vmPolicy);
    }
}
