package com.here.mobility.auth.v1;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by RefreshTokenRequest and its Builder, so either can be passed for
 * reading.
 */
public interface RefreshTokenRequestOrBuilder extends o0 {

  /**
   * <code>string token = 1;</code>
   */
  String getToken();
  /**
   * <code>string token = 1;</code>
   */
  j_2
      getTokenBytes();

  /**
   * <code>string refreshToken = 2;</code>
   */
  String getRefreshToken();
  /**
   * <code>string refreshToken = 2;</code>
   */
  j_2
      getRefreshTokenBytes();
}
