package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both Vehicle and Vehicle.Builder, so code that only reads fields can accept
 * either one. The Bytes getters return the same text as the String getters for each field, and
 * getVehicleTypeValue gives the raw number even when getVehicleType reports UNRECOGNIZED.
 */
public interface VehicleOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  String getLicensePlateNumber();
  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  com.google.protobuf.ByteString
      getLicensePlateNumberBytes();

  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  int getVehicleTypeValue();
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  Vehicle.VehicleType getVehicleType();

  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  String getMake();
  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  com.google.protobuf.ByteString
      getMakeBytes();

  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
   */
  String getModel();
  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
   */
  com.google.protobuf.ByteString
      getModelBytes();

  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  String getColor();
  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  com.google.protobuf.ByteString
      getColorBytes();

  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  String getVehicleId();
  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  com.google.protobuf.ByteString
      getVehicleIdBytes();
}
