package com.here.app.wego.auto.common

import androidx.car.app.model.DateTimeWithZone
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Date time utils.
 */
object DateTimeUtils {
    /**
     * Returns date and time with timezone as [DateTimeWithZone] after the given number of seconds.
     */
    fun getDateTimeWithZoneAfter(seconds: Int): DateTimeWithZone {
        // Current time in the default time zone.
        val calendar = GregorianCalendar()
        calendar.add(Calendar.SECOND, seconds)
        return getDateTimeWithZoneFromCalendar(calendar)
    }

    private fun getDateTimeWithZoneFromCalendar(calendar: GregorianCalendar): DateTimeWithZone {
        // Epoch milliseconds plus the calendar's zone.
        return DateTimeWithZone.create(calendar.time.time, calendar.timeZone)
    }

    /***
     * Round resulted seconds to full minutes. When less than 1 minute, always return 1 minute,
     * when more than 1 minute, rounded to the nearest 1 minute
     */
    fun roundToFullMin(seconds: Int): Int = when {
        // Anything under 60, including 0 and negatives, gives 60.
        seconds < 60 -> 60
        seconds % 60 == 0 -> seconds
        // 89 gives 60; 30 seconds or more rounds up, so 90 gives 120 and 150 gives 180.
        seconds % 60 < 30 -> seconds - seconds % 60
        seconds % 60 >= 30 -> seconds + (60 - (seconds % 60))
        else -> seconds
    }
}
