package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields without knowing
 * which of the two they hold.
 */
public  interface GetRideListByUserRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v2.s2s.GetRideListByUserRequest)
    MessageLiteOrBuilder {

  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  boolean hasQuery();
  /**
   * <code>optional .here.mobility.demand.v2.RideQuery query = 1;</code>
   */
  com.here.mobility.demand.v2.common.RideQuery getQuery();

  /**
   * <code>optional string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <code>optional string user_id = 2;</code>
   */
  com.google.protobuf.ByteString
      getUserIdBytes();

  /**
   * <code>optional bool get_all_apps = 4;</code>
   */
  boolean getGetAllApps();
}
