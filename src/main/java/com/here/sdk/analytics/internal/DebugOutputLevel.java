package com.here.sdk.analytics.internal;

/** Indicate which debug output level is required from analytics */
public enum DebugOutputLevel {
    /**
     * Declared from most to least output; reordering changes ordinal values.
     */
    ALL,
    INFO,
    WARN,
    ERROR,
    NONE;
}
