package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read-only view is shared by the message and its Builder, so code can accept either. Each
 * field has a String getter and a bytes getter derived from the same value, and an unset field
 * returns "".
 */
public interface PassengerDetailsOrBuilder extends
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
   * Phone number.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Phone number.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * URL of a passenger photo.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * URL of a passenger photo.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  ByteString
      getPhotoUrlBytes();

  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  String getEmail();
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  ByteString
      getEmailBytes();
}
