package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers read flags the same way from
 * either.
 */
public interface PaymentFlowSetOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * flag to indicate if "offline payment" flow is supported
   * </pre>
   *
   * <code>bool offline_payment = 1;</code>
   */
  boolean getOfflinePayment();

  /**
   * <pre>
   * flag to indicate if "online payment" flow is supported
   * </pre>
   *
   * <code>bool online_payment = 2;</code>
   */
  boolean getOnlinePayment();
}
