package com.here.mobility.demand.v3.api;

import d.g.e.W;
import d.g.e.ka;

/**
 * Read-only view shared by the message and its Builder. In both, a get method returns a default
 * value instead of null when the matching has method is false.
 */
public interface TaxiRideETAUpdateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v3.api.TaxiRideETAUpdate)
    W {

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
  ka getEtaToPickup();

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
  ka getEtaToDropoff();
}
