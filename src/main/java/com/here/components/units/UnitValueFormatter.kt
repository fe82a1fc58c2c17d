@file:JvmName("UnitValueFormatter")

package com.here.components.units

import android.content.Context
import android.text.format.DateUtils
import java.util.Date

/**
 * Formats a duration in milliseconds: LONG as days, hours and minutes ("1 h 27 min"),
 * SHORT as one value with its unit ("01:27 h", "27 min").
 */
fun formatDuration(context: Context, durationInMilliSeconds: Long, type: DurationFormatType): String {
    if (type == DurationFormatType.LONG) {
        return formatDuration(context, durationInMilliSeconds / 1000.0)
    }
    val unitValue = formatDurationSeparate(context, durationInMilliSeconds, false)
    return unitValue.value + " " + unitValue.unit
}

/**
 * The time from now until the date as a relative phrase ("in 15 minutes"); SHORT abbreviates it.
 */
fun formatTimeAsRelativeTimeString(context: Context, date: Date, type: DurationFormatType): String {
    val flags = if (type == DurationFormatType.SHORT) DateUtils.FORMAT_ABBREV_RELATIVE else 0
    return DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS, flags).toString()
}
