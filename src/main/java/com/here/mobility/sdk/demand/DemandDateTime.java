package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.services.timezone.TimeZone;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Representation of date time of a point of time to be used in Demand API
 */
@AutoValue
public abstract class DemandDateTime implements Parcelable {

    /**
     * No range checks here. The month is 0-based as in Calendar.MONTH, so March is 2.
     */
    public static DemandDateTime create(
            final int year,
            final int monthOfYear,
            final int dayOfMonth,
            final int hourOfDay,
            final int minuteOfHour) {
        return new AutoValue_DemandDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour);
    }

    /**
     * @return The year
     */
    public abstract int getYear();

    /**
     * @return The month of the year for this {@code DateTime}.
     * This field is 0 indexed and its range is [0, 11] following the convention of
     * {@link Calendar#MONTH}
     */
    public abstract int getMonthOfYear();

    /**
     * @return The day of month represented by this {@code DateTime}
     */
    public abstract int getDayOfMonth();

    /**
     * @return The hour of day represented by this {@code DateTime}.
     * This field is 0 indexed and its range is [0, 23] following the convention of
     * {@link Calendar#HOUR_OF_DAY}
     */
    public abstract int getHourOfDay();

    /**
     * @return The minute of hour represented by this {@code DateTime}.
     * This field is 0 indexed and its range is [0, 59] following the convention of
     * {@link Calendar#MINUTE}
     */
    public abstract int getMinuteOfHour();

    /**
     * @param timeZone time zone to interpret the date & time
     * @return epoch time of this {@code DateTime} in milliseconds
     */
    public long getEpochTime(final @NonNull TimeZone timeZone) {
        // A new GregorianCalendar starts at the current instant, so every field down to
        // milliseconds is set explicitly. The fields are first read as UTC, then shifted by the
        // zone offset in seconds. Example: 10:00 with an offset of +7200 s gives 08:00 UTC. The
        // calendar is lenient, so out-of-range values roll over into the next field.
        Calendar calendar = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.YEAR, getYear());
        calendar.set(Calendar.MONTH, getMonthOfYear());
        calendar.set(Calendar.DAY_OF_MONTH, getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, getHourOfDay());
        calendar.set(Calendar.MINUTE, getMinuteOfHour());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Shift from the zone's local time to UTC, including the DST offset
        calendar.add(Calendar.SECOND, -timeZone.getOffsetWithDst());
        return calendar.getTimeInMillis();
    }
}
