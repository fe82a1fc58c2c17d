/*
 * Tracks, through one static flag, whether the start-time message has been produced, counting
 * milliseconds since HereApplication.START_TIME; reset() clears the flag.
 */
package com.here.app;

public class StartTimeLogger {
    public static final String LOG_TAG = "StartTimeLogger";
    public static boolean s_isStartTimeLogged = false;

    public static void reset() {
        s_isStartTimeLogged = false;
    }

    public static void onGuiReady() {
        if (!s_isStartTimeLogged) {
            s_isStartTimeLogged = true;
            String message = "START_TIME (onGuiReady): "
                    + (System.currentTimeMillis() - HereApplication.START_TIME);
        }
    }

    /**
     * Reads the flag without setting it, so every call builds a message until onGuiReady runs.
     */
    public static void onDefaultStateShown() {
        if (!s_isStartTimeLogged) {
            String message = "START_TIME (onShow): "
                    + (System.currentTimeMillis() - HereApplication.START_TIME);
        }
    }
}
