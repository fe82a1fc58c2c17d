package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder, so callers can read the key and secret
 * from either one.
 */
public interface CreateApplicationCredentialsResponseOrBuilder extends
    o0 {

  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <pre>
   * a key that identifies the application.
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  j_2
      getApplicationKeyBytes();

  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  String getApplicationSecret();
  /**
   * <pre>
   * the secret associated with the application.
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  j_2
      getApplicationSecretBytes();
}
