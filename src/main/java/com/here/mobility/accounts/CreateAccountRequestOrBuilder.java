package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * one. Every getter returns "" rather than null for a field that is not set, and the Bytes forms
 * hold that same text.
 */
public interface CreateAccountRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  String getEmail();
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  ByteString
      getEmailBytes();

  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  String getPassword();
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  ByteString
      getPasswordBytes();

  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  String getPhoneNumber();
  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  String getName();
  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  String getCountry();
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  ByteString
      getCountryBytes();

  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  String getCompany();
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  ByteString
      getCompanyBytes();
}
