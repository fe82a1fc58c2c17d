package com.here.iot.dtisdk2.internal.util;

/**
 * Comparisons that accept null.
 */
public final class ComparisonUtils {

    private ComparisonUtils() {
    }

    /**
     * True if both are null or a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
