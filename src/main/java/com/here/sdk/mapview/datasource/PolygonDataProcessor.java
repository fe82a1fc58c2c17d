package com.here.sdk.mapview.datasource;

/**
 * Single-method callback that receives a PolygonDataAccessor and returns a boolean.
 */
public interface PolygonDataProcessor {
    boolean process(PolygonDataAccessor polygonData);
}
