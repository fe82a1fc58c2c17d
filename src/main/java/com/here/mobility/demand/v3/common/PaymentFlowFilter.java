/*
 * Lists the payment flow filter values with their wire numbers: 0 unset, 1 supports online, 2
 * supports offline and 3 any flow. UNRECOGNIZED is -1 for numbers without a constant. Each value
 * is a single choice rather than a combination of flags, so "any flow" has its own number, 3,
 * instead of being 1 and 2 together.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

public enum PaymentFlowFilter
        implements Internal.EnumLite {
    UNKNOWN_PAYMENT_FLOW_FILTER(0),
    SUPPORTS_ONLINE(1),
    SUPPORTS_OFFLINE(2),
    ANY_PAYMENT_FLOW_FILTER(3),

    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_PAYMENT_FLOW_FILTER_VALUE = 0;
    public static final int SUPPORTS_ONLINE_VALUE = 1;
    public static final int SUPPORTS_OFFLINE_VALUE = 2;
    public static final int ANY_PAYMENT_FLOW_FILTER_VALUE = 3;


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

    /**
     * Only 0 to 3 map to constants. Any other number, for example 4 or -1, returns null rather
     * than UNRECOGNIZED, so callers must handle null.
     */
    public static PaymentFlowFilter forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PAYMENT_FLOW_FILTER;
            case 1: return SUPPORTS_ONLINE;
            case 2: return SUPPORTS_OFFLINE;
            case 3: return ANY_PAYMENT_FLOW_FILTER;
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<PaymentFlowFilter>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookup by number for the protobuf runtime, backed by forNumber, so it returns null for
     * unknown numbers.
     */
    public static final Internal.EnumLiteMap<PaymentFlowFilter> internalValueMap =
            new Internal.EnumLiteMap<PaymentFlowFilter>() {
                public PaymentFlowFilter findValueByNumber(int number) {
                    return PaymentFlowFilter.forNumber(number);
                }
            };

    /**
     * Wire number returned by getNumber. UNRECOGNIZED holds -1, which forNumber does not map back.
     */
    public final int value;

    private PaymentFlowFilter(int value) {
        this.value = value;
    }
}
