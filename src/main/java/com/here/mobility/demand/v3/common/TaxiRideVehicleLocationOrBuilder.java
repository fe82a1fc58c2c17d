package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

/**
 * Read view shared by the message and its Builder, so callers read either the same way. The
 * getters return defaults for unset fields; the has methods tell unset apart.
 */
public interface TaxiRideVehicleLocationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v3.common.TaxiRideVehicleLocation)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The location of the vehicle taking the ride.
   * </pre>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
   */
  Point getVehicleLocation();
  /**
   * <pre>
   * The location of the vehicle taking the ride.
   * </pre>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
   */
  boolean hasVehicleLocation();

  /**
   * <pre>
   * Closest timestamp when vehicle_location was updated.
   * </pre>
   *
   * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
   */
  Timestamp getVehicleLocationUpdateTimestamp();
  /**
   * <pre>
   * Closest timestamp when vehicle_location was updated.
   * </pre>
   *
   * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
   */
  boolean hasVehicleLocationUpdateTimestamp();
}
