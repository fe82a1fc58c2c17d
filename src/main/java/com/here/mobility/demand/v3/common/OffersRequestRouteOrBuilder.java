package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder, so read-only code can take either one without building
 * first.
 */
public interface OffersRequestRouteOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Composite search criteria for specifying a start location for the route
   */
  boolean hasOrigin();
  /**
   * Composite search criteria for specifying a start location for the route
   */
  Location getOrigin();

  /**
   * Composite search criteria for specifying the end location for the route
   */
  boolean hasDestination();
  /**
   * Composite search criteria for specifying the end location for the route
   */
  Location getDestination();
}
