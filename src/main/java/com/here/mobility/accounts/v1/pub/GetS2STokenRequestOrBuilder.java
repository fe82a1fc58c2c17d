package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view implemented by both GetS2STokenRequest and its Builder. Each string field has a
 * String getter and a j_2 getter for the same value.
 */
public interface GetS2STokenRequestOrBuilder extends
    o0 {

  /**
   * <code>string application_key = 1;</code>
   * @return The applicationKey.
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   * @return The bytes for applicationKey.
   */
  j_2
      getApplicationKeyBytes();

  /**
   * <code>string application_secret = 2;</code>
   * @return The applicationSecret.
   */
  String getApplicationSecret();
  /**
   * <code>string application_secret = 2;</code>
   * @return The bytes for applicationSecret.
   */
  j_2
      getApplicationSecretBytes();
}
