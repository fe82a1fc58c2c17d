/*
 * Thin static wrappers over android.util.Log: each method passes its tag and message straight
 * through at the same level, so output and filtering match Log itself.
 */
package com.here.components.utils;

import android.util.Log;

/**
 * The app's log: android.util.Log under the app's tags.
 */
public final class HereLog {

    private HereLog() {
    }

    /**
     * Gives a class's simple name; for instance, HereLog.class gives "HereLog".
     */
    public static String getSimpleName(Class<?> type) {
        return type.getSimpleName();
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

    public static void wtf(String tag, String message, Throwable throwable) {
        Log.wtf(tag, message, throwable);
    }
}
