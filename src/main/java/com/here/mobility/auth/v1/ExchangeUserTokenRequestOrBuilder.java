package com.here.mobility.auth.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only view shared by the message and its Builder, so refresh_token can be read from either.
 */
public interface ExchangeUserTokenRequestOrBuilder extends
    W {

  /**
   * <code>string refresh_token = 1;</code>
   * @return The refreshToken.
   */
  String getRefreshToken();
  /**
   * <code>string refresh_token = 1;</code>
   * @return The bytes for refreshToken.
   */
  m
      getRefreshTokenBytes();
}
