package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read the key and secret
 * from either one.
 */
public interface CreateApplicationCredentialsResponseOrBuilder extends
    MessageLiteOrBuilder {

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
  ByteString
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
  ByteString
      getApplicationSecretBytes();
}
