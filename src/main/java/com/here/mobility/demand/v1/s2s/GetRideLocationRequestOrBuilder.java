package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

/**
 * Read view shared by the message and its Builder. getRideId and getUserId never return null.
 */
public  interface GetRideLocationRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <p>The ID of the ride to be queried.</p>
   */
  String getRideId();
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  ByteString
      getRideIdBytes();

  /**
   * <p>User identifying information.</p>
   */
  boolean hasUserId();
  /**
   * <p>User identifying information.</p>
   */
  StringValue getUserId();
}
