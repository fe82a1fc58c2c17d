package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * one. Every getter returns "" rather than null for a field that is not set, and the Bytes forms
 * hold that same text.
 */
public interface CreateAccountRequestOrBuilder extends
    o0 {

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
  j_2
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
  j_2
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
  j_2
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
  j_2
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
  j_2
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
  j_2
      getCompanyBytes();
}
