/*
 * Maps the reasons a passenger gives for cancelling a trip to fixed wire numbers and back, as an
 * enum usable by protobuf lite messages. Each constant stores its number, which getNumber returns.
 * forNumber is the single reverse lookup: valueOf(int) and internalValueMap both delegate to it,
 * and it returns null for any number without a constant.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * An reason summary explaining why the passenger cancelled a trip
 * </pre>
 * <p>
 * Protobuf enum {@code com.here.mobility.demand.v2.common.PassengerCancelReasonCategory}
 */
public enum PassengerCancelReasonCategory
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY = 0;</code>
     */
    UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY(0),
    /**
     * <code>DRIVER_NO_SHOW = 1;</code>
     */
    DRIVER_NO_SHOW(1),
    /**
     * <code>PRICE_CHANGED = 2;</code>
     */
    PRICE_CHANGED(2),
    /**
     * <code>ETA_CHANGED = 3;</code>
     */
    ETA_CHANGED(3),
    /**
     * <code>UNSUITABLE_VEHICLE = 4;</code>
     */
    UNSUITABLE_VEHICLE(4),
    /**
     * <code>DRIVER_BEHAVED_INAPPROPRIATELY = 5;</code>
     */
    DRIVER_BEHAVED_INAPPROPRIATELY(5),
    /**
     * <code>CHANGED_MY_PLANS = 6;</code>
     */
    CHANGED_MY_PLANS(6),
    /**
     * <code>OTHER_PASSENGER_CANCEL_REASON_CATEGORY = 100;</code>
     */
    OTHER_PASSENGER_CANCEL_REASON_CATEGORY(100),
    /**
     * UNRECOGNIZED carries -1, which forNumber does not map, so forNumber(-1) returns null rather
     * than this constant.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY = 0;</code>
     */
    public static final int UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY_VALUE = 0;
    /**
     * <code>DRIVER_NO_SHOW = 1;</code>
     */
    public static final int DRIVER_NO_SHOW_VALUE = 1;
    /**
     * <code>PRICE_CHANGED = 2;</code>
     */
    public static final int PRICE_CHANGED_VALUE = 2;
    /**
     * <code>ETA_CHANGED = 3;</code>
     */
    public static final int ETA_CHANGED_VALUE = 3;
    /**
     * <code>UNSUITABLE_VEHICLE = 4;</code>
     */
    public static final int UNSUITABLE_VEHICLE_VALUE = 4;
    /**
     * <code>DRIVER_BEHAVED_INAPPROPRIATELY = 5;</code>
     */
    public static final int DRIVER_BEHAVED_INAPPROPRIATELY_VALUE = 5;
    /**
     * <code>CHANGED_MY_PLANS = 6;</code>
     */
    public static final int CHANGED_MY_PLANS_VALUE = 6;
    /**
     * <code>OTHER_PASSENGER_CANCEL_REASON_CATEGORY = 100;</code>
     */
    public static final int OTHER_PASSENGER_CANCEL_REASON_CATEGORY_VALUE = 100;


    /**
     * Returns the number given at construction; for UNRECOGNIZED that is -1, and no exception is
     * thrown.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PassengerCancelReasonCategory valueOf(
            int value) {
        // Same result as forNumber, including null for unmapped numbers.
        return forNumber(value);
    }

    public static PassengerCancelReasonCategory forNumber(int value) {
        // Example: forNumber(100) returns OTHER_PASSENGER_CANCEL_REASON_CATEGORY, while
        // forNumber(7) or forNumber(-1) falls to the default case and returns null, so callers
        // must handle null. Numbers 7 to 99 have no constant.
        switch (value) {
            case 0:
                return UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY;
            case 1:
                return DRIVER_NO_SHOW;
            case 2:
                return PRICE_CHANGED;
            case 3:
                return ETA_CHANGED;
            case 4:
                return UNSUITABLE_VEHICLE;
            case 5:
                return DRIVER_BEHAVED_INAPPROPRIATELY;
            case 6:
                return CHANGED_MY_PLANS;
            case 100:
                return OTHER_PASSENGER_CANCEL_REASON_CATEGORY;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PassengerCancelReasonCategory>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lookup object the protobuf runtime uses to turn numbers into constants; it adds no mapping
     * beyond forNumber.
     */
    public static final Internal.EnumLiteMap<
            PassengerCancelReasonCategory> internalValueMap =
            new Internal.EnumLiteMap<PassengerCancelReasonCategory>() {
                public PassengerCancelReasonCategory findValueByNumber(int number) {
                    return PassengerCancelReasonCategory.forNumber(number);
                }
            };

    /**
     * Wire number of this constant, fixed when the constant is created.
     */
    public final int value;

    private PassengerCancelReasonCategory(int value) {
        this.value = value;
    }
}
