/*
 * Read-only view of the application key, shared by the message and its Builder, as a String or as
 * UTF-8 bytes.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SignApplicationKeyRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string application_key = 1;</code>
   */
  String getApplicationKey();
  /**
   * <code>string application_key = 1;</code>
   */
  com.google.protobuf.ByteString
      getApplicationKeyBytes();
}
