// Stand-in for the map SDK's com.here.sdk.core.engine.SDKLogger (outside code that can't be had):
// the SDK's log, written to the device log.
package com.here.sdk.core.engine;

import android.util.Log;

public final class SDKLogger {
    private SDKLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
