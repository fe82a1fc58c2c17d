package com.here.mobility.demand.v2.common;

import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

/**
 * Read view shared by TransitOptions and its Builder. In both implementations each getter returns
 * a fallback value when its field is absent, so presence must be checked with the matching has
 * method.
 */
public interface TransitOptionsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    StringValue getLocale();
    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    boolean hasLocale();

    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    Int32Value getMaxTransfers();
    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    boolean hasMaxTransfers();

    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    Int32Value getMaxWalkingDistanceMeters();
    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    boolean hasMaxWalkingDistanceMeters();
}
