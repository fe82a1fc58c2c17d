package com.here.utils;

/**
 * Implementation of <code>Objects</code> equality helpers.
 */
public final class Objects {

    /**
     * Checks if two objects are equal. Objects may be of any classes including
     * <code>null</code>. Uses <code>equals()</code> method of first object to
     * compare internally: <br>
     * <br>
     * <code>equals(Object a, Object b) {
     *     return (a == null) ? (b == null) : a.equals(b));
     * }
     * </code>
     *
     * @param a First object to compare. May be <code>null</code>.
     * @param b Second object to compare. May be <code>null</code>.
     * @return true if objects are both <code>null</code> or if they are not <code>null</code>
     * and <code>a.equals(b)</code> returns true.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Checks if two non-<code>null</code> objects are equal. If any of objects is
     * <code>null</code>, <code>false</code> is returned. Then objects may be any
     * classes of non-<code>null</code> value.<br>
     * <code>Uses <code>equals()</code> method of first object to compare internally.</code>
     * <pre>
     * {@code
     * equals(Object a, Object b) {
     *     return a != null && b != null && a.equals(b);
     * }
     * }
     * </pre>
     *
     * @param a First object to compare. May be <code>null</code>.
     * @param b Second object to compare. May be <code>null</code>.
     * @return true if objects both are not <code>null</code> and <code>a.equals(b)</code>
     * returns true.<br>
     * If any of parameters are <code>null</code>, result will be <code>false</code>.
     */
    public static boolean equalsNonNull(Object a, Object b) {
        return (a != null && b != null && a.equals(b));
    }
}
