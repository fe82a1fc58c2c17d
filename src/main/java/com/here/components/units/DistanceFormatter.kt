/*
 * Turns distances in meters and speeds in meters per second into display text, choosing a unit
 * from the UnitSystem and the size of the value. formatDistance wraps formatDistanceSeparate,
 * which checks a chain of thresholds for each system: short distances go through
 * roundToMultipleOfX to whole feet, yards or meters, middle ranges go through
 * roundToSignificantDigits, and long ones are rounded to whole miles or kilometers. All distance
 * calls share one NumberFormat built for the app's locale, and each call changes its settings
 * under a lock. Speed formatting builds its own NumberFormat on every call. Negative inputs give
 * the not-available text with a unit still set.
 */
package com.here.components.units

import android.content.Context
import com.here.utils.annotations.Mockable
import java.text.NumberFormat
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

/**
 * Formats to a string contains a number and a unit for different units system.
 */

@Mockable
open class DistanceFormatter(context: Context) {

    /**
     * Every resource string is read once, when the formatter is constructed, and is reused for
     * every later call.
     */
    private val kilometersPerHour: String = context.resources.getString(R.string.units_unit_kilometersperhour)
    private val milesPerHour: String = context.resources.getString(R.string.units_unit_milesperhour)
    /**
     * Takes the value as its first format argument and the unit as its second, as passed in
     * formatDistance.
     */
    private val valueWithUnitFormatString: String = context.resources.getString(R.string.units_distance_value_with_unit)
    private val valueNotAvailable: String = context.resources.getString(R.string.units_value_not_available)
    /**
     * Shared by every distance call, so its settings are changed only inside the synchronized
     * block in formatDistanceSeparate.
     */
    private val numberFormat: NumberFormat
    private val unitMeter: String = context.resources.getString(R.string.units_unit_meter)
    private val unitKilometer: String = context.resources.getString(R.string.units_unit_kilometer)
    private val unitMile: String = context.resources.getString(R.string.units_unit_mile)
    private val unitFoot: String = context.resources.getString(R.string.units_unit_foot)
    private val unitYard: String = context.resources.getString(R.string.units_unit_yard)

    init {
        val supportedLocale = SupportedLocale.getSupportedLocale(context)
        // The locale is built from the app's language resource, so separators and digits follow
        // that language rather than the device default.
        numberFormat = NumberFormat.getInstance(supportedLocale)
    }

    // Formats the value rounded to a multiple of roundTo, or to a whole number when rounding is off
    private fun roundToMultipleOfX(value: Double, rounding: Boolean, roundTo: Int): String {
        // Example: 100 m in IMPERIAL_US is 328.08 ft, which rounds to 328, and the multiple-of-10
        // step then gives 330.
        return if (rounding) {
            numberFormat.format(roundToMultipleOfX(value, roundTo).toLong())
        } else {
            // With a multiple of 1 the top-level helper never adjusts the value, so 328.08 becomes
            // 328.
            numberFormat.format(roundToMultipleOfX(value, 1).toLong())
        }
    }

    /**
     * Formats the distance to human-readable representation to feet/meters or mile/km depending
     * on the chosen UnitSystem
     *
     * Also set rounding included
     *
     * @param distanceInMeters
     * @param unitSystem
     * @param rounding rounded to 10 while Imperial US, rounded to 5 while Metric/Imperial
     */
    @JvmOverloads
    open fun formatDistance(distanceInMeters: Double,
                       unitSystem: UnitSystem,
                       rounding: Boolean = true): String {
        val unitValue = formatDistanceSeparate(distanceInMeters, unitSystem, rounding)
        // The number and unit come from formatDistanceSeparate and are joined by the resource
        // template, so both methods always pick the same unit.
        return String.format(valueWithUnitFormatString, unitValue.value, unitValue.unit)
    }

