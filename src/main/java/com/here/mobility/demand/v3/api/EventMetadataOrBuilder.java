package com.here.mobility.demand.v3.api;

import d.g.e.W;
import d.g.e.ha;
import d.g.e.m;

/**
 * Read access shared by EventMetadata and its Builder. Message fields have has methods that tell
 * unset from default, while string fields have none, so an empty string and an absent one cannot
 * be told apart.
 */
public  interface EventMetadataOrBuilder extends
        W {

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
    ha getEventTimestamp();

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
    m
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
    m
    getRideIdBytes();
}
