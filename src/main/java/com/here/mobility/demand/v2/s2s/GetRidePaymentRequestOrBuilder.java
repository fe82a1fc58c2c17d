package com.here.mobility.demand.v2.s2s;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Implemented by both GetRidePaymentRequest and its Builder, so readers can accept either one.
 */
public interface GetRidePaymentRequestOrBuilder extends
    o0 {

  /**
   * <code>string ride_id = 1;</code>
   */
  String getRideId();
  /**
   * <code>string ride_id = 1;</code>
   */
  j_2
      getRideIdBytes();

  /**
   * getUserId never returns null, so use hasUserId to tell set from unset.
   */
  boolean hasUserId();

  s0 getUserId();
}
