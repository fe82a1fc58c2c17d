/*
 * Static helpers for null-tolerant equality and array-based hashing, used by the model classes'
 * equals and hashCode.
 */
package com.here.components.publictransit.model;

import java.util.Arrays;

class SimpleObjects {

    /**
     * Like java.util.Objects.equals.
     */
    public static boolean equal(final Object a, final Object b) {
        return a == b ||
                (a != null && a.equals(b));
    }

    /**
     * Like java.util.Objects.hash.
     */
    public static int hashCode(final Object... objs) {
        // Called with no arguments this returns 1.
        return Arrays.hashCode(objs);
    }

}
