package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Read access shared by Route and Route.Builder, so callers can read either one.
 */
public  interface
    RouteOrBuilder extends
    o0 {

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
