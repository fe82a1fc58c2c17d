/*
 * Builds a tag from TAG_PREFIX, the caller's tag and a level suffix, then hands it with the
 * message to logEvent, which writes nothing. For example, d("btpg:BatteryState", m) passes the tag
 * "TPG:btpg:BatteryState:D".
 */
package com.here.app.trafficprobegen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logging for the traffic probe generator.
 */
public class Logp {
    public static final boolean ALLOW_CRASHLYTICS_LOGGING = false;
    public static final boolean ALLOW_LOGCAT_LOGGING = false;
    public static final boolean ALLOW_AMPLITUDE_LOGGING = false;
    public static final String TAG_PREFIX = "TPG:";
    public static final String D_SUFFIX = ":D";
    public static final String E_SUFFIX = ":E";
    public static final String I_SUFFIX = ":I";

    public static void d(String tag, String message) {
        logEvent(TAG_PREFIX + tag + D_SUFFIX, message);
    }

    public static void i(String tag, String message) {
        logEvent(TAG_PREFIX + tag + I_SUFFIX, message);
    }

    /**
     * Delegates with a null throwable, so both error forms reach the same logEvent.
     */
    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        logEvent(TAG_PREFIX + tag + E_SUFFIX, message, throwable);
    }

    public static void logEvent(@NonNull String tag, @NonNull String message) {
        logEvent(tag, message, null);
    }

    /**
     * Every d, i and e call ends here, and nothing is written.
     */
    public static void logEvent(@NonNull String tag, @NonNull String message,
                                @Nullable Throwable throwable) {
        // All logging outputs are disabled.
    }
}
