/*
 * Read-only access to the ride id, as a string or as UTF-8 bytes.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRideLocationRequestOrBuilder extends MessageLiteOrBuilder {
    String getRideId();

    ByteString getRideIdBytes();
}
