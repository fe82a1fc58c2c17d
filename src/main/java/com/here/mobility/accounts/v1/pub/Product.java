/*
 * Maps each product to a fixed integer for protobuf lite encoding and back. Each constant stores
 * its number in the value field, and getNumber reads it out. forNumber turns a number back into a
 * constant through a switch, and internalValueMap wraps forNumber so library parsing code can look
 * values up. The *_VALUE constants repeat the same numbers as compile-time ints, which can be used
 * as switch labels.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Here product
 * </pre>
 */
public enum Product
    implements Internal.EnumLite {
  /**
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>SDK_MAP_SERVICES = 1;</code>
   */
  SDK_MAP_SERVICES(1),
  /**
   * <code>SDK_MOBILITY = 2;</code>
   */
  SDK_MOBILITY(2),
  /**
   * <code>SDK_SOCIAL = 3;</code>
   */
  SDK_SOCIAL(3),
  /**
   * <code>SDK_AWARENESS = 4;</code>
   */
  SDK_AWARENESS(4),
  /**
   * <code>DISPATCH = 5;</code>
   */
  DISPATCH(5),
  /**
   * <code>DEMAND_KIT_B2B = 6;</code>
   */
  DEMAND_KIT_B2B(6),
  /**
   * <code>DEMAND_KIT_B2B2C = 7;</code>
   */
  DEMAND_KIT_B2B2C(7),
  /**
   * <code>WE_GO_APP = 8;</code>
   */
  WE_GO_APP(8),
  /**
   * Holds -1, and forNumber has no case for it, so it is never produced from a number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NONE = 0;</code>
   */
  public static final int NONE_VALUE = 0;
  /**
   * <code>SDK_MAP_SERVICES = 1;</code>
   */
  public static final int SDK_MAP_SERVICES_VALUE = 1;
  /**
   * <code>SDK_MOBILITY = 2;</code>
   */
  public static final int SDK_MOBILITY_VALUE = 2;
  /**
   * <code>SDK_SOCIAL = 3;</code>
   */
  public static final int SDK_SOCIAL_VALUE = 3;
  /**
   * <code>SDK_AWARENESS = 4;</code>
   */
  public static final int SDK_AWARENESS_VALUE = 4;
  /**
   * <code>DISPATCH = 5;</code>
   */
  public static final int DISPATCH_VALUE = 5;
  /**
   * <code>DEMAND_KIT_B2B = 6;</code>
   */
  public static final int DEMAND_KIT_B2B_VALUE = 6;
  /**
   * <code>DEMAND_KIT_B2B2C = 7;</code>
   */
  public static final int DEMAND_KIT_B2B2C_VALUE = 7;
  /**
   * <code>WE_GO_APP = 8;</code>
   */
  public static final int WE_GO_APP_VALUE = 8;


  /**
   * Returns the value field as-is, so UNRECOGNIZED gives -1 rather than throwing.
   */
  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Product valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number outside 0 to 8; for example forNumber(9) and
   * forNumber(-1) both yield null, so callers must check before use.
   */
  public static Product forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return SDK_MAP_SERVICES;
      case 2: return SDK_MOBILITY;
      case 3: return SDK_SOCIAL;
      case 4: return SDK_AWARENESS;
      case 5: return DISPATCH;
      case 6: return DEMAND_KIT_B2B;
      case 7: return DEMAND_KIT_B2B2C;
      case 8: return WE_GO_APP;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Product>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup table handed to the protobuf runtime; it delegates to forNumber, so unknown numbers map
   * to null here too.
   */
  public static final Internal.EnumLiteMap<
      Product> internalValueMap =
        new Internal.EnumLiteMap<Product>() {
          @Override
          public Product findValueByNumber(int number) {
            return Product.forNumber(number);
          }
        };

  public final int value;

  private Product(int value) {
    this.value = value;
  }
}
