package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both ApplicationDetails and its Builder, so code that only reads fields can take
 * either one.
 */
public interface ApplicationDetailsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <code>string name = 1;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <code>string app_id = 2;</code>
   */
  String getAppId();
  /**
   * <code>string app_id = 2;</code>
   */
  com.google.protobuf.ByteString
      getAppIdBytes();

  /**
   * <code>Platform platform = 3;</code>
   */
  int getPlatformValue();
  /**
   * <code>Platform platform = 3;</code>
   */
  Platform getPlatform();
}
