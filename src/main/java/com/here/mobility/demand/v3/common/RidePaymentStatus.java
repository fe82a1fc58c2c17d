package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Different payment status for ride payment
 * </pre>
 *
 * Protobuf enum {@code com.here.mobility.demand.v3.common.RidePaymentStatus}
 */
public enum RidePaymentStatus
        implements Internal.EnumLite {
    /**
     * <pre>
     * Unknown Payment Status
     * </pre>
     *
     * <code>UNKNOWN_PAYMENT_STATUS = 0;</code>
     */
    UNKNOWN_PAYMENT_STATUS(0),
    /**
     * <pre>
     * Payment is Pending
     * </pre>
     *
     * <code>PAYMENT_STATUS_PENDING = 1;</code>
     */
    PAYMENT_STATUS_PENDING(1),
    /**
     * <pre>
     * Payment is Completed
     * </pre>
     *
     * <code>PAYMENT_STATUS_COMPLETED = 2;</code>
     */
    PAYMENT_STATUS_COMPLETED(2),
    /**
     * <pre>
     * Payment is Cancelled
     * </pre>
     *
     * <code>PAYMENT_STATUS_CANCELLED = 3;</code>
     */
    PAYMENT_STATUS_CANCELLED(3),
    /**
     * <pre>
     * Payment has failed
     * </pre>
     *
     * <code>PAYMENT_STATUS_FAILURE = 4;</code>
     */
    PAYMENT_STATUS_FAILURE(4),
    /**
     * UNRECOGNIZED has no _VALUE constant, and forNumber never returns it. It stands for stored
     * numbers outside 0 to 4, as returned by RidePayment.getStatus.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Unknown Payment Status
     * </pre>
     *
     * <code>UNKNOWN_PAYMENT_STATUS = 0;</code>
     */
    public static final int UNKNOWN_PAYMENT_STATUS_VALUE = 0;
    /**
     * <pre>
     * Payment is Pending
     * </pre>
     *
     * <code>PAYMENT_STATUS_PENDING = 1;</code>
     */
    public static final int PAYMENT_STATUS_PENDING_VALUE = 1;
    /**
     * <pre>
     * Payment is Completed
     * </pre>
     *
     * <code>PAYMENT_STATUS_COMPLETED = 2;</code>
     */
    public static final int PAYMENT_STATUS_COMPLETED_VALUE = 2;
    /**
     * <pre>
     * Payment is Cancelled
     * </pre>
     *
     * <code>PAYMENT_STATUS_CANCELLED = 3;</code>
     */
    public static final int PAYMENT_STATUS_CANCELLED_VALUE = 3;
    /**
     * <pre>
     * Payment has failed
     * </pre>
     *
     * <code>PAYMENT_STATUS_FAILURE = 4;</code>
     */
    public static final int PAYMENT_STATUS_FAILURE_VALUE = 4;


    @Override
    public final int getNumber() {
        // For UNRECOGNIZED this gives -1.
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RidePaymentStatus valueOf(int value) {
        // Kept as an alias, with the same null result for unknown numbers.
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 4, for example forNumber(5).
     * Callers must handle null.
     */
    public static RidePaymentStatus forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PAYMENT_STATUS;
            case 1: return PAYMENT_STATUS_PENDING;
            case 2: return PAYMENT_STATUS_COMPLETED;
            case 3: return PAYMENT_STATUS_CANCELLED;
            case 4: return PAYMENT_STATUS_FAILURE;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<RidePaymentStatus>
    internalGetValueMap() {
        return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
            RidePaymentStatus> internalValueMap =
            new Internal.EnumLiteMap<
                    RidePaymentStatus>() {
                @Override
                public RidePaymentStatus findValueByNumber(int number) {
                    // Gives the same null result as forNumber for unknown numbers.
                    return RidePaymentStatus.forNumber(number);
                }
            };


    public final int value;

    private RidePaymentStatus(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.here.mobility.demand.v3.common.RidePaymentStatus)
}
