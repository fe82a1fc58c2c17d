/*
 * Holds one ride record as a protocol-buffer lite message with fourteen fields: user and ride ids,
 * route, prebook pickup time, booking price estimate, constraints, status log, supplier,
 * passenger, passenger note, driver, vehicle, cancellation policy and cancellation info. Ride is
 * changed only through its nested Builder, which forwards every setter, merger and clearer to
 * private mutators on the Ride it wraps after calling copyOnWrite. Serialization runs through
 * writeTo and getSerializedSize, which skip any field that is still at its default and cache the
 * computed size. Parsing, builder creation, merging and the parser singleton all go through
 * dynamicMethod, which the base class calls with a MethodToInvoke selector.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.here.mobility.demand.v2.common.BookingConstraints;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every Ride obtained from a parse, a builder or the default instance is meant to be read only;
 * the one route for changes is the Builder, whose mutations land on a private copy.
 */
public final class Ride extends GeneratedMessageLite<Ride, Ride.Builder> implements RideOrBuilder {
    /**
     * Each constant matches the field number that writeTo and getSerializedSize pass to the
     * stream, and the number from which MERGE_FROM_STREAM's tag values are built; for example
     * booking estimated price is field 5, which is read under tag 42, that is 5 shifted left by 3
     * plus wire type 2.
     */
    public static final int BOOKING_ESTIMATED_PRICE_FIELD_NUMBER = 5;
    public static final int CANCELLATION_INFO_FIELD_NUMBER = 14;
    public static final int CANCELLATION_POLICY_FIELD_NUMBER = 13;
    public static final int CONSTRAINTS_FIELD_NUMBER = 6;
    /**
     * Shared empty Ride, set and frozen in the static block; getDefaultInstance, the parse methods
     * and newBuilder all start from it, and clear methods read their defaults from it.
     */
    public static final Ride DEFAULT_INSTANCE;
    public static final int DRIVER_FIELD_NUMBER = 11;
    /**
     * Created lazily by dynamicMethod's GET_PARSER branch; volatile so the double-checked lock
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<Ride> PARSER = null;
    public static final int PASSENGER_FIELD_NUMBER = 9;
    public static final int PASSENGER_NOTE_FIELD_NUMBER = 10;
    public static final int PREBOOK_PICKUP_TIME_FIELD_NUMBER = 4;
    public static final int RIDE_ID_FIELD_NUMBER = 2;
    public static final int ROUTE_FIELD_NUMBER = 3;
    public static final int STATUS_LOG_FIELD_NUMBER = 7;
    public static final int SUPPLIER_FIELD_NUMBER = 8;
    public static final int USER_ID_FIELD_NUMBER = 1;
    public static final int VEHICLE_FIELD_NUMBER = 12;
    /**
     * For every message-typed field, null means absent: hasX tests for null, getX returns the
     * type's default instance instead of null, and writeTo and getSerializedSize skip a null
     * field.
     */
    public PriceEstimate bookingEstimatedPrice_;
    public CancellationInfo cancellationInfo_;
    /**
     * Holds the raw enum number, not the enum constant, so numbers with no matching constant
     * survive a parse and are written back out unchanged.
     */
    public int cancellationPolicy_;
    public BookingConstraints constraints_;
    public DriverDetails driver_;
    public PassengerDetails passenger_;
    /**
     * String fields start empty, and empty is treated as absent: writeTo skips them,
     * getSerializedSize counts nothing for them, and VISIT passes false as their presence flag.
     */
    public String passengerNote_ = "";
    public String prebookPickupTime_ = "";
    public String rideId_ = "";
    public RequestedRoute route_;
    public RideStatusLog statusLog_;
    public Supplier supplier_;
    public String userId_ = "";
    public Vehicle vehicle_;

    /**
     * Mutable front end for a Ride; getters read the wrapped instance directly, while every
     * mutator first calls copyOnWrite and then the matching private method on that instance, so
     * each change gets the same null and UTF-8 checks as the message itself.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Ride, Builder> implements RideOrBuilder {
        private Builder() {
            // The builder starts by wrapping the frozen default instance, so the first mutation
            // must go through copyOnWrite before anything can be written.
            super(Ride.DEFAULT_INSTANCE);
        }

        @Override
        public String getUserId() {
            // Reads straight from the wrapped instance with no copy, so it always shows the
            // builder's latest change.
            return ((Ride) this.instance).getUserId();
        }

        @Override
        public com.google.protobuf.ByteString getUserIdBytes() {
            return ((Ride) this.instance).getUserIdBytes();
        }

        public Builder setUserId(String value) {
            // copyOnWrite swaps in a fresh mutable copy when the current instance has already been
            // handed out by build, so a Ride returned earlier does not change when this builder is
            // used again.
            copyOnWrite();
            ((Ride) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Ride) this.instance).setUserIdBytes(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((Ride) this.instance).clearUserId();
            return this;
        }

        @Override
        public String getRideId() {
            return ((Ride) this.instance).getRideId();
        }

        @Override
        public com.google.protobuf.ByteString getRideIdBytes() {
            return ((Ride) this.instance).getRideIdBytes();
        }

        public Builder setRideId(String value) {
            copyOnWrite();
            ((Ride) this.instance).setRideId(value);
            return this;
        }

        public Builder setRideIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Ride) this.instance).setRideIdBytes(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((Ride) this.instance).clearRideId();
            return this;
        }

        @Override
        public RequestedRoute getRoute() {
            return ((Ride) this.instance).getRoute();
        }

        public Builder setRoute(RequestedRoute value) {
            copyOnWrite();
            ((Ride) this.instance).setRoute(value);
            return this;
        }

        /**
         * Builds the sub-builder on the spot and stores the result; later changes to that
         * sub-builder do not reach this Ride unless the setter is called again.
         */
        public Builder setRoute(RequestedRoute.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setRoute(builderForValue);
            return this;
        }

