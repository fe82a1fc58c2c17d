package com.here.sdk.mapview.datasource;

/**
 * Single-method callback that receives a PointClusterDataAccessor and returns a boolean.
 */
public interface PointClusterDataProcessor {
    boolean process(PointClusterDataAccessor pointCluster);
}
