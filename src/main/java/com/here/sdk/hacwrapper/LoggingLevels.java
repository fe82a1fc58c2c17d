package com.here.sdk.hacwrapper;

/**
 * HacSettings translates these to DebugOutputLevel, and BASIC is stored as ERROR.
 */
public enum LoggingLevels {
    /**
     * No logging
     */
    NONE,
    /**
     * Basic logging
     */
    BASIC,
    /**
     * Info logging
     */
    INFO,
    /**
     * Verbose log level
     */
    VERBOSE
}
