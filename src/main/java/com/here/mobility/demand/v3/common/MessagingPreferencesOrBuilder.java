package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.h_2;
import d.g.e.m;

/**
 * A read-only view shared by the message and its Builder, so either can be read without building a
 * message first.
 */
public interface MessagingPreferencesOrBuilder extends
    W {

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
  h_2 getSubscribeToMessages();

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
  m
      getMessagesLocaleBytes();
}
