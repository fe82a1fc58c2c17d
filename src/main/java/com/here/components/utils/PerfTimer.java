package com.here.components.utils;

import android.os.SystemClock;

/**
 * Logs the milliseconds elapsed since the last start(). SystemClock.uptimeMillis does not advance
 * during deep sleep.
 */
public class PerfTimer {

    public String m_tag; // tag to use for logs.
    public long m_startTime; // last/initial start time.

    public PerfTimer(Object owner) {
        // Tags use the owner's runtime class name, so a null owner throws here.
        m_tag = owner.getClass().getName();

        start();
    }

    /**
     * Log an intermediate time
     *
     * @param note A note to be included in the log message
     */
    public void check(String note) {
        // Does not restart the timer, so successive checks report cumulative time.
        HereLog.i(m_tag, note + " PERF_TIMER d= " + (SystemClock.uptimeMillis() - m_startTime));
    }

    /**
     * Start (or restart) the timer
     */
    public void start() {
        m_startTime = SystemClock.uptimeMillis();
    }

}
