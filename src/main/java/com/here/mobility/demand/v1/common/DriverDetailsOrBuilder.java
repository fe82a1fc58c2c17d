package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Implemented by both DriverDetails and its Builder, so read-only code can take either. Each
 * string field has two getters: one returns the String, the other returns it as f.g.e.j_2.
 */
public interface DriverDetailsOrBuilder extends
    o0 {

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
  f.g.e.j_2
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
  f.g.e.j_2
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
  f.g.e.j_2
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
  f.g.e.j_2
      getDrivingLicenseIdBytes();
}
