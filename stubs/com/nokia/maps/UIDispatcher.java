/*
 * Stand-in for the map SDK's poster of work to the main thread (outside code that can't be had).
 */
package com.nokia.maps;

import android.os.Handler;
import android.os.Looper;

public final class UIDispatcher {
    private static final Handler s_handler = new Handler(Looper.getMainLooper());

    private UIDispatcher() {
    }

    public static void post(Runnable runnable) {
        s_handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        s_handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        s_handler.removeCallbacks(runnable);
    }
}
