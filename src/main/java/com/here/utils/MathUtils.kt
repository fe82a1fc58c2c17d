package com.here.utils

import kotlin.math.abs

/**
 * Math utility class.
 */
object MathUtils {
    const val BYTES_PER_KIB = 1024L
    const val BYTES_PER_MIB = BYTES_PER_KIB * BYTES_PER_KIB
    const val BYTES_PER_GIB = BYTES_PER_MIB * BYTES_PER_KIB

    const val BYTES_TO_MIB = 1.0 / BYTES_PER_MIB
    const val BYTES_TO_GIB = 1.0 / BYTES_PER_GIB

    const val FULL_CIRCLE_DEGREES = 360.0 // 360 degrees
    const val HALF_CIRCLE_DEGREES = FULL_CIRCLE_DEGREES / 2
    const val QUARTER_CIRCLE_DEGREES = HALF_CIRCLE_DEGREES / 2

    /**
     * Compare the two given doubles for equality.
     *
     * @return true if the first parameter is equal to the second one, false otherwise.
     */
    @JvmStatic
    fun equals(a: Double, b: Double): Boolean {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        @Suppress("FloatingPointLiteralPrecision")
        return java.lang.Double.compare(a, b) == 0
    }

    /**
     * Compare the two given floats for equality.
     *
     * @return true if the first parameter is equal to the second one, false otherwise.
     */
    @JvmStatic
    fun equals(a: Float, b: Float): Boolean {
        // Same rules as the Double overload: NaN equals NaN, and 0.0f differs from -0.0f.
        @Suppress("FloatingPointLiteralPrecision")
        return java.lang.Float.compare(a, b) == 0
    }

    /**
     * Checks if angle is within range [angleFrom, angleTo] taking into account circularity
     */
    @JvmStatic
    fun isAngleWithinRange(angle: Double, angleFrom: Double, angleTo: Double): Boolean {
        // Both offsets are measured forward from angleFrom, so a range that crosses 0 still works.
        // From 350 to 10, angle 5 gives 15 <= 20.
        return modulo(angle - angleFrom, FULL_CIRCLE_DEGREES) <= modulo(
                angleTo - angleFrom,
                FULL_CIRCLE_DEGREES
        )
    }

    /**
     * Checks whether two doubles are approximately equal; the default epsilon is [EPSILON].
     */
    @JvmStatic
    @JvmOverloads
    fun fuzzyEquals(a: Double, b: Double, epsilon: Double = EPSILON): Boolean {
        // A comparison against zero uses an absolute tolerance of epsilon squared, 1e-8 by
        // default. Other comparisons use a relative one: 1.0 vs 1.0001 gives about 0.00005 <
        // 0.0001, so they are equal.
        val absA = Math.abs(a)
        val absB = Math.abs(b)
        val diff = Math.abs(a - b)

        if (a == b) // shortcut, works for infinities
            return true
        else if (a * b == 0.0)
        // a/b would be division by 0.0
            return diff < epsilon * epsilon
        else
        // relative error
            return diff / (absA + absB) < epsilon
    }

    /**
     * Check if the given number is within a range, both ends.
     *
     * @param value the value to check.
     * @param start the start of the range.
     * @param end   the end of the range.
     */
    @JvmStatic
    fun isInRange(value: Double, start: Double, end: Double): Boolean {
        return start <= value && value <= end
    }

    /**
     * Calculate an angle that is a difference between [angle1] and [angle2],
     * the result will be in range: [0, 180]
     *
     * @return difference between two angles in [angle1] and [angle2]
     */
    @JvmStatic
    fun anglesDistance(angle1: Double, angle2: Double): Double {
        // Adding 180 before the modulo and subtracting it after folds the result into [0, 180].
        // Angles 350 and 10 give |160 - 180| = 20.
        return abs(modulo(angle1 - angle2 + HALF_CIRCLE_DEGREES, FULL_CIRCLE_DEGREES) - HALF_CIRCLE_DEGREES)
    }

