package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The message and its Builder both implement this read-only view, so callers can read fields
 * without knowing which one they hold.
 */
public interface UserLoginRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string challenge = 1;</code>
   * @return The challenge.
   */
  String getChallenge();
  /**
   * <code>string challenge = 1;</code>
   * @return The bytes for challenge.
   */
  com.google.protobuf.ByteString getChallengeBytes();

  /**
   * <code>string app_id = 2;</code>
   * @return The appId.
   */
  String getAppId();
  /**
   * <code>string app_id = 2;</code>
   * @return The bytes for appId.
   */
  com.google.protobuf.ByteString getAppIdBytes();

  /**
   * <code>string email = 3;</code>
   * @return The email.
   */
  String getEmail();
  /**
   * <code>string email = 3;</code>
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * <code>string phone_number = 4;</code>
   * @return The phoneNumber.
   */
  String getPhoneNumber();
  /**
   * <code>string phone_number = 4;</code>
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString getPhoneNumberBytes();

  /**
   * Tells which of email and phone_number is set. The getters for the other field return an empty
   * string.
   */
  public UserLoginRequest.LoginTypeCase getLoginTypeCase();
}
