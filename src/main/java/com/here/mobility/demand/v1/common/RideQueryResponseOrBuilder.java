package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its Builder, so callers can read either one without
 * knowing which they hold.
 */
public interface RideQueryResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  List<Ride> 
      getRidesList();
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  Ride getRides(int index);
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  int getRidesCount();

  /**
   * <code>string from_update_time = 2;</code>
   */
  String getFromUpdateTime();
  /**
   * <code>string from_update_time = 2;</code>
   */
  ByteString
      getFromUpdateTimeBytes();

  /**
   * <code>string to_update_time = 3;</code>
   */
  String getToUpdateTime();
  /**
   * <code>string to_update_time = 3;</code>
   */
  ByteString
      getToUpdateTimeBytes();
}
