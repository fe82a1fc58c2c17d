package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * <pre>
 * Information about a passenger.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.PassengerDetails}
 */
public interface PassengerDetailsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v1.common.PassengerDetails)
    o0 {

  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  j_2
      getNameBytes();

  /**
   * <pre>
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  j_2
      getPhoneNumberBytes();

  /**
   * <pre>
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  j_2
      getPhotoUrlBytes();
}
