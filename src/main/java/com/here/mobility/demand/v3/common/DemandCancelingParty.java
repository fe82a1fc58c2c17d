/*
 * Names which party canceled a demand, each with a fixed number. forNumber maps 0, 1 and 2 back to
 * constants and returns null for anything else.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

/**
 * Party that canceled a demand.
 */
public enum DemandCancelingParty implements Internal.EnumLite {
  UNKNOWN(0),
  DEMANDER(1),
  PASSENGER(2),
  /**
   * Holds -1, which forNumber does not map, so no lookup ever produces this constant.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_VALUE = 0;
  public static final int DEMANDER_VALUE = 1;
  public static final int PASSENGER_VALUE = 2;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DemandCancelingParty valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(2) returns PASSENGER, while forNumber(3) returns null.
   */
  public static DemandCancelingParty forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return DEMANDER;
      case 2: return PASSENGER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DemandCancelingParty>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so unmapped numbers yield null.
   */
  public static final Internal.EnumLiteMap<
      DemandCancelingParty> internalValueMap =
        new Internal.EnumLiteMap<DemandCancelingParty>() {
          public DemandCancelingParty findValueByNumber(int number) {
            return DemandCancelingParty.forNumber(number);
          }
        };


  public final int value;

  private DemandCancelingParty(int value) {
    this.value = value;
  }
}
