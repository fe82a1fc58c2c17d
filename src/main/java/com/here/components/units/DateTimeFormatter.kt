/*
 * Formats dates and times for display, taking the locale from the language_locale string resource
 * instead of the device setting. The formatDate overloads swap the HH:mm and h:mm a fragments to
 * match whether that locale uses AM/PM, then let Android's getBestDateTimePattern reorder the
 * fields for it; one overload also inserts the result into a string resource. formatTime and
 * formatUnixTime split an AM/PM marker from the digits into a UnitValue. isToday compares calendar
 * fields.
 */
package com.here.components.units

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Utility class for formatting Date hourMin etc
 */
object DateTimeFormatter {

    /**
     * The formatDate overloads recognize only the HH:mm and h:mm a fragments inside these
     * patterns.
     */
    private const val ARRIVAL_TIME_SHORT_MONTH_DAY_YEAR_HOUR_MINUTES_AMPM_PATTERN =
            "MMM d, yyyy h:mm a"
    private const val DATE_WITH_DAY_SHORT_MONTH_HOUR_MINUTES_PATTERN = "MMM d, HH:mm"
    private const val DATE_WITH_DAY_SHORT_MONTH_HOUR_MINUTES_AMPM_PATTERN = "MMM d, h:mm a"
    const val ROUTE_TIME_SHORT_MONTH_DAY_HOUR_MINUTES = "MMM d h:mm a"
    const val ROUTE_TIME_FORMATTER_SHORT_TIME = "dd MMM, h:mm a"
    private const val HOUR_AND_MINUTES_PATTERN = "HH:mm"
    const val TIME_PICKER_DATE_WITH_SHORT_MONTH_AND_DAY_PATTERN = "EEE, MMM d"
    private const val DATE_WITH_YEAR_SHORT_MONTH_AND_DAY_NAME_PATTERN = "EEE, MMM d, yyyy"
    const val HOUR_AND_MINUTES_AMPM_PATTERN = "h:mm a"
    private const val ROUTE_LIST_ITEM_TIME_DAY_AND_SHORT_MONTH_PATTERN = "MMM d"

    /**
     * Concatenates to "h:mm a, MMM d, yyyy".
     */
    private const val FORMATTED_ROUTE_DATA_HOUR_MINUTE_SHORT_MONTH_DAY_YEAR = HOUR_AND_MINUTES_AMPM_PATTERN +
            ", " + ROUTE_LIST_ITEM_TIME_DAY_AND_SHORT_MONTH_PATTERN + ", yyyy"

    @JvmStatic
    fun Date.getHourMin(): String {
        // Always 24-hour in the device's default locale, for example 14:05.
        return SimpleDateFormat(HOUR_AND_MINUTES_PATTERN, Locale.getDefault()).format(this)
    }

