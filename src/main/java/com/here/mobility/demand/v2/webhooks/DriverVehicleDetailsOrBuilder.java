package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.DriverDetails;
import com.here.mobility.demand.v2.common.Vehicle;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder. Getters return a default instance, not
 * null, when a field is unset.
 */
public interface DriverVehicleDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  boolean hasDriverDetails();
  /**
   * <pre>
   * Driver details
   * </pre>
   *
   * <code>DriverDetails driver_details = 1;</code>
   */
  DriverDetails getDriverDetails();

  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  boolean hasVehicle();
  /**
   * <pre>
   * Details of driver vehicle.
   * </pre>
   *
   * <code>Vehicle vehicle = 2;</code>
   */
  Vehicle getVehicle();
}
