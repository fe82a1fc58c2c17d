package com.here.mobility.demand.v1.s2s;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Read view shared by the message and its Builder. getRideId and getUserId never return null.
 */
public  interface GetRideLocationRequestOrBuilder extends
    o0 {

  /**
   * <p>The ID of the ride to be queried.</p>
   */
  String getRideId();
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  j_2
      getRideIdBytes();

  /**
   * <p>User identifying information.</p>
   */
  boolean hasUserId();
  /**
   * <p>User identifying information.</p>
   */
  s0 getUserId();
}