    @JvmStatic
    fun Date.isToday(): Boolean {
        // Both calendars use the default time zone, so the fields compare in local time.
        val dateCalendar = Calendar.getInstance()
        dateCalendar.timeInMillis = this.time

        val cal = Calendar.getInstance()
        // True only when day, month and year all match the current date.
        return cal.get(Calendar.DAY_OF_MONTH) == dateCalendar.get(Calendar.DAY_OF_MONTH) &&
                cal.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH) &&
                cal.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
    }

    @JvmStatic
    fun Date.formatDate(context: Context, pattern: String, @StringRes timeStringResId: Int): String {
        // The locale follows the app's language resource, which can differ from the device locale.
        val language = context.resources.getString(R.string.language_locale)
        if (pattern.contains(HOUR_AND_MINUTES_AMPM_PATTERN) ||
                pattern.contains(HOUR_AND_MINUTES_PATTERN)) {
            // For a locale using AM/PM, "MMM d, HH:mm" becomes "MMM d, h:mm a"; for a 24-hour
            // locale the swap runs the other way.
            var timeDelimiter = if (Locale(language).usesAmPm()) {
                pattern.replace(HOUR_AND_MINUTES_PATTERN, HOUR_AND_MINUTES_AMPM_PATTERN).trim()
            } else {
                pattern.replace(HOUR_AND_MINUTES_AMPM_PATTERN, HOUR_AND_MINUTES_PATTERN).trim()
            }
            // getBestDateTimePattern treats the pattern as a skeleton and returns that locale's
            // preferred field order and punctuation.
            val updatedPattern = DateFormat.getBestDateTimePattern(Locale(language), timeDelimiter)
            val timeString = SimpleDateFormat(updatedPattern, Locale(language)).format(this)
            // The formatted text fills the first format argument of timeStringResId.
            return context.getString(timeStringResId, timeString)
        } else {
            // A pattern with neither time fragment is only reordered for the locale and keeps its
            // own clock style.
            val updatedPattern = DateFormat.getBestDateTimePattern(Locale(language), pattern)
            val timeString = SimpleDateFormat(updatedPattern, Locale(language)).format(this)
            return context.getString(timeStringResId, timeString)
        }
    }

    @JvmStatic
    fun Date.formatDate(context: Context, pattern: String): String {
        val language = context.resources.getString(R.string.language_locale)
        if (pattern.contains(HOUR_AND_MINUTES_AMPM_PATTERN) ||
                pattern.contains(HOUR_AND_MINUTES_PATTERN)) {
            var timeDelimiter = if (Locale(language).usesAmPm()) {
                pattern.replace(HOUR_AND_MINUTES_PATTERN, HOUR_AND_MINUTES_AMPM_PATTERN).trim()
            } else {
                pattern.replace(HOUR_AND_MINUTES_AMPM_PATTERN, HOUR_AND_MINUTES_PATTERN).trim()
            }
            val updatedPattern = DateFormat.getBestDateTimePattern(Locale(language), timeDelimiter)
            return SimpleDateFormat(updatedPattern, Locale(language)).format(this)
        } else {
            val updatedPattern = DateFormat.getBestDateTimePattern(Locale(language), pattern)
            return SimpleDateFormat(updatedPattern, Locale(language)).format(this)
        }
    }

    fun Date.formatTime(format: java.text.DateFormat, locale: Locale): UnitValue {
        if (format is SimpleDateFormat) {
            val pattern = format.toPattern()
            if (pattern.contains("a")) {
                val unitValue = UnitValue()
                // The unit gets only the marker, such as "PM"; the value uses the pattern without
                // "a", so "h:mm a" becomes "h:mm" and gives "2:05".
                val simpleDateFormat = SimpleDateFormat("a", locale)
                unitValue.setUnit(simpleDateFormat.format(this))
                unitValue.setValue(
                        SimpleDateFormat(pattern.replace("a", "").trim(), locale).format(this))
                return unitValue
            }
        }
        // A format that is not a SimpleDateFormat, or has no marker, gives an empty unit and the
        // full text as the value.
        val unitValue = UnitValue()
        unitValue.setUnit("")
        unitValue.setValue(format.format(this))
        return unitValue
    }

    /**
     * unixTime is read as milliseconds since the epoch, as Date(Long) expects.
     */
    @JvmStatic
    fun formatUnixTime(unixTime: Long, format: java.text.DateFormat) =
        Date(unixTime).formatTime(format, Locale.getDefault())

    /**
     * Check if locale has format for hours from 0-12 (am/pm).
     **/
    fun Locale.usesAmPm(): Boolean {
        // The locale's FULL time pattern decides the answer; the safe cast gives null for other
        // DateFormat types.
        val formatter = java.text.DateFormat.getTimeInstance(
                java.text.DateFormat.FULL,
                this
        ) as? SimpleDateFormat
        // A null formatter or pattern gives false, which counts as a 24-hour clock.
        return formatter?.toPattern()?.contains("a") ?: false
    }
}
