package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only view shared by the message and its Builder, so callers can read the four fields from
 * either one.
 */
public interface WidgetApplicationLoginRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   */
  ByteString
      getApplicationKeyBytes();

  /**
   * <code>string user_id = 2;</code>
   */
  String getUserId();
  /**
   * <code>string user_id = 2;</code>
   */
  ByteString
      getUserIdBytes();

  /**
   * <code>int32 expiration = 3;</code>
   */
  int getExpiration();

  /**
   * <code>string hash = 4;</code>
   */
  String getHash();
  /**
   * <code>string hash = 4;</code>
   */
  ByteString
      getHashBytes();
}
