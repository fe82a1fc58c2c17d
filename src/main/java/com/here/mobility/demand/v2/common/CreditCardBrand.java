package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Credit card brands
 * </pre>
 */
public enum CreditCardBrand
    implements Internal.EnumLite {
  /**
   * <code>UNKOWN_BRAND = 0;</code>
   */
  UNKOWN_BRAND(0),
  /**
   * <code>MASTERCARD = 1;</code>
   */
  MASTERCARD(1),
  /**
   * <code>VISA = 2;</code>
   */
  VISA(2),
  /**
   * <code>AMEX = 3;</code>
   */
  AMEX(3),
  /**
   * <code>DINERS = 4;</code>
   */
  DINERS(4),
  /**
   * <code>DISCOVER = 5;</code>
   */
  DISCOVER(5),
  /**
   * <code>MAESTRO = 6;</code>
   */
  MAESTRO(6),
  /**
   * <pre>
   * catch-all for less common cards
   * </pre>
   *
   * <code>OTHER = 100;</code>
   */
  OTHER(100),
  /**
   * UNRECOGNIZED holds -1, but forNumber returns null for -1 like any unlisted number. Callers
   * must treat a null lookup and this constant as separate cases.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int UNKOWN_BRAND_VALUE = 0;
  /**
   * <code>MASTERCARD = 1;</code>
   */
  public static final int MASTERCARD_VALUE = 1;
  /**
   * <code>VISA = 2;</code>
   */
  public static final int VISA_VALUE = 2;
  /**
   * <code>AMEX = 3;</code>
   */
  public static final int AMEX_VALUE = 3;
  /**
   * <code>DINERS = 4;</code>
   */
  public static final int DINERS_VALUE = 4;
  /**
   * <code>DISCOVER = 5;</code>
   */
  public static final int DISCOVER_VALUE = 5;
  /**
   * <code>MAESTRO = 6;</code>
   */
  public static final int MAESTRO_VALUE = 6;
  /**
   * <pre>
   * catch-all for less common cards
   * </pre>
   *
   * <code>OTHER = 100;</code>
   */
  public static final int OTHER_VALUE = 100;


  /**
   * For UNRECOGNIZED this returns -1, which forNumber does not map back.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CreditCardBrand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only 0 to 6 and 100 map to brands. Numbers 7 to 99, anything above 100 and negatives return
   * null.
   */
  public static CreditCardBrand forNumber(int value) {
    switch (value) {
      case 0: return UNKOWN_BRAND;
      case 1: return MASTERCARD;
      case 2: return VISA;
      case 3: return AMEX;
      case 4: return DINERS;
      case 5: return DISCOVER;
      case 6: return MAESTRO;
      case 100: return OTHER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CreditCardBrand>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so unknown numbers also give null here.
   */
  public static final Internal.EnumLiteMap<
      CreditCardBrand> internalValueMap =
        new Internal.EnumLiteMap<CreditCardBrand>() {
          public CreditCardBrand findValueByNumber(int number) {
            return CreditCardBrand.forNumber(number);
          }
        };


  public final int value;

  private CreditCardBrand(int value) {
    this.value = value;
  }
}
