package com.here.mobility.accounts.v1.pub;

import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder, so code can accept either one.
 */
public interface RefreshTokenRequestOrBuilder extends
    o0 {

  /**
   * <code>string access_token = 1;</code>
   */
  String getAccessToken();
  /**
   * <code>string access_token = 1;</code>
   */
  f.g.e.j_2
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
  f.g.e.j_2
      getRefreshTokenBytes();
}
