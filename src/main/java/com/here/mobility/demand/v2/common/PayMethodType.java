/*
 * Lists the kinds of payment method as protobuf lite enum constants, each bound to its wire
 * number, with UNRECOGNIZED (-1) standing for numbers the enum does not name. forNumber maps a
 * number back to a constant, and the deprecated valueOf and the internalValueMap used by the
 * runtime both delegate to it.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * The type of pay method.
 * </pre>
 */
public enum PayMethodType
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN_PAY_METHOD = 0;</code>
   */
  UNKNOWN_PAY_METHOD(0),
  /**
   * <code>CREDIT_CARD = 1;</code>
   */
  CREDIT_CARD(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_PAY_METHOD = 0;</code>
   */
  public static final int UNKNOWN_PAY_METHOD_VALUE = 0;
  /**
   * <code>CREDIT_CARD = 1;</code>
   */
  public static final int CREDIT_CARD_VALUE = 1;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PayMethodType valueOf(int value) {
    return forNumber(value);
  }

  public static PayMethodType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_PAY_METHOD;
      case 1: return CREDIT_CARD;
      // Unknown numbers give null rather than UNRECOGNIZED; PayMethod.getType turns that null into
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PayMethodType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      PayMethodType> internalValueMap =
        new Internal.EnumLiteMap<PayMethodType>() {
          public PayMethodType findValueByNumber(int number) {
            return PayMethodType.forNumber(number);
          }
        };

  public final int value;

  private PayMethodType(int value) {
    this.value = value;
  }

}
