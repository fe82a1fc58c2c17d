package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Implemented by both PassengerDetails and its Builder, so code reading the four fields can accept
 * either. Each Bytes getter returns the same field's text as an m, built from the stored String.
 */
public interface PassengerDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * complete name of the passenger
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * complete name of the passenger
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * phone number of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * phone number of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * email of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string email = 3;</code>
   */
  String getEmail();
  /**
   * <pre>
   * email of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string email = 3;</code>
   */
  ByteString
      getEmailBytes();

  /**
   * <pre>
   * URL to photo associated with the device on the phone book.
   * </pre>
   *
   * <code>optional string photo_url = 4;</code>
   */
  String getPhotoUrl();
  /**
   * <pre>
   * URL to photo associated with the device on the phone book.
   * </pre>
   *
   * <code>optional string photo_url = 4;</code>
   */
  ByteString
      getPhotoUrlBytes();
}
