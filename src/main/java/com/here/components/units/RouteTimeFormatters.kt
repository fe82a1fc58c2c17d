/*
 * Builds user-facing route time texts, such as arrival, start and arrival, leave-at, short times,
 * waits and walk times. Dates are formatted through DateTimeFormatter extension functions with
 * fixed patterns, and durations through formatDuration with a DurationFormatType, before the
 * results are put into string resources.
 */
@file:JvmName("RouteTimeFormatters")

package com.here.components.units

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

fun getArrivingAtString(context: Context, arrivalTime: Date): String {
    return with(DateTimeFormatter) { arrivalTime.formatDate(
        context, "MMM d h:mm a",
        R.string.units_arriving_at_time
    ) }
}

/**
 * Both times with month and day, for a start that is not near.
 */
fun getStartingAtAndArrivingAtString(context: Context, startTime: Date, arrivalTime: Date): String {
    val start = with(DateTimeFormatter) { startTime.formatDate(context, "MMM d h:mm a") }
    val arrival = with(DateTimeFormatter) { arrivalTime.formatDate(context, "MMM d h:mm a") }
    return context.getString(R.string.units_starting_at_arriving_at_time, start, arrival)
}

fun Date.getLeaveAtTimeInstruction(context: Context): String {

    val dateString: String
    // Dates that fall today get relative wording; other dates show only the month and day, with no
    // time.
    if (with(DateTimeFormatter) { isToday() }) {
        dateString = formatTimeAsRelativeTimeString(context, this, DurationFormatType.LONG)
    } else {
        dateString = with(DateTimeFormatter) { formatDate(context, "MMM d") }
    }
    return dateString
}

fun getShortDurationString(
    context: Context,
    millis: Long
): String {
    return formatDuration(context, millis, DurationFormatType.SHORT)
}

fun Date.getShortTimeString(context: Context): String {
    // Dates that fall today show only the time; other dates also show the day and month.
    if (with(DateTimeFormatter) { isToday() }) {
        return with(DateTimeFormatter) { formatDate(context, "h:mm a") }
    } else {
        return with(DateTimeFormatter) { formatDate(context, "dd MMM, h:mm a") }
    }
}

/**
 * @return string in format:
 * MMM d, h:mm a, eg: Jun 21, 5:00 PM
 */
fun Date.getSimpleDepartureAsString(
    context: Context
): String {
    return with(DateTimeFormatter) { formatDate(context, "MMM d, h:mm a") }
}

fun getTimeString(context: Context, date: Date?): String {
    val timeString: String

    // A null date gives an empty string rather than an error.
    if (date == null) {
        timeString = ""
    } else {
        // Uses the device's time format setting, so the output follows the user's 12- or 24-hour
        // choice.
        val timeFormat = DateFormat.getTimeFormat(context)
        timeString = timeFormat.format(date)
    }

    return timeString

}

fun getWaitingTimeInstruction(context: Context, millis: Long): String {
    val duration = formatDuration(context, millis, DurationFormatType.LONG)
    val format = context.getString(R.string.units_taxi_wait)

    return String.format(format, duration)
}

fun getWalkTimeForCarShare(context: Context, millis: Long): String {
    // toMinutes truncates, so 119999 ms shows as 1.
    val durationMinutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    return context.getString(R.string.units_consolidatedroutes_car_share_walk_time, durationMinutes.toString())
}
