package com.here.mobility.accounts;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Both the message and its Builder implement this, so code that only reads the key and secret can
 * accept either.
 */
public interface GetS2STokenRequestOrBuilder extends
    o0 {

  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  j_2
      getApplicationKeyBytes();

  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  String getApplicationSecret();
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  j_2
      getApplicationSecretBytes();
}
