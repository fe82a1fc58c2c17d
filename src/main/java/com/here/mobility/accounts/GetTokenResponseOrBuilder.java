package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder. expireInSeconds is an int, so it has no bytes view.
 */
public interface GetTokenResponseOrBuilder extends
    MessageLiteOrBuilder {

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
  ByteString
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
