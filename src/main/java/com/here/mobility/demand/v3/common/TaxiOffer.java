/*
 * Holds one taxi offer as a protocol-buffer lite message: an id string, eight single sub-messages
 * and one repeated list of pickup locations, each tied to a fixed field number from 1 to 10.
 * Readers use the public has and get methods, which hand back a shared default instance instead of
 * null for an unset sub-message. The private setters, adders, mergers and clearers are reached
 * through Builder, which calls copyOnWrite on its working instance before each one. The static
 * parse methods pass DEFAULT_INSTANCE to the library, which drives dynamicMethod to create an
 * instance and fill it in the MERGE_FROM_STREAM case. writeTo and getSerializedSize walk the same
 * fields in field-number order with the same skip rules.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class TaxiOffer extends
        GeneratedMessageLite<TaxiOffer, TaxiOffer.Builder> implements
        TaxiOfferOrBuilder {
    /**
     * Starts the id as the empty string, which writeTo treats as unset, and the pickup list as the
     * library's shared empty list; every sub-message field stays null, which means unset.
     */
    public TaxiOffer() {
        offerId_ = "";
        suggestedPickupLocations_ = (Internal.ProtobufList<TaxiPickupLocation>) (Internal.ProtobufList) emptyProtobufList();
    }

    public int bitField0_;
    /**
     * Field numbers are the keys on the wire: field 1 with the length-delimited wire type 2 gives
     * the tag (1 << 3) | 2 = 10, which is the value MERGE_FROM_STREAM matches.
     */
    public static final int OFFER_ID_FIELD_NUMBER = 1;
    public String offerId_;

    /**
     * Never returns null, because the constructor starts the field at "" and both setters reject
     * null.
     */
    public String getOfferId() {
        return offerId_;
    }

    /**
     * The null check keeps offerId_ non-null, which writeTo and getSerializedSize rely on when
     * they call isEmpty on it.
     */
    private void setOfferId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        offerId_ = value;
    }

    /**
     * Resets the id to the default instance's value, the empty string set by the constructor, so
     * writeTo omits field 1 again.
     */
    private void clearOfferId() {
        offerId_ = DEFAULT_INSTANCE.getOfferId();
    }

    /**
     * Encodes the stored string to a new UTF-8 ByteString on every call; nothing is cached, so
     * repeated calls encode again.
     */
    public ByteString getOfferIdBytes() {
        return ByteString.copyFromUtf8(offerId_);
    }

    private void setOfferIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 by throwing before anything is stored, so the id
        // always decodes back to the same bytes.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        offerId_ = value.toStringUtf8();
    }

    public static final int SUPPLIER_FIELD_NUMBER = 2;
    /**
     * Null means unset; hasSupplier tests exactly this, and getSupplier substitutes the default
     * instance.
     */
    public Supplier supplier_;

    public boolean hasSupplier() {

        return supplier_ != null;

    }

    /**
     * Never returns null. An unset field and one set to the default instance look the same through
     * this getter; only hasSupplier tells them apart.
     */
    public Supplier getSupplier() {
        return supplier_ == null ? Supplier.DEFAULT_INSTANCE : supplier_;
    }

    private void setSupplier(Supplier value) {
        if (value == null) {
            throw new NullPointerException();
        }
        supplier_ = value;

    }

    /**
     * Builds the message at the time of the call, so later edits to builderForValue do not reach
     * this field.
     */
    private void setSupplier(
            Supplier.Builder builderForValue) {
        supplier_ = builderForValue.build();

    }

    /**
     * If nothing is stored yet, or only the default instance, value is stored as it is. Otherwise
     * a builder seeded from the current supplier merges value in, and buildPartial skips the
     * initialization check. For example, if the current supplier has one field set and value sets
     * a different one, the result keeps both; a field set in both takes value's content.
     */
    private void mergeSupplier(Supplier value) {
        if (supplier_ != null &&
                supplier_ != Supplier.DEFAULT_INSTANCE) {
            supplier_ =
                    Supplier.newBuilder(supplier_).mergeFrom(value).buildPartial();
        } else {
            supplier_ = value;
        }

    }

    /**
     * Setting null makes hasSupplier false and makes writeTo and getSerializedSize leave out field
     * 2.
     */
    private void clearSupplier() {
        supplier_ = null;
    }

    public static final int OFFER_EXPIRATION_TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Same null-means-unset rule as supplier_, here with the library Timestamp type, whose default
     * comes from Timestamp.getDefaultInstance().
     */
    public Timestamp offerExpirationTimestamp_;

    public boolean hasOfferExpirationTimestamp() {

        return offerExpirationTimestamp_ != null;

    }

    public Timestamp getOfferExpirationTimestamp() {
        return offerExpirationTimestamp_ == null ? Timestamp.getDefaultInstance() : offerExpirationTimestamp_;
    }

    private void setOfferExpirationTimestamp(Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        offerExpirationTimestamp_ = value;

    }

    private void setOfferExpirationTimestamp(
            Timestamp.Builder builderForValue) {
        offerExpirationTimestamp_ = builderForValue.build();

    }

    /**
     * Merges field by field, so only the non-default parts of value overwrite. For example, an
     * existing timestamp with seconds 100 and nanos 0, merged with value seconds 0 and nanos 5,
     * becomes seconds 100 and nanos 5.
     */
    private void mergeOfferExpirationTimestamp(Timestamp value) {
        if (offerExpirationTimestamp_ != null &&
                offerExpirationTimestamp_ != Timestamp.getDefaultInstance()) {
            offerExpirationTimestamp_ =
                    (Timestamp) Timestamp.newBuilder(offerExpirationTimestamp_).mergeFrom(value).buildPartial();
        } else {
            offerExpirationTimestamp_ = value;
        }

    }

    private void clearOfferExpirationTimestamp() {
        offerExpirationTimestamp_ = null;
    }

    public static final int PRICE_ESTIMATION_FIELD_NUMBER = 4;
    /**
     * Same null-means-unset rule as supplier_, with PriceEstimate.DEFAULT_INSTANCE returned by the
     * getter when nothing is stored.
     */
    public PriceEstimate priceEstimation_;

    public boolean hasPriceEstimation() {

        return priceEstimation_ != null;

    }

    public PriceEstimate getPriceEstimation() {
        return priceEstimation_ == null ? PriceEstimate.DEFAULT_INSTANCE : priceEstimation_;
    }

    private void setPriceEstimation(PriceEstimate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        priceEstimation_ = value;

    }

    private void setPriceEstimation(
            PriceEstimate.Builder builderForValue) {
        priceEstimation_ = builderForValue.build();

    }

    /**
     * Follows the same rule as mergeSupplier: it stores value directly when the field is null or
     * the default, and otherwise combines the current estimate with value through a builder.
     */
    private void mergePriceEstimation(PriceEstimate value) {
        if (priceEstimation_ != null &&
                priceEstimation_ != PriceEstimate.DEFAULT_INSTANCE) {
            priceEstimation_ =
                    PriceEstimate.newBuilder(priceEstimation_).mergeFrom(value).buildPartial();
        } else {
            priceEstimation_ = value;
        }

    }

    private void clearPriceEstimation() {
        priceEstimation_ = null;
    }

    public static final int ETA_TO_PICKUP_FIELD_NUMBER = 5;
    /**
     * Wrapped in UInt32Value so that a present value of 0 still differs from unset: after
     * setEtaToPickup with an inner value of 0, hasEtaToPickup is true and writeTo still emits
     * field 5.
     */
    public UInt32Value etaToPickup_;

    public boolean hasEtaToPickup() {

        return etaToPickup_ != null;

    }

    public UInt32Value getEtaToPickup() {
        return etaToPickup_ == null ? UInt32Value.getDefaultInstance() : etaToPickup_;
    }

    private void setEtaToPickup(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        etaToPickup_ = value;

    }

    private void setEtaToPickup(
            UInt32Value.Builder builderForValue) {
        etaToPickup_ = builderForValue.build();

    }

    /**
     * Merging wrapper values copies the inner number only when it is non-zero. For example, an
     * existing 7 merged with value 0 stays 7, while value 9 replaces it with 9.
     */
    private void mergeEtaToPickup(UInt32Value value) {
        if (etaToPickup_ != null &&
                etaToPickup_ != UInt32Value.getDefaultInstance()) {
            etaToPickup_ =
                    (UInt32Value) UInt32Value.newBuilder(etaToPickup_).mergeFrom(value).buildPartial();
        } else {
            etaToPickup_ = value;
        }

    }

    private void clearEtaToPickup() {
        etaToPickup_ = null;
    }

    public static final int ESTIMATED_RIDE_DURATION_FIELD_NUMBER = 6;
    /**
     * Uses the same wrapper and null-means-unset rule as etaToPickup_, so a stored duration of 0
     * still counts as present.
     */
    public UInt32Value estimatedRideDuration_;

    public boolean hasEstimatedRideDuration() {

        return estimatedRideDuration_ != null;

    }

    public UInt32Value getEstimatedRideDuration() {
        return estimatedRideDuration_ == null ? UInt32Value.getDefaultInstance() : estimatedRideDuration_;
    }

    private void setEstimatedRideDuration(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        estimatedRideDuration_ = value;

    }

    private void setEstimatedRideDuration(
            UInt32Value.Builder builderForValue) {
        estimatedRideDuration_ = builderForValue.build();

    }

    /**
     * Follows the same rule as mergeEtaToPickup: a zero inner value in value leaves an existing
     * non-zero duration in place.
     */
    private void mergeEstimatedRideDuration(UInt32Value value) {
        if (estimatedRideDuration_ != null &&
                estimatedRideDuration_ != UInt32Value.getDefaultInstance()) {
            estimatedRideDuration_ =
                    (UInt32Value) UInt32Value.newBuilder(estimatedRideDuration_).mergeFrom(value).buildPartial();
        } else {
            estimatedRideDuration_ = value;
        }

    }

    private void clearEstimatedRideDuration() {
        estimatedRideDuration_ = null;
    }

    public static final int CANCELLATION_POLICY_FIELD_NUMBER = 7;
    /**
     * Same null-means-unset rule as supplier_, with CancellationPolicy.DEFAULT_INSTANCE returned
     * by the getter when nothing is stored.
     */
    public CancellationPolicy cancellationPolicy_;

    public boolean hasCancellationPolicy() {

        return cancellationPolicy_ != null;

    }

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy_ == null ? CancellationPolicy.DEFAULT_INSTANCE : cancellationPolicy_;
    }

    private void setCancellationPolicy(CancellationPolicy value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cancellationPolicy_ = value;

    }

    private void setCancellationPolicy(
            CancellationPolicy.Builder builderForValue) {
        cancellationPolicy_ = builderForValue.build();

    }

    /**
     * Stores value directly when the field is null or the default; otherwise it merges value into
     * a copy of the current policy.
     */
    private void mergeCancellationPolicy(CancellationPolicy value) {
        if (cancellationPolicy_ != null &&
                cancellationPolicy_ != CancellationPolicy.DEFAULT_INSTANCE) {
            cancellationPolicy_ =
                    CancellationPolicy.newBuilder(cancellationPolicy_).mergeFrom(value).buildPartial();
        } else {
            cancellationPolicy_ = value;
        }

    }

    private void clearCancellationPolicy() {
        cancellationPolicy_ = null;
    }

    public static final int SUPPORTED_PAYMENT_FLOWS_FIELD_NUMBER = 8;
    /**
     * Same null-means-unset rule as supplier_, with PaymentFlowSet.DEFAULT_INSTANCE returned by
     * the getter when nothing is stored.
     */
    public PaymentFlowSet supportedPaymentFlows_;

    public boolean hasSupportedPaymentFlows() {

        return supportedPaymentFlows_ != null;

    }

    public PaymentFlowSet getSupportedPaymentFlows() {
        return supportedPaymentFlows_ == null ? PaymentFlowSet.DEFAULT_INSTANCE : supportedPaymentFlows_;
    }

    private void setSupportedPaymentFlows(PaymentFlowSet value) {
        if (value == null) {
            throw new NullPointerException();
        }
        supportedPaymentFlows_ = value;

    }

    private void setSupportedPaymentFlows(
            PaymentFlowSet.Builder builderForValue) {
        supportedPaymentFlows_ = builderForValue.build();

    }

    /**
     * Stores value directly when the field is null or the default; otherwise it merges value into
     * a copy of the current set.
     */
    private void mergeSupportedPaymentFlows(PaymentFlowSet value) {
        if (supportedPaymentFlows_ != null &&
                supportedPaymentFlows_ != PaymentFlowSet.DEFAULT_INSTANCE) {
            supportedPaymentFlows_ =
                    PaymentFlowSet.newBuilder(supportedPaymentFlows_).mergeFrom(value).buildPartial();
        } else {
            supportedPaymentFlows_ = value;
        }

    }

    private void clearSupportedPaymentFlows() {
        supportedPaymentFlows_ = null;
    }

    public static final int SUGGESTED_PICKUP_LOCATIONS_FIELD_NUMBER = 9;
    /**
     * Never null. It starts as the shared empty list, is replaced by a modifiable copy before any
     * edit, and is frozen by MAKE_IMMUTABLE.
     */
    public Internal.ProtobufList<TaxiPickupLocation> suggestedPickupLocations_;

    /**
     * Returns the stored list object itself, not a copy. After MAKE_IMMUTABLE has run, edits
     * through it are refused.
     */
    public List<TaxiPickupLocation> getSuggestedPickupLocationsList() {
        return suggestedPickupLocations_;
    }

    /**
     * Returns the same list object, typed as the read-only view interface.
     */
    public List<? extends TaxiPickupLocationOrBuilder>
    getSuggestedPickupLocationsOrBuilderList() {
        return suggestedPickupLocations_;
    }

    public int getSuggestedPickupLocationsCount() {
        return suggestedPickupLocations_.size();
    }

    /**
     * Index must lie from 0 to count minus 1; the list throws IndexOutOfBoundsException otherwise.
     */
    public TaxiPickupLocation getSuggestedPickupLocations(int index) {
        return suggestedPickupLocations_.get(index);
    }

    public TaxiPickupLocationOrBuilder getSuggestedPickupLocationsOrBuilder(
            int index) {
        return suggestedPickupLocations_.get(index);
    }

    /**
     * Every set, add, remove and addAll on the list calls this first. While the flag read through
     * com.google.protobuf.AbstractProtobufList is false, the list is replaced by G.mutableCopy of itself before any edit. So the
     * starting list from the constructor or clear, or one flagged by MAKE_IMMUTABLE, is never
     * changed in place.
     */
    private void ensureSuggestedPickupLocationsIsMutable() {
        Internal.ProtobufList<TaxiPickupLocation> tmp = suggestedPickupLocations_;
        if (!tmp.isModifiable()) {
            suggestedPickupLocations_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Replaces the element at an existing index without changing the size; the null check keeps
     * null elements out of the list.
     */
    private void setSuggestedPickupLocations(
            int index, TaxiPickupLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.set(index, value);
    }

    /**
     * Builds the element when called, so later changes to builderForValue do not affect the stored
     * location.
     */
    private void setSuggestedPickupLocations(
            int index, TaxiPickupLocation.Builder builderForValue) {
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.set(index, builderForValue.build());
    }

    /**
     * Appends at the end, so writeTo later emits this location as the last field-9 record.
     */
    private void addSuggestedPickupLocations(TaxiPickupLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.add(value);
    }

    /**
     * Inserts at index and shifts later elements up by one. An index equal to the current size
     * appends; a larger one throws.
     */
    private void addSuggestedPickupLocations(
            int index, TaxiPickupLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.add(index, value);
    }

    private void addSuggestedPickupLocations(
            TaxiPickupLocation.Builder builderForValue) {
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.add(builderForValue.build());
    }

    private void addSuggestedPickupLocations(
            int index, TaxiPickupLocation.Builder builderForValue) {
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.add(index, builderForValue.build());
    }

    /**
     * Appends every element of values in iteration order after the existing ones.
     */
    private void addAllSuggestedPickupLocations(
            Iterable<? extends TaxiPickupLocation> values) {
        ensureSuggestedPickupLocationsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, suggestedPickupLocations_);
    }

    /**
     * Swaps in the shared empty list instead of emptying the current one in place, so a list
     * returned earlier by getSuggestedPickupLocationsList keeps its elements.
     */
    private void clearSuggestedPickupLocations() {
        suggestedPickupLocations_ = (Internal.ProtobufList<TaxiPickupLocation>) (Internal.ProtobufList) emptyProtobufList();
    }

    /**
     * Removes the element at index and shifts later elements down by one; index must lie from 0 to
     * count minus 1.
     */
    private void removeSuggestedPickupLocations(int index) {
        ensureSuggestedPickupLocationsIsMutable();
        suggestedPickupLocations_.remove(index);
    }

    public static final int DROPOFF_LOCATION_FIELD_NUMBER = 10;
    /**
     * Same null-means-unset rule as supplier_, with TaxiDropoffLocation.DEFAULT_INSTANCE returned
     * by the getter when nothing is stored.
     */
    public TaxiDropoffLocation dropoffLocation_;

    public boolean hasDropoffLocation() {
        return dropoffLocation_ != null;
    }
    public TaxiDropoffLocation getDropoffLocation() {
        return dropoffLocation_ == null ? TaxiDropoffLocation.DEFAULT_INSTANCE : dropoffLocation_;
    }

    private void setDropoffLocation(TaxiDropoffLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dropoffLocation_ = value;

    }

    private void setDropoffLocation(
            TaxiDropoffLocation.Builder builderForValue) {
        dropoffLocation_ = builderForValue.build();

    }

    /**
     * Stores value directly when the field is null or the default; otherwise it merges value into
     * a copy of the current drop-off location.
     */
    private void mergeDropoffLocation(TaxiDropoffLocation value) {
        if (dropoffLocation_ != null &&
                dropoffLocation_ != TaxiDropoffLocation.DEFAULT_INSTANCE) {
            dropoffLocation_ =
                    TaxiDropoffLocation.newBuilder(dropoffLocation_).mergeFrom(value).buildPartial();
        } else {
            dropoffLocation_ = value;
        }

    }

    private void clearDropoffLocation() {
        dropoffLocation_ = null;
    }

    /**
     * Parses a complete encoded message, using DEFAULT_INSTANCE as the template and no extension
     * registry; malformed bytes raise InvalidProtocolBufferException.
     */
    public static TaxiOffer parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TaxiOffer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message, so nothing may follow the message in the same
     * stream.
     */
    public static TaxiOffer parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOffer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream; it returns null if the stream is already at its end.
     */
    public static TaxiOffer parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOffer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TaxiOffer parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TaxiOffer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses from an immutable byte string, in the same way as the byte-array form.
     */
    public static TaxiOffer parseFrom(ByteString offer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, offer);
    }

    public static TaxiOffer parseFrom(
            ByteString offer,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, offer, extensionRegistry);
    }

    /**
     * Starts a builder with no fields set; toBuilder on the default instance reaches the
     * NEW_BUILDER case.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging the prototype into an empty builder copies every field it has set. For example, a
     * prototype with id "a" and two pickup locations yields a builder holding the same id and both
     * locations.
     */
    public static Builder newBuilder(TaxiOffer prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps a working TaxiOffer in the inherited field instance. Each mutator first calls
     * copyOnWrite, which gives the builder its own copy when instance has already been handed out
     * by build, then calls the private method of the same name and returns this so calls can be
     * chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TaxiOffer, Builder> implements
            TaxiOfferOrBuilder {
        /**
         * Passes DEFAULT_INSTANCE to the library builder as the template for its working instance.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Getters read the working instance directly and need no copy, since they change nothing.
         */
        public String getOfferId() {
            return instance.getOfferId();
        }

        /**
         * copyOnWrite must come before the private setter; without it the change could land in a
         * message that build has already returned.
         */
        public Builder setOfferId(String value) {
            copyOnWrite();
            instance.setOfferId(value);
            return this;
        }

        public Builder clearOfferId() {
            copyOnWrite();
            instance.clearOfferId();
            return this;
        }

        public ByteString getOfferIdBytes() {
            return instance.getOfferIdBytes();
        }

        public Builder setOfferIdBytes(ByteString value) {
            copyOnWrite();
            instance.setOfferIdBytes(value);
            return this;
        }

        public boolean hasSupplier() {

            return instance.hasSupplier();

        }

        public Supplier getSupplier() {
            return instance.getSupplier();
        }

        public Builder setSupplier(Supplier value) {
            copyOnWrite();
            instance.setSupplier(value);
            return this;
        }

        public Builder setSupplier(
                Supplier.Builder builderForValue) {
            copyOnWrite();
            instance.setSupplier(builderForValue);
            return this;
        }

        public Builder mergeSupplier(Supplier value) {
            copyOnWrite();
            instance.mergeSupplier(value);
            return this;
        }

        public Builder clearSupplier() {
            copyOnWrite();
            instance.clearSupplier();
            return this;
        }

        public boolean hasOfferExpirationTimestamp() {

            return instance.hasOfferExpirationTimestamp();

        }

        public Timestamp getOfferExpirationTimestamp() {
            return instance.getOfferExpirationTimestamp();
        }

        public Builder setOfferExpirationTimestamp(Timestamp value) {
            copyOnWrite();
            instance.setOfferExpirationTimestamp(value);
            return this;
        }

        public Builder setOfferExpirationTimestamp(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setOfferExpirationTimestamp(builderForValue);
            return this;
        }

        public Builder mergeOfferExpirationTimestamp(Timestamp value) {
            copyOnWrite();
            instance.mergeOfferExpirationTimestamp(value);
            return this;
        }

        public Builder clearOfferExpirationTimestamp() {
            copyOnWrite();
            instance.clearOfferExpirationTimestamp();
            return this;
        }

        public boolean hasPriceEstimation() {

            return instance.hasPriceEstimation();

        }

        public PriceEstimate getPriceEstimation() {
            return instance.getPriceEstimation();
        }

        public Builder setPriceEstimation(PriceEstimate value) {
            copyOnWrite();
            instance.setPriceEstimation(value);
            return this;
        }

        public Builder setPriceEstimation(
                PriceEstimate.Builder builderForValue) {
            copyOnWrite();
            instance.setPriceEstimation(builderForValue);
            return this;
        }

        public Builder mergePriceEstimation(PriceEstimate value) {
            copyOnWrite();
            instance.mergePriceEstimation(value);
            return this;
        }

        public Builder clearPriceEstimation() {
            copyOnWrite();
            instance.clearPriceEstimation();
            return this;
        }

        public boolean hasEtaToPickup() {

            return instance.hasEtaToPickup();

        }

        public UInt32Value getEtaToPickup() {
            return instance.getEtaToPickup();
        }

        public Builder setEtaToPickup(UInt32Value value) {
            copyOnWrite();
            instance.setEtaToPickup(value);
            return this;
        }

        public Builder setEtaToPickup(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setEtaToPickup(builderForValue);
            return this;
        }

        public Builder mergeEtaToPickup(UInt32Value value) {
            copyOnWrite();
            instance.mergeEtaToPickup(value);
            return this;
        }

        public Builder clearEtaToPickup() {
            copyOnWrite();
            instance.clearEtaToPickup();
            return this;
        }

        public boolean hasEstimatedRideDuration() {

            return instance.hasEstimatedRideDuration();

        }

        public UInt32Value getEstimatedRideDuration() {
            return instance.getEstimatedRideDuration();
        }

        public Builder setEstimatedRideDuration(UInt32Value value) {
            copyOnWrite();
            instance.setEstimatedRideDuration(value);
            return this;
        }

        public Builder setEstimatedRideDuration(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setEstimatedRideDuration(builderForValue);
            return this;
        }

        public Builder mergeEstimatedRideDuration(UInt32Value value) {
            copyOnWrite();
            instance.mergeEstimatedRideDuration(value);
            return this;
        }

        public Builder clearEstimatedRideDuration() {
            copyOnWrite();
            instance.clearEstimatedRideDuration();
            return this;
        }

        public boolean hasCancellationPolicy() {

            return instance.hasCancellationPolicy();

        }

        public CancellationPolicy getCancellationPolicy() {
            return instance.getCancellationPolicy();
        }

        public Builder setCancellationPolicy(CancellationPolicy value) {
            copyOnWrite();
            instance.setCancellationPolicy(value);
            return this;
        }

        public Builder setCancellationPolicy(
                CancellationPolicy.Builder builderForValue) {
            copyOnWrite();
            instance.setCancellationPolicy(builderForValue);
            return this;
        }

        public Builder mergeCancellationPolicy(CancellationPolicy value) {
            copyOnWrite();
            instance.mergeCancellationPolicy(value);
            return this;
        }

        public Builder clearCancellationPolicy() {
            copyOnWrite();
            instance.clearCancellationPolicy();
            return this;
        }

        public boolean hasSupportedPaymentFlows() {

            return instance.hasSupportedPaymentFlows();

        }

        public PaymentFlowSet getSupportedPaymentFlows() {
            return instance.getSupportedPaymentFlows();
        }

        public Builder setSupportedPaymentFlows(PaymentFlowSet value) {
            copyOnWrite();
            instance.setSupportedPaymentFlows(value);
            return this;
        }

        public Builder setSupportedPaymentFlows(
                PaymentFlowSet.Builder builderForValue) {
            copyOnWrite();
            instance.setSupportedPaymentFlows(builderForValue);
            return this;
        }

        public Builder mergeSupportedPaymentFlows(PaymentFlowSet value) {
            copyOnWrite();
            instance.mergeSupportedPaymentFlows(value);
            return this;
        }

        public Builder clearSupportedPaymentFlows() {
            copyOnWrite();
            instance.clearSupportedPaymentFlows();
            return this;
        }

        /**
         * Wraps the list so callers cannot add to it directly, which would change the working
         * instance without the copyOnWrite step the mutators rely on.
         */
        public List<TaxiPickupLocation> getSuggestedPickupLocationsList() {
            return Collections.unmodifiableList(
                    instance.getSuggestedPickupLocationsList());
        }

        public int getSuggestedPickupLocationsCount() {
            return instance.getSuggestedPickupLocationsCount();
        }

        public TaxiPickupLocation getSuggestedPickupLocations(int index) {
            return instance.getSuggestedPickupLocations(index);
        }

        public Builder setSuggestedPickupLocations(
                int index, TaxiPickupLocation value) {
            copyOnWrite();
            instance.setSuggestedPickupLocations(index, value);
            return this;
        }

        public Builder setSuggestedPickupLocations(
                int index, TaxiPickupLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setSuggestedPickupLocations(index, builderForValue);
            return this;
        }

        public Builder addSuggestedPickupLocations(TaxiPickupLocation value) {
            copyOnWrite();
            instance.addSuggestedPickupLocations(value);
            return this;
        }

        public Builder addSuggestedPickupLocations(
                int index, TaxiPickupLocation value) {
            copyOnWrite();
            instance.addSuggestedPickupLocations(index, value);
            return this;
        }

        public Builder addSuggestedPickupLocations(
                TaxiPickupLocation.Builder builderForValue) {
            copyOnWrite();
            instance.addSuggestedPickupLocations(builderForValue);
            return this;
        }

        public Builder addSuggestedPickupLocations(
                int index, TaxiPickupLocation.Builder builderForValue) {
            copyOnWrite();
            instance.addSuggestedPickupLocations(index, builderForValue);
            return this;
        }

        public Builder addAllSuggestedPickupLocations(
                Iterable<? extends TaxiPickupLocation> values) {
            // The whole iterable is appended to the working instance's list after one copyOnWrite
            // step.
            copyOnWrite();
            instance.addAllSuggestedPickupLocations(values);
            return this;
        }

        /**
         * Leaves the builder with an empty list; a view returned earlier by
         * getSuggestedPickupLocationsList still reads the old list.
         */
        public Builder clearSuggestedPickupLocations() {
            copyOnWrite();
            instance.clearSuggestedPickupLocations();
            return this;
        }

        public Builder removeSuggestedPickupLocations(int index) {
            copyOnWrite();
            instance.removeSuggestedPickupLocations(index);
            return this;
        }

        public boolean hasDropoffLocation() {
            return instance.hasDropoffLocation();
        }
        public TaxiDropoffLocation getDropoffLocation() {
            return instance.getDropoffLocation();
        }

        public Builder setDropoffLocation(TaxiDropoffLocation value) {
            copyOnWrite();
            instance.setDropoffLocation(value);
            return this;
        }

        public Builder setDropoffLocation(
                TaxiDropoffLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setDropoffLocation(builderForValue);
            return this;
        }

        public Builder mergeDropoffLocation(TaxiDropoffLocation value) {
            copyOnWrite();
            instance.mergeDropoffLocation(value);
            return this;
        }

        public Builder clearDropoffLocation() {
            copyOnWrite();
            instance.clearDropoffLocation();
            return this;
        }

    }

    /**
     * Single entry point the library uses for per-type work, chosen by method. For VISIT, arg0 is
     * the visitor and arg1 is the other message; for MERGE_FROM_STREAM, they are the input stream
     * and the extension registry.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // A fresh instance with the constructor's defaults, used as the target that parsing
            // and builders fill.
            case NEW_MUTABLE_INSTANCE: {
                return new TaxiOffer();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the list needs freezing, because every other field holds a string or a message
            // reference that the setters replace rather than change.
            case MAKE_IMMUTABLE: {
                // marks the list as immutable
                suggestedPickupLocations_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Hands each pair of field values to the visitor, which returns the result for this
            // message. With the merge visitor, an id "" here and "x" in other gives "x", while "a"
            // here and "" in other keeps "a", because the emptiness flags say which side is set.
            case VISIT: {
                GeneratedMessageLite.Visitor arg = (GeneratedMessageLite.Visitor) arg0;
                TaxiOffer other = (TaxiOffer) arg1;
                offerId_ = arg.visitString(
                        !offerId_.isEmpty(), offerId_,
                        !other.offerId_.isEmpty(), other.offerId_);
                supplier_ = (Supplier) arg.visitMessage(supplier_, other.supplier_);
                offerExpirationTimestamp_ = (Timestamp) arg.visitMessage(
                        offerExpirationTimestamp_, other.offerExpirationTimestamp_);
                priceEstimation_ = (PriceEstimate) arg.visitMessage(
                        priceEstimation_, other.priceEstimation_);
                etaToPickup_ = (UInt32Value) arg.visitMessage(
                        etaToPickup_, other.etaToPickup_);
                estimatedRideDuration_ = (UInt32Value) arg.visitMessage(
                        estimatedRideDuration_, other.estimatedRideDuration_);
                cancellationPolicy_ = (CancellationPolicy) arg.visitMessage(
                        cancellationPolicy_, other.cancellationPolicy_);
                supportedPaymentFlows_ = (PaymentFlowSet) arg.visitMessage(
                        supportedPaymentFlows_, other.supportedPaymentFlows_);
                // For a merge, the other message's pickup locations end up after this message's
                // own.
                suggestedPickupLocations_ = arg.visitList(suggestedPickupLocations_,
                        other.suggestedPickupLocations_);
                dropoffLocation_ = (TaxiDropoffLocation) arg.visitMessage(
                        dropoffLocation_, other.dropoffLocation_);
                // Bits are combined only when merging; any other visitor leaves bitField0_ as it
                // is.
                if (arg == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads field records until readTag returns 0 at the end of input, or until skipField
            // meets an end-group tag. A field that appears more than once combines with its
            // earlier value rather than starting again.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Java matches case labels by value, so placing default first changes
                            // nothing. Tags with unknown field numbers are read past and dropped.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1, length-delimited. Invalid UTF-8 raises
                            // InvalidProtocolBufferException, and a later field-1 record
                            // overwrites an earlier one.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                offerId_ = s;
                                break;
                            }
                            // Tag 18 = (2 << 3) | 2. If a supplier record was already read, the
                            // new one is merged into it, so two records that each carry part of
                            // the supplier end up as one combined value.
                            case 18: {
                                Supplier.Builder subBuilder = null;
                                if (supplier_ != null) {
                                    subBuilder = (Supplier.Builder) supplier_.toBuilder();
                                }
                                supplier_ = input.readMessage(Supplier.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(supplier_);
                                    supplier_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 26 is field 3; a repeated timestamp record merges into the
                            // earlier one in the same way as the supplier.
                            case 26: {
                                Timestamp.Builder subBuilder = null;
                                if (offerExpirationTimestamp_ != null) {
                                    subBuilder = (Timestamp.Builder) offerExpirationTimestamp_.toBuilder();
                                }
                                offerExpirationTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(offerExpirationTimestamp_);
                                    offerExpirationTimestamp_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 34 is field 4, with the same merge rule for repeated records.
                            case 34: {
                                PriceEstimate.Builder subBuilder = null;
                                if (priceEstimation_ != null) {
                                    subBuilder = (PriceEstimate.Builder) priceEstimation_.toBuilder();
                                }
                                priceEstimation_ = input.readMessage(PriceEstimate.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(priceEstimation_);
                                    priceEstimation_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 42 is field 5; a second record merges, so a zero inner value
                            // leaves an earlier non-zero one in place.
                            case 42: {
                                UInt32Value.Builder subBuilder = null;
                                if (etaToPickup_ != null) {
                                    subBuilder = (UInt32Value.Builder) etaToPickup_.toBuilder();
                                }
                                etaToPickup_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(etaToPickup_);
                                    etaToPickup_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 50 is field 6, using the same wrapper merge as field 5.
                            case 50: {
                                UInt32Value.Builder subBuilder = null;
                                if (estimatedRideDuration_ != null) {
                                    subBuilder = (UInt32Value.Builder) estimatedRideDuration_.toBuilder();
                                }
                                estimatedRideDuration_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(estimatedRideDuration_);
                                    estimatedRideDuration_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 58 is field 7, with the same merge rule for repeated records.
                            case 58: {
                                CancellationPolicy.Builder subBuilder = null;
                                if (cancellationPolicy_ != null) {
                                    subBuilder = (CancellationPolicy.Builder) cancellationPolicy_.toBuilder();
                                }
                                cancellationPolicy_ = input.readMessage(CancellationPolicy.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(cancellationPolicy_);
                                    cancellationPolicy_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 66 is field 8, with the same merge rule for repeated records.
                            case 66: {
                                PaymentFlowSet.Builder subBuilder = null;
                                if (supportedPaymentFlows_ != null) {
                                    subBuilder = (PaymentFlowSet.Builder) supportedPaymentFlows_.toBuilder();
                                }
                                supportedPaymentFlows_ = input.readMessage(PaymentFlowSet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(supportedPaymentFlows_);
                                    supportedPaymentFlows_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 74 is field 9, and each record appends exactly one location, so
                            // three such records give three elements in wire order. The list is
                            // copied first if it is still shared or frozen.
                            case 74: {
                                if (!suggestedPickupLocations_.isModifiable()) {
                                    suggestedPickupLocations_ =
                                            GeneratedMessageLite.mutableCopy(suggestedPickupLocations_);
                                }
                                suggestedPickupLocations_.add(
                                        input.readMessage(TaxiPickupLocation.parser(), extensionRegistry));
                                break;
                            }
                            case 82: {
                                TaxiDropoffLocation.Builder subBuilder = null;
                                if (dropoffLocation_ != null) {
                                    subBuilder = (TaxiDropoffLocation.Builder) dropoffLocation_.toBuilder();
                                }
                                // Tag 82 is field 10, with the same merge rule for repeated
                                // records.
                                dropoffLocation_ = input.readMessage(TaxiDropoffLocation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dropoffLocation_);
                                    dropoffLocation_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so both failures leave
                        // wrapped in a RuntimeException; an IOException is first turned into an
                        // InvalidProtocolBufferException that keeps its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so once its loop ends control falls into
            // this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser lazily with double-checked locking. The volatile field makes a
            // parser built by one thread visible to others, and the lock on the class ensures only
            // one is ever assigned.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (TaxiOffer.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // Any other requested operation is refused with an exception.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Emits fields in field-number order. writeTo and getSerializedSize must skip exactly the same
     * fields, since output sized by one and filled by the other would otherwise not match.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty id is left out; a reader that finds no field 1 keeps "", so the value still
        // round-trips.
        if (!offerId_.isEmpty()) {
            output.writeString(1, getOfferId());
        }
        if (supplier_ != null) {
            output.writeMessage(2, getSupplier());
        }
        if (offerExpirationTimestamp_ != null) {
            output.writeMessage(3, getOfferExpirationTimestamp());
        }
        if (priceEstimation_ != null) {
            output.writeMessage(4, getPriceEstimation());
        }
        if (etaToPickup_ != null) {
            output.writeMessage(5, getEtaToPickup());
        }
        if (estimatedRideDuration_ != null) {
            output.writeMessage(6, getEstimatedRideDuration());
        }
        if (cancellationPolicy_ != null) {
            output.writeMessage(7, getCancellationPolicy());
        }
        if (supportedPaymentFlows_ != null) {
            output.writeMessage(8, getSupportedPaymentFlows());
        }
        // Each location becomes its own field-9 record, matching the reading side, which appends
        // one element per record.
        for (int i = 0; i < suggestedPickupLocations_.size(); i++) {
            output.writeMessage(9, suggestedPickupLocations_.get(i));
        }
        if (dropoffLocation_ != null) {
            output.writeMessage(10, getDropoffLocation());
        }
    }

    /**
     * The size is computed once and cached, with -1 meaning not yet computed. Changing fields of
     * this same object after the first call would leave the cached number stale.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // The count includes the tag and the length prefix: an id "abc" takes 1 tag byte, 1 length
        // byte and 3 data bytes, 5 in all.
        if (!offerId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getOfferId());
        }
        // Counts the tag, the varint length and the inner message's own size. A sub-message that
        // is set but empty still costs 2 bytes, a tag and a length of 0.
        if (supplier_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getSupplier());
        }
        if (offerExpirationTimestamp_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getOfferExpirationTimestamp());
        }
        if (priceEstimation_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getPriceEstimation());
        }
        if (etaToPickup_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getEtaToPickup());
        }
        if (estimatedRideDuration_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getEstimatedRideDuration());
        }
        if (cancellationPolicy_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getCancellationPolicy());
        }
        if (supportedPaymentFlows_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getSupportedPaymentFlows());
        }
        // Each element is counted with its own tag and length, the same per-record layout that
        // writeTo uses.
        for (int i = 0; i < suggestedPickupLocations_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(9, suggestedPickupLocations_.get(i));
        }
        if (dropoffLocation_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(10, getDropoffLocation());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TaxiOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The empty message shared by every caller; it is the template for parsing, builders and the
     * getters' defaults, and is frozen once the class loads.
     */
    public static final TaxiOffer DEFAULT_INSTANCE = new TaxiOffer();

    static {
        // Freezes the shared instance, including its empty pickup list, so code that reaches it
        // cannot add locations to it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Stays null until the first GET_PARSER request creates it.
     */
    public static volatile Parser<TaxiOffer>
            PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case and so shares the single
     * lazily created parser.
     */
    public static Parser<TaxiOffer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
