/*
 * Read accessors shared by RidePreferences and its Builder, so code can read the subscription flag
 * and locale from either without building a message.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RidePreferencesOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  boolean hasSubscribeToMessages();
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  BoolValue getSubscribeToMessages();

  /**
   * <code>string messages_locale = 2;</code>
   */
  String getMessagesLocale();
  /**
   * <code>string messages_locale = 2;</code>
   */
  ByteString
      getMessagesLocaleBytes();
}
