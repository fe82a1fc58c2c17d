/*
 * Read-only view of the minimum update time, as text or UTF-8 bytes, shared by message and
 * builder.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRecentRidesRequestOrBuilder extends MessageLiteOrBuilder {
    String getMinUpdateTime();

    ByteString getMinUpdateTimeBytes();
}
