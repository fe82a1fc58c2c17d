/*
 * Null-tolerant equality checks: equals treats two nulls as equal, while equalsNonNull returns
 * false for them.
 */
package com.here.components.utils;

public final class Objects {

    public static boolean equals(Object a, Object b) {
        // Identical references, including two nulls, return true before a.equals runs.
        return a == b || a != null && a.equals(b);
    }

    public static boolean equalsNonNull(Object a, Object b) {
        return a != null && b != null && a.equals(b);
    }

}
