package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * This read-only view is shared by the message and its Builder, so code can accept either. Each
 * field has a String getter and a bytes getter derived from the same value, and an unset field
 * returns "".
 */
public interface PassengerDetailsOrBuilder extends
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
  j_2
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
  j_2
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
  j_2
      getEmailBytes();
}