    /**
     * Determines whether the angle1 is within the [-threshold, threshold] interval of angle 2
     *
     * @return true if angles are similar within the given threshold
     */
    @JvmStatic
    fun areAnglesSimilar(angle1: Double, angle2: Double, threshold: Double): Boolean {
        // The comparison is strict, so a distance exactly equal to threshold is not similar.
        return abs(anglesDistance(angle1, angle2)) < threshold
    }

    /**
     * Convert arc length to degrees given ring radius
     */
    @JvmStatic
    fun arc2deg(arc: Double, radius: Double): Double {
        return Math.toDegrees(arc / radius)
    }

    /**
     * Maps `v`, clamped to [inMin, inMax], linearly onto [outMin, outMax]; returns 0 for an empty input range.
     */
    @JvmStatic
    fun fit(v: Double, outMin: Double, outMax: Double, inMin: Double, inMax: Double): Double {
        val v1 = clamp(v, inMin, inMax)
        // Clamping first keeps the result within [outMin, outMax]. fit(15, 0, 100, 10, 20) gives
        // 50.
        return if (inMax - inMin == 0.0) 0.0 else (v1 - inMin) * (outMax - outMin) / (inMax - inMin) + outMin
    }

    @JvmStatic
    fun clamp(x: Double, min: Double, max: Double): Double {
        // If min exceeds max the result is always max, since the upper bound is applied last.
        return Math.min(max, Math.max(min, x))
    }

    @JvmStatic
    fun clamp(x: Float, min: Float, max: Float): Float {
        return Math.min(max, Math.max(min, x))
    }

    /**
     * Calculates the percentage of `value` proportional to another `num`.
     */
    @JvmStatic
    fun percent(value: Float, num: Float): Float {
        // value is clamped to [0, num], so for a positive num the result stays within 0..100. A
        // num of 0 yields NaN.
        val v1 = clamp(value, 0f, num)
        return 100f * v1 / num
    }


    @JvmStatic
    fun milliSecondsToSeconds(milliseconds: Long): Int {
        return (milliseconds / 1000).toInt()
    }

    @JvmStatic
    fun milliSecondsToMinutes(milliseconds: Long): Int {
        // Truncates to whole seconds first, then to whole minutes: 119,999 ms gives 119 s and then
        // 1 minute.
        return milliSecondsToSeconds(milliseconds) / 60
    }

    @JvmField
    val LOG2 = Math.log10(2.0)

    @JvmStatic
    fun bytesToKbytes(bytes: Long): Int {
        // Integer division truncates, so 2,047 bytes gives 1.
        return (bytes / BYTES_PER_KIB).toInt()
    }

    @JvmStatic
    fun clamp(x: Int, min: Int, max: Int): Int {
        return Math.min(max, Math.max(min, x))
    }

    @JvmStatic
    fun log2(x: Double): Double {
        // Change of base, log10(x) / log10(2). log2(8.0) gives 3 up to rounding.
        return Math.log10(x) / LOG2
    }

    @JvmStatic
    fun lerp(start: Float, stop: Float, amount: Float): Float {
        // amount is not clamped, so values outside [0, 1] extrapolate past start or stop.
        return start + amount * (stop - start)
    }

    /**
     * Compute the log of a value `x` for an arbitrary `base`.
     *
     * @param x    a value as a double
     * @param base the base of the function used as a double
     * @return the function value as a double
     */
    @JvmStatic
    fun log(x: Double, base: Double): Double {
        return Math.log10(x) / Math.log10(base)
    }


    /**
     * Returns `value` modulo `divisor`, shifted to be non-negative for a positive divisor.
     * e.g. modulo(6.5, 5.0) will return 1.5, modulo(-6.5, 5.0) will return 3.5.
     */
    @JvmStatic
    fun modulo(value: Double, divisor: Double): Double {
        var value = value
        // IEEEremainder rounds the quotient to the nearest integer, so its result lies in
        // [-divisor/2, divisor/2] and may be negative. For example, -6.5 with divisor 5 gives
        // -1.5, which the shift below turns into 3.5.
        value = Math.IEEEremainder(value, divisor)
        if (value < 0.0) {
            value += divisor
        }
        return value
    }

    const val EPSILON = 0.0001
}
