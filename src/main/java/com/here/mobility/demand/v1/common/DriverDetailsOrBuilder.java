package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both DriverDetails and its Builder, so read-only code can take either. Each
 * string field has two getters: one returns the String, the other returns it as com.google.protobuf.ByteString.
 */
public interface DriverDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  com.google.protobuf.ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
  com.google.protobuf.ByteString
      getPhotoUrlBytes();

  /**
   * <pre>
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  String getDrivingLicenseId();
  /**
   * <pre>
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  com.google.protobuf.ByteString
      getDrivingLicenseIdBytes();
}
