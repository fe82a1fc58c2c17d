package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read side shared by RidePayment and its Builder. For the three message fields, the get method
 * never returns null, so has* is the only way to tell an unset field from an empty one.
 * getStatusValue may return numbers that getStatus reports as UNRECOGNIZED.
 */
public  interface RidePaymentOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v3.common.RidePayment)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    String getRideId();
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    ByteString
        getRideIdBytes();

    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    int getStatusValue();
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    RidePaymentStatus getStatus();

    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    boolean hasPayMethod();
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    PayMethod getPayMethod();

    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    boolean hasFinalPrice();
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    Money
    getFinalPrice();

    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    boolean hasFare();
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    Fare getFare();
}
