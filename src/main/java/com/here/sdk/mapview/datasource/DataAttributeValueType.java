/*
 * Attribute value kinds, each carrying a fixed int code equal to its declaration position; for
 * example FLOAT.value is 2.
 */
package com.here.sdk.mapview.datasource;

public enum DataAttributeValueType {
    STRING (0),
    INT64 (1),
    FLOAT (2),
    DOUBLE (3),
    BOOLEAN (4),
    ARRAY (5);

    public final int value;

    DataAttributeValueType(int value) {
        this.value = value;
    }
}
