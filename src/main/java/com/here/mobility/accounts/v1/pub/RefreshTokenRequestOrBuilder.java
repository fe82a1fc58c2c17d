package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so code can accept either one.
 */
public interface RefreshTokenRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string access_token = 1;</code>
   */
  String getAccessToken();
  /**
   * <code>string access_token = 1;</code>
   */
  com.google.protobuf.ByteString
      getAccessTokenBytes();

  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  String getRefreshToken();
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  com.google.protobuf.ByteString
      getRefreshTokenBytes();
}
