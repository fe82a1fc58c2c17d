package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by Route and Route.Builder, so callers can read either one.
 */
public  interface
    RouteOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  boolean hasPickup();
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  Location getPickup();

  /**
   * <pre>
   * The destination location
   * </pre>
   */
  boolean hasDestination();
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  Location getDestination();
}
