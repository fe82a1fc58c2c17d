package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Shared by LoginResponse and its Builder, so callers can read the token and expiry from either.
 */
public interface LoginResponseOrBuilder extends
    o0 {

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
  j_2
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
