/*
 * Static numeric helpers: logarithms built on log10, exact and tolerance-based float comparison,
 * clamping and range mapping, time and byte unit conversion, and angle arithmetic in degrees. The
 * angle methods rely on modulo, which turns Math.IEEEremainder into a non-negative result so that
 * anglesDistance and isAngleWithinRange handle wrap-around at 360.
 */
package com.here.components.utils;

public class MathUtils {
    /**
     * Divisor that converts a base-10 logarithm into base 2 in log2.
     */
    private static final double LOG2 = Math.log10(2);

    public static final double QUARTER_CIRCLE_DEGREES = 90;
    public static final double HALF_CIRCLE_DEGREES    = 180;
    public static final double FULL_CIRCLE_DEGREES    = 360;

    public static final double EPSILON = 1E-4;

    /**
     * Multiply a byte count by these reciprocals to get fractional MiB or GiB.
     */
    public static final double BYTES_TO_MIB = 1.0 / (1 << 20);
    public static final double BYTES_TO_GIB = 1.0 / (1 << 30);
    public static final long BYTES_PER_KIB = 1 << 10;
    public static final long BYTES_PER_MIB = 1 << 20;
    public static final long BYTES_PER_GIB = 1 << 30;

    public static double log2(final double value) {
        return Math.log10(value) / LOG2;
    }

    public static double log(final double value, final double base) {
        return Math.log10(value) / Math.log10(base);
    }

    /**
     * Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    public static boolean equals(final double leftHand, final double rightHand) {
        return Double.compare(leftHand, rightHand) == 0;
    }

    public static boolean equals(final float leftHand, final float rightHand) {
        return Float.compare(leftHand, rightHand) == 0;
    }

    public static boolean fuzzyEquals(final double leftHand, final double rightHand) {
        return fuzzyEquals(leftHand, rightHand, EPSILON);
    }

    /**
     * Uses relative tolerance; when either side is zero a relative test is meaningless, so the
     * absolute difference must beat epsilon squared. With 1E-4, 100 vs 100.01 gives 0.01/200.01,
     * about 5E-5, so true.
     */
    public static boolean fuzzyEquals(final double leftHand,
                                      final double rightHand,
                                      final double epsilon) {
        final double absLeft = Math.abs(leftHand);
        final double absRight = Math.abs(rightHand);
        final double absDiff = Math.abs(leftHand - rightHand);
        // The exact check first also covers both being zero.
        if (leftHand == rightHand) {
            return true;
        } else if (leftHand * rightHand == 0) {
            return absDiff < epsilon * epsilon;
        } else {
            return absDiff / (absLeft + absRight) < epsilon;
        }
    }

    /**
     * If from exceeds to, the result is always to.
     */
    public static double clamp(final double value, final double from, final double to) {
        return Math.min(to, Math.max(from, value));
    }

    public static float clamp(final float value, final float from, final float to) {
        return Math.min(to, Math.max(from, value));
    }

    public static int clamp(final int value, final int from, final int to) {
        return Math.min(to, Math.max(from, value));
    }

    /**
     * Integer division truncates, so 1999 ms gives 1.
     */
    public static int milliSecondsToSeconds(final long milliSeconds) {
        return (int) (milliSeconds / 1000);
    }

    /**
     * Truncates twice: 119999 ms gives 119 s, then 1 minute.
     */
    public static int milliSecondsToMinutes(final long milliSeconds) {
        return milliSecondsToSeconds(milliSeconds) / 60;
    }

    /**
     * Clamps value into the dst bounds, then maps it linearly onto the src bounds; fit(15, 0, 1,
     * 10, 20) gives 0.5. A zero-width dst range returns 0.
     */
    public static double fit(final double value,
                             final double srcLowerBound,
                             final double srcUpperBound,
                             final double dstLowerBound,
                             final double dstUpperBound) {
        final double clamped = clamp(value, dstLowerBound, dstUpperBound);
        final double denom = dstUpperBound - dstLowerBound;
        return denom == 0 ? 0 : srcLowerBound + (srcUpperBound - srcLowerBound) * (clamped - dstLowerBound) / denom;
    }

    /**
     * Translates length in meters on circumference of the circle to angle in degrees.
     *
     * @param meters Distance in meters
     * @param radius Radius of circle to map distance
     * @return Angle in degrees
     */
    public static double arc2deg(final double meters, final double radius) {
        // Example: 111195 m on a 6371000 m radius gives about 1 degree.
        return Math.toDegrees(meters / radius);
    }

    /**
     * Clamping keeps the result within 0 to 100 for a positive total; percent(30, 120) is 25, and
     * a total of 0 gives NaN.
     */
    public static float percent(final float value, final float total) {
        return clamp(value, 0.0f, total) * 100.0f / total;
    }

    public static boolean areAnglesSimilar(final double a,
                                           final double b,
                                           final double threshold) {
        return Math.abs(anglesDistance(a, b)) < threshold;
    }

    /**
     * Shifting by 180 before the modulo and back after gives the shorter way round: 350 and 10
     * give 520, then 160, then 20.
     */
    public static double anglesDistance(final double a, final double b) {
        final double delta = a - b;
        return Math.abs(modulo(delta + HALF_CIRCLE_DEGREES, FULL_CIRCLE_DEGREES)
                - HALF_CIRCLE_DEGREES);
    }

    /**
     * IEEEremainder rounds the quotient to nearest, so its result lies in about half a denominator
     * either side of zero; adding the denominator moves negatives up, e.g. 270 mod 360 gives -90,
     * then 270.
     */
    public static double modulo(final double numerator, final double denominator) {
        final double result = Math.IEEEremainder(numerator, denominator);
        if (result < 0) {
            return result + denominator;
        } else {
            return result;
        }
    }

    /**
     * Checks if angle lies between two other angles. All angles are in [0; 360] range.
     */
    public static boolean isAngleWithinRange(
            final double testAngle,
            final double leftRange,
            final double rightRange) {
        // Measures both angles upward from leftRange so a range crossing 360 works: left 350,
        // right 20, test 5 gives 15 <= 30, true.
        return modulo(testAngle - leftRange, FULL_CIRCLE_DEGREES)
                <= modulo(rightRange - leftRange, FULL_CIRCLE_DEGREES);
    }

    public static int bytesToKbytes(final long bytes) {
        // Truncates, so 2047 bytes gives 1.
        return (int) (bytes / BYTES_PER_KIB);
    }

    public static boolean isInRange(final double value,
                                    final double leftBound,
                                    final double rightBound) {
        // Both bounds are inclusive.
        return leftBound <= value && value <= rightBound;
    }

    /**
     * A ratio of 0 gives value1 and 1 gives value2; the ratio is not clamped, so lerp(10, 20,
     * 0.25) is 12.5 and values outside 0 to 1 extrapolate.
     */
    public static float lerp(final float value1, final float value2, final float ratio) {
        return value1 + ratio * (value2 - value1);
    }
}
