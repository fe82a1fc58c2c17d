/*
 * Read view shared by message and builder: the optional ride query, its presence flag, and the
 * user id as text or bytes.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.RideQuery;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRideListByUserRequestOrBuilder extends MessageLiteOrBuilder {
    RideQuery getQuery();

    String getUserId();

    ByteString getUserIdBytes();

    boolean hasQuery();
}
