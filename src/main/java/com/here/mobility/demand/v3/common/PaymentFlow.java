/*
 * Lists the payment flows with their wire numbers: 0 as the unset default, 1 for offline and 2 for
 * online. UNRECOGNIZED, numbered -1, stands for numbers received that have no constant.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

public enum PaymentFlow
        implements Internal.EnumLite {
    UNKNOWN_PAYMENT_FLOW(0),
    OFFLINE_PAYMENT(1),
    ONLINE_PAYMENT(2),

    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_PAYMENT_FLOW_VALUE = 0;
    public static final int OFFLINE_PAYMENT_VALUE = 1;
    public static final int ONLINE_PAYMENT_VALUE = 2;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PaymentFlow valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Maps 0, 1 and 2 onto their constants and every other number to null. For example, 3 or -1
     * gives null, never UNRECOGNIZED.
     */
    public static PaymentFlow forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PAYMENT_FLOW;
            case 1: return OFFLINE_PAYMENT;
            case 2: return ONLINE_PAYMENT;
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<PaymentFlow>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Number lookup used by the protobuf runtime. It delegates to forNumber, so unknown numbers
     * give null here as well.
     */
    public static final Internal.EnumLiteMap<PaymentFlow> internalValueMap =
            new Internal.EnumLiteMap<PaymentFlow>() {
                public PaymentFlow findValueByNumber(int number) {
                    return PaymentFlow.forNumber(number);
                }
            };

    /**
     * Wire number returned by getNumber. UNRECOGNIZED holds -1, which forNumber does not map back.
     */
    public final int value;

    private PaymentFlow(int value) {
        this.value = value;
    }
}
