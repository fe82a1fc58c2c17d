/*
 * Maps credit card brands to their wire numbers and back. Each constant keeps its number in value.
 * forNumber turns a number into a constant and returns null for any number it does not list.
 * internalValueMap offers that same lookup to the protobuf runtime. CreditCard stores its brand as
 * a raw int and leaves it out of its output when it is 0. CreditCard.getBrand turns a null lookup
 * into UNRECOGNIZED.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Credit card brand.
 * </pre>
 */
public enum CreditCardBrand implements Internal.EnumLite {
  /**
   * <code>UNKOWN_CREDIT_CARD_BRAND = 0;</code>
   */
  UNKOWN_CREDIT_CARD_BRAND(0),
  /**
   * <code>CREDIT_CARD_BRAND_MASTERCARD = 1;</code>
   */
  CREDIT_CARD_BRAND_MASTERCARD(1),
  /**
   * <code>CREDIT_CARD_BRAND_VISA = 2;</code>
   */
  CREDIT_CARD_BRAND_VISA(2),
  /**
   * <code>CREDIT_CARD_BRAND_AMEX = 3;</code>
   */
  CREDIT_CARD_BRAND_AMEX(3),
  /**
   * <code>CREDIT_CARD_BRAND_DINERS = 4;</code>
   */
  CREDIT_CARD_BRAND_DINERS(4),
  /**
   * <code>CREDIT_CARD_BRAND_DISCOVER = 5;</code>
   */
  CREDIT_CARD_BRAND_DISCOVER(5),
  /**
   * <code>CREDIT_CARD_BRAND_MAESTRO = 6;</code>
   */
  CREDIT_CARD_BRAND_MAESTRO(6),
  /**
   * <code>CREDIT_CARD_BRAND_OTHER = 100;</code>
   */
  CREDIT_CARD_BRAND_OTHER(100),
  /**
   * Holds -1 and has no case in forNumber, so forNumber(-1) returns null. It stands for any number
   * not listed above, as CreditCard.getBrand shows.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKOWN_CREDIT_CARD_BRAND = 0;</code>
   */
  public static final int UNKOWN_CREDIT_CARD_BRAND_VALUE = 0;
  /**
   * <code>CREDIT_CARD_BRAND_MASTERCARD = 1;</code>
   */
  public static final int CREDIT_CARD_BRAND_MASTERCARD_VALUE = 1;
  /**
   * <code>CREDIT_CARD_BRAND_VISA = 2;</code>
   */
  public static final int CREDIT_CARD_BRAND_VISA_VALUE = 2;
  /**
   * <code>CREDIT_CARD_BRAND_AMEX = 3;</code>
   */
  public static final int CREDIT_CARD_BRAND_AMEX_VALUE = 3;
  /**
   * <code>CREDIT_CARD_BRAND_DINERS = 4;</code>
   */
  public static final int CREDIT_CARD_BRAND_DINERS_VALUE = 4;
  /**
   * <code>CREDIT_CARD_BRAND_DISCOVER = 5;</code>
   */
  public static final int CREDIT_CARD_BRAND_DISCOVER_VALUE = 5;
  /**
   * <code>CREDIT_CARD_BRAND_MAESTRO = 6;</code>
   */
  public static final int CREDIT_CARD_BRAND_MAESTRO_VALUE = 6;
  /**
   * <code>CREDIT_CARD_BRAND_OTHER = 100;</code>
   */
  public static final int CREDIT_CARD_BRAND_OTHER_VALUE = 100;


  /**
   * Returns the stored number, which is -1 for UNRECOGNIZED.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CreditCardBrand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(100) gives CREDIT_CARD_BRAND_OTHER, while forNumber(7) falls to default and
   * returns null, so a caller must handle null.
   */
  public static CreditCardBrand forNumber(int value) {
    switch (value) {
      case 0: return UNKOWN_CREDIT_CARD_BRAND;
      case 1: return CREDIT_CARD_BRAND_MASTERCARD;
      case 2: return CREDIT_CARD_BRAND_VISA;
      case 3: return CREDIT_CARD_BRAND_AMEX;
      case 4: return CREDIT_CARD_BRAND_DINERS;
      case 5: return CREDIT_CARD_BRAND_DISCOVER;
      case 6: return CREDIT_CARD_BRAND_MAESTRO;
      case 100: return CREDIT_CARD_BRAND_OTHER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CreditCardBrand>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so an unlisted number yields null here too.
   */
  public static final Internal.EnumLiteMap<
      CreditCardBrand> internalValueMap =
        new Internal.EnumLiteMap<CreditCardBrand>() {
          public CreditCardBrand findValueByNumber(int number) {
            return CreditCardBrand.forNumber(number);
          }
        };


  /**
   * Set once by the private constructor and never changed.
   */
  public final int value;

  private CreditCardBrand(int value) {
    this.value = value;
  }
}
