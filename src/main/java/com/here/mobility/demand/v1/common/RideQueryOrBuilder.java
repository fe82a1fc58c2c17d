package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by RideQuery and its Builder, so code can read a query without caring
 * which one it holds. getStatusFilterValue gives the raw number, including numbers getStatusFilter
 * reports as UNRECOGNIZED.
 */
public interface RideQueryOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v1.common.RideQuery)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    String getFromUpdateTime();
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    com.google.protobuf.ByteString
        getFromUpdateTimeBytes();

    /**
     * <pre>
     * Sets limit for returned list
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    int getLimit();

    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    int getStatusFilterValue();
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    RideQuery.RideStatusFilter getStatusFilter();
}
