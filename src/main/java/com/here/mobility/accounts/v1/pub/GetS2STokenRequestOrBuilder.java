package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both GetS2STokenRequest and its Builder. Each string field has a
 * String getter and a j_2 getter for the same value.
 */
public interface GetS2STokenRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string application_key = 1;</code>
   * @return The applicationKey.
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   * @return The bytes for applicationKey.
   */
  ByteString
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
  ByteString
      getApplicationSecretBytes();
}
