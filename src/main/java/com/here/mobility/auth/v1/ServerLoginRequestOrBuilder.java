package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only accessors shared by the message and its Builder, so app_id and app_secret can be read
 * from either in the same way.
 */
public interface ServerLoginRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string app_id = 1;</code>
   * @return The appId.
   */
  String getAppId();
  /**
   * <code>string app_id = 1;</code>
   * @return The bytes for appId.
   */
  ByteString
      getAppIdBytes();

  /**
   * <code>string app_secret = 2;</code>
   * @return The appSecret.
   */
  String getAppSecret();
  /**
   * <code>string app_secret = 2;</code>
   * @return The bytes for appSecret.
   */
  ByteString
      getAppSecretBytes();
}
