/*
 * Lists the reasons a demand was canceled, each tied to a fixed number, with lookups between
 * numbers and constants. forNumber maps the numbers 0 through 6 and 100; any other number,
 * including -1, gives null.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

public enum DemandCancelReasonCategory implements Internal.EnumLite {
  UNKNOWN_DEMAND_CANCEL_REASON_CATEGORY(0),
  DRIVER_NO_SHOW(1),
  PRICE_CHANGED(2),
  ETA_CHANGED(3),
  UNSUITABLE_VEHICLE(4),
  DRIVER_BEHAVED_INAPPROPRIATELY(5),
  // Passenger reasons.
  CHANGED_MY_PLANS(6),
  /**
   * Uses 100 rather than 7, which leaves a gap; forNumber maps only 100 to this constant.
   */
  OTHER_PASSENGER_CANCEL_REASON_CATEGORY(100),
  /**
   * Holds -1, but no case in forNumber covers -1, so forNumber never returns this constant.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_DEMAND_CANCEL_REASON_CATEGORY_VALUE = 0;
  public static final int DRIVER_NO_SHOW_VALUE = 1;
  public static final int PRICE_CHANGED_VALUE = 2;
  public static final int ETA_CHANGED_VALUE = 3;
  public static final int UNSUITABLE_VEHICLE_VALUE = 4;
  public static final int DRIVER_BEHAVED_INAPPROPRIATELY_VALUE = 5;
  public static final int CHANGED_MY_PLANS_VALUE = 6;
  public static final int OTHER_PASSENGER_CANCEL_REASON_CATEGORY_VALUE = 100;


  /**
   * Returns value as set by the constructor, which is -1 for UNRECOGNIZED.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DemandCancelReasonCategory valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(6) gives CHANGED_MY_PLANS, while forNumber(7) or forNumber(99) hits default
   * and returns null.
   */
  public static DemandCancelReasonCategory forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_DEMAND_CANCEL_REASON_CATEGORY;
      case 1: return DRIVER_NO_SHOW;
      case 2: return PRICE_CHANGED;
      case 3: return ETA_CHANGED;
      case 4: return UNSUITABLE_VEHICLE;
      case 5: return DRIVER_BEHAVED_INAPPROPRIATELY;
      case 6: return CHANGED_MY_PLANS;
      case 100: return OTHER_PASSENGER_CANCEL_REASON_CATEGORY;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DemandCancelReasonCategory>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Gives the same lookup as forNumber through the runtime's EnumLiteMap interface, so unlisted
   * numbers yield null.
   */
  public static final Internal.EnumLiteMap<
      DemandCancelReasonCategory> internalValueMap =
        new Internal.EnumLiteMap<DemandCancelReasonCategory>() {
          public DemandCancelReasonCategory findValueByNumber(int number) {
            return DemandCancelReasonCategory.forNumber(number);
          }
        };


  public final int value;

  private DemandCancelReasonCategory(int value) {
    this.value = value;
  }
}
