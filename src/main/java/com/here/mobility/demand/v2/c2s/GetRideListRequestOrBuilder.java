/*
 * Read-only view of the request's fields, shared by the message and its Builder.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.RideQuery;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRideListRequestOrBuilder extends MessageLiteOrBuilder {
    boolean getGetAllApps();

    RideQuery getQuery();

    boolean hasQuery();
}
