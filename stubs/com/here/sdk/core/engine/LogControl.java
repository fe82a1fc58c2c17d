// Stand-in for the map SDK's com.here.sdk.core.engine.LogControl (outside code that can't be had):
// where the SDK's log messages go. Messages of the level set or above reach the appender.
package com.here.sdk.core.engine;

public final class LogControl {
    public interface LogAppender {
        void log(LogLevel level, String message);
    }

    private static LogLevel appenderLevel = LogLevel.LOG_LEVEL_OFF;
    private static LogAppender appender;
    private static boolean consoleLogging = true;

    private LogControl() {
    }

    public static void disableLoggingToConsole() {
        consoleLogging = false;
    }

    public static void setAppender(LogLevel level, LogAppender logAppender) {
        appenderLevel = level;
        appender = logAppender;
    }
}
