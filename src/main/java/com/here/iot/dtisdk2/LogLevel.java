package com.here.iot.dtisdk2;

/**
 * LogLevel
 *
 * Logging levels used in the SDK
 */
public enum LogLevel {
    /**
     * The default used by the SDK, set in Constants, is NONE.
     */
    FULL,
    BASIC,
    NONE
}
