/*
 * Converts durations into display text. The seconds-based formatDuration splits a total into whole
 * days, hours and minutes and hands them to the Int overload, which joins the non-zero parts with
 * localized unit labels. formatDurationSeparate returns a single number-and-unit pair for a
 * countdown, and roundToNearestMinute rounds milliseconds to whole minutes by using the calendar.
 */
@file:JvmName("DurationFormatter")

package com.here.components.units

import android.content.Context
import java.util.Calendar

// Helpers used to convert and format duration.

const val HOUR_IN_SECONDS = 3600
/**
 * 86400 seconds.
 */
const val DAY_IN_SECONDS = 24 * HOUR_IN_SECONDS

/**
 * Formats the duration from seconds to the human readable format
 * @param context
 * @return the string representing the duration
 */
fun formatDuration(context: Context, durationSeconds: Double): String {
    // Each part is truncated, so leftover seconds are dropped: 90061 s gives 1 day, 1 hour and 1
    // minute.
    val days = (durationSeconds / DAY_IN_SECONDS).toInt()
    val rest = durationSeconds - days * DAY_IN_SECONDS
    val hours = (rest / HOUR_IN_SECONDS).toInt()
    val minutes = ((rest - hours * HOUR_IN_SECONDS) / 60).toInt()

    return formatDuration(context, days, hours, minutes)
}

/**
 * Converts the duration in milli seconds to UnitValue pair, it will be in form of (01:27, hours), (27, mins) or (6, sec)
 *
 * @param context
 * @param durationInMilliSeconds
 * @param showSeconds flag to display seconds
 */
fun formatDurationSeparate(context: Context, durationInMilliSeconds: Long, showSeconds: Boolean): UnitValue {

    val timeToTurnValue = UnitValue()

    if (durationInMilliSeconds < 0) {

        timeToTurnValue.value = context.getString(R.string.units_value_not_available)
        timeToTurnValue.setUnit(context.getString(R.string.units_unit_minutes))

    } else {

        // Milliseconds are divided down to whole seconds, so 999 ms counts as 0 s.
        val durationInSeconds = durationInMilliSeconds.toInt() / 1000

        val hours = durationInSeconds / (60 * 60)
        val minutes = durationInSeconds / 60 % 60
        val seconds = durationInSeconds % 60

        val locale = SupportedLocale.getSupportedLocale(context)
        if (hours > 0) {
            // Example: 5220000 ms is 5220 s, which shows as 01:27 with the hours unit.
            timeToTurnValue.value = String.format(locale, "%02d:%02d", hours, minutes)
            timeToTurnValue.setUnit(
                context.getString(R.string.units_unit_hours)
            )
        } else if (minutes <= 0 && showSeconds) {
            // Seconds are shown only when there are no whole minutes; 6000 ms gives 6 seconds, or
            // 0 minutes when showSeconds is false.
            timeToTurnValue.value = String.format(locale, "%01d", seconds)
            timeToTurnValue.setUnit(
                context.getString(R.string.units_unit_seconds)
            )
        } else {
            timeToTurnValue.value = String.format(locale, "%1d", minutes)
            timeToTurnValue.setUnit(
                context.getString(R.string.units_unit_minutes)
            )
        }

    }
    return timeToTurnValue

}

fun roundToNearestMinute(durationInMilliSeconds: Long): Long {
    if (durationInMilliSeconds <= 0) {
        // Durations of zero or less are returned as-is
        return durationInMilliSeconds
    }

    // The reference time is the current minute with its seconds and milliseconds zeroed, so the
    // seconds field of the result equals the duration's seconds past a whole minute.
    val referenceDate = Calendar.getInstance()
    referenceDate.set(Calendar.MILLISECOND, 0)
    referenceDate.set(Calendar.SECOND, 0)
    val referenceTimeInMilliSeconds = referenceDate.timeInMillis

    val resultTime = Calendar.getInstance()
    resultTime.setTimeInMillis(referenceTimeInMilliSeconds + durationInMilliSeconds)

    val seconds = resultTime.get(Calendar.SECOND)
    // At 30 seconds or more the value rounds up: 90000 ms gives 120000, while 89999 ms gives
    // 60000.
    if (seconds >= 30) {
        resultTime.add(Calendar.MINUTE, 1)
    }

    resultTime.set(Calendar.SECOND, 0)
    resultTime.set(Calendar.MILLISECOND, 0)

    // Subtracting the reference time turns the rounded calendar time back into a duration.
    return resultTime.getTimeInMillis() - referenceTimeInMilliSeconds
}

fun formatDuration(context: Context, days: Int, hours: Int, minutes: Int): String {
    val sb = StringBuilder()
    val space = " "

    // Each part is added only when it is positive, with single spaces between the parts; 0 days, 2
    // hours and 0 minutes gives "2 <hours>".
    if (days > 0) {
        val dayFormat = context.getString(R.string.units_unit_days)
        sb.append(days.toString())
        sb.append(space)
        sb.append(dayFormat)
    }

    if (hours > 0) {
        if (sb.isNotEmpty()) {
            sb.append(space)
        }
        val hourFormat = context.getString(R.string.units_unit_hours)
        sb.append(hours.toString())
        sb.append(space)
        sb.append(hourFormat)
    }

    // Minutes are also written when nothing else was, so all zeros still give "0 <minutes>".
    if (minutes > 0 || sb.isEmpty()) {
        if (sb.isNotEmpty()) {
            sb.append(space)
        }
        val minuteFormat = context.getString(R.string.units_unit_minutes)

        sb.append(minutes.toString())
        sb.append(space)
        sb.append(minuteFormat)
    }

    return sb.toString()
}
