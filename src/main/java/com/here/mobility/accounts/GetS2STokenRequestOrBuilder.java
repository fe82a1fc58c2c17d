package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both the message and its Builder implement this, so code that only reads the key and secret can
 * accept either.
 */
public interface GetS2STokenRequestOrBuilder extends
    MessageLiteOrBuilder {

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
  ByteString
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
  ByteString
      getApplicationSecretBytes();
}
