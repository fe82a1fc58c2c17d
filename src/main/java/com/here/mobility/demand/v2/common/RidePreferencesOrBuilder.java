package com.here.mobility.demand.v2.common;

import f.g.e.f_2;
import f.g.e.j_2;
import f.g.e.o0;

/**
 * The message and its Builder both implement this, so either can be read through the same getters.
 */
public interface RidePreferencesOrBuilder extends
    o0 {

  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  boolean hasSubscribeToMessages();
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  f_2 getSubscribeToMessages();

  /**
   * <code>string messages_locale = 2;</code>
   */
  String getMessagesLocale();
  /**
   * <code>string messages_locale = 2;</code>
   */
  j_2
      getMessagesLocaleBytes();
}
