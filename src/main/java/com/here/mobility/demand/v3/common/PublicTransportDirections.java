/*
 * Holds one set of public-transport directions as a Protocol Buffers lite message with eight
 * fields: an id string, a requested route, pickup time and timezone strings, passenger details, a
 * price estimate, a transfer count and a repeated list of route legs. The nested Builder keeps a
 * working message in this.instance, and each of its mutators calls copyOnWrite before delegating
 * to the matching private setter on that message. writeTo emits fields 1 to 8 in ascending order,
 * skipping empty strings, null submessages and a zero transfer count. getSerializedSize applies
 * the same skip rules and caches its total. The static parseFrom overloads hand DEFAULT_INSTANCE
 * to GeneratedMessageLite, which fills a new instance through the MERGE_FROM_STREAM case of
 * dynamicMethod.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class PublicTransportDirections extends GeneratedMessageLite<PublicTransportDirections, PublicTransportDirections.Builder> implements PublicTransportDirectionsOrBuilder {
    /**
     * Field numbers combine with a wire type to form the tags checked in MERGE_FROM_STREAM, using
     * tag = number * 8 + wireType. For example, field 1 as a length-delimited string gives 1 * 8 +
     * 2 = 10.
     */
    public static final int DIRECTIONS_ID_FIELD_NUMBER = 1;
    /**
     * Shared immutable prototype, created and frozen in the static block. It is the starting point
     * for every Builder and parse, and the value that clear methods copy defaults from.
     */
    public static final PublicTransportDirections DEFAULT_INSTANCE;
    public static final int LEGS_FIELD_NUMBER = 8;
    /**
     * Created lazily in the GET_PARSER case under a class lock. volatile makes sure a thread that
     * sees a non-null value also sees a fully constructed parser.
     */
    public static volatile Parser<PublicTransportDirections> PARSER = null;
    public static final int PASSENGER_FIELD_NUMBER = 5;
    public static final int PICKUP_TIMEZONE_FIELD_NUMBER = 4;
    public static final int PRICE_ESTIMATION_FIELD_NUMBER = 6;
    public static final int REQUESTED_PICKUP_TIME_FIELD_NUMBER = 3;
    public static final int REQUESTED_ROUTE_FIELD_NUMBER = 2;
    public static final int TRANSFERS_FIELD_NUMBER = 7;
    public int bitField0_;
    /**
     * The string fields start as "" and their setters refuse null, so the isEmpty checks in
     * writeTo and getSerializedSize never meet a null.
     */
    public String directionsId_ = "";
    /**
     * Starts as the shared empty list, which cannot be modified, so every mutator calls
     * ensureLegsIsMutable before changing it.
     */
    public Internal.ProtobufList<PublicTransportRouteLeg> legs_ = (Internal.ProtobufList<PublicTransportRouteLeg>) (Internal.ProtobufList) emptyProtobufList();
    /**
     * Null means unset: hasPassenger tests for null, getPassenger substitutes PassengerDetails'
     * default instance, and writeTo skips field 5.
     */
    public PassengerDetails passenger_;
    public String pickupTimezone_ = "";
    public PriceEstimate priceEstimation_;
    public String requestedPickupTime_ = "";
    public OffersRequestRoute requestedRoute_;
    /**
     * Zero doubles as "absent": writeTo does not write it, so a message with transfers set to 0
     * parses back the same as one never set.
     */
    public int transfers_;

    /**
     * Reads go straight to this.instance. Writes call copyOnWrite first, so the working message is
     * not one already handed out or the frozen DEFAULT_INSTANCE. Every mutator returns this so
     * calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PublicTransportDirections, Builder> implements PublicTransportDirectionsOrBuilder {
        public Builder() {
            // The builder begins on the immutable default instance. That is why copyOnWrite must
            // come before the first write, never after.
            super(PublicTransportDirections.DEFAULT_INSTANCE);
        }

        public final String getDirectionsId() {
            return ((PublicTransportDirections) this.instance).getDirectionsId();
        }

        public final ByteString getDirectionsIdBytes() {
            return ((PublicTransportDirections) this.instance).getDirectionsIdBytes();
        }

        public final Builder setDirectionsId(String value) {
            // Without this call, the setter would write into a message that may be shared with an
            // earlier build result or with DEFAULT_INSTANCE.
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setDirectionsId(value);
            return this;
        }

        public final Builder setDirectionsIdBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setDirectionsIdBytes(value);
            return this;
        }

        public final Builder clearDirectionsId() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearDirectionsId();
            return this;
        }

        public final boolean hasRequestedRoute() {
            return ((PublicTransportDirections) this.instance).hasRequestedRoute();
        }

        public final OffersRequestRoute getRequestedRoute() {
            return ((PublicTransportDirections) this.instance).getRequestedRoute();
        }

        public final Builder setRequestedRoute(OffersRequestRoute value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setRequestedRoute(value);
            return this;
        }

        public final Builder setRequestedRoute(OffersRequestRoute.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setRequestedRoute(builderForValue);
            return this;
        }

        public final Builder mergeRequestedRoute(OffersRequestRoute value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).mergeRequestedRoute(value);
            return this;
        }

        public final Builder clearRequestedRoute() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearRequestedRoute();
            return this;
        }

        public final String getRequestedPickupTime() {
            return ((PublicTransportDirections) this.instance).getRequestedPickupTime();
        }

        public final ByteString getRequestedPickupTimeBytes() {
            return ((PublicTransportDirections) this.instance).getRequestedPickupTimeBytes();
        }

        public final Builder setRequestedPickupTime(String value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setRequestedPickupTime(value);
            return this;
        }

        public final Builder setRequestedPickupTimeBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setRequestedPickupTimeBytes(value);
            return this;
        }

        public final Builder clearRequestedPickupTime() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearRequestedPickupTime();
            return this;
        }

        public final String getPickupTimezone() {
            return ((PublicTransportDirections) this.instance).getPickupTimezone();
        }

        public final ByteString getPickupTimezoneBytes() {
            return ((PublicTransportDirections) this.instance).getPickupTimezoneBytes();
        }

        public final Builder setPickupTimezone(String value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPickupTimezone(value);
            return this;
        }

        public final Builder setPickupTimezoneBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPickupTimezoneBytes(value);
            return this;
        }

        public final Builder clearPickupTimezone() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearPickupTimezone();
            return this;
        }

        public final boolean hasPassenger() {
            return ((PublicTransportDirections) this.instance).hasPassenger();
        }

        public final PassengerDetails getPassenger() {
            return ((PublicTransportDirections) this.instance).getPassenger();
        }

        public final Builder setPassenger(PassengerDetails value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPassenger(value);
            return this;
        }

        public final Builder setPassenger(PassengerDetails.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPassenger(builderForValue);
            return this;
        }

        public final Builder mergePassenger(PassengerDetails value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).mergePassenger(value);
            return this;
        }

        public final Builder clearPassenger() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearPassenger();
            return this;
        }

        public final boolean hasPriceEstimation() {
            return ((PublicTransportDirections) this.instance).hasPriceEstimation();
        }

        public final PriceEstimate getPriceEstimation() {
            return ((PublicTransportDirections) this.instance).getPriceEstimation();
        }

        public final Builder setPriceEstimation(PriceEstimate value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPriceEstimation(value);
            return this;
        }

        public final Builder setPriceEstimation(PriceEstimate.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setPriceEstimation(builderForValue);
            return this;
        }

        public final Builder mergePriceEstimation(PriceEstimate value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).mergePriceEstimation(value);
            return this;
        }

        public final Builder clearPriceEstimation() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearPriceEstimation();
            return this;
        }

        public final int getTransfers() {
            return ((PublicTransportDirections) this.instance).getTransfers();
        }

        public final Builder setTransfers(int value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setTransfers(value);
            return this;
        }

        public final Builder clearTransfers() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearTransfers();
            return this;
        }

        public final List<PublicTransportRouteLeg> getLegsList() {
            // Wraps the list in a read-only view so callers cannot edit the working message's legs
            // without going through copyOnWrite.
            return Collections.unmodifiableList(((PublicTransportDirections) this.instance).getLegsList());
        }

        public final int getLegsCount() {
            return ((PublicTransportDirections) this.instance).getLegsCount();
        }

        /**
         * An index outside 0 to getLegsCount() - 1 throws from the underlying list's get.
         */
        public final PublicTransportRouteLeg getLegs(int index) {
            return ((PublicTransportDirections) this.instance).getLegs(index);
        }

        /**
         * Replaces an existing leg, so index must be in 0 to getLegsCount() - 1. A null value
         * makes the message-side setter throw NullPointerException.
         */
        public final Builder setLegs(int index, PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setLegs(index, value);
            return this;
        }

        public final Builder setLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).setLegs(index, builderForValue);
            return this;
        }

        public final Builder addLegs(PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).addLegs(value);
            return this;
        }

        /**
         * Inserts before index and shifts later legs right. index may equal getLegsCount() to
         * append, so on a list of 2 legs, 0 to 2 are valid.
         */
        public final Builder addLegs(int index, PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).addLegs(index, value);
            return this;
        }

        public final Builder addLegs(PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).addLegs(builderForValue);
            return this;
        }

        public final Builder addLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).addLegs(index, builderForValue);
            return this;
        }

        /**
         * Appends the legs in the iteration order of values, after any legs already present.
         */
        public final Builder addAllLegs(Iterable<? extends PublicTransportRouteLeg> values) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).addAllLegs(values);
            return this;
        }

        public final Builder clearLegs() {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).clearLegs();
            return this;
        }

        /**
         * Removes the leg at index and shifts later legs left. On a list of 3 legs, removing index
         * 0 moves the old index 1 to 0.
         */
        public final Builder removeLegs(int index) {
            copyOnWrite();
            ((PublicTransportDirections) this.instance).removeLegs(index);
            return this;
        }
    }

    static {
        // The instance is published to DEFAULT_INSTANCE and then frozen. makeImmutable reaches the
        // MAKE_IMMUTABLE case, which locks the legs list so no builder can grow the shared empty
        // list.
        PublicTransportDirections defaultInstance = new PublicTransportDirections();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Null is rejected with NullPointerException and leaves the field unchanged. An empty string
     * is accepted and has the same effect as clearDirectionsId.
     */
    private void setDirectionsId(String value) {
        if (value != null) {
            this.directionsId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDirectionsIdBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 are rejected here, before the assignment, so the
            // previous id stays in place.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.directionsId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public final String getDirectionsId() {
        return this.directionsId_;
    }

    private void clearDirectionsId() {
        // Resets to the default instance's value, which is "" since the default is never given an
        // id.
        this.directionsId_ = getDefaultInstance().getDirectionsId();
    }

    public final ByteString getDirectionsIdBytes() {
        // Encodes the string to UTF-8 on every call, with no cached copy kept on the message.
        return ByteString.copyFromUtf8(this.directionsId_);
    }

    public final boolean hasRequestedRoute() {
        return this.requestedRoute_ != null;
    }

    public final OffersRequestRoute getRequestedRoute() {
        OffersRequestRoute offersRequestRoute = this.requestedRoute_;
        // Never returns null: an unset route reads as OffersRequestRoute's default instance, and
        // hasRequestedRoute is the way to tell the two apart.
        return offersRequestRoute == null ? OffersRequestRoute.getDefaultInstance() : offersRequestRoute;
    }

    private void setRequestedRoute(OffersRequestRoute value) {
        if (value != null) {
            this.requestedRoute_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The builder is built immediately, so later changes to builderForValue do not reach this
     * message.
     */
    private void setRequestedRoute(OffersRequestRoute.Builder builderForValue) {
        this.requestedRoute_ = (OffersRequestRoute) builderForValue.build();
    }

    /**
     * When the current route is unset or is the very default-instance object, value is stored by
     * reference. Otherwise the fields of value are merged over a copy of the current route, with
     * value winning where it sets a field.
     */
    private void mergeRequestedRoute(OffersRequestRoute value) {
        OffersRequestRoute offersRequestRoute = this.requestedRoute_;
        if (offersRequestRoute == null || offersRequestRoute == OffersRequestRoute.getDefaultInstance()) {
            this.requestedRoute_ = value;
        } else {
            // buildPartial is used so the merged route is produced without a further
            // initialization check.
            this.requestedRoute_ = (OffersRequestRoute) OffersRequestRoute.newBuilder(this.requestedRoute_).mergeFrom(value).buildPartial();
        }
    }

    private void clearRequestedRoute() {
        // Null, not a default instance, so hasRequestedRoute turns false and writeTo omits field 2
        // entirely.
        this.requestedRoute_ = null;
    }

    public final String getRequestedPickupTime() {
        return this.requestedPickupTime_;
    }

    /**
     * Stored as given. No format check is made on the time text.
     */
    private void setRequestedPickupTime(String value) {
        if (value != null) {
            this.requestedPickupTime_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRequestedPickupTimeBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.requestedPickupTime_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRequestedPickupTime() {
        // Resets to "", the default instance's value.
        this.requestedPickupTime_ = getDefaultInstance().getRequestedPickupTime();
    }

    public final ByteString getRequestedPickupTimeBytes() {
        return ByteString.copyFromUtf8(this.requestedPickupTime_);
    }

    public final String getPickupTimezone() {
        return this.pickupTimezone_;
    }

    /**
     * Same contract as setDirectionsId: null throws NullPointerException, and "" is equivalent to
     * clearing.
     */
    private void setPickupTimezone(String value) {
        if (value != null) {
            this.pickupTimezone_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPickupTimezoneBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.pickupTimezone_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPickupTimezone() {
        this.pickupTimezone_ = getDefaultInstance().getPickupTimezone();
    }

    public final ByteString getPickupTimezoneBytes() {
        return ByteString.copyFromUtf8(this.pickupTimezone_);
    }

    public final boolean hasPassenger() {
        return this.passenger_ != null;
    }

    public final PassengerDetails getPassenger() {
        PassengerDetails passengerDetails = this.passenger_;
        // Never returns null; an unset passenger reads as PassengerDetails' default instance.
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

    /**
     * Follows the same two cases as mergeRequestedRoute. A fresh passenger is stored by reference,
     * and an existing one is merged field by field with value winning.
     */
    private void mergePassenger(PassengerDetails value) {
        PassengerDetails passengerDetails = this.passenger_;
        if (passengerDetails == null || passengerDetails == PassengerDetails.getDefaultInstance()) {
            this.passenger_ = value;
        } else {
            this.passenger_ = (PassengerDetails) PassengerDetails.newBuilder(this.passenger_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPassenger() {
        this.passenger_ = null;
    }

    public final boolean hasPriceEstimation() {
        return this.priceEstimation_ != null;
    }

    public final PriceEstimate getPriceEstimation() {
        PriceEstimate priceEstimate = this.priceEstimation_;
        // Returns PriceEstimate's default instance when unset, so callers must use
        // hasPriceEstimation to detect absence.
        return priceEstimate == null ? PriceEstimate.getDefaultInstance() : priceEstimate;
    }

    private void setPriceEstimation(PriceEstimate value) {
        if (value != null) {
            this.priceEstimation_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPriceEstimation(PriceEstimate.Builder builderForValue) {
        this.priceEstimation_ = (PriceEstimate) builderForValue.build();
    }

    /**
     * When no estimate is present, value is stored as is. Otherwise value's set fields are merged
     * over a copy of the current estimate.
     */
    private void mergePriceEstimation(PriceEstimate value) {
        PriceEstimate priceEstimate = this.priceEstimation_;
        if (priceEstimate == null || priceEstimate == PriceEstimate.getDefaultInstance()) {
            this.priceEstimation_ = value;
        } else {
            this.priceEstimation_ = (PriceEstimate) ((com.here.mobility.demand.v3.common.PriceEstimate.Builder) PriceEstimate.newBuilder(this.priceEstimation_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearPriceEstimation() {
        this.priceEstimation_ = null;
    }

    public final int getTransfers() {
        return this.transfers_;
    }

    /**
     * Any int is stored, including negatives. Setting 0 is indistinguishable on the wire from
     * clearTransfers.
     */
    private void setTransfers(int value) {
        this.transfers_ = value;
    }

    private void clearTransfers() {
        this.transfers_ = 0;
    }

    public final List<PublicTransportRouteLeg> getLegsList() {
        // Returns the stored list itself, not a copy.
        return this.legs_;
    }

    public final List<? extends PublicTransportRouteLegOrBuilder> getLegsOrBuilderList() {
        // Same list as getLegsList, typed for the OrBuilder interface.
        return this.legs_;
    }

    public final int getLegsCount() {
        return this.legs_.size();
    }

    public final PublicTransportRouteLeg getLegs(int index) {
        // Throws from the list if index is outside 0 to getLegsCount() - 1.
        return (PublicTransportRouteLeg) this.legs_.get(index);
    }

    public final PublicTransportRouteLegOrBuilder getLegsOrBuilder(int index) {
        return (PublicTransportRouteLegOrBuilder) this.legs_.get(index);
    }

    /**
     * The list is unmodifiable when it is the shared empty list or after MAKE_IMMUTABLE.
     * mutableCopy gives this message its own list, leaving the shared one untouched.
     */
    private void ensureLegsIsMutable() {
        if (!this.legs_.isModifiable()) {
            this.legs_ = GeneratedMessageLite.mutableCopy(this.legs_);
        }
    }

    private void setLegs(int index, PublicTransportRouteLeg value) {
        if (value != null) {
            // The null check runs before ensureLegsIsMutable, so a rejected value does not trigger
            // a list copy.
            ensureLegsIsMutable();
            this.legs_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void setLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        // Builds the leg first, then stores it at an existing index.
        this.legs_.set(index, (PublicTransportRouteLeg) builderForValue.build());
    }

    private void addLegs(PublicTransportRouteLeg value) {
        if (value != null) {
            ensureLegsIsMutable();
            // Appends at the end, after the mutable copy has been ensured.
            this.legs_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addLegs(int index, PublicTransportRouteLeg value) {
        if (value != null) {
            ensureLegsIsMutable();
            // index may be 0 to getLegsCount(), where the upper end appends.
            this.legs_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addLegs(PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        this.legs_.add((PublicTransportRouteLeg) builderForValue.build());
    }

    private void addLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        this.legs_.add(index, (PublicTransportRouteLeg) builderForValue.build());
    }

    private void addAllLegs(Iterable<? extends PublicTransportRouteLeg> values) {
        ensureLegsIsMutable();
        // The legs list is made mutable first because the library helper appends straight into it.
        com.google.protobuf.AbstractMessageLite.addAll(values, this.legs_);
    }

    private void clearLegs() {
        // Swaps in the shared empty list instead of clearing in place. A list returned earlier by
        // getLegsList therefore keeps its elements.
        this.legs_ = (Internal.ProtobufList<PublicTransportRouteLeg>) (Internal.ProtobufList) emptyProtobufList();
    }

    private void removeLegs(int index) {
        ensureLegsIsMutable();
        // Copies the list first if it is shared or frozen, then removes index, shifting later legs
        // down by one.
        this.legs_.remove(index);
    }

    /**
     * The skip conditions here must match getSerializedSize exactly, because a parent message
     * writes this size as the length prefix before these bytes.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.directionsId_.isEmpty()) {
            output.writeString(1, getDirectionsId());
        }
        if (this.requestedRoute_ != null) {
            // A present route is written even if all of its fields are default, since only null is
            // skipped. It goes out as tag, length and then the route's bytes.
            output.writeMessage(2, getRequestedRoute());
        }
        if (!this.requestedPickupTime_.isEmpty()) {
            output.writeString(3, getRequestedPickupTime());
        }
        if (!this.pickupTimezone_.isEmpty()) {
            output.writeString(4, getPickupTimezone());
        }
        if (this.passenger_ != null) {
            output.writeMessage(5, getPassenger());
        }
        if (this.priceEstimation_ != null) {
            output.writeMessage(6, getPriceEstimation());
        }
        // Read once into a local variable for the zero test and the write.
        int transfers = this.transfers_;
        if (transfers != 0) {
            output.writeUInt32(7, transfers);
        }
        // Each leg is its own field-8 entry, in list order, so parsing rebuilds the list in the
        // same order. An empty list writes nothing.
        for (int i = 0; i < this.legs_.size(); i++) {
            output.writeMessage(8, this.legs_.get(i));
        }
    }

    public final int getSerializedSize() {
        // -1 marks "not yet computed". After the first call the cached total is returned
        // unchanged, which relies on this message not being mutated afterwards; changes happen
        // only through builder copies.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.directionsId_.isEmpty()) {
            // A string field costs a tag byte, a length varint and the UTF-8 bytes. For example,
            // id "abc" adds 1 + 1 + 3 = 5.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getDirectionsId());
        }
        if (this.requestedRoute_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getRequestedRoute());
        }
        if (!this.requestedPickupTime_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getRequestedPickupTime());
        }
        if (!this.pickupTimezone_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getPickupTimezone());
        }
        if (this.passenger_ != null) {
            size2 += CodedOutputStream.computeMessageSize(5, getPassenger());
        }
        if (this.priceEstimation_ != null) {
            size2 += CodedOutputStream.computeMessageSize(6, getPriceEstimation());
        }
        int transfers = this.transfers_;
        if (transfers != 0) {
            // Zero is skipped exactly as in writeTo. A value such as 3 adds one tag byte plus one
            // varint byte.
            size2 += CodedOutputStream.computeUInt32Size(7, transfers);
        }
        for (int i = 0; i < this.legs_.size(); i++) {
            // Each leg adds its own tag, length prefix and body, so three legs add three separate
            // prefixed entries.
            size2 += CodedOutputStream.computeMessageSize(8, this.legs_.get(i));
        }
        // Stored so later calls, including writes by a parent message, reuse this total.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the type prototype. Malformed input
     * surfaces as InvalidProtocolBufferException, or as IOException for the stream forms.
     */
    public static PublicTransportDirections parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportDirections parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportDirections parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportDirections parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportDirections parseFrom(InputStream input) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportDirections parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses exactly that many bytes, so several messages
     * can follow one another in one stream.
     */
    public static PublicTransportDirections parseDelimitedFrom(InputStream input) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportDirections parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportDirections parseFrom(CodedInputStream input) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportDirections parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportDirections) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Single dispatch point the lite runtime calls for each operation. The meaning of arg0 and
     * arg1 depends on the case, and cases that break out of the switch return DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean hasTransfers = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance with all defaults, used as the target that parsing and merging
                // fill.
                return new PublicTransportDirections();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized, because none of its fields
                // is required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the legs list needs freezing here: strings cannot be changed in place, and
                // the fields hold submessages that are not mutated in place.
                this.legs_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // arg0 is the visitor and arg1 the message being visited against. With the merge
                // visitor, a string field takes other's value when other's is non-empty, so this
                // "a" merged with other "" keeps "a".
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportDirections other = (PublicTransportDirections) arg1;
                this.directionsId_ = (String) visitor.visitString(!this.directionsId_.isEmpty(), this.directionsId_, true ^ other.directionsId_.isEmpty(), other.directionsId_);
                this.requestedRoute_ = (OffersRequestRoute) visitor.visitMessage(this.requestedRoute_, other.requestedRoute_);
                this.requestedPickupTime_ = (String) visitor.visitString(!this.requestedPickupTime_.isEmpty(), this.requestedPickupTime_, true ^ other.requestedPickupTime_.isEmpty(), other.requestedPickupTime_);
                this.pickupTimezone_ = (String) visitor.visitString(!this.pickupTimezone_.isEmpty(), this.pickupTimezone_, true ^ other.pickupTimezone_.isEmpty(), other.pickupTimezone_);
                this.passenger_ = (PassengerDetails) visitor.visitMessage(this.passenger_, other.passenger_);
                this.priceEstimation_ = (PriceEstimate) visitor.visitMessage(this.priceEstimation_, other.priceEstimation_);
                // The transfer count has no presence bit, so "has" is derived from a non-zero
                // value on each side.
                if (this.transfers_ != 0) {
                    hasTransfers = true;
                }
                boolean otherHasTransfers = other.transfers_ != 0;
                this.transfers_ = visitor.visitInt(hasTransfers, this.transfers_, otherHasTransfers, other.transfers_);
                // Under the merge visitor, other's legs are appended after this message's legs.
                this.legs_ = visitor.visitList(this.legs_, other.legs_);
                // Presence bits are combined only when merging, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop through the
                        // else branch.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Each tag encodes field and wire type. 10, 26 and 34 are strings 1, 3
                            // and 4; 18, 42 and 50 are submessages 2, 5 and 6; 56 is field 7 as a
                            // varint; 66 is field 8.
                            if (tag == 10) {
                                this.directionsId_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // A repeated occurrence of field 2 on the wire merges into the
                                // route already read instead of replacing it. The earlier value is
                                // captured as a builder before the new one is read.
                                OffersRequestRoute.Builder builder = this.requestedRoute_ != null ? (OffersRequestRoute.Builder) this.requestedRoute_.toBuilder() : null;
                                this.requestedRoute_ = (OffersRequestRoute) input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.requestedRoute_);
                                    this.requestedRoute_ = (OffersRequestRoute) builder.buildPartial();
                                }
                            } else if (tag == 26) {
                                this.requestedPickupTime_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.pickupTimezone_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                PassengerDetails.Builder builder2 = this.passenger_ != null ? (PassengerDetails.Builder) this.passenger_.toBuilder() : null;
                                this.passenger_ = (PassengerDetails) input.readMessage(PassengerDetails.parser(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.passenger_);
                                    this.passenger_ = (PassengerDetails) builder2.buildPartial();
                                }
                            } else if (tag == 50) {
                                PriceEstimate.Builder builder3 = this.priceEstimation_ != null ? (PriceEstimate.Builder) this.priceEstimation_.toBuilder() : null;
                                this.priceEstimation_ = (PriceEstimate) input.readMessage(PriceEstimate.parser(), extensionRegistry);
                                if (builder3 != null) {
                                    builder3.mergeFrom(this.priceEstimation_);
                                    this.priceEstimation_ = (PriceEstimate) builder3.buildPartial();
                                }
                            } else if (tag == 56) {
                                // The count is read as a signed 32-bit varint.
                                this.transfers_ = input.readInt32();
                            } else if (tag == 66) {
                                // The first leg read may find the shared empty list, so it is
                                // copied before the add.
                                if (!this.legs_.isModifiable()) {
                                    this.legs_ = GeneratedMessageLite.mutableCopy(this.legs_);
                                }
                                this.legs_.add((PublicTransportRouteLeg) input.readMessage(PublicTransportRouteLeg.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures are
                        // wrapped unchecked. A plain IOException is first turned into
                        // InvalidProtocolBufferException, keeping its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE; the parsed data lives in
                // this instance.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked test avoids taking the lock once PARSER
                // exists, and the second test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (PublicTransportDirections.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other runtime operation is reported as unsupported.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Starts a builder from the default instance; its first mutation copies away from the
        // shared prototype.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PublicTransportDirections prototype) {
        // Copies every set field of prototype into a fresh builder through the VISIT merge path,
        // leaving prototype unchanged.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static PublicTransportDirections getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PublicTransportDirections> parser() {
        // Resolves through the GET_PARSER case, so every call after the first returns the same
        // cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
