/*
 * Tells whether a payment is made online or offline, as protobuf lite enum constants bound to
 * their wire numbers, with UNRECOGNIZED (-1) for numbers the enum does not name. Every lookup by
 * number, whether through forNumber, the deprecated valueOf or internalValueMap, goes through the
 * one switch in forNumber.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Describes whether the payment happens online or offline.
 * </pre>
 */
public enum PaymentFlow
    implements Internal.EnumLite {
  /**
   * <code>OFFLINE_PAYMENT = 0;</code>
   */
  OFFLINE_PAYMENT(0),
  /**
   * <code>ONLINE_PAYMENT = 1;</code>
   */
  ONLINE_PAYMENT(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>OFFLINE_PAYMENT = 0;</code>
   */
  public static final int OFFLINE_PAYMENT_VALUE = 0;
  /**
   * <code>ONLINE_PAYMENT = 1;</code>
   */
  public static final int ONLINE_PAYMENT_VALUE = 1;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PaymentFlow valueOf(int value) {
    return forNumber(value);
  }

  public static PaymentFlow forNumber(int value) {
    switch (value) {
      // 0 is also what an unset field holds, so an unset flow reads as OFFLINE_PAYMENT.
      case 0: return OFFLINE_PAYMENT;
      case 1: return ONLINE_PAYMENT;
      // Any other number, such as 2 or -1, gives null, so callers must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PaymentFlow>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      PaymentFlow> internalValueMap =
        new Internal.EnumLiteMap<PaymentFlow>() {
          public PaymentFlow findValueByNumber(int number) {
            return PaymentFlow.forNumber(number);
          }
        };

  public final int value;

  private PaymentFlow(int value) {
    this.value = value;
  }

}
