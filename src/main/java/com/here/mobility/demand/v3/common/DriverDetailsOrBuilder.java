package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only view that both DriverDetails and DriverDetails.Builder implement. Each of the four
 * string fields is exposed twice: as a String, and through the matching getXxxBytes() as an m
 * built from that same String.
 */
public interface DriverDetailsOrBuilder extends
    W {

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
  m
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
  m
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
  m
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
  m
      getDrivingLicenseIdBytes();
}
