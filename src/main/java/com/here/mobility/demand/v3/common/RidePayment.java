package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Represents the information about the payment of a ride
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v3.common.RidePayment}
 */
public  final class RidePayment extends
        GeneratedMessageLite<RidePayment, RidePayment.Builder> implements
        // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v3.common.RidePayment)
        RidePaymentOrBuilder {
    /**
     * Starts the ride id as the empty string. writeTo and getSerializedSize treat that value as
     * unset and skip the field.
     */
    public RidePayment() {
        rideId_ = "";
    }
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    public String rideId_;
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    @Override
    public String getRideId() {
        return rideId_;
    }
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    @Override
    public ByteString
        getRideIdBytes() {
        return ByteString.copyFromUtf8(rideId_);
    }
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    private void setRideId(
        String value) {
        // Setters reject null. A field is emptied through its clear method instead.
        if (value == null) {
            throw new NullPointerException();
        }

        rideId_ = value;
    }
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    private void clearRideId() {

        // Resets to the default instance's value, the empty string set in the constructor, so the
        // field is again left out of the output.
        rideId_ = getDefaultInstance().getRideId();
    }
    /**
     * <pre>
     * The identifier of the ride
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    private void setRideIdBytes(
        ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The bytes are checked as UTF-8 before conversion, so rideId_ is only assigned after the
        // check returns.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        rideId_ = value.toStringUtf8();
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    public int status_;
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    @Override
    public int getStatusValue() {
        return status_;
    }
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    @Override
    public RidePaymentStatus getStatus() {
        // forNumber gives null for numbers outside 0 to 4. Such numbers stay in status_ unchanged
        // and are reported here as UNRECOGNIZED. Example: with status_ 7, this returns
        // UNRECOGNIZED while getStatusValue returns 7.
        RidePaymentStatus result = RidePaymentStatus.forNumber(status_);
        return result == null ? RidePaymentStatus.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    private void setStatusValue(int value) {
        // Takes any int, including numbers with no enum constant. No range check is made.
        status_ = value;
    }
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    private void setStatus(RidePaymentStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value.getNumber();
    }
    /**
     * <pre>
     * The payment status for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
     */
    private void clearStatus() {

        // 0 is UNKNOWN_PAYMENT_STATUS, the value writeTo leaves out.
        status_ = 0;
    }

    public static final int PAY_METHOD_FIELD_NUMBER = 3;
    public PayMethod payMethod_;
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    @Override
    public boolean hasPayMethod() {
        // Presence is the null check alone. A field set to the default PayMethod instance still
        // counts as present and is still written.
        return payMethod_ != null;
    }
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    @Override
    public PayMethod getPayMethod() {
        // Never returns null: an unset field reads as the default instance. Use hasPayMethod to
        // tell unset from empty.
        return payMethod_ == null ? PayMethod.getDefaultInstance() : payMethod_;
    }
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    private void setPayMethod(PayMethod value) {
        if (value == null) {
            throw new NullPointerException();
        }
        payMethod_ = value;
    }
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    private void setPayMethod(
        PayMethod.Builder builderForValue) {
        payMethod_ = builderForValue.build();
    }
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    private void mergePayMethod(PayMethod value) {
        // If nothing is stored yet, or only the default instance (compared by identity), value is
        // stored as given. Otherwise its set fields are merged over the current ones and the
        // result replaces the old message.
        if (payMethod_ != null &&
                payMethod_ != PayMethod.getDefaultInstance()) {
            payMethod_ =
                    PayMethod.newBuilder(payMethod_).mergeFrom(value).buildPartial();
        } else {
            payMethod_ = value;
        }
    }
    /**
     * <pre>
     * The payment method used for the ride
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
     */
    private void clearPayMethod() {
        // null, not the default instance, is what marks the field unset for hasPayMethod, writeTo
        // and getSerializedSize.
        payMethod_ = null;
    }

    public static final int FINAL_PRICE_FIELD_NUMBER = 4;
    public Money finalPrice_;
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    @Override
    public boolean hasFinalPrice() {
        // Same presence rule as pay_method: only null counts as unset.
        return finalPrice_ != null;
    }
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    @Override
    public Money
    getFinalPrice() {
        // Never returns null. An unset price reads as the default Money instance, so check
        // hasFinalPrice first.
        return finalPrice_ == null ? Money.getDefaultInstance() : finalPrice_;
    }
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    private void setFinalPrice(
            Money value) {
        if (value == null) {
            throw new NullPointerException();
        }
        finalPrice_ = value;
    }
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    private void setFinalPrice(
            Money.Builder builderForValue) {
        finalPrice_ = builderForValue.build();
    }
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    private void mergeFinalPrice(Money value) {
        // Same merge rule as mergePayMethod: it replaces when unset or default, and merges field
        // by field otherwise.
        if (finalPrice_ != null &&
                finalPrice_ != Money.getDefaultInstance()) {
            finalPrice_ =
                    Money.newBuilder(finalPrice_).mergeFrom(value).buildPartial();
        } else {
            finalPrice_ = value;
        }
    }
    /**
     * <pre>
     * The total price that should be payed for the ride
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
     */
    private void clearFinalPrice() {
        // null marks the field unset. It is then neither written nor counted in the size.
        finalPrice_ = null;
    }

    public static final int FARE_FIELD_NUMBER = 5;
    public Fare fare_;
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    @Override
    public boolean hasFare() {
        // Only null counts as unset; a default Fare instance is still present.
        return fare_ != null;
    }
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    @Override
    public Fare getFare() {
        // Never returns null. Use hasFare to tell an unset fare from an empty one.
        return fare_ == null ? Fare.getDefaultInstance() : fare_;
    }
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    private void setFare(Fare value) {
        if (value == null) {
            throw new NullPointerException();
        }
        fare_ = value;
    }
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    private void setFare(
            Fare.Builder builderForValue) {
        fare_ = builderForValue.build();
    }
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    private void mergeFare(Fare value) {
        // Same merge rule as mergePayMethod.
        if (fare_ != null &&
                fare_ != Fare.getDefaultInstance()) {
            fare_ =
                    Fare.newBuilder(fare_).mergeFrom(value).buildPartial();
        } else {
            fare_ = value;
        }
    }
    /**
     * <pre>
     * Detailed payment information
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
     */
    private void clearFare() {
        fare_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Scalars equal to their defaults are not written: an empty ride id and status 0.
        // Sub-messages are written whenever they are non-null. These conditions must stay in step
        // with getSerializedSize, or the computed size will not match the bytes written.
        if (!rideId_.isEmpty()) {
            output.writeString(1, getRideId());
        }
        // A status outside the enum is written as its raw number, so unknown values survive a
        // round trip.
        if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
            output.writeEnum(2, status_);
        }
        if (payMethod_ != null) {
            output.writeMessage(3, getPayMethod());
        }
        if (finalPrice_ != null) {
            output.writeMessage(4, getFinalPrice());
        }
        if (fare_ != null) {
            output.writeMessage(5, getFare());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. After the first call, the cached value is
        // returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!rideId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getRideId());
        }
        if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, status_);
        }
        if (payMethod_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getPayMethod());
        }
        if (finalPrice_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getFinalPrice());
        }
        if (fare_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getFare());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RidePayment parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload goes through DEFAULT_INSTANCE as its prototype.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RidePayment parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RidePayment parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RidePayment parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RidePayment parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RidePayment parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RidePayment parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RidePayment parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RidePayment parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RidePayment parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from an empty message. The overload below then merges the prototype's set fields
        // over it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RidePayment prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Represents the information about the payment of a ride
     * </pre>
     *
     * Protobuf type {@code com.here.mobility.demand.v3.common.RidePayment}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RidePayment, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v3.common.RidePayment)
            RidePaymentOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.RidePayment.newBuilder()
        public Builder() {
            // The builder starts from DEFAULT_INSTANCE. Each mutator below calls copyOnWrite()
            // before changing instance, and any new setter must keep that order.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The identifier of the ride
         * </pre>
         *
         * <code>string ride_id = 1;</code>
         */
        @Override
        public String getRideId() {
            return instance.getRideId();
        }
        /**
         * <pre>
         * The identifier of the ride
         * </pre>
         *
         * <code>string ride_id = 1;</code>
         */
        @Override
        public ByteString
            getRideIdBytes() {
            return instance.getRideIdBytes();
        }
        /**
         * <pre>
         * The identifier of the ride
         * </pre>
         *
         * <code>string ride_id = 1;</code>
         */
        public Builder setRideId(
                String value) {
            copyOnWrite();
            instance.setRideId(value);
            return this;
        }
        /**
         * <pre>
         * The identifier of the ride
         * </pre>
         *
         * <code>string ride_id = 1;</code>
         */
        public Builder clearRideId() {
            copyOnWrite();
            instance.clearRideId();
            return this;
        }
        /**
         * <pre>
         * The identifier of the ride
         * </pre>
         *
         * <code>string ride_id = 1;</code>
         */
        public Builder setRideIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRideIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * The payment status for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
         */
        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }
        /**
         * <pre>
         * The payment status for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
         */
        public Builder setStatusValue(int value) {
            // Stores any int, with no check against RidePaymentStatus.
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }
        /**
         * <pre>
         * The payment status for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
         */
        @Override
        public RidePaymentStatus getStatus() {
            return instance.getStatus();
        }
        /**
         * <pre>
         * The payment status for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
         */
        public Builder setStatus(RidePaymentStatus value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        /**
         * <pre>
         * The payment status for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.RidePaymentStatus status = 2;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        @Override
        public boolean hasPayMethod() {
            return instance.hasPayMethod();
        }
        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        @Override
        public PayMethod getPayMethod() {
            return instance.getPayMethod();
        }
        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        public Builder setPayMethod(PayMethod value) {
            copyOnWrite();
            instance.setPayMethod(value);
            return this;
        }
        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        public Builder setPayMethod(
                PayMethod.Builder builderForValue) {
            copyOnWrite();
            instance.setPayMethod(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        public Builder mergePayMethod(PayMethod value) {
            copyOnWrite();
            instance.mergePayMethod(value);
            return this;
        }
        /**
         * <pre>
         * The payment method used for the ride
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.PayMethod pay_method = 3;</code>
         */
        public Builder clearPayMethod() {
            copyOnWrite();
            instance.clearPayMethod();
            return this;
        }

        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        @Override
        public boolean hasFinalPrice() {
            return instance.hasFinalPrice();
        }
        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        @Override
        public Money
        getFinalPrice() {
            return instance.getFinalPrice();
        }
        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        public Builder setFinalPrice(
                Money value) {
            copyOnWrite();
            instance.setFinalPrice(value);
            return this;
        }
        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        public Builder setFinalPrice(
                Money.Builder builderForValue) {
            copyOnWrite();
            instance.setFinalPrice(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        public Builder mergeFinalPrice(Money value) {
            copyOnWrite();
            instance.mergeFinalPrice(value);
            return this;
        }
        /**
         * <pre>
         * The total price that should be payed for the ride
         * </pre>
         *
         * <code>.com.here.mobility.marketplace.types.v1.Money final_price = 4;</code>
         */
        public Builder clearFinalPrice() {
            copyOnWrite();
            instance.clearFinalPrice();
            return this;
        }

        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        @Override
        public boolean hasFare() {
            return instance.hasFare();
        }
        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        @Override
        public Fare getFare() {
            return instance.getFare();
        }
        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        public Builder setFare(Fare value) {
            copyOnWrite();
            instance.setFare(value);
            return this;
        }
        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        public Builder setFare(
                Fare.Builder builderForValue) {
            copyOnWrite();
            instance.setFare(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        public Builder mergeFare(Fare value) {
            copyOnWrite();
            instance.mergeFare(value);
            return this;
        }
        /**
         * <pre>
         * Detailed payment information
         * </pre>
         *
         * <code>.com.here.mobility.demand.v3.common.Fare fare = 5;</code>
         */
        public Builder clearFare() {
            copyOnWrite();
            instance.clearFare();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.common.RidePayment)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The fallthrough warning is suppressed because MERGE_FROM_STREAM has no return of its
        // own.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RidePayment();
            }
            case IS_INITIALIZED: {
                // No field is required, so no check is made and a non-null result is always
                // returned.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Strings and the status are taken from other only when set there, meaning
                // non-empty or non-zero. Sub-messages are passed as they are, with null meaning
                // unset.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RidePayment other = (RidePayment) arg1;
                rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_,
                        !other.rideId_.isEmpty(), other.rideId_);
                status_ = visitor.visitInt(status_ != 0, status_,
                        other.status_ != 0, other.status_);
                payMethod_ = (PayMethod) visitor.visitMessage(payMethod_, other.payMethod_);
                finalPrice_ = (Money) visitor.visitMessage(finalPrice_, other.finalPrice_);
                fare_ = (Fare) visitor.visitMessage(fare_, other.fare_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // tag = (field number << 3) | wire type
                        int tag = input.readTag();
                        // Worked tags from that rule: ride_id 1<<3|2 = 10, status 2<<3|0 = 16,
                        // pay_method 3<<3|2 = 26, final_price 34, fare 42. A tag of 0 ends the
                        // loop.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unlisted tags go to input.g, including a known field number with
                                // another wire type, such as tag 8 for field 1. A false result
                                // stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                rideId_ = s;
                                break;
                            }
                            case 16: {
                                // The raw number is stored without validation. Unknown values
                                // become UNRECOGNIZED only when read through getStatus.
                                int rawValue = input.readInt32();

                                status_ = rawValue;
                                break;
                            }
                            case 26: {
                                // If the field appears more than once, the later occurrence is
                                // merged into the earlier one instead of replacing it.
                                PayMethod.Builder subBuilder = null;
                                if (payMethod_ != null) {
                                    subBuilder = payMethod_.toBuilder();
                                }
                                payMethod_ = input.readMessage(PayMethod.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(payMethod_);
                                    payMethod_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 34: {
                                // Same repeated-field merge as pay_method.
                                Money.Builder subBuilder = null;
                                if (finalPrice_ != null) {
                                    subBuilder = finalPrice_.toBuilder();
                                }
                                finalPrice_ = input.readMessage(Money.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(finalPrice_);
                                    finalPrice_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 42: {
                                // Same repeated-field merge as pay_method.
                                Fare.Builder subBuilder = null;
                                if (fare_ != null) {
                                    subBuilder = fare_.toBuilder();
                                }
                                fare_ = input.readMessage(Fare.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(fare_);
                                    fare_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave here
                        // wrapped in RuntimeException. An IOException is first turned into an M
                        // carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // Also reached by fall-through from MERGE_FROM_STREAM once its loop ends, so that case
            // returns DEFAULT_INSTANCE, not this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile, so threads that skip the lock see
                // the instance created inside it fully built.
                if (PARSER == null) {    synchronized (RidePayment.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Any method constant not handled above ends here.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.RidePayment)
    public static final RidePayment DEFAULT_INSTANCE;
    static {
        // Built once in the static initializer and made immutable. It is shared by the parse
        // methods, newBuilder, Builder and clearRideId.
        DEFAULT_INSTANCE = new RidePayment();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RidePayment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<RidePayment> PARSER;

    public static Parser<RidePayment> parser() {
        // PARSER stays null until the GET_PARSER case first runs.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
