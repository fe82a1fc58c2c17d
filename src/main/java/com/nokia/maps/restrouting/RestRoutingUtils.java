/*
 * Null-coalescing helpers that replace a missing String, Double or Integer with an empty string or
 * zero.
 */
package com.nokia.maps.restrouting;

public class RestRoutingUtils {

    public static String orEmptyString(String value){
        return value == null ? "" : value;
    }

    public static Double orZeroDouble(Double value) {
        return value == null ? 0.0 : value;
    }

    public static Integer orZeroInteger(Integer value) {
        return value == null ? 0 : value;
    }
}
