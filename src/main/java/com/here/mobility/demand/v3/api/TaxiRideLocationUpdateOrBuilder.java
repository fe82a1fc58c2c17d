package com.here.mobility.demand.v3.api;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by the message and its Builder. Code can read either one through this
 * type.
 */
public interface TaxiRideLocationUpdateOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  boolean hasEventMetadata();
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  EventMetadata getEventMetadata();

  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  boolean hasPoint();
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  com.here.mobility.marketplace.types.v1.Point getPoint();
}
