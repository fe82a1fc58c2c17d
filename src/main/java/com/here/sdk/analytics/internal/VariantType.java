/*
 * Tags which VariantImpl field carries the value; NULL_TYPE means none does.
 */
package com.here.sdk.analytics.internal;

public enum VariantType {
    NULL_TYPE,
    INT64_TYPE,
    FLOAT64_TYPE,
    STRING_TYPE,
    BOOL_TYPE,
    MAP_TYPE,
    LIST_TYPE;
}
