package com.here.sdk.analytics.internal;

import android.util.Log;

/**
 * Device log of the analytics library, filtered by the configured debug output level.
 */
public final class Logger {
    private static volatile DebugOutputLevel s_level = DebugOutputLevel.WARN;

    private Logger() {
    }

    public static String tagFor(Class<?> clazz) {
        return "Analytics." + clazz.getSimpleName();
    }

    public static void setDebugOutputLevel(DebugOutputLevel level) {
        s_level = level == null ? DebugOutputLevel.NONE : level;
    }

    /** Logs at INFO level: shown for the levels ALL and INFO. */
    public static void log(String tag, String message) {
        if (s_level.ordinal() <= DebugOutputLevel.INFO.ordinal()) {
            Log.i(tag, message);
        }
    }
}
