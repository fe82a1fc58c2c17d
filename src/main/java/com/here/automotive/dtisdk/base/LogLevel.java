package com.here.automotive.dtisdk.base;

/**
 * Used to configure the logging behavior of the DTI SDK.
 *
 * <p/>
 * Requests can be logged at the following levels.
 * <ul>
 * <li>{@link #NONE}: (default) Don't log requests.</li>
 * <li>{@link #BASIC}: Log information about each request, including the HTTP method, URL, and the response status
 * code.</li>
 * <li>{@link #FULL}: Everything from {@link #BASIC} but also log headers and body data.</li>
 * </ul>
 */
public enum LogLevel {
    /**
     * The order runs from most to least logging. NONE is the default set in Configuration.Builder.
     */
    FULL, BASIC, NONE
}
