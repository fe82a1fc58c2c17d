package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

/**
 * Read-only view shared by the message and its Builder. In both, a get method returns a default
 * value instead of null when the matching has method is false.
 */
public interface TaxiRideETAUpdateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v3.api.TaxiRideETAUpdate)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  boolean hasEventMetadata();
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  EventMetadata getEventMetadata();

  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  boolean hasEtaToPickup();
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  UInt32Value getEtaToPickup();

  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  boolean hasEtaToDropoff();
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  UInt32Value getEtaToDropoff();
}
