/*
 * An immutable snapshot of four counters: flushes requested, succeeded and failed, plus records in
 * storage. The constructor sets them all at once, and they are read through getters or toString;
 * Analytics.getStatistics returns one.
 */
package com.here.sdk.analytics.internal;

/** Class for internal call statistics. */
public final class AnalyticsStatistics {
    public final long flushesRequested;

    /** Count of requested flushes */

    public long getFlushesRequested() {
        return flushesRequested;
    }

    /**
     * Nothing ties succeeded plus failed to requested; each count is stored exactly as passed.
     */
    public final long flushesSucceeded;

    /** Count of succeeded flushes */

    public long getFlushesSucceeded() {
        return flushesSucceeded;
    }

    public final long flushesFailed;

    /** Count of failed flushes */

    public long getFlushesFailed() {
        return flushesFailed;
    }

    public final long recordsInStorage;

    /** Amount of records in the storage */

    public long getRecordsInStorage() {
        return recordsInStorage;
    }

    /** Constructor of statistics instance */
    public AnalyticsStatistics(
            long flushes_requested,
            long flushes_succeeded,
            long flushes_failed,
            long records_in_storage) {
        this.flushesRequested = flushes_requested;
        this.flushesSucceeded = flushes_succeeded;
        this.flushesFailed = flushes_failed;
        this.recordsInStorage = records_in_storage;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, for example
        // AnalyticsStatistics{flushesRequested=3,flushesSucceeded=2,flushesFailed=1,recordsInStorage=40}.
        return "AnalyticsStatistics{" +
                "flushesRequested=" + flushesRequested + "," +
                "flushesSucceeded=" + flushesSucceeded + "," +
                "flushesFailed=" + flushesFailed + "," +
                "recordsInStorage=" + recordsInStorage +
                "}";
    }

}
