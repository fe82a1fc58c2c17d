/*
 * Lists the products a log entry can name as protobuf enum constants, each carrying its wire
 * number, with lookups from a number back to its constant.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.here.mobility.sdk.core.log.v1.Product}
 */
public enum Product
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_PRODUCT = 0;</code>
     */
    UNKNOWN_PRODUCT(0),
    /**
     * <code>SDK = 1;</code>
     */
    SDK(1),
    /**
     * <code>DISPATCHER = 2;</code>
     */
    DISPATCHER(2),
    /**
     * Stands for numbers not listed; forNumber never returns it, so code reading raw numbers must
     * map null to it itself.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_PRODUCT = 0;</code>
     */
    public static final int UNKNOWN_PRODUCT_VALUE = 0;
    /**
     * <code>SDK = 1;</code>
     */
    public static final int SDK_VALUE = 1;
    /**
     * <code>DISPATCHER = 2;</code>
     */
    public static final int DISPATCHER_VALUE = 2;
    /**
     * Lets the protobuf runtime turn numbers into constants through forNumber, so unknown numbers
     * yield null there too.
     */
    public static final Internal.EnumLiteMap<Product> internalValueMap = new Internal.EnumLiteMap<Product>() {
        public Product findValueByNumber(int number) {
            return Product.forNumber(number);
        }
    };
    public final int value;

    private Product(int value) {
        this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Product valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number other than 0, 1 or 2 gives null, including -1, the number UNRECOGNIZED carries.
     */
    public static Product forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_PRODUCT;
            case 1:
                return SDK;
            case 2:
                return DISPATCHER;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Product> internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return this.value;
    }
}
