/*
 * Read-only accessors shared by a ride-list request message and its builder: query presence and
 * value, plus an all-apps flag.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.RideQuery;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetRideListRequestOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasQuery();

  RideQuery getQuery();

  boolean getGetAllApps();
}
