package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * Enum which describes a payment status of a paid ride.
 *
 * Protobuf enum {@code com.here.mobility.demand.v2.common.RidePaymentStatus}
 */
public enum RidePaymentStatus
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN_PAYMENT_STATUS = 0;</code>
   */
  UNKNOWN_PAYMENT_STATUS(0),
  /**
   * <code>PENDING = 1;</code>
   */
  PENDING(1),
  /**
   * <code>COMPLETED = 2;</code>
   *
   * <pre>
   * Payment was successfully processed.
   * </pre>
   */
  COMPLETED(2),
  /**
   * <code>CANCELLED = 3;</code>
   */
  CANCELLED(3),
  /**
   * <code>FAILED_TECHNICAL = 4;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to technical reasons.
   * </pre>
   */
  FAILED_TECHNICAL(4),
  /**
   * <code>FAILED_REJECTED_TRANSACTION = 5;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to transaction validation.
   * </pre>
   */
  FAILED_REJECTED_TRANSACTION(5),
  /**
   * <code>FAILED_REJECTED_PAY_METHOD = 6;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to pay method validation.
   * </pre>
   */
  FAILED_REJECTED_PAY_METHOD(6),
  /**
   * Stands for numbers this enum does not know. forNumber has no case for it, and getNumber()
   * returns its -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_PAYMENT_STATUS = 0;</code>
   */
  public static final int UNKNOWN_PAYMENT_STATUS_VALUE = 0;
  /**
   * <code>PENDING = 1;</code>
   */
  public static final int PENDING_VALUE = 1;
  /**
   * <code>COMPLETED = 2;</code>
   *
   * <pre>
   * Payment was successfully processed.
   * </pre>
   */
  public static final int COMPLETED_VALUE = 2;
  /**
   * <code>CANCELLED = 3;</code>
   */
  public static final int CANCELLED_VALUE = 3;
  /**
   * <code>FAILED_TECHNICAL = 4;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to technical reasons.
   * </pre>
   */
  public static final int FAILED_TECHNICAL_VALUE = 4;
  /**
   * <code>FAILED_REJECTED_TRANSACTION = 5;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to transaction validation.
   * </pre>
   */
  public static final int FAILED_REJECTED_TRANSACTION_VALUE = 5;
  /**
   * <code>FAILED_REJECTED_PAY_METHOD = 6;</code>
   *
   * <pre>
   * Indicates Payment processing was rejected due to pay method validation.
   * </pre>
   */
  public static final int FAILED_REJECTED_PAY_METHOD_VALUE = 6;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static RidePaymentStatus valueOf(int value) {
    return forNumber(value);
  }

  /**
   * The cases must stay in step with the constants above. Unknown numbers, -1 included, give null,
   * which getStatus() turns into UNRECOGNIZED.
   */
  public static RidePaymentStatus forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_PAYMENT_STATUS;
      case 1: return PENDING;
      case 2: return COMPLETED;
      case 3: return CANCELLED;
      case 4: return FAILED_TECHNICAL;
      case 5: return FAILED_REJECTED_TRANSACTION;
      case 6: return FAILED_REJECTED_PAY_METHOD;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<RidePaymentStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      RidePaymentStatus> internalValueMap =
        new Internal.EnumLiteMap<RidePaymentStatus>() {
          // Delegates to forNumber, so unknown numbers give null here too.
          public RidePaymentStatus findValueByNumber(int number) {
            return RidePaymentStatus.forNumber(number);
          }
        };

  public final int value;

  private RidePaymentStatus(int value) {
    this.value = value;
  }
}
