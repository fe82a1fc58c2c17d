package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by LoginResponse and its Builder, so callers can read the token and expiry from either.
 */
public interface LoginResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  String getToken();
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  ByteString
      getTokenBytes();

  /**
   * <pre>
   * Token expiration in seconds.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  int getExpireInSeconds();
}
