package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * Information about a passenger.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.PassengerDetails}
 */
public interface PassengerDetailsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v1.common.PassengerDetails)
    MessageLiteOrBuilder {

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
  ByteString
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
  ByteString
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
  ByteString
      getPhotoUrlBytes();
}
