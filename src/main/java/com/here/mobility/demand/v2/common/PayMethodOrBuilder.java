package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read-only view shared by PayMethod and its Builder, so callers can accept either.
 */
public  interface PayMethodOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>CreditCard card = 1;</code>
   */
  CreditCard getCard();
  /**
   * <code>CreditCard card = 1;</code>
   */
  boolean hasCard();

  /**
   * <pre>
   * The type of pay method.
   * </pre>
   *
   * <code>PayMethodType type = 2;</code>
   */
  int getTypeValue();
  /**
   * <pre>
   * The type of pay method.
   * </pre>
   *
   * <code>PayMethodType type = 2;</code>
   */
  PayMethodType getType();
}
