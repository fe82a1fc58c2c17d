package com.here.mobility.demand.v2.webhooks;

import f.g.e.o0;
import f.g.e.u0;

/**
 * Read accessors shared by EventMetadata and its Builder. Message getters return a default rather
 * than null when unset, so use the has methods to check presence.
 */
public interface EventMetadataOrBuilder extends
    o0 {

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
  u0 getEventTime();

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
  f.g.e.j_2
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
  f.g.e.j_2
      getRideIdBytes();
}
