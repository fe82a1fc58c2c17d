package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only view that both DriverDetails and DriverDetails.Builder implement. Each of the four
 * string fields is exposed twice: as a String, and through the matching getXxxBytes() as an m
 * built from that same String.
 */
public interface DriverDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  ByteString
      getPhotoUrlBytes();

  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  String getDrivingLicenseId();
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  ByteString
      getDrivingLicenseIdBytes();
}
