package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;

/**
 * Read access shared by EventMetadata and its Builder. Message fields have has methods that tell
 * unset from default, while string fields have none, so an empty string and an absent one cannot
 * be told apart.
 */
public  interface EventMetadataOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    boolean hasEventTimestamp();
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    Timestamp getEventTimestamp();

    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    String getEventId();
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    ByteString
    getEventIdBytes();

    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    boolean hasDemandInfo();
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    DemandInfo getDemandInfo();

    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    String getRideId();
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    ByteString
    getRideIdBytes();
}
