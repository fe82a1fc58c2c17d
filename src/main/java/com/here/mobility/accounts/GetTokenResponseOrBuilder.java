package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Shared by the message and its Builder. expireInSeconds is an int, so it has no bytes view.
 */
public interface GetTokenResponseOrBuilder extends
    o0 {

  /**
   * <pre>
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  String getToken();
  /**
   * <pre>
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  j_2
      getTokenBytes();

  /**
   * <pre>
   * The duration in second that the token will be valid.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  int getExpireInSeconds();
}
