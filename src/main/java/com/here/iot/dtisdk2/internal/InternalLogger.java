/*
 * Filters log output by a configured LogLevel and builds OkHttp logging interceptors whose lines
 * pass through the same filter. Output goes to the static, replaceable logger, which discards
 * everything by default. At level NONE nothing is logged and no interceptors are made.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.LogLevel;

import okhttp3.logging.HttpLoggingInterceptor;

public class InternalLogger {
    private static final String TAG = "DtiLogger";

    /**
     * Shared by every InternalLogger instance; whatever is assigned here receives all output from
     * all levels.
     */
    public static Logger logger = new Logger() {
        @Override
        public void log(String message) { }
    };

    /**
     * Sends OkHttp's interceptor lines through this instance's log, so they go to the same static
     * logger as other messages.
     */
    private final HttpLoggingInterceptor.Logger networkLogger = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            InternalLogger.this.log(message);
        }
    };

    private final LogLevel level;

    public interface Logger {
        void log(String message);
    }

    InternalLogger(LogLevel level) {
        this.level = level;
    }

    /**
     * Returns null at NONE, so callers must skip adding an interceptor then. FULL logs request and
     * response bodies; any other level logs BASIC.
     */
    public HttpLoggingInterceptor getNetworkInterceptor() {
        if (level == LogLevel.NONE) {
            return null;
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(networkLogger);
        interceptor.setLevel(level == LogLevel.FULL ?
                             HttpLoggingInterceptor.Level.BODY :
                             HttpLoggingInterceptor.Level.BASIC);

        return interceptor;
    }

    /**
     * Same as getNetworkInterceptor, except that FULL stops at HEADERS, so bodies on this
     * connection are never logged.
     */
    public HttpLoggingInterceptor getSseInterceptor() {
        if (level == LogLevel.NONE) {
            return null;
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(networkLogger);
        interceptor.setLevel(level == LogLevel.FULL ?
                             HttpLoggingInterceptor.Level.HEADERS :
                             HttpLoggingInterceptor.Level.BASIC);

        return interceptor;
    }

    /**
     * Example: a BASIC logger prints messages targeted at BASIC but drops those targeted at FULL.
     * A FULL logger prints both, and a NONE logger prints neither.
     */
    public void log(String message, LogLevel targetLevel) {
        if (level == LogLevel.FULL) {
            log(message);
        } else if (level == LogLevel.BASIC && targetLevel == LogLevel.BASIC) {
            log(message);
        }
    }

    public void log(String message) {
        if (level == LogLevel.NONE) {
            return;
        }

        logger.log(message);
    }
}
