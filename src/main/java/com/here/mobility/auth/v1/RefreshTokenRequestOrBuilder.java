package com.here.mobility.auth.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by RefreshTokenRequest and its Builder, so either can be passed for
 * reading.
 */
public interface RefreshTokenRequestOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>string token = 1;</code>
   */
  String getToken();
  /**
   * <code>string token = 1;</code>
   */
  ByteString
      getTokenBytes();

  /**
   * <code>string refreshToken = 2;</code>
   */
  String getRefreshToken();
  /**
   * <code>string refreshToken = 2;</code>
   */
  ByteString
      getRefreshTokenBytes();
}
