/*
 * Maps product numbers 0 to 8 in protocol buffers messages to enum constants and back. forNumber
 * does the lookup, and the deprecated valueOf and the internalValueMap handed to the protobuf
 * runtime both delegate to it, so all three agree.
 */
package com.here.mobility.accounts;

import com.google.protobuf.Internal;

public enum Product implements Internal.EnumLite {
    NONE(0),
    SDK_MAP_SERVICES(1),
    SDK_MOBILITY(2),
    SDK_SOCIAL(3),
    SDK_AWARENESS(4),
    DISPATCH(5),
    DEMAND_KIT_B2B(6),
    DEMAND_KIT_B2B2C(7),
    WE_GO_APP(8),
    /**
     * Its number -1 is reported by getNumber, but no lookup ever returns this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEMAND_KIT_B2B2C_VALUE = 7;
    public static final int DEMAND_KIT_B2B_VALUE = 6;
    public static final int DISPATCH_VALUE = 5;
    public static final Internal.EnumLiteMap<Product> internalValueMap;
    public static final int NONE_VALUE = 0;
    public static final int SDK_AWARENESS_VALUE = 4;
    public static final int SDK_MAP_SERVICES_VALUE = 1;
    public static final int SDK_MOBILITY_VALUE = 2;
    public static final int SDK_SOCIAL_VALUE = 3;
    public static final int WE_GO_APP_VALUE = 8;
    /**
     * The wire number for each constant; it matches the constant's *_VALUE field.
     */
    public final int value;

    Product(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static Product valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Numbers outside 0 to 8 give null, never UNRECOGNIZED; for example, 9 and -1 both return
     * null, so callers must check for null.
     */
    public static Product forNumber(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return SDK_MAP_SERVICES;
            case 2:
                return SDK_MOBILITY;
            case 3:
                return SDK_SOCIAL;
            case 4:
                return SDK_AWARENESS;
            case 5:
                return DISPATCH;
            case 6:
                return DEMAND_KIT_B2B;
            case 7:
                return DEMAND_KIT_B2B2C;
            case 8:
                return WE_GO_APP;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Product> internalGetValueMap() {
        return internalValueMap;
    }

    static {
        // Created once at class load; lookups delegate to forNumber and share its null result for
        // unknown numbers.
        internalValueMap = new Internal.EnumLiteMap<Product>() {
            public Product findValueByNumber(int number) {
                return Product.forNumber(number);
            }
        };
    }
}
