package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view implemented by GetTokenResponse and its Builder. Unset fields read as empty or 0.
 */
public interface GetTokenResponseOrBuilder extends
    o0 {

  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  String getToken();
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  j_2
      getTokenBytes();

  /**
   * @return The expireInSeconds.
   */
  int getExpireInSeconds();
}
