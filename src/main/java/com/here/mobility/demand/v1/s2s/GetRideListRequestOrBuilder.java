package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.RideQuery;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder. getQuery never returns null.
 */
public  interface GetRideListRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  boolean hasQuery();
  /**
   * <p>Parameters to filter the list of rides by.</p>
   */
  RideQuery getQuery();
}
