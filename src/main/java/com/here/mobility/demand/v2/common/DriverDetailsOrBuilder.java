package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * DriverDetails and DriverDetails.Builder both implement this. The Builder's getters read its
 * current instance, so they reflect edits made so far. Every getter returns "" rather than null
 * for a field that was never set.
 */
public interface DriverDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Display name of the driver
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * Display name of the driver
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * A URL of a photo that shows the driver
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * A URL of a photo that shows the driver
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  ByteString
      getPhotoUrlBytes();

  /**
   * <pre>
   * Driving licence id for this driver
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  String getDrivingLicenseId();
  /**
   * <pre>
   * Driving licence id for this driver
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  ByteString
      getDrivingLicenseIdBytes();
}
