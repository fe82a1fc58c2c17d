package com.here.sdk.mapview.datasource;

/**
 * Single-method callback that receives a PointDataAccessor and returns a boolean.
 */
public interface PointDataProcessor {
    boolean process(PointDataAccessor pointData);
}
