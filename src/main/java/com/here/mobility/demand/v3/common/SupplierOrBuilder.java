package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * A read-only view shared by Supplier and its Builder. For Supplier, an unset string reads as
 * empty rather than null. getAddress returns a default Address when none is set, so call
 * hasAddress to test for presence.
 */
public interface SupplierOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  String getEnglishName();
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  ByteString
      getEnglishNameBytes();

  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  String getLocalName();
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  ByteString
      getLocalNameBytes();

  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  String getLogoUrl();
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  ByteString
      getLogoUrlBytes();

  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  boolean hasAddress();
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  Address getAddress();
}
