package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

/**
 * Read accessors shared by EventMetadata and its Builder. Message getters return a default rather
 * than null when unset, so use the has methods to check presence.
 */
public interface EventMetadataOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  boolean hasEventTime();
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  Timestamp getEventTime();

  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  String getEventId();
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  com.google.protobuf.ByteString
      getEventIdBytes();

  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  boolean hasDemandInfo();
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  DemandInfo getDemandInfo();

  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  String getRideId();
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  com.google.protobuf.ByteString
      getRideIdBytes();
}
