package com.here.automotive.research;

import java.util.Locale;

/**
 * Logging of the research analytics: messages are String.format patterns, and only those at or
 * above the set level reach the system log.
 */
final class Log {

    private static final String TAG = "ResearchAnalytics";

    private static volatile LogLevel sLevel = LogLevel.Warning;

    private Log() {
    }

    static void setLevel(LogLevel level) {
        sLevel = level;
    }

    static void v(String format, Object... args) {
        if (isLoggable(LogLevel.Verbose)) {
            android.util.Log.v(TAG, format(format, args));
        }
    }

    static void i(String format, Object... args) {
        if (isLoggable(LogLevel.Information)) {
            android.util.Log.i(TAG, format(format, args));
        }
    }

    static void w(String format, Object... args) {
        if (isLoggable(LogLevel.Warning)) {
            android.util.Log.w(TAG, format(format, args));
        }
    }

    static void e(String format, Throwable error, Object... args) {
        if (isLoggable(LogLevel.Error)) {
            android.util.Log.e(TAG, format(format, args), error);
        }
    }

    private static boolean isLoggable(LogLevel level) {
        // LogLevel is declared from most to least verbose; None is above every message level.
        return level.ordinal() >= sLevel.ordinal();
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
