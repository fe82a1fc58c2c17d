package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

/**
 * Read-only view shared by GetRideRequest and its Builder, so callers can read ride_id and user_id
 * from either one.
 */
public interface GetRideRequestOrBuilder extends
    MessageLiteOrBuilder {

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
  ByteString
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
  StringValue getUserId();
}
