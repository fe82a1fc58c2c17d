/*
 * Holds one public transport offer as a protobuf-lite message: an id string, an optional
 * expiration Timestamp, an optional PriceEstimate, a transfers count and a repeated list of route
 * legs. The outer class's mutators are private, so every change goes through the nested Builder,
 * which calls copyOnWrite and then forwards to the private method of the same name on its wrapped
 * instance. Parsing starts from DEFAULT_INSTANCE in the static parseFrom overloads and fills
 * fields in the MERGE_FROM_STREAM branch of dynamicMethod. getSerializedSize and writeTo produce
 * the wire form, and both skip fields that hold their default value.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class PublicTransportOffer extends
        GeneratedMessageLite<PublicTransportOffer, PublicTransportOffer.Builder> implements
        PublicTransportOfferOrBuilder {
    /**
     * Read or written only in the VISIT branch, where a merge ORs in the other message's bits; no
     * accessor here sets it.
     */
    public int bitField0_;
    public static final int OFFER_ID_FIELD_NUMBER = 1;
    /**
     * An empty string stands for unset: VISIT, getSerializedSize and writeTo all treat an empty id
     * as absent, so an explicitly empty id is never written.
     */
    public String offerId_;
    public static final int OFFER_EXPIRATION_TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * null means absent; the getter returns the Timestamp default instance instead of null, and
     * only hasOfferExpirationTimestamp can tell the two apart.
     */
    public Timestamp offerExpirationTimestamp_;
    public static final int PRICE_ESTIMATION_FIELD_NUMBER = 3;
    /**
     * Same convention as the timestamp field: null is absent, and the getter falls back to the
     * PriceEstimate default instance.
     */
    public PriceEstimate priceEstimation_;
    public static final int TRANSFERS_FIELD_NUMBER = 4;
    /**
     * Zero counts as unset and is left out of the size and the output.
     */
    public int transfers_;
    public static final int LEGS_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty list, which cannot be modified; every mutator goes through
     * ensureLegsIsMutable first so it writes to a private copy.
     */
    public Internal.ProtobufList<PublicTransportRouteLeg> legs_;
    /**
     * Created lazily in GET_PARSER; volatile so that a thread that reads a non-null value also
     * sees the fully constructed parser.
     */
    public static volatile Parser<PublicTransportOffer> PARSER;
    /**
     * Shared prototype used by every parseFrom, by newBuilder and by getDefaultInstance; its
     * fields keep their defaults.
     */
    public static final PublicTransportOffer DEFAULT_INSTANCE = new PublicTransportOffer();

    static {
        // Freezes the prototype's legs list through MAKE_IMMUTABLE, so no holder of the shared
        // instance can add legs to it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public PublicTransportOffer() {
        this.offerId_ = "";
        // The double cast gives the untyped shared empty list the leg element type; the list stays
        // unmodifiable until a mutator copies it.
        this.legs_ = (Internal.ProtobufList<PublicTransportRouteLeg>) (Internal.ProtobufList) emptyProtobufList();
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public String getOfferId() {
        return this.offerId_;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public ByteString getOfferIdBytes() {
        // Encodes the string again on each call, so each call returns a new ByteString.
        return ByteString.copyFromUtf8(this.offerId_);
    }

    private void setOfferId(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.offerId_ = str;
    }

    private void clearOfferId() {
        // Resets to the prototype's id, which the constructor set to the empty string, so the
        // field is left out of serialization afterwards.
        this.offerId_ = getDefaultInstance().getOfferId();
    }

    private void setOfferIdBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so the stored id always comes
        // from well-formed text.
        checkByteStringIsUtf8(byteString);
        this.offerId_ = byteString.toStringUtf8();
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public boolean hasOfferExpirationTimestamp() {
        return (this.offerExpirationTimestamp_ != null);
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public Timestamp getOfferExpirationTimestamp() {
        // Never returns null; because an unset field reads as the default Timestamp, callers must
        // use hasOfferExpirationTimestamp to tell unset from a zero timestamp.
        Timestamp timestamp;
        if (this.offerExpirationTimestamp_ == null) {
            timestamp = Timestamp.getDefaultInstance();
        } else {
            timestamp = this.offerExpirationTimestamp_;
        }
        return timestamp;
    }

    private void setOfferExpirationTimestamp(Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.offerExpirationTimestamp_ = value;
    }

    private void setOfferExpirationTimestamp(Timestamp.Builder builderForValue) {
        // Unlike the value overload there is no explicit null check; a null builder fails at
        // build() with a NullPointerException.
        this.offerExpirationTimestamp_ = builderForValue.build();
    }

    private void mergeOfferExpirationTimestamp(Timestamp value) {
        // When unset or identical to the default instance, value is stored as is; otherwise the
        // existing timestamp becomes a builder and the fields set in value overwrite it. Example:
        // existing seconds=10, nanos=5 merged with seconds=20, nanos=0 gives seconds=20, nanos=5,
        // since a zero scalar counts as unset in the merge.
        if (this.offerExpirationTimestamp_ == null || this.offerExpirationTimestamp_ == Timestamp.getDefaultInstance()) {
            this.offerExpirationTimestamp_ = value;
        } else {
            this.offerExpirationTimestamp_ = ((Timestamp.Builder) Timestamp.newBuilder(this.offerExpirationTimestamp_)).mergeFrom(value).buildPartial();
        }
    }

    private void clearOfferExpirationTimestamp() {
        // Setting null rather than the default instance is what makes hasOfferExpirationTimestamp
        // return false and drops field 2 from the output.
        this.offerExpirationTimestamp_ = null;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public boolean hasPriceEstimation() {
        return (this.priceEstimation_ != null);
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public PriceEstimate getPriceEstimation() {
        PriceEstimate priceEstimate;
        if (this.priceEstimation_ == null) {
            priceEstimate = PriceEstimate.getDefaultInstance();
        } else {
            priceEstimate = this.priceEstimation_;
        }
        return priceEstimate;
    }

    private void setPriceEstimation(PriceEstimate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.priceEstimation_ = value;
    }

    private void setPriceEstimation(PriceEstimate.Builder builderForValue) {
        this.priceEstimation_ = builderForValue.build();
    }

    private void mergePriceEstimation(PriceEstimate value) {
        // Same rule as the timestamp merge: an unset or default estimate is replaced outright, and
        // otherwise the set fields of value are layered over the current one through a builder.
        if (this.priceEstimation_ == null || this.priceEstimation_ == PriceEstimate.getDefaultInstance()) {
            this.priceEstimation_ = value;
        } else {
            this.priceEstimation_ = PriceEstimate.newBuilder(this.priceEstimation_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPriceEstimation() {
        // Back to null, so hasPriceEstimation returns false and field 3 is no longer written.
        this.priceEstimation_ = null;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public int getTransfers() {
        return this.transfers_;
    }

    private void setTransfers(int value) {
        // Any int is stored as given; a value of 0 has the same wire effect as clearTransfers.
        this.transfers_ = value;
    }

    private void clearTransfers() {
        this.transfers_ = 0;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public List<PublicTransportRouteLeg> getLegsList() {
        // Returns the backing list itself, not a view; the Builder's getter is the one that wraps
        // it as unmodifiable.
        return this.legs_;
    }

    public List<? extends PublicTransportRouteLegOrBuilder> getLegsOrBuilderList() {
        return this.legs_;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public int getLegsCount() {
        return this.legs_.size();
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public PublicTransportRouteLeg getLegs(int index) {
        // Standard List indexing: an index outside 0..count-1 throws IndexOutOfBoundsException.
        return this.legs_.get(index);
    }

    public PublicTransportRouteLegOrBuilder getLegsOrBuilder(int index) {
        return this.legs_.get(index);
    }

    /**
     * Copies at most once per unmodifiable list: after the copy isModifiable is true, so later
     * calls do nothing until MAKE_IMMUTABLE freezes the list again.
     */
    private void ensureLegsIsMutable() {
        Internal.ProtobufList<PublicTransportRouteLeg> tmp = this.legs_;
        if (!tmp.isModifiable()) {
            this.legs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLegs(int index, PublicTransportRouteLeg value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The copy must come before set, because the shared empty list or a frozen list would
        // reject the write.
        ensureLegsIsMutable();
        // set only replaces an existing element; it never grows the list, so index must already be
        // in 0..count-1.
        this.legs_.set(index, value);
    }

    private void setLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        // The builder is built first; a null builder throws at build(), after the list may already
        // have been copied.
        this.legs_.set(index, builderForValue.build());
    }

    private void addLegs(PublicTransportRouteLeg value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLegsIsMutable();
        this.legs_.add(value);
    }

    private void addLegs(int index, PublicTransportRouteLeg value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLegsIsMutable();
        // index may equal the current count, which appends; a larger index throws.
        this.legs_.add(index, value);
    }

    private void addLegs(PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        this.legs_.add(builderForValue.build());
    }

    private void addLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
        this.legs_.add(index, builderForValue.build());
    }

    /**
     * No null check on values here; the elements are appended by com.google.protobuf.AbstractMessageLite.a_3.addAll after the
     * copy.
     */
    private void addAllLegs(Iterable<? extends PublicTransportRouteLeg> values) {
        ensureLegsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.legs_);
    }

    private void removeLegs(int index) {
        ensureLegsIsMutable();
        // Later legs shift down by one; any index outside the list, including on an empty list,
        // throws.
        this.legs_.remove(index);
    }

    private void clearLegs() {
        // Replaces the list rather than clearing it in place, so a list still shared with a built
        // or frozen message is left untouched.
        this.legs_ = (Internal.ProtobufList<PublicTransportRouteLeg>) (Internal.ProtobufList) emptyProtobufList();
    }

    public static PublicTransportOffer parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Parses the whole ByteString starting from the prototype; malformed input is reported as
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOffer parseFrom(ByteString data,
                                                 ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOffer parseFrom(byte[] data,
                                                 ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static PublicTransportOffer parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Each call returns a new Builder wrapping the prototype; its first mutation copies the
        // instance through copyOnWrite, so the prototype itself never changes.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PublicTransportOffer prototype) {
        // Merges prototype into the fresh builder: its non-default fields overwrite, and its legs
        // are appended to the empty list.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Getters read through to the wrapped instance, and every setter calls copyOnWrite before
     * forwarding, so a message already returned by build() is not altered by later builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PublicTransportOffer,
                    Builder> implements
            PublicTransportOfferOrBuilder {
        public Builder() {
            // Starts out wrapping the shared prototype; the first change swaps in a mutable copy.
            super(PublicTransportOffer.DEFAULT_INSTANCE);
        }


        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public String getOfferId() {
            return ((PublicTransportOffer) this.instance).getOfferId();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public ByteString getOfferIdBytes() {
            return ((PublicTransportOffer) this.instance).getOfferIdBytes();
        }

        public Builder setOfferId(String value) {
            // copyOnWrite must run before the forwarded call, or the setter would write into the
            // shared prototype or into an already built message.
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferId(value);
            return this;
        }

        public Builder clearOfferId() {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).clearOfferId();
            return this;
        }

        public Builder setOfferIdBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferIdBytes(value);
            return this;
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public boolean hasOfferExpirationTimestamp() {
            return ((PublicTransportOffer) this.instance).hasOfferExpirationTimestamp();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public Timestamp getOfferExpirationTimestamp() {
            return ((PublicTransportOffer) this.instance).getOfferExpirationTimestamp();
        }

        public Builder setOfferExpirationTimestamp(Timestamp value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferExpirationTimestamp(value);
            return this;
        }

        public Builder setOfferExpirationTimestamp(Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferExpirationTimestamp(builderForValue);
            return this;
        }

        public Builder mergeOfferExpirationTimestamp(Timestamp value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).mergeOfferExpirationTimestamp(value);
            return this;
        }

        public Builder clearOfferExpirationTimestamp() {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).clearOfferExpirationTimestamp();
            return this;
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public boolean hasPriceEstimation() {
            return ((PublicTransportOffer) this.instance).hasPriceEstimation();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public PriceEstimate getPriceEstimation() {
            return ((PublicTransportOffer) this.instance).getPriceEstimation();
        }

        public Builder setPriceEstimation(PriceEstimate value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setPriceEstimation(value);
            return this;
        }

        public Builder setPriceEstimation(PriceEstimate.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setPriceEstimation(builderForValue);
            return this;
        }

        public Builder mergePriceEstimation(PriceEstimate value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).mergePriceEstimation(value);
            return this;
        }

        public Builder clearPriceEstimation() {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).clearPriceEstimation();
            return this;
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public int getTransfers() {
            return ((PublicTransportOffer) this.instance).getTransfers();
        }

        public Builder setTransfers(int value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setTransfers(value);
            return this;
        }

        public Builder clearTransfers() {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).clearTransfers();
            return this;
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public List<PublicTransportRouteLeg> getLegsList() {
            // Wrapped as unmodifiable so builder callers cannot edit the instance's list directly
            // and skip copyOnWrite.
            return Collections.unmodifiableList(((PublicTransportOffer) this.instance).getLegsList());
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public int getLegsCount() {
            return ((PublicTransportOffer) this.instance).getLegsCount();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public PublicTransportRouteLeg getLegs(int index) {
            return ((PublicTransportOffer) this.instance).getLegs(index);
        }

        public Builder setLegs(int index, PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setLegs(index, value);
            return this;
        }

        public Builder setLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setLegs(index, builderForValue);
            return this;
        }

        public Builder addLegs(PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).addLegs(value);
            return this;
        }

        public Builder addLegs(int index, PublicTransportRouteLeg value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).addLegs(index, value);
            return this;
        }

        public Builder addLegs(PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).addLegs(builderForValue);
            return this;
        }

        public Builder addLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).addLegs(index, builderForValue);
            return this;
        }

        public Builder addAllLegs(Iterable<? extends PublicTransportRouteLeg> values) {
            // After the copy, the legs from values are appended in iteration order to the end of
            // the list.
            copyOnWrite();
            ((PublicTransportOffer) this.instance).addAllLegs(values);
            return this;
        }

        public Builder removeLegs(int index) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).removeLegs(index);
            return this;
        }
    }

    /**
     * Single entry point that the protobuf-lite runtime calls for creation, freezing, merging,
     * stream parsing and parser lookup; method picks the branch, and arg0 and arg1 carry that
     * branch's inputs.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean hasTransfers;
        boolean otherHasTransfers = true;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh message with all fields at their defaults, used as the target that
                // parsing or copying then fills.
                return new PublicTransportOffer();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the legs list needs freezing; the other fields hold strings, messages and
                // ints.
                this.legs_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportOffer other = (PublicTransportOffer) arg1;
                // Presence flags come from non-default values: a non-empty string, and later a
                // non-zero int. With the merge visitor the other message's id wins only when it is
                // non-empty, so merging an empty id keeps this one.
                this.offerId_ = visitor.visitString(!this.offerId_.isEmpty(), this.offerId_, !other.offerId_.isEmpty(), other.offerId_);
                // Message fields are compared by null rather than by flag; for a merge, both set
                // means the two are merged field by field.
                this.offerExpirationTimestamp_ = visitor.visitMessage(this.offerExpirationTimestamp_, other.offerExpirationTimestamp_);
                this.priceEstimation_ = visitor.visitMessage(this.priceEstimation_, other.priceEstimation_);
                // Example: this=2 and other=0 in a merge keeps 2, because other counts as absent;
                // this=2 and other=3 takes 3.
                if (this.transfers_ == 0) {
                    hasTransfers = false;
                } else {
                    hasTransfers = true;
                }
                int transfers = this.transfers_;
                if (other.transfers_ == 0) {
                    otherHasTransfers = false;
                }
                this.transfers_ = visitor.visitInt(hasTransfers, transfers, otherHasTransfers, other.transfers_);
                // For a merge the other message's legs are appended after this message's legs
                // rather than replacing them.
                this.legs_ = visitor.visitList(this.legs_, other.legs_);
                // Bits are combined only when merging, not for any other visitor passed in.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                // Reads tags until the end of input (tag 0) or until skipField reports an
                // end-group tag; each tag is the field number shifted left three bits, OR'ed with
                // the wire type.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2 (1<<3|2, length-delimited); the read
                            // requires valid UTF-8, and a later occurrence replaces an earlier
                            // one.
                            if (tag == 10) {
                                this.offerId_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // Tag 18 is field 2, length-delimited (2<<3|2). When a timestamp
                                // is already present, a repeated occurrence is merged into it
                                // rather than replacing it, which follows the wire format rule for
                                // singular message fields.
                                Timestamp.Builder subBuilder = null;
                                if (this.offerExpirationTimestamp_ != null) {
                                    subBuilder = (Timestamp.Builder) this.offerExpirationTimestamp_.toBuilder();
                                }
                                this.offerExpirationTimestamp_ = (Timestamp) input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.offerExpirationTimestamp_);
                                    this.offerExpirationTimestamp_ = (Timestamp) subBuilder.buildPartial();
                                }
                            } else if (tag == 26) {
                                // Tag 26 is field 3 (3<<3|2); a repeated occurrence is merged into
                                // the estimate read earlier, the same way as the timestamp.
                                PriceEstimate.Builder priceSubBuilder = null;
                                if (this.priceEstimation_ != null) {
                                    priceSubBuilder = (PriceEstimate.Builder) this.priceEstimation_.toBuilder();
                                }
                                this.priceEstimation_ = (PriceEstimate) input.readMessage(PriceEstimate.parser(), extensionRegistry);
                                if (priceSubBuilder != null) {
                                    priceSubBuilder.mergeFrom(this.priceEstimation_);
                                    this.priceEstimation_ = (PriceEstimate) priceSubBuilder.buildPartial();
                                }
                            } else if (tag == 32) {
                                // Tag 32 is field 4 with wire type 0 (4<<3|0, varint); the last
                                // occurrence in the input wins.
                                this.transfers_ = input.readInt32();
                            } else if (tag == 42) {
                                // Tag 42 is field 5 (5<<3|2); each occurrence appends one leg, so
                                // the shared or frozen list is copied before the first add.
                                if (!this.legs_.isModifiable()) {
                                    this.legs_ = GeneratedMessageLite.mutableCopy(this.legs_);
                                }
                                this.legs_.add(input.readMessage(PublicTransportRouteLeg.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                // skipField returns false only for an end-group tag, which ends
                                // this message; other unknown fields are read and discarded rather
                                // than kept.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave
                        // wrapped in RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // which keeps only the message text of the original exception.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The fields that were read now live on this; the value returned here is the
                // prototype, not this.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check avoids the lock once PARSER is
                // set, and the second check under the class lock stops two threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (PublicTransportOffer.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is computed once and cached in memoizedSerializedSize; -1 marks it as not yet
        // computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!this.offerId_.isEmpty()) {
            // Each term counts the tag, the length prefix and the payload. Example: id "ab" costs
            // 1 tag byte + 1 length byte + 2 bytes = 4.
            total = 0 + CodedOutputStream.computeStringSize(1, getOfferId());
        }
        if (this.offerExpirationTimestamp_ != null) {
            total += CodedOutputStream.computeMessageSize(2, getOfferExpirationTimestamp());
        }
        if (this.priceEstimation_ != null) {
            total += CodedOutputStream.computeMessageSize(3, getPriceEstimation());
        }
        int transfers = this.transfers_;
        if (transfers != 0) {
            // Example: transfers=2 costs 1 tag byte + 1 varint byte = 2.
            total += CodedOutputStream.computeUInt32Size(4, transfers);
        }
        // Each leg is counted with its own tag and length prefix, because repeated message fields
        // are written one by one, not packed.
        for (int i = 0; i < this.legs_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(5, this.legs_.get(i));
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number under the same skip rules as
        // getSerializedSize, so the bytes written match the size that method reports.
        if (!this.offerId_.isEmpty()) {
            output.writeString(1, getOfferId());
        }
        if (this.offerExpirationTimestamp_ != null) {
            output.writeMessage(2, getOfferExpirationTimestamp());
        }
        if (this.priceEstimation_ != null) {
            output.writeMessage(3, getPriceEstimation());
        }
        int transfers = this.transfers_;
        if (transfers != 0) {
            output.writeUInt32(4, transfers);
        }
        for (int i = 0; i < this.legs_.size(); i++) {
            output.writeMessage(5, this.legs_.get(i));
        }
    }

    public static PublicTransportOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PublicTransportOffer> parser() {
        // Goes through GET_PARSER, so every call returns the same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