        /**
         * Unlike setRoute, this merges field by field into a route that is already set instead of
         * replacing it; see the private mergeRoute for the two cases.
         */
        public Builder mergeRoute(RequestedRoute value) {
            copyOnWrite();
            ((Ride) this.instance).mergeRoute(value);
            return this;
        }

        public Builder clearRoute() {
            copyOnWrite();
            ((Ride) this.instance).clearRoute();
            return this;
        }

        /**
         * Answers from the wrapped instance, so it turns true after any setRoute or mergeRoute and
         * false after clearRoute, even though getRoute never returns null either way.
         */
        @Override
        public boolean hasRoute() {
            return ((Ride) this.instance).hasRoute();
        }

        @Override
        public String getPrebookPickupTime() {
            return ((Ride) this.instance).getPrebookPickupTime();
        }

        @Override
        public com.google.protobuf.ByteString getPrebookPickupTimeBytes() {
            return ((Ride) this.instance).getPrebookPickupTimeBytes();
        }

        public Builder setPrebookPickupTime(String value) {
            copyOnWrite();
            ((Ride) this.instance).setPrebookPickupTime(value);
            return this;
        }

        public Builder setPrebookPickupTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Ride) this.instance).setPrebookPickupTimeBytes(value);
            return this;
        }

        public Builder clearPrebookPickupTime() {
            copyOnWrite();
            ((Ride) this.instance).clearPrebookPickupTime();
            return this;
        }

        @Override
        public PriceEstimate getBookingEstimatedPrice() {
            return ((Ride) this.instance).getBookingEstimatedPrice();
        }

        public Builder setBookingEstimatedPrice(PriceEstimate value) {
            copyOnWrite();
            ((Ride) this.instance).setBookingEstimatedPrice(value);
            return this;
        }

        public Builder setBookingEstimatedPrice(PriceEstimate.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setBookingEstimatedPrice(builderForValue);
            return this;
        }

        public Builder mergeBookingEstimatedPrice(PriceEstimate value) {
            copyOnWrite();
            ((Ride) this.instance).mergeBookingEstimatedPrice(value);
            return this;
        }

        public Builder clearBookingEstimatedPrice() {
            copyOnWrite();
            ((Ride) this.instance).clearBookingEstimatedPrice();
            return this;
        }

        @Override
        public boolean hasBookingEstimatedPrice() {
            return ((Ride) this.instance).hasBookingEstimatedPrice();
        }

        @Override
        public BookingConstraints getConstraints() {
            return ((Ride) this.instance).getConstraints();
        }

        public Builder setConstraints(BookingConstraints value) {
            copyOnWrite();
            ((Ride) this.instance).setConstraints(value);
            return this;
        }

        public Builder setConstraints(BookingConstraints.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setConstraints(builderForValue);
            return this;
        }

        public Builder mergeConstraints(BookingConstraints value) {
            copyOnWrite();
            ((Ride) this.instance).mergeConstraints(value);
            return this;
        }

        public Builder clearConstraints() {
            copyOnWrite();
            ((Ride) this.instance).clearConstraints();
            return this;
        }

        @Override
        public boolean hasConstraints() {
            return ((Ride) this.instance).hasConstraints();
        }

        @Override
        public RideStatusLog getStatusLog() {
            return ((Ride) this.instance).getStatusLog();
        }

        public Builder setStatusLog(RideStatusLog value) {
            copyOnWrite();
            ((Ride) this.instance).setStatusLog(value);
            return this;
        }

        public Builder setStatusLog(RideStatusLog.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setStatusLog(builderForValue);
            return this;
        }

        public Builder mergeStatusLog(RideStatusLog value) {
            copyOnWrite();
            ((Ride) this.instance).mergeStatusLog(value);
            return this;
        }

        public Builder clearStatusLog() {
            copyOnWrite();
            ((Ride) this.instance).clearStatusLog();
            return this;
        }

        @Override
        public boolean hasStatusLog() {
            return ((Ride) this.instance).hasStatusLog();
        }

        @Override
        public Supplier getSupplier() {
            return ((Ride) this.instance).getSupplier();
        }

        public Builder setSupplier(Supplier value) {
            copyOnWrite();
            ((Ride) this.instance).setSupplier(value);
            return this;
        }

        public Builder setSupplier(Supplier.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setSupplier(builderForValue);
            return this;
        }

        public Builder mergeSupplier(Supplier value) {
            copyOnWrite();
            ((Ride) this.instance).mergeSupplier(value);
            return this;
        }

        public Builder clearSupplier() {
            copyOnWrite();
            ((Ride) this.instance).clearSupplier();
            return this;
        }

        @Override
        public boolean hasSupplier() {
            return ((Ride) this.instance).hasSupplier();
        }

        @Override
        public PassengerDetails getPassenger() {
            return ((Ride) this.instance).getPassenger();
        }

        public Builder setPassenger(PassengerDetails value) {
            copyOnWrite();
            ((Ride) this.instance).setPassenger(value);
            return this;
        }

        public Builder setPassenger(PassengerDetails.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setPassenger(builderForValue);
            return this;
        }

        public Builder mergePassenger(PassengerDetails value) {
            copyOnWrite();
            ((Ride) this.instance).mergePassenger(value);
            return this;
        }

        public Builder clearPassenger() {
            copyOnWrite();
            ((Ride) this.instance).clearPassenger();
            return this;
        }

        @Override
        public boolean hasPassenger() {
            return ((Ride) this.instance).hasPassenger();
        }

        @Override
        public String getPassengerNote() {
            return ((Ride) this.instance).getPassengerNote();
        }

        @Override
        public com.google.protobuf.ByteString getPassengerNoteBytes() {
            return ((Ride) this.instance).getPassengerNoteBytes();
        }

        public Builder setPassengerNote(String value) {
            copyOnWrite();
            ((Ride) this.instance).setPassengerNote(value);
            return this;
        }

        public Builder setPassengerNoteBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Ride) this.instance).setPassengerNoteBytes(value);
            return this;
        }

        public Builder clearPassengerNote() {
            copyOnWrite();
            ((Ride) this.instance).clearPassengerNote();
            return this;
        }

        @Override
        public DriverDetails getDriver() {
            return ((Ride) this.instance).getDriver();
        }

        public Builder setDriver(DriverDetails value) {
            copyOnWrite();
            ((Ride) this.instance).setDriver(value);
            return this;
        }

        public Builder setDriver(DriverDetails.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setDriver(builderForValue);
            return this;
        }

        public Builder mergeDriver(DriverDetails value) {
            copyOnWrite();
            ((Ride) this.instance).mergeDriver(value);
            return this;
        }

        public Builder clearDriver() {
            copyOnWrite();
            ((Ride) this.instance).clearDriver();
            return this;
        }

        @Override
        public boolean hasDriver() {
            return ((Ride) this.instance).hasDriver();
        }

        @Override
        public Vehicle getVehicle() {
            return ((Ride) this.instance).getVehicle();
        }

        public Builder setVehicle(Vehicle value) {
            copyOnWrite();
            ((Ride) this.instance).setVehicle(value);
            return this;
        }

        public Builder setVehicle(Vehicle.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setVehicle(builderForValue);
            return this;
        }

        public Builder mergeVehicle(Vehicle value) {
            copyOnWrite();
            ((Ride) this.instance).mergeVehicle(value);
            return this;
        }

        public Builder clearVehicle() {
            copyOnWrite();
            ((Ride) this.instance).clearVehicle();
            return this;
        }

        @Override
        public boolean hasVehicle() {
            return ((Ride) this.instance).hasVehicle();
        }

        @Override
        public int getCancellationPolicyValue() {
            return ((Ride) this.instance).getCancellationPolicyValue();
        }

        /**
         * Accepts any int, including numbers that no CancellationPolicy constant matches;
         * getCancellationPolicy then reports UNRECOGNIZED while getCancellationPolicyValue returns
         * the stored number.
         */
        public Builder setCancellationPolicyValue(int value) {
            copyOnWrite();
            ((Ride) this.instance).setCancellationPolicyValue(value);
            return this;
        }

        @Override
        public RideOffer.CancellationPolicy getCancellationPolicy() {
            return ((Ride) this.instance).getCancellationPolicy();
        }

        public Builder setCancellationPolicy(RideOffer.CancellationPolicy value) {
            copyOnWrite();
            ((Ride) this.instance).setCancellationPolicy(value);
            return this;
        }

        public Builder clearCancellationPolicy() {
            copyOnWrite();
            ((Ride) this.instance).clearCancellationPolicy();
            return this;
        }

        @Override
        public boolean hasCancellationInfo() {
            return ((Ride) this.instance).hasCancellationInfo();
        }

        @Override
        public CancellationInfo getCancellationInfo() {
            return ((Ride) this.instance).getCancellationInfo();
        }

        public Builder setCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            ((Ride) this.instance).setCancellationInfo(value);
            return this;
        }

        public Builder setCancellationInfo(CancellationInfo.Builder builderForValue) {
            copyOnWrite();
            ((Ride) this.instance).setCancellationInfo(builderForValue);
            return this;
        }

        public Builder mergeCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            ((Ride) this.instance).mergeCancellationInfo(value);
            return this;
        }

        public Builder clearCancellationInfo() {
            copyOnWrite();
            ((Ride) this.instance).clearCancellationInfo();
            return this;
        }
    }

    static {
        // Built once at class load; every empty-field getter, clear method and parse in this class
        // reads it.
        DEFAULT_INSTANCE = new Ride();
        // Frozen so the shared instance cannot be changed; builders that start from it copy it
        // before their first write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Ride getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Ride> parser() {
        // Goes through getParserForType, which ends in dynamicMethod's GET_PARSER branch and
        // creates the shared parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public String getUserId() {
        return this.userId_;
    }

    @Override
    public com.google.protobuf.ByteString getUserIdBytes() {
        // Encodes the stored String again on every call, so callers that need the bytes more than
        // once should keep the result.
        return com.google.protobuf.ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String value) {
        // A null argument is rejected with a NullPointerException instead of being stored, which
        // keeps the isEmpty checks in writeTo and getSerializedSize from ever seeing null.
        if (value != null) {
            this.userId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUserIdBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Byte input is checked as valid UTF-8 before decoding, so a malformed ByteString
            // throws here and never reaches the stored String.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.userId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearUserId() {
        // Resets to the frozen default instance's value, which is the field's initializer, so
        // writeTo skips the field afterwards.
        this.userId_ = getDefaultInstance().getUserId();
    }

    @Override
    public String getRideId() {
        return this.rideId_;
    }

    @Override
    public com.google.protobuf.ByteString getRideIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.rideId_);
    }

    private void setRideId(String value) {
        if (value != null) {
            this.rideId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRideIdBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.rideId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRideId() {
        this.rideId_ = getDefaultInstance().getRideId();
    }

    @Override
    public RequestedRoute getRoute() {
        RequestedRoute requestedRoute = this.route_;
        // Never returns null: an absent route reads as the empty default RequestedRoute, so
        // callers must use hasRoute to tell absent from present-but-empty.
        return requestedRoute == null ? RequestedRoute.getDefaultInstance() : requestedRoute;
    }

    private void setRoute(RequestedRoute value) {
        if (value != null) {
            this.route_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRoute(RequestedRoute.Builder builderForValue) {
        // build on the sub-builder yields an immutable RequestedRoute that is stored as is; unlike
        // the value overload there is no explicit null check here.
        this.route_ = (RequestedRoute) builderForValue.build();
    }

    private void mergeRoute(RequestedRoute value) {
        RequestedRoute requestedRoute = this.route_;
        // The identity test against the default instance treats a field that still holds that
        // shared object as empty, so the incoming value is stored directly with no copying or
        // merging.
        if (requestedRoute == null || requestedRoute == RequestedRoute.getDefaultInstance()) {
            this.route_ = value;
        } else {
            // When a route is already held, a builder is seeded with it and value is merged on
            // top, so fields set in value overwrite and unset ones keep the old value; for example
            // an old route with fields A and B merged with one that sets only B keeps old A and
            // takes new B.
            this.route_ = (RequestedRoute) ((RequestedRoute.Builder) RequestedRoute.newBuilder(this.route_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearRoute() {
        // Setting null, not the default instance, is what makes hasRoute false and makes writeTo
        // drop field 3.
        this.route_ = null;
    }

    @Override
    public boolean hasRoute() {
        // Presence is purely a null check, so a route set to the empty default instance still
        // counts as present and is still written as field 3 with a zero-length body.
        return this.route_ != null;
    }

    @Override
    public String getPrebookPickupTime() {
        return this.prebookPickupTime_;
    }

    @Override
    public com.google.protobuf.ByteString getPrebookPickupTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.prebookPickupTime_);
    }

    private void setPrebookPickupTime(String value) {
        if (value != null) {
            this.prebookPickupTime_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPrebookPickupTimeBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.prebookPickupTime_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPrebookPickupTime() {
        this.prebookPickupTime_ = getDefaultInstance().getPrebookPickupTime();
    }

    @Override
    public PriceEstimate getBookingEstimatedPrice() {
        PriceEstimate priceEstimate = this.bookingEstimatedPrice_;
        return priceEstimate == null ? PriceEstimate.getDefaultInstance() : priceEstimate;
    }

    private void setBookingEstimatedPrice(PriceEstimate value) {
        if (value != null) {
            this.bookingEstimatedPrice_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setBookingEstimatedPrice(PriceEstimate.Builder builderForValue) {
        // Same pattern as setRoute's builder overload: the price estimate is built immediately and
        // the builder is not kept.
        this.bookingEstimatedPrice_ = (PriceEstimate) builderForValue.build();
    }

    private void mergeBookingEstimatedPrice(PriceEstimate value) {
        PriceEstimate priceEstimate = this.bookingEstimatedPrice_;
        if (priceEstimate == null || priceEstimate == PriceEstimate.getDefaultInstance()) {
            // An absent or default estimate is simply replaced by value; only an estimate with
            // real content goes through the builder merge below.
            this.bookingEstimatedPrice_ = value;
        } else {
            this.bookingEstimatedPrice_ = (PriceEstimate) ((PriceEstimate.Builder) PriceEstimate.newBuilder(this.bookingEstimatedPrice_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearBookingEstimatedPrice() {
        this.bookingEstimatedPrice_ = null;
    }

    @Override
    public boolean hasBookingEstimatedPrice() {
        // True whenever any PriceEstimate object is stored, even an empty one; writeTo uses the
        // same null test to decide whether to emit field 5.
        return this.bookingEstimatedPrice_ != null;
    }

    @Override
    public BookingConstraints getConstraints() {
        BookingConstraints bookingConstraints = this.constraints_;
        return bookingConstraints == null ? BookingConstraints.getDefaultInstance() : bookingConstraints;
    }

    private void setConstraints(BookingConstraints value) {
        if (value != null) {
            this.constraints_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setConstraints(BookingConstraints.Builder builderForValue) {
        this.constraints_ = (BookingConstraints) builderForValue.build();
    }

    private void mergeConstraints(BookingConstraints value) {
        BookingConstraints bookingConstraints = this.constraints_;
        if (bookingConstraints == null || bookingConstraints == BookingConstraints.getDefaultInstance()) {
            this.constraints_ = value;
        } else {
            this.constraints_ = (BookingConstraints) ((BookingConstraints.Builder) BookingConstraints.newBuilder(this.constraints_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearConstraints() {
        this.constraints_ = null;
    }

    @Override
    public boolean hasConstraints() {
        return this.constraints_ != null;
    }

    @Override
    public RideStatusLog getStatusLog() {
        RideStatusLog rideStatusLog = this.statusLog_;
        // Falls back to the shared empty RideStatusLog, so reading an absent log never fails but
        // also never reveals that it was absent.
        return rideStatusLog == null ? RideStatusLog.getDefaultInstance() : rideStatusLog;
    }

    private void setStatusLog(RideStatusLog value) {
        if (value != null) {
            this.statusLog_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setStatusLog(RideStatusLog.Builder builderForValue) {
        this.statusLog_ = (RideStatusLog) builderForValue.build();
    }

    private void mergeStatusLog(RideStatusLog value) {
        RideStatusLog rideStatusLog = this.statusLog_;
        if (rideStatusLog == null || rideStatusLog == RideStatusLog.getDefaultInstance()) {
            this.statusLog_ = value;
        } else {
            this.statusLog_ = (RideStatusLog) ((RideStatusLog.Builder) RideStatusLog.newBuilder(this.statusLog_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearStatusLog() {
        this.statusLog_ = null;
    }

    @Override
    public boolean hasStatusLog() {
        return this.statusLog_ != null;
    }

    @Override
    public Supplier getSupplier() {
        Supplier supplier = this.supplier_;
        return supplier == null ? Supplier.getDefaultInstance() : supplier;
    }

    private void setSupplier(Supplier value) {
        if (value != null) {
            this.supplier_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSupplier(Supplier.Builder builderForValue) {
        this.supplier_ = (Supplier) builderForValue.build();
    }

    private void mergeSupplier(Supplier value) {
        Supplier supplier = this.supplier_;
        if (supplier == null || supplier == Supplier.getDefaultInstance()) {
            this.supplier_ = value;
        } else {
            // Merging rebuilds a new Supplier from the old one plus value; the old Supplier object
            // is left as it was, since only the reference in this field is replaced.
            this.supplier_ = (Supplier) ((Supplier.Builder) Supplier.newBuilder(this.supplier_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearSupplier() {
        this.supplier_ = null;
    }

    @Override
    public boolean hasSupplier() {
        return this.supplier_ != null;
    }

    @Override
    public PassengerDetails getPassenger() {
        PassengerDetails passengerDetails = this.passenger_;
        return passengerDetails == null ? PassengerDetails.getDefaultInstance() : passengerDetails;
    }

    private void setPassenger(PassengerDetails value) {
        if (value != null) {
            this.passenger_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPassenger(PassengerDetails.Builder builderForValue) {
        this.passenger_ = (PassengerDetails) builderForValue.build();
    }

    private void mergePassenger(PassengerDetails value) {
        PassengerDetails passengerDetails = this.passenger_;
        if (passengerDetails == null || passengerDetails == PassengerDetails.getDefaultInstance()) {
            this.passenger_ = value;
        } else {
            this.passenger_ = (PassengerDetails) ((PassengerDetails.Builder) PassengerDetails.newBuilder(this.passenger_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearPassenger() {
        this.passenger_ = null;
    }

    @Override
    public boolean hasPassenger() {
        // Presence of the passenger depends only on the reference, not on whether the
        // PassengerDetails has any fields set.
        return this.passenger_ != null;
    }

    @Override
    public String getPassengerNote() {
        return this.passengerNote_;
    }

    @Override
    public com.google.protobuf.ByteString getPassengerNoteBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.passengerNote_);
    }

    private void setPassengerNote(String value) {
        if (value != null) {
            this.passengerNote_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPassengerNoteBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.passengerNote_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPassengerNote() {
        // Same reset as the other string fields: back to the default instance's value, after which
        // the note is not written.
        this.passengerNote_ = getDefaultInstance().getPassengerNote();
    }

    @Override
    public DriverDetails getDriver() {
        DriverDetails driverDetails = this.driver_;
        return driverDetails == null ? DriverDetails.getDefaultInstance() : driverDetails;
    }

    private void setDriver(DriverDetails value) {
        if (value != null) {
            this.driver_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDriver(DriverDetails.Builder builderForValue) {
        this.driver_ = (DriverDetails) builderForValue.build();
    }

    private void mergeDriver(DriverDetails value) {
        DriverDetails driverDetails = this.driver_;
        if (driverDetails == null || driverDetails == DriverDetails.getDefaultInstance()) {
            this.driver_ = value;
        } else {
            this.driver_ = (DriverDetails) ((DriverDetails.Builder) DriverDetails.newBuilder(this.driver_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearDriver() {
        this.driver_ = null;
    }

    @Override
    public boolean hasDriver() {
        return this.driver_ != null;
    }

    @Override
    public Vehicle getVehicle() {
        Vehicle vehicle = this.vehicle_;
        // An absent vehicle reads as Vehicle's default instance; hasVehicle is the only way to
        // tell it apart from an empty one that was set explicitly.
        return vehicle == null ? Vehicle.getDefaultInstance() : vehicle;
    }

    private void setVehicle(Vehicle value) {
        if (value != null) {
            this.vehicle_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setVehicle(Vehicle.Builder builderForValue) {
        this.vehicle_ = (Vehicle) builderForValue.build();
    }

    private void mergeVehicle(Vehicle value) {
        Vehicle vehicle = this.vehicle_;
        if (vehicle == null || vehicle == Vehicle.getDefaultInstance()) {
            this.vehicle_ = value;
        } else {
            this.vehicle_ = (Vehicle) ((Vehicle.Builder) Vehicle.newBuilder(this.vehicle_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearVehicle() {
        this.vehicle_ = null;
    }

    @Override
    public boolean hasVehicle() {
        return this.vehicle_ != null;
    }

    @Override
    public int getCancellationPolicyValue() {
        return this.cancellationPolicy_;
    }

    @Override
    public RideOffer.CancellationPolicy getCancellationPolicy() {
        // forNumber gives null for a number that matches no constant, which is mapped to
        // UNRECOGNIZED instead of being returned as null.
        RideOffer.CancellationPolicy result = RideOffer.CancellationPolicy.forNumber(this.cancellationPolicy_);
        // Example: after setCancellationPolicyValue(99), if 99 matches no constant, this returns
        // UNRECOGNIZED while getCancellationPolicyValue still returns 99.
        return result == null ? RideOffer.CancellationPolicy.UNRECOGNIZED : result;
    }

    private void setCancellationPolicyValue(int value) {
        // Stores the number with no range check, which is how values unknown to this enum version
        // are carried through.
        this.cancellationPolicy_ = value;
    }

    private void setCancellationPolicy(RideOffer.CancellationPolicy value) {
        if (value != null) {
            // Stores the constant's number, so the enum and int setters write into the same field
            // and either getter can read it back.
            this.cancellationPolicy_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void clearCancellationPolicy() {
        // Clearing stores 0 in the raw field.
        this.cancellationPolicy_ = 0;
    }

    @Override
    public boolean hasCancellationInfo() {
        // Same null-means-absent rule as the other message fields; getCancellationInfo falls back
        // to the default instance when this is false.
        return this.cancellationInfo_ != null;
    }

    @Override
    public CancellationInfo getCancellationInfo() {
        CancellationInfo cancellationInfo = this.cancellationInfo_;
        return cancellationInfo == null ? CancellationInfo.getDefaultInstance() : cancellationInfo;
    }

    private void setCancellationInfo(CancellationInfo value) {
        if (value != null) {
            this.cancellationInfo_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCancellationInfo(CancellationInfo.Builder builderForValue) {
        this.cancellationInfo_ = (CancellationInfo) builderForValue.build();
    }

    private void mergeCancellationInfo(CancellationInfo value) {
        CancellationInfo cancellationInfo = this.cancellationInfo_;
        if (cancellationInfo == null || cancellationInfo == CancellationInfo.getDefaultInstance()) {
            this.cancellationInfo_ = value;
        } else {
            // A cancellation info that is already set and not the default gets value merged over
            // it through a builder; buildPartial keeps that merge from failing an initialization
            // check.
            this.cancellationInfo_ = (CancellationInfo) ((CancellationInfo.Builder) CancellationInfo.newBuilder(this.cancellationInfo_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearCancellationInfo() {
        this.cancellationInfo_ = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, 1 through 14, and each is emitted
        // only when it differs from its default, which is the same set of conditions
        // getSerializedSize counts.
        if (!this.userId_.isEmpty()) {
            output.writeString(1, getUserId());
        }
        if (!this.rideId_.isEmpty()) {
            output.writeString(2, getRideId());
        }
        // Message fields are length-delimited, so writeMessage also writes the nested message's
        // size, which it takes from that message's own getSerializedSize.
        if (this.route_ != null) {
            output.writeMessage(3, getRoute());
        }
        if (!this.prebookPickupTime_.isEmpty()) {
            output.writeString(4, getPrebookPickupTime());
        }
        if (this.bookingEstimatedPrice_ != null) {
            // Field 5 is written through the getter, but only after the null check, so the default
            // fallback of getBookingEstimatedPrice is never what gets written.
            output.writeMessage(5, getBookingEstimatedPrice());
        }
        if (this.constraints_ != null) {
            output.writeMessage(6, getConstraints());
        }
        if (this.statusLog_ != null) {
            output.writeMessage(7, getStatusLog());
        }
        if (this.supplier_ != null) {
            output.writeMessage(8, getSupplier());
        }
        if (this.passenger_ != null) {
            output.writeMessage(9, getPassenger());
        }
        // The note, like the other strings, is written only when non-empty, so a note cleared to
        // empty produces no bytes at all.
        if (!this.passengerNote_.isEmpty()) {
            output.writeString(10, getPassengerNote());
        }
        if (this.driver_ != null) {
            output.writeMessage(11, getDriver());
        }
        if (this.vehicle_ != null) {
            output.writeMessage(12, getVehicle());
        }
        // The policy is written as a plain varint of the raw number, so an unrecognized value
        // stored by setCancellationPolicyValue is kept on the wire.
        if (this.cancellationPolicy_ != RideOffer.CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
            output.writeInt32(13, this.cancellationPolicy_);
        }
        if (this.cancellationInfo_ != null) {
            output.writeMessage(14, getCancellationInfo());
        }
    }

    @Override
    public int getSerializedSize() {
        // The base class keeps -1 in memoizedSerializedSize until a size has been computed; once
        // it holds any other value that value is returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.userId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
        }
        if (!this.rideId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getRideId());
        }
        if (this.route_ != null) {
            // computeMessageSize adds the tag, the length prefix and the nested message's own
            // size, so each nested message is sized recursively.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getRoute());
        }
        if (!this.prebookPickupTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getPrebookPickupTime());
        }
        if (this.bookingEstimatedPrice_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getBookingEstimatedPrice());
        }
        if (this.constraints_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getConstraints());
        }
        if (this.statusLog_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getStatusLog());
        }
        if (this.supplier_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getSupplier());
        }
        if (this.passenger_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, getPassenger());
        }
        if (!this.passengerNote_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getPassengerNote());
        }
        if (this.driver_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, getDriver());
        }
        if (this.vehicle_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, getVehicle());
        }
        if (this.cancellationPolicy_ != RideOffer.CancellationPolicy.UNKNOWN_CANCEL_POLICY.getNumber()) {
            // computeEnumSize sizes the raw number as a varint, matching the writeInt32 call in
            // writeTo so the predicted and written lengths agree.
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(13, this.cancellationPolicy_);
        }
        if (this.cancellationInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, getCancellationInfo());
        }
        // Caching the total means later calls, including the ones writeTo's callers make to size
        // buffers, skip all fourteen checks.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Ride parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload hands the default instance to the base class, which uses it to
        // create a new Ride and fill it through MERGE_FROM_STREAM in dynamicMethod.
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ride parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ride parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // A byte array is parsed in full; any bytes that do not form valid fields make this throw
        // InvalidProtocolBufferException.
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ride parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ride parseFrom(InputStream input) throws IOException {
        // Reads the whole stream as one Ride; to read several messages from one stream use
        // parseDelimitedFrom, which reads a length prefix first.
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ride parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ride parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length before the message and reads only that many bytes, leaving the
        // stream positioned at the next message.
        return (Ride) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Ride parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ride) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ride parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        // Reads from a CodedInputStream the caller already holds, letting it control stream
        // position and limits itself.
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ride parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Ride) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance ends in dynamicMethod's NEW_BUILDER branch, so a new
        // builder wraps the empty frozen Ride until the first write copies it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Ride prototype) {
        // Starts empty and merges the prototype in, so the builder gets its own copy of the
        // prototype's values and changing it leaves the prototype untouched.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The base class routes lifecycle operations through this one method; branches that break
        // instead of returning fall to the final return of DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Supplies the blank Ride that parsing and copyOnWrite fill in; it starts with all
                // strings empty and every message field null.
                return new Ride();
            case IS_INITIALIZED:
                // A non-null result here is read as the message being initialized; no per-field
                // check runs.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing needs freezing here, since every field is a string, an int or a
                // reference to an immutable nested message; there are no lists or maps.
                return null;
            case NEW_BUILDER:
                // The only place the private Builder constructor is called.
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Ride other = (Ride) arg1;
                // For each field the visitor gets both presence flags and both values and returns
                // the value to keep; strings count as present when non-empty.
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                this.rideId_ = visitor.visitString(!this.rideId_.isEmpty(), this.rideId_, !other.rideId_.isEmpty(), other.rideId_);
                // Message fields pass no flags; the visitor decides by whether each reference is
                // null.
                this.route_ = visitor.visitMessage(this.route_, other.route_);
                this.prebookPickupTime_ = visitor.visitString(!this.prebookPickupTime_.isEmpty(), this.prebookPickupTime_,
                        !other.prebookPickupTime_.isEmpty(), other.prebookPickupTime_);
                this.bookingEstimatedPrice_ = visitor.visitMessage(this.bookingEstimatedPrice_, other.bookingEstimatedPrice_);
                this.constraints_ = visitor.visitMessage(this.constraints_, other.constraints_);
                this.statusLog_ = visitor.visitMessage(this.statusLog_, other.statusLog_);
                this.supplier_ = visitor.visitMessage(this.supplier_, other.supplier_);
                this.passenger_ = visitor.visitMessage(this.passenger_, other.passenger_);
                this.passengerNote_ = visitor.visitString(!this.passengerNote_.isEmpty(), this.passengerNote_,
                        !other.passengerNote_.isEmpty(), other.passengerNote_);
                this.driver_ = visitor.visitMessage(this.driver_, other.driver_);
                this.vehicle_ = visitor.visitMessage(this.vehicle_, other.vehicle_);
                // The policy counts as present when the raw number is not 0.
                this.cancellationPolicy_ = visitor.visitInt(this.cancellationPolicy_ != 0, this.cancellationPolicy_,
                        other.cancellationPolicy_ != 0, other.cancellationPolicy_);
                this.cancellationInfo_ = visitor.visitMessage(this.cancellationInfo_, other.cancellationInfo_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads one tag at a time until the stream ends or an end-group tag is skipped; a
                // field seen twice is handled again, so the last string or int wins.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left by three, plus the wire type
                        // in the low three bits.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, the length-delimited type used
                            // for strings and nested messages.
                            case 10:
                                // readStringRequireUtf8 throws on invalid UTF-8 instead of storing
                                // replacement characters.
                                this.userId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.rideId_ = input.readStringRequireUtf8();
                                break;
                            case 26: {
                                // A route already set by an earlier field-3 occurrence is captured
                                // as a builder before the new one is read, so repeated occurrences
                                // merge instead of the later one replacing the earlier.
                                RequestedRoute.Builder subBuilder = null;
                                if (this.route_ != null) {
                                    subBuilder = (RequestedRoute.Builder) this.route_.toBuilder();
                                }
                                this.route_ = input.readMessage(RequestedRoute.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // The newly read route is merged over the captured old one;
                                    // for example a first occurrence setting A and B followed by
                                    // one setting only B ends with old A and new B.
                                    subBuilder.mergeFrom(this.route_);
                                    this.route_ = (RequestedRoute) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 34:
                                this.prebookPickupTime_ = input.readStringRequireUtf8();
                                break;
                            case 42: {
                                PriceEstimate.Builder subBuilder = null;
                                if (this.bookingEstimatedPrice_ != null) {
                                    subBuilder = (PriceEstimate.Builder) this.bookingEstimatedPrice_.toBuilder();
                                }
                                // The parser reads the length prefix and stops at that limit, so a
                                // nested estimate cannot read past its own bytes into later Ride
                                // fields.
                                this.bookingEstimatedPrice_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.bookingEstimatedPrice_);
                                    this.bookingEstimatedPrice_ = (PriceEstimate) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                BookingConstraints.Builder subBuilder = null;
                                if (this.constraints_ != null) {
                                    subBuilder = (BookingConstraints.Builder) this.constraints_.toBuilder();
                                }
                                this.constraints_ = input.readMessage(BookingConstraints.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.constraints_);
                                    this.constraints_ = (BookingConstraints) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 58: {
                                RideStatusLog.Builder subBuilder = null;
                                if (this.statusLog_ != null) {
                                    subBuilder = (RideStatusLog.Builder) this.statusLog_.toBuilder();
                                }
                                this.statusLog_ = input.readMessage(RideStatusLog.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.statusLog_);
                                    this.statusLog_ = (RideStatusLog) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                Supplier.Builder subBuilder = null;
                                if (this.supplier_ != null) {
                                    subBuilder = (Supplier.Builder) this.supplier_.toBuilder();
                                }
                                this.supplier_ = input.readMessage(Supplier.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.supplier_);
                                    this.supplier_ = (Supplier) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 74: {
                                PassengerDetails.Builder subBuilder = null;
                                if (this.passenger_ != null) {
                                    subBuilder = (PassengerDetails.Builder) this.passenger_.toBuilder();
                                }
                                this.passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.passenger_);
                                    this.passenger_ = (PassengerDetails) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 82:
                                // Field 10, tag 82, is stored like the other strings: the latest
                                // occurrence replaces any earlier note.
                                this.passengerNote_ = input.readStringRequireUtf8();
                                break;
                            case 90: {
                                DriverDetails.Builder subBuilder = null;
                                if (this.driver_ != null) {
                                    subBuilder = (DriverDetails.Builder) this.driver_.toBuilder();
                                }
                                this.driver_ = input.readMessage(DriverDetails.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.driver_);
                                    this.driver_ = (DriverDetails) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 98: {
                                Vehicle.Builder subBuilder = null;
                                if (this.vehicle_ != null) {
                                    subBuilder = (Vehicle.Builder) this.vehicle_.toBuilder();
                                }
                                this.vehicle_ = input.readMessage(Vehicle.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.vehicle_);
                                    this.vehicle_ = (Vehicle) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 104:
                                // Tag 104 is field 13 with wire type 0, a varint; the number is
                                // stored as is, even if no enum constant matches.
                                this.cancellationPolicy_ = input.readInt32();
                                break;
                            case 114: {
                                CancellationInfo.Builder subBuilder = null;
                                if (this.cancellationInfo_ != null) {
                                    subBuilder = (CancellationInfo.Builder) this.cancellationInfo_.toBuilder();
                                }
                                // Same merge-on-repeat handling as the route: a second field-14
                                // occurrence is merged over the first.
                                this.cancellationInfo_ = input.readMessage(CancellationInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.cancellationInfo_);
                                    this.cancellationInfo_ = (CancellationInfo) subBuilder.buildPartial();
                                }
                                break;
                            }
                            default:
                                // Unknown fields are skipped; stop when the skip reports end of group or input.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse error is
                        // wrapped in RuntimeException to get out of this method.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message, so the wrapped
                        // cause is of one type for either failure.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                // Breaks to the final return, which hands back the shared frozen default.
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read is the fast path, and the second
                // check under the class lock ensures only one parser is ever created.
                if (PARSER == null) {
                    synchronized (Ride.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE after they break; both return the
        // shared default instance.
        return DEFAULT_INSTANCE;
    }
}
