package com.here.components.utils;

import java.util.Locale;

/**
 * Utility class for benchmarking stuff.
 * Stores the minimum, the maximum time and the average of
 * the values passed *as milliseconds*.
 */
@SuppressWarnings("checkstyle:MagicNumber")
public class TimeCounter {
    /**
     * NaN in m_min, m_max, m_average and m_last means no sample yet; toString then prints "NaN".
     */
    public double m_min;
    public double m_max;
    public double m_samples;
    public double m_average;
    public long m_total;
    /**
     * Long.MIN_VALUE marks that no measurement is in progress.
     */
    public long m_startTime; // in Unix time (Epoch time)
    public double m_last; // for peeking
    public final String m_name;

    /**
     * Constructor
     *
     * @param name The name of TimeCounter is used in the string representation
     */
    public TimeCounter(String name) {
        m_name = name;
        reset();
    }

    /**
     * Resets TimeCounter data
     */
    public void reset() {
        m_min = Double.NaN;
        m_max = Double.NaN;
        m_average = Double.NaN;
        m_total = 0;
        m_samples = 0;
        m_startTime = Long.MIN_VALUE;
        m_last = Double.NaN;
    }

    /**
     * Starts counting up the time between calling "start" and "end" methods.
     * Note: does not support multithreading and nested usage at the moment!
     */
    public void start() {
        // Wall-clock time, so clock changes during a measurement skew the result; a second start
        // restarts the measurement.
        m_startTime = System.currentTimeMillis();
    }

    /**
     * Stops counting up the time between calling "start" and "end" methods
     * and registers it via the "tick" method.
     * Note: does not support multithreading and nested usage at the moment!
     */
    public void end() {
        // An end without a prior start, or a repeated end, records nothing.
        if (m_startTime != Long.MIN_VALUE) {
            tick(System.currentTimeMillis() - m_startTime);
            m_startTime = Long.MIN_VALUE;
        }
    }

    /**
     * Register a new time (in *milliseconds*) into TimeCounter
     *
     * @param value Value for recording, in *milliseconds*
     */
    public void tick(long value) {
        m_min = Double.isNaN(m_min) ? value : Math.min(m_min, value);
        m_max = Double.isNaN(m_max) ? value : Math.max(m_max, value);
        m_total += value;
        m_samples++;
        // m_samples is a double, so the division is not truncated: ticks 10 and 15 give 25 / 2.0 =
        // 12.5.
        m_average = m_samples != 0 ? m_total / m_samples : 0;
        m_last = value;
    }

    public double getMin() {
        return m_min;
    }

    public double getMax() {
        return m_max;
    }

    public double getAverage() {
        return m_average;
    }

    public double getLast() {
        return m_last;
    }

    public long getTotal() {
        return m_total;
    }

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "%s: min=%s, max=%s, avr=%s",
                m_name, m_min, m_max, m_average
        );
    }
}
