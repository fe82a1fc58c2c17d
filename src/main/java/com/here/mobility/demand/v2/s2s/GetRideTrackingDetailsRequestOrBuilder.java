/*
 * Read-only view shared by GetRideTrackingDetailsRequest and its Builder, giving the tracking id
 * as a String or UTF-8 bytes.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRideTrackingDetailsRequestOrBuilder extends MessageLiteOrBuilder {
    String getRideTrackingId();

    ByteString getRideTrackingIdBytes();
}
