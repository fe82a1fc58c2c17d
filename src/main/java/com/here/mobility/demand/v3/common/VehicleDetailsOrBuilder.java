package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read side shared by VehicleDetails and its Builder, so code can read fields from either. String
 * getters return "" when unset; getVehicleType returns UNRECOGNIZED for numbers outside the enum.
 */
public  interface VehicleDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string license_plate_number = 1;</code>
   */
  String getLicensePlateNumber();
  /**
   * <code>string license_plate_number = 1;</code>
   */
  ByteString
      getLicensePlateNumberBytes();

  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  int getVehicleTypeValue();
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  VehicleDetails.VehicleType getVehicleType();

  /**
   * <code>string make = 3;</code>
   */
  String getMake();
  /**
   * <code>string make = 3;</code>
   */
  ByteString
      getMakeBytes();

  /**
   * <code>string model = 4;</code>
   */
  String getModel();
  /**
   * <code>string model = 4;</code>
   */
  ByteString
      getModelBytes();

  /**
   * <code>string color = 5;</code>
   */
  String getColor();
  /**
   * <code>string color = 5;</code>
   */
  ByteString
      getColorBytes();

  /**
   * <code>string vehicle_id = 6;</code>
   */
  String getVehicleId();
  /**
   * <code>string vehicle_id = 6;</code>
   */
  ByteString
      getVehicleIdBytes();
}
