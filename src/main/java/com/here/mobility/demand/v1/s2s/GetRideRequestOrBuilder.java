package com.here.mobility.demand.v1.s2s;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Read-only view shared by GetRideRequest and its Builder, so callers can read ride_id and user_id
 * from either one.
 */
public interface GetRideRequestOrBuilder extends
    o0 {

  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  String getRideId();
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  j_2
      getRideIdBytes();

  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  boolean hasUserId();
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  s0 getUserId();
}
