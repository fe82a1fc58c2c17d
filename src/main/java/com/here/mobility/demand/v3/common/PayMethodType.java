/*
 * Lists the pay method types with their wire numbers: 0 is the unset default and 1 is credit card.
 * UNRECOGNIZED, numbered -1, stands for numbers received that have no constant.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

public enum PayMethodType
        implements Internal.EnumLite {
    UNKNOWN_PAY_METHOD(0),
    CREDIT_CARD(1),

    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_PAY_METHOD_VALUE = 0;
    public static final int CREDIT_CARD_VALUE = 1;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PayMethodType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number other than 0 and 1, including -1, so UNRECOGNIZED never comes
     * from here. Callers such as PayMethod.getType map null to it themselves.
     */
    public static PayMethodType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PAY_METHOD;
            case 1: return CREDIT_CARD;
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<PayMethodType>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lets the protobuf runtime look up constants by number, delegating to forNumber.
     */
    public static final Internal.EnumLiteMap<PayMethodType> internalValueMap =
            new Internal.EnumLiteMap<PayMethodType>() {
                public PayMethodType findValueByNumber(int number) {
                    return PayMethodType.forNumber(number);
                }
            };

    public final int value;

    private PayMethodType(int value) {
        this.value = value;
    }
}
