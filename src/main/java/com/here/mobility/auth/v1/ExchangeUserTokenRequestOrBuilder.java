package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only view shared by the message and its Builder, so refresh_token can be read from either.
 */
public interface ExchangeUserTokenRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string refresh_token = 1;</code>
   * @return The refreshToken.
   */
  String getRefreshToken();
  /**
   * <code>string refresh_token = 1;</code>
   * @return The bytes for refreshToken.
   */
  ByteString
      getRefreshTokenBytes();
}
