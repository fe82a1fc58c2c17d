/*
 * Filters SDK log lines by a configured LogLevel and forwards the accepted ones to a replaceable
 * static sink, which drops them by default. The same level sets how much OkHttp logging
 * interceptors record, for normal requests and for the event stream, and their output is routed
 * back through log. NONE suppresses everything, BASIC passes unmarked messages and those marked
 * BASIC, and FULL passes everything plus decoded DENM summaries.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.base.LogLevel;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.util.DenmUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class InternalDtiLogger {

    private static final String TAG = "DtiLogger";

    /**
     * Public and non-final so an app can install its own sink; the default discards every message.
     */
    public static Logger logger = new Logger() {
        @Override public final void log(String message) {
        }
    };

    private final LogLevel level;
    private final HttpLoggingInterceptor.Logger networkLogger =
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    InternalDtiLogger.this.log(message);
                }
            };

    InternalDtiLogger(LogLevel level) {
        this.level = level;
    }

    HttpLoggingInterceptor getNetworkInterceptor() {
        HttpLoggingInterceptor interceptor = null;
        if (level != LogLevel.NONE) {
            interceptor = new HttpLoggingInterceptor(networkLogger);
            // FULL records request and response bodies; BASIC records only request and response
            // lines.
            interceptor.setLevel(level == LogLevel.FULL ?
                    HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        }
        return interceptor;
    }

    HttpLoggingInterceptor getSseInterceptor() {
        HttpLoggingInterceptor interceptor = null;
        if (level != LogLevel.NONE) {
            interceptor = new HttpLoggingInterceptor(networkLogger);
            // Capped at HEADERS, so even at FULL the bodies of the event stream are never logged.
            interceptor.setLevel(level == LogLevel.FULL ?
                    HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.BASIC);
        }
        return interceptor;
    }

    /**
     * Example: at BASIC, a FULL message is dropped while a BASIC one is shown; at NONE nothing
     * passes.
     */
    void log(String message, LogLevel level) {
        if (this.level == LogLevel.FULL) {
            log(message);
        } else if (this.level == LogLevel.BASIC && level == LogLevel.BASIC) {
            log(message);
        }
    }

    void log(String message) {
        if (level != LogLevel.NONE) {
            logger.log(message);
        }
    }

    void log(DENM denm) {
        if (level == LogLevel.FULL) {
            StringBuilder denmLog = new StringBuilder();
            // Any failure while reading fields, e.g. a missing container, becomes an "Invalid!"
            // line instead of being thrown.
            try {
                ManagementContainer managementContainer = DenmUtils.getManagementContainer(denm);
                denmLog.append(DenmUtils.getActionId(denm).toString()).append('\n')
                        .append(DenmUtils.getCauseType(denm).name()).append('\n')
                        .append(DenmUtils.getSubCauseType(denm).name()).append('\n')
                        .append(managementContainer.getTermination());
            } catch (Exception e) {
                denmLog.append("Invalid! ").append(e.getMessage());
            }
            logger.log("EventServer: Decoded message " + denmLog);
        }
    }

    public interface Logger {
        void log(String message);
    }
}
