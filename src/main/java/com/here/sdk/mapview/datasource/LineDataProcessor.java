/*
 * Single-method callback that receives a LineDataAccessor and returns a boolean.
 */
package com.here.sdk.mapview.datasource;

public interface LineDataProcessor {
    boolean process(LineDataAccessor lineData);
}
