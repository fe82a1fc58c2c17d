/*
 * Read-only accessors shared by CancelRideRequest and its Builder, letting callers read the ride
 * id, cancel reason and user id from either.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

public interface CancelRideRequestOrBuilder extends MessageLiteOrBuilder {
    String getCancelReason();

    ByteString getCancelReasonBytes();

    String getRideId();

    ByteString getRideIdBytes();

    StringValue getUserId();

    boolean hasUserId();
}
