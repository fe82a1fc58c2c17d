package com.here.components.analytics;

/**
 * Implementations decide whether a flush is allowed at the current moment.
 */
public interface FlushGuard {

    /**
     * @return true if flush command can be executed in this moment, false otherwise
     */
    boolean canFlush();
}
