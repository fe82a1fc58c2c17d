package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;

/**
 * A read-only view shared by the message and its Builder, so either can be read without building a
 * message first.
 */
public interface MessagingPreferencesOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
  boolean hasSubscribeToMessages();
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
  BoolValue getSubscribeToMessages();

  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
  String getMessagesLocale();
  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
  ByteString
      getMessagesLocaleBytes();
}