    /**
     * Formats the distance to human-readable representation to feet/meters or mile/km depending
     * on the chosen UnitSystem
     *
     * @param distanceInMeters
     * @param unitSystem
     * @param rounding rounded to 10 while Imperial US, rounded to 5 while Metric/Imperial
     * @return UnitValue pair of (value, unit)
     */
    @JvmOverloads
    open fun formatDistanceSeparate(distanceInMeters: Double,
                               unitSystem: UnitSystem,
                               rounding: Boolean = true): UnitValue {
        val itemValue = UnitValue()

        // NumberFormat is not thread-safe, and this instance is changed on every call, so the lock
        // covers both the settings and the formatting.
        synchronized(numberFormat) {
            // Both settings are reset at the start of each call because the US mile branch raises
            // minimumFractionDigits to 1 and would otherwise leave it set for later calls.
            numberFormat.isGroupingUsed = true
            numberFormat.minimumFractionDigits = 0

            // Any system other than IMPERIAL_US or IMPERIAL, including METRIC, falls through to
            // the meter and kilometer branch.
            if (unitSystem == UnitSystem.IMPERIAL_US) {
                if (distanceInMeters < 0) {
                    itemValue.value = valueNotAvailable
                    itemValue.setUnit(unitFoot)
                } else if (distanceInMeters < 289.01) {
                    itemValue.value = roundToMultipleOfX(
                        distanceInMeters / FOOT_IN_METERS,
                        rounding,
                        10
                    )
                    itemValue.setUnit(unitFoot)
                } else if (distanceInMeters < 1770.2740000000001) {
                    // Meters divided by kilometers-per-mile and then by 1000 give miles; 1000 m is
                    // 0.621 mi, which one significant digit turns into 0.6.
                    val distanceInMiles = distanceInMeters / KILOMETERS_IN_MILE / 1000

                    itemValue.value = numberFormat.format(
                        roundToSignificantDigits(
                            distanceInMiles, 1
                        )
                    )
                    itemValue.setUnit(unitMile)
                } else if (distanceInMeters < 16093) {
                    // less than 10 miles, display 2 significant digits with at least one fraction digit
                    numberFormat.minimumFractionDigits = 1

                    val distanceInMiles = distanceInMeters / KILOMETERS_IN_MILE / 1000
                    // Example: 2000 m is 1.243 mi and becomes 1.2; 3219 m is 2.0 mi and shows as
                    // 2.0 because of the minimum fraction digit.
                    itemValue.value = numberFormat.format(
                        roundToSignificantDigits(
                            distanceInMiles, 2
                        )
                    )
                    itemValue.setUnit(unitMile)
                } else {
                    // Whole miles from here on: 20000 m is 12.43 mi and shows as 12.
                    itemValue.value = numberFormat.format(
                        Math.round(distanceInMeters / KILOMETERS_IN_MILE / 1000)
                    )
                    itemValue.setUnit(unitMile)
                }
            } else if (unitSystem == UnitSystem.IMPERIAL) {
                if (distanceInMeters < 0) {
                    itemValue.value = valueNotAvailable
                    itemValue.setUnit(unitYard)
                } else if (distanceInMeters < 802.84) {
                    // Example: 500 m is 546.8 yd, which rounds to 547 and then down to 545 as a
                    // multiple of 5.
                    itemValue.value = roundToMultipleOfX(
                        distanceInMeters / YARD_IN_METERS,
                        rounding,
                        5
                    )
                    itemValue.setUnit(unitYard)
                } else if (distanceInMeters < 1609.3) {
                    val distanceInMiles = distanceInMeters / KILOMETERS_IN_MILE / 1000

                    itemValue.value = numberFormat.format(
                        roundToSignificantDigits(
                            distanceInMiles, 1
                        )
                    )
                    itemValue.setUnit(unitMile)
                } else if (distanceInMeters < 16093.44) {
                    val distanceInMiles = distanceInMeters / KILOMETERS_IN_MILE / 1000

                    // Unlike the US branch, minimumFractionDigits stays at 0 here, so 2.0 mi shows
                    // as 2.
                    itemValue.value = numberFormat.format(
                        roundToSignificantDigits(
                            distanceInMiles, 2
                        )
                    )
                    itemValue.setUnit(unitMile)
                } else {
                    itemValue.value = numberFormat.format(
                        Math.round(distanceInMeters / KILOMETERS_IN_MILE / 1000)
                    )
                    itemValue.setUnit(unitMile)
                }
            } else {
                if (distanceInMeters < 0) {
                    itemValue.value = valueNotAvailable
                    itemValue.setUnit(unitMeter)
                } else if (distanceInMeters < 998) {
                    // Meters are already the display unit, so no conversion is needed; 333 m
                    // becomes 335.
                    itemValue.value = roundToMultipleOfX(
                        distanceInMeters,
                        rounding,
                        5
                    )
                    itemValue.setUnit(unitMeter)
                } else if (distanceInMeters < 9950) {
                    val distanceInKiloMeters = distanceInMeters / 1000

                    // Two significant digits: 1500 m shows as 1.5 and 9949 m as 9.9.
                    itemValue.value = numberFormat.format(
                        roundToSignificantDigits(
                            distanceInKiloMeters, 2
                        )
                    )
                    itemValue.setUnit(unitKilometer)
                } else {
                    // From here on, whole kilometers: 12345 m shows as 12.
                    itemValue.value = numberFormat.format(Math.round(distanceInMeters / 1000))
                    itemValue.setUnit(unitKilometer)
                }
            }
        }

        return itemValue
    }

