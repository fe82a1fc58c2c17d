package com.here.sdk.mapview.datasource;

/**
 * Single-method callback that receives a ScreenPointDataAccessor and returns a boolean.
 */
public interface ScreenPointDataProcessor {
    boolean process(ScreenPointDataAccessor screenPoint);
}
