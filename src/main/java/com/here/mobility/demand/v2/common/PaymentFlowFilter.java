/*
 * Names a filter on supported payment flow: online only, offline only, or any, plus
 * UNKNOWN_PAYMENT_FLOW for 0. Each constant carries its wire number, and UNRECOGNIZED (-1) stands
 * for numbers outside 0 to 3. forNumber, the deprecated valueOf and internalValueMap all resolve
 * numbers through one switch.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Filters by the supported payment flow.
 * </pre>
 */
public enum PaymentFlowFilter
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN_PAYMENT_FLOW = 0;</code>
   */
  UNKNOWN_PAYMENT_FLOW(0),
  /**
   * <code>SUPPORTS_ONLINE = 1;</code>
   */
  SUPPORTS_ONLINE(1),
  /**
   * <code>SUPPORTS_OFFLINE = 2;</code>
   */
  SUPPORTS_OFFLINE(2),
  /**
   * <code>ANY_PAYMENT_FLOW = 3;</code>
   */
  ANY_PAYMENT_FLOW(3),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_PAYMENT_FLOW = 0;</code>
   */
  public static final int UNKNOWN_PAYMENT_FLOW_VALUE = 0;
  /**
   * <code>SUPPORTS_ONLINE = 1;</code>
   */
  public static final int SUPPORTS_ONLINE_VALUE = 1;
  /**
   * <code>SUPPORTS_OFFLINE = 2;</code>
   */
  public static final int SUPPORTS_OFFLINE_VALUE = 2;
  /**
   * <code>ANY_PAYMENT_FLOW = 3;</code>
   */
  public static final int ANY_PAYMENT_FLOW_VALUE = 3;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PaymentFlowFilter valueOf(int value) {
    return forNumber(value);
  }

  public static PaymentFlowFilter forNumber(int value) {
    switch (value) {
      // 0 is also what an unset field holds, so a filter left unset reads as UNKNOWN_PAYMENT_FLOW,
      // not ANY_PAYMENT_FLOW.
      case 0: return UNKNOWN_PAYMENT_FLOW;
      case 1: return SUPPORTS_ONLINE;
      case 2: return SUPPORTS_OFFLINE;
      case 3: return ANY_PAYMENT_FLOW;
      // Numbers outside 0 to 3, e.g. 4 or -1, give null, so -1 does not map back to UNRECOGNIZED
      // here.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PaymentFlowFilter>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      PaymentFlowFilter> internalValueMap =
        new Internal.EnumLiteMap<PaymentFlowFilter>() {
          public PaymentFlowFilter findValueByNumber(int number) {
            return PaymentFlowFilter.forNumber(number);
          }
        };

  public final int value;

  private PaymentFlowFilter(int value) {
    this.value = value;
  }

}