    /**
     * Formats the speed as a String with proper measurement unit
     *
     * @param speedInMetersPerSecond
     * @param unitSystem
     * @param roundingEnable Optionally round to nearest 5, set to false by default.
     * @return UnitValue pair of (value, unit)
     */
    @JvmOverloads
    open fun formatSpeedSeparate(speedInMetersPerSecond: Double,
                            unitSystem: UnitSystem,
                            roundingEnable: Boolean = false): UnitValue {

        val itemValue = UnitValue()

        // This is a new default-locale instance on each call, so no lock is needed, but it does
        // not use the app language locale that distance formatting uses.
        val format = NumberFormat.getNumberInstance()
        // Only METRIC gets km/h; IMPERIAL and IMPERIAL_US both get mph.
        if (unitSystem == UnitSystem.METRIC) {
            if (speedInMetersPerSecond < 0) {
                itemValue.value = valueNotAvailable
                itemValue.setUnit(kilometersPerHour)
            } else {
                // Example: 10 m/s is 36 km/h, which shows as 36, or as 35 with rounding on.
                itemValue.value =
                    format.format(if (roundingEnable) roundToMultipleOfX(speedInMetersPerSecond * METER_PER_SECOND_IN_KILOMETERS_PER_HOUR, 5)
                    else Math.round(speedInMetersPerSecond * METER_PER_SECOND_IN_KILOMETERS_PER_HOUR).toInt())

                itemValue.setUnit(kilometersPerHour)
            }
        } else {
            if (speedInMetersPerSecond < 0) {
                itemValue.value = valueNotAvailable
                itemValue.setUnit(milesPerHour)
            } else {
                // Example: 10 m/s is 22.369 mph, which shows as 22, or as 20 with rounding on,
                // because a remainder of exactly half the multiple rounds down.
                itemValue.value =
                    format.format(if (roundingEnable) roundToMultipleOfX(speedInMetersPerSecond * METER_PER_SECOND_IN_MILES_PER_HOUR, 5)
                    else Math.round(speedInMetersPerSecond * METER_PER_SECOND_IN_MILES_PER_HOUR).toInt())

                itemValue.setUnit(milesPerHour)
            }
        }

        return itemValue
    }

    /**
     * Returns the speed unit label that formatSpeedSeparate uses for the same system.
     */
    open fun getDisplayableUnit(unitSystem: UnitSystem): String {
        return if (unitSystem == UnitSystem.METRIC) kilometersPerHour else milesPerHour
    }

    companion object {
        const val YARD_IN_METERS = 0.9144
        const val FOOT_IN_METERS = 0.3048
        const val KILOMETERS_IN_MILE = 1.609344
        const val METER_PER_SECOND_IN_KILOMETERS_PER_HOUR = 3.6
        const val METER_PER_SECOND_IN_MILES_PER_HOUR = 2.2369
    }
}

/**
 * Rounds to the nearest whole number first, then moves to a nearby multiple: 13 with a multiple of
 * 5 leaves 3, which is above 2, so it goes up to 15; 12 leaves 2, so it goes down to 10.
 */
fun roundToMultipleOfX(value: Double, multiple: Int): Int {
    val rounded = Math.round(value).toInt()
    val toModulo = rounded % multiple
    // Integer division makes the midpoint round down, so 15 with a multiple of 10 becomes 10, and
    // a multiple of 1 never changes the value.
    val addendum = if (toModulo > (multiple / 2)) multiple - toModulo else -toModulo

    return rounded + addendum
}

fun roundToSignificantDigits(num: Double, significantDigits: Int): Double {

    // Zero returns early because log10(0) is negative infinity.
    if (num == 0.0)  {
        return 0.0
    }

    // Counts the digits before the decimal point, which can be zero or negative: 1.234 gives 1 and
    // 0.55 gives 0.
    val integerPartDigits = floor(Math.log10(abs(num))).toInt() + 1
    val roundingPrecision = 10.0.pow((integerPartDigits - significantDigits).toDouble())
    // Example: 1.234 with 2 digits uses a precision of 0.1, and round(12.34) * 0.1 gives 1.2. The
    // Double product can carry binary rounding error, which the caller's NumberFormat renders.
    return Math.round(num / roundingPrecision) * roundingPrecision
}
