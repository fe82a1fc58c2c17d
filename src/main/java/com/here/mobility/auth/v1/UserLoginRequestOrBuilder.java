package com.here.mobility.auth.v1;

import f.g.e.o0;

/**
 * The message and its Builder both implement this read-only view, so callers can read fields
 * without knowing which one they hold.
 */
public interface UserLoginRequestOrBuilder extends
    o0 {

  /**
   * <code>string challenge = 1;</code>
   * @return The challenge.
   */
  String getChallenge();
  /**
   * <code>string challenge = 1;</code>
   * @return The bytes for challenge.
   */
  f.g.e.j_2 getChallengeBytes();

  /**
   * <code>string app_id = 2;</code>
   * @return The appId.
   */
  String getAppId();
  /**
   * <code>string app_id = 2;</code>
   * @return The bytes for appId.
   */
  f.g.e.j_2 getAppIdBytes();

  /**
   * <code>string email = 3;</code>
   * @return The email.
   */
  String getEmail();
  /**
   * <code>string email = 3;</code>
   * @return The bytes for email.
   */
  f.g.e.j_2 getEmailBytes();

  /**
   * <code>string phone_number = 4;</code>
   * @return The phoneNumber.
   */
  String getPhoneNumber();
  /**
   * <code>string phone_number = 4;</code>
   * @return The bytes for phoneNumber.
   */
  f.g.e.j_2 getPhoneNumberBytes();

  /**
   * Tells which of email and phone_number is set. The getters for the other field return an empty
   * string.
   */
  public UserLoginRequest.LoginTypeCase getLoginTypeCase();
}
