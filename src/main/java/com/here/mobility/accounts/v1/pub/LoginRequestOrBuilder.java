package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both LoginRequest and its Builder, so read-only code can accept either without
 * building first.
 */
public interface LoginRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  String getEmail();
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  ByteString
      getEmailBytes();

  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  String getPassword();
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  ByteString
      getPasswordBytes();
}
