/*
 * Splits a duration into year, month, day, hour, minute and second counts, stored in one int array
 * indexed by TimeUnit ordinal. The long constructor derives the counts from milliseconds, and the
 * array constructor takes them as given after a length check. The getters read single slots, and
 * toMillis folds the slots back into milliseconds.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.NonNull;


public class TimeDelta {

    /**
     * Enum order fixes the array positions, so reordering the constants changes what each index of
     * a caller's array means.
     */
    public enum TimeUnit {
        YEAR,
        MONTH,
        DAY,
        HOUR,
        MINUTE,
        SECOND
    }

    public int[] m_timeUnits;

    /**
     * Example: 90061500 ms gives 90061 s, 1501 min, 25 h and 1 day, stored as day 1, hour 1,
     * minute 1 and second 1. The 500 ms remainder is dropped, and year and month stay 0. Negative
     * input yields negative or zero parts, because Java division truncates toward zero.
     */
    public TimeDelta(final long duration) {
        final long seconds = duration / 1000;
        final long minutes = seconds / 60;
        final long hours = minutes / 60;
        final long days = hours / 24;

        m_timeUnits = new int[TimeUnit.values().length];

        m_timeUnits[TimeUnit.YEAR.ordinal()] = 0;
        m_timeUnits[TimeUnit.MONTH.ordinal()] = 0;
        m_timeUnits[TimeUnit.DAY.ordinal()] = (int)days;
        m_timeUnits[TimeUnit.HOUR.ordinal()] = (int)(hours % 24);
        m_timeUnits[TimeUnit.MINUTE.ordinal()] = (int)(minutes % 60L);
        m_timeUnits[TimeUnit.SECOND.ordinal()] = (int)(seconds % 60L);
    }

    public TimeDelta(@NonNull final int[] timeUnits) {
        // The array is kept as passed, not copied, so later writes by the caller change this
        // object.
        m_timeUnits = checkNotNullAndProperLength(timeUnits);
    }

    private int[] checkNotNullAndProperLength(final int[] timeUnits) {
        // A null array fails here with NullPointerException when its length is read.
        if (timeUnits.length != TimeUnit.values().length) {
            throw new IllegalStateException(
                    "TimeUnits array should have as many values as there are"
                    + "TimeDelta.TimeUnit enum's values");
        }
        return timeUnits;
    }

    public int getDays() {
        return m_timeUnits[TimeUnit.DAY.ordinal()];
    }

    public int getHours() {
        return m_timeUnits[TimeUnit.HOUR.ordinal()];
    }

    public int getMinutes() {
        return m_timeUnits[TimeUnit.MINUTE.ordinal()];
    }

    public int getMonths() {
        return m_timeUnits[TimeUnit.MONTH.ordinal()];
    }

    public int getSeconds() {
        return m_timeUnits[TimeUnit.SECOND.ordinal()];
    }

    public int getYears() {
        return m_timeUnits[TimeUnit.YEAR.ordinal()];
    }

    /**
     * For the 90061500 ms example this returns 86400000 + 3600000 + 60000 + 1000 = 90061000.
     */
    public long toMillis() {
        long duration = 0L;

        duration += java.util.concurrent.TimeUnit.DAYS.toMillis(getDays());
        duration += java.util.concurrent.TimeUnit.HOURS.toMillis(getHours());
        duration += java.util.concurrent.TimeUnit.MINUTES.toMillis(getMinutes());
        duration += java.util.concurrent.TimeUnit.SECONDS.toMillis(getSeconds());

        return duration;
    }

    @Override
    public String toString() {
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        result.add("Year", m_timeUnits[TimeUnit.YEAR.ordinal()]);
        result.add("Month", m_timeUnits[TimeUnit.MONTH.ordinal()]);
        result.add("Day", m_timeUnits[TimeUnit.DAY.ordinal()]);
        result.add("Hour", m_timeUnits[TimeUnit.HOUR.ordinal()]);
        result.add("Minute", m_timeUnits[TimeUnit.MINUTE.ordinal()]);
        result.add("Second", m_timeUnits[TimeUnit.SECOND.ordinal()]);
        return result.toString();
    }
}
