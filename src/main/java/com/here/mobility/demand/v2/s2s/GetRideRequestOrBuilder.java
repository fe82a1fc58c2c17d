/*
 * Read-only view shared by GetRideRequest and its Builder: the ride id as a String or UTF-8 bytes,
 * and the user id with a presence test.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

public interface GetRideRequestOrBuilder extends MessageLiteOrBuilder {
    String getRideId();

    ByteString getRideIdBytes();

    StringValue getUserId();

    boolean hasUserId();
}
