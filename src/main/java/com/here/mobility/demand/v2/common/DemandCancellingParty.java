package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Indicates who canceled the demand - the demander or the passenger.
 * </pre>
 */
public enum DemandCancellingParty
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>DEMANDER = 1;</code>
   */
  DEMANDER(1),
  /**
   * <code>PASSENGER = 2;</code>
   */
  PASSENGER(2),
  /**
   * UNRECOGNIZED holds -1, yet forNumber(-1) returns null. A null lookup and this constant are
   * different outcomes.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>DEMANDER = 1;</code>
   */
  public static final int DEMANDER_VALUE = 1;
  /**
   * <code>PASSENGER = 2;</code>
   */
  public static final int PASSENGER_VALUE = 2;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DemandCancellingParty valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only 0, 1 and 2 map to parties. Any other number, including -1, returns null.
   */
  public static DemandCancellingParty forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return DEMANDER;
      case 2: return PASSENGER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DemandCancellingParty>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so unknown numbers give null here as well.
   */
  public static final Internal.EnumLiteMap<
      DemandCancellingParty> internalValueMap =
        new Internal.EnumLiteMap<DemandCancellingParty>() {
          public DemandCancellingParty findValueByNumber(int number) {
            return DemandCancellingParty.forNumber(number);
          }
        };


  public final int value;

  private DemandCancellingParty(int value) {
    this.value = value;
  }
}
