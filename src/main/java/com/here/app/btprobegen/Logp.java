package com.here.app.btprobegen;

/**
 * Logging hooks for the Probe Generation Service.
 * Logcat and SD card logging are switched off, so these calls do nothing.
 */
public class Logp {
    private static final String LOG_FILENAME = "btpg_log";
    private static final boolean ALLOW_LOGCAT_LOGGING = false;
    private static final boolean ALLOW_SD_CARD_LOGGING = false;

    /**
     * Debug log hook.
     * @param tag used to identify origin method of log
     * @param message to log
     */
    public static void d(String tag, String message) {
    }

    /**
     * Error log hook.
     * @param tag used to identify origin method of log
     * @param message to log
     */
    public static void e(String tag, String message) {
    }

    /**
     * Error log hook with exception.
     * @param tag used to identify origin method of log
     * @param message to log
     * @param unexpectedException that is important for diagnosing the problem
     */
    public static void e(String tag, String message, Throwable unexpectedException) {
    }

    /**
     * SD card log hook.
     * @param fileTitle string
     * @param tag of origin method for log
     * @param message string to log
     */
    static void writeToSDFile(String fileTitle, String tag, String message){
    }
}
