/*
 * Read-only view of the ride status update fields, shared by the message and its builder.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RideStatusUpdateOrBuilder extends MessageLiteOrBuilder {
    RideStatusUpdate.Status getStatus();

    int getStatusValue();

    String getTimestamp();

    ByteString getTimestampBytes();
}
