/*
 * Read-only accessors shared by the ride-payment request and its builder: the ride id as text or
 * as UTF-8 bytes, plus an optional wrapped user id.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

public interface GetRidePaymentRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string ride_id = 1;</code>
   */
  String getRideId();
  /**
   * <code>string ride_id = 1;</code>
   */
  ByteString
      getRideIdBytes();

  boolean hasUserId();

  StringValue getUserId();
}
