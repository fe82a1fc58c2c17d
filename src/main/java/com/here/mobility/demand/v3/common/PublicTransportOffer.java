package com.here.mobility.demand.v3.common;

import d.g.e.G;
import d.g.e.L;
import d.g.e.M;
import d.g.e.X;
import d.g.e.Y;
import d.g.e.ha;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Message with five fields numbered 1 to 5. Its state changes only through the private mutators,
 * which the Builder calls on its own instance.
 */
public final class PublicTransportOffer extends
        G<PublicTransportOffer, PublicTransportOffer.Builder> implements
        PublicTransportOfferOrBuilder {
    public int bitField0_;
    public static final int OFFER_ID_FIELD_NUMBER = 1;
    public String offerId_;
    public static final int OFFER_EXPIRATION_TIMESTAMP_FIELD_NUMBER = 2;
    public ha offerExpirationTimestamp_;
    public static final int PRICE_ESTIMATION_FIELD_NUMBER = 3;
    public PriceEstimate priceEstimation_;
    public static final int TRANSFERS_FIELD_NUMBER = 4;
    public int transfers_;
    public static final int LEGS_FIELD_NUMBER = 5;
    public L.i_2<PublicTransportRouteLeg> legs_;
    public static volatile X<PublicTransportOffer> PARSER;
    /**
     * Prototype for parsing and for new builders. It is made immutable once at class load and must
     * not be changed afterwards.
     */
    public static final PublicTransportOffer DEFAULT_INSTANCE = new PublicTransportOffer();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Starts with an empty id and the shared Y.b list, so a fresh instance holds no legs and
     * writes nothing.
     */
    public PublicTransportOffer() {
        this.offerId_ = "";
        this.legs_ = (L.i_2<PublicTransportRouteLeg>) (L.i_2) Y.b;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public String getOfferId() {
        return this.offerId_;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public m getOfferIdBytes() {
        // Encodes the string on every call; nothing is cached.
        return m.a(this.offerId_);
    }

    private void setOfferId(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.offerId_ = str;
    }

    private void clearOfferId() {
        this.offerId_ = getDefaultInstance().getOfferId();
    }

    private void setOfferIdBytes(m byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        // The bytes are checked as UTF-8 before being turned into the stored string.
        checkByteStringIsUtf8(byteString);
        this.offerId_ = byteString.f();
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public boolean hasOfferExpirationTimestamp() {
        // Presence is tracked by null, not by comparison with ha.a. Clearing stores null, so this
        // turns false again.
        return (this.offerExpirationTimestamp_ != null);
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public ha getOfferExpirationTimestamp() {
        ha timestamp;
        // Never returns null: an unset timestamp reads as ha.a.
        if (this.offerExpirationTimestamp_ == null) {
            timestamp = ha.a;
        } else {
            timestamp = this.offerExpirationTimestamp_;
        }
        return timestamp;
    }

    private void setOfferExpirationTimestamp(ha value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.offerExpirationTimestamp_ = value;
    }

    /**
     * No explicit null check; a null builder fails with NullPointerException at the build() call.
     */
    private void setOfferExpirationTimestamp(ha.a_2 builderForValue) {
        this.offerExpirationTimestamp_ = builderForValue.build();
    }

    /**
     * An unset field, or one that is still exactly ha.a, is replaced by value itself without a
     * copy. Otherwise the two are merged field by field with buildPartial. Unlike the setter,
     * there is no null check here.
     */
    private void mergeOfferExpirationTimestamp(ha value) {
        if (this.offerExpirationTimestamp_ == null || this.offerExpirationTimestamp_ == ha.a) {
            this.offerExpirationTimestamp_ = value;
        } else {
            this.offerExpirationTimestamp_ = ((ha.a_2) ha.a(this.offerExpirationTimestamp_)).mergeFrom(value).buildPartial();
        }
    }

    private void clearOfferExpirationTimestamp() {
        this.offerExpirationTimestamp_ = null;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public boolean hasPriceEstimation() {
        return (this.priceEstimation_ != null);
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public PriceEstimate getPriceEstimation() {
        PriceEstimate priceEstimate;
        // Never returns null: an unset estimate reads as the PriceEstimate default instance.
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

    /**
     * Same rule as the timestamp merge: an unset or default estimate is replaced by the given
     * reference, otherwise the two are merged.
     */
    private void mergePriceEstimation(PriceEstimate value) {
        if (this.priceEstimation_ == null || this.priceEstimation_ == PriceEstimate.getDefaultInstance()) {
            this.priceEstimation_ = value;
        } else {
            this.priceEstimation_ = PriceEstimate.newBuilder(this.priceEstimation_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPriceEstimation() {
        this.priceEstimation_ = null;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public int getTransfers() {
        return this.transfers_;
    }

    /**
     * Zero is the unset value. setTransfers(0) is indistinguishable from clearTransfers, and the
     * field is then neither written nor counted in the size.
     */
    private void setTransfers(int value) {
        this.transfers_ = value;
    }

    private void clearTransfers() {
        this.transfers_ = 0;
    }

    @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
    public List<PublicTransportRouteLeg> getLegsList() {
        // Returns the internal list itself; the Builder wraps it in an unmodifiable view before
        // handing it out.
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
        // An out-of-range index fails as the List contract requires; no bounds check is added
        // here.
        return this.legs_.get(index);
    }

    public PublicTransportRouteLegOrBuilder getLegsOrBuilder(int index) {
        return this.legs_.get(index);
    }

    /**
     * Copies legs_ before a write whenever its flag marks it read-only, so the shared empty list
     * and the list of an immutable message are never changed in place.
     */
    private void ensureLegsIsMutable() {
        L.i_2<PublicTransportRouteLeg> tmp = this.legs_;
        if (!((d.g.e.c_2) tmp).a) {
            this.legs_ = G.mutableCopy(tmp);
        }
    }

    private void setLegs(int index, PublicTransportRouteLeg value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLegsIsMutable();
        this.legs_.set(index, value);
    }

    private void setLegs(int index, PublicTransportRouteLeg.Builder builderForValue) {
        ensureLegsIsMutable();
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
     * No null check on values here; the elements are appended by d.g.e.a_2.a_3.addAll after the
     * copy.
     */
    private void addAllLegs(Iterable<? extends PublicTransportRouteLeg> values) {
        ensureLegsIsMutable();
        d.g.e.a_2.a_3.addAll(values, this.legs_);
    }

    private void removeLegs(int index) {
        ensureLegsIsMutable();
        this.legs_.remove(index);
    }

    /**
     * Swaps in the shared empty list rather than emptying the old one, so a list returned earlier
     * by getLegsList keeps its elements.
     */
    private void clearLegs() {
        this.legs_ = (L.i_2<PublicTransportRouteLeg>) (L.i_2) Y.b;
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the prototype for the new message.
     */
    public static PublicTransportOffer parseFrom(m data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOffer parseFrom(m data,
                                                 z extensionRegistry)
            throws M {
        return G.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(byte[] data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOffer parseFrom(byte[] data,
                                                 z extensionRegistry)
            throws M {
        return G.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(InputStream input) throws IOException {
        return G.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseFrom(
            InputStream input,
            z extensionRegistry)
            throws IOException {
        return G.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportOffer parseDelimitedFrom(InputStream input) throws IOException {
        return G.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseDelimitedFrom(
            InputStream input,
            z extensionRegistry)
            throws IOException {
        return G.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportOffer parseFrom(
            n input)
            throws IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffer parseFrom(
            n input,
            z extensionRegistry)
            throws IOException {
        return G.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Every builder starts from the default instance; newBuilder(prototype) then merges the
     * prototype over it.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PublicTransportOffer prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Every mutating method calls copyOnWrite before touching instance, while getters read
     * instance directly. Keep that order in any new setter.
     */
    public static final class Builder extends
            G.a_2<PublicTransportOffer,
                    Builder> implements
            PublicTransportOfferOrBuilder {
        public Builder() {
            super(PublicTransportOffer.DEFAULT_INSTANCE);
        }


        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public String getOfferId() {
            return ((PublicTransportOffer) this.instance).getOfferId();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public m getOfferIdBytes() {
            return ((PublicTransportOffer) this.instance).getOfferIdBytes();
        }

        public Builder setOfferId(String value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferId(value);
            return this;
        }

        public Builder clearOfferId() {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).clearOfferId();
            return this;
        }

        public Builder setOfferIdBytes(m value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferIdBytes(value);
            return this;
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public boolean hasOfferExpirationTimestamp() {
            return ((PublicTransportOffer) this.instance).hasOfferExpirationTimestamp();
        }

        @Override // com.here.mobility.demand.v3.common.PublicTransportOfferOrBuilder
        public ha getOfferExpirationTimestamp() {
            return ((PublicTransportOffer) this.instance).getOfferExpirationTimestamp();
        }

        public Builder setOfferExpirationTimestamp(ha value) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferExpirationTimestamp(value);
            return this;
        }

        public Builder setOfferExpirationTimestamp(ha.a_2 builderForValue) {
            copyOnWrite();
            ((PublicTransportOffer) this.instance).setOfferExpirationTimestamp(builderForValue);
            return this;
        }

        public Builder mergeOfferExpirationTimestamp(ha value) {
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
            // Wrapped so callers cannot change the builder's legs except through its own methods.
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

    @Override // d.g.e.G
    public final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        boolean hasTransfers;
        // Starts true and is cleared only when other.transfers_ is 0, which gives the same
        // non-zero rule as hasTransfers.
        boolean otherHasTransfers = true;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PublicTransportOffer();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                ((d.g.e.c_2) this.legs_).a = false;
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                k_2 visitor = (k_2) arg0;
                PublicTransportOffer other = (PublicTransportOffer) arg1;
                // Presence passed to the visitor is "non-empty" for offerId_ and "non-zero" for
                // transfers_. An empty id or zero transfers counts as unset and never overrides
                // the other side.
                this.offerId_ = visitor.a(!this.offerId_.isEmpty(), this.offerId_, !other.offerId_.isEmpty(), other.offerId_);
                this.offerExpirationTimestamp_ = visitor.a(this.offerExpirationTimestamp_, other.offerExpirationTimestamp_);
                this.priceEstimation_ = visitor.a(this.priceEstimation_, other.priceEstimation_);
                if (this.transfers_ == 0) {
                    hasTransfers = false;
                } else {
                    hasTransfers = true;
                }
                int transfers = this.transfers_;
                if (other.transfers_ == 0) {
                    otherHasTransfers = false;
                }
                this.transfers_ = visitor.a(hasTransfers, transfers, otherHasTransfers, other.transfers_);
                this.legs_ = visitor.a(this.legs_, other.legs_);
                // bitField0_ is combined only for the i_2.a visitor; other visitors leave it as it
                // is.
                if (visitor == i_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                n input = (n) arg0;
                z extensionRegistry = (z) arg1;
                while (!done) {
                    try {
                        // Tags follow the protobuf wire rule of field number times eight plus wire
                        // type. So 10, 18, 26 and 42 are fields 1, 2, 3 and 5 as length-delimited
                        // data, and 32 is field 4 as a varint (4 × 8 + 0). A tag of 0 ends the
                        // loop.
                        int tag = input.o();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.offerId_ = input.n();
                            } else if (tag == 18) {
                                // When field 2 is already set, the new value is merged over a
                                // builder of the existing one instead of replacing it. Two
                                // occurrences of field 2 in one stream therefore combine field by
                                // field.
                                ha.a_2 subBuilder = null;
                                if (this.offerExpirationTimestamp_ != null) {
                                    subBuilder = (ha.a_2) this.offerExpirationTimestamp_.toBuilder();
                                }
                                this.offerExpirationTimestamp_ = (ha) input.a(ha.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.offerExpirationTimestamp_);
                                    this.offerExpirationTimestamp_ = (ha) subBuilder.buildPartial();
                                }
                            } else if (tag == 26) {
                                // Same merge-on-repeat rule as field 2: a second field 3 combines
                                // with the first instead of overwriting it.
                                PriceEstimate.Builder priceSubBuilder = null;
                                if (this.priceEstimation_ != null) {
                                    priceSubBuilder = (PriceEstimate.Builder) this.priceEstimation_.toBuilder();
                                }
                                this.priceEstimation_ = (PriceEstimate) input.a(PriceEstimate.parser(), extensionRegistry);
                                if (priceSubBuilder != null) {
                                    priceSubBuilder.mergeFrom(this.priceEstimation_);
                                    this.priceEstimation_ = (PriceEstimate) priceSubBuilder.buildPartial();
                                }
                            } else if (tag == 32) {
                                this.transfers_ = input.j();
                            } else if (tag == 42) {
                                // Each tag 42 appends exactly one leg. The list is copied first
                                // whenever its flag marks it read-only, for example while it is
                                // still the shared empty list.
                                if (!((d.g.e.c_2) this.legs_).a) {
                                    this.legs_ = G.mutableCopy(this.legs_);
                                }
                                this.legs_.add(input.a(PublicTransportRouteLeg.parser(), extensionRegistry));
                            } else if (!input.g(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (M e) {
                        // Parse failures leave this method as unchecked exceptions. An IOException
                        // is first wrapped in M with its message, so the cause is always an M.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new M(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation. PARSER is volatile, so a thread that skips the lock
                // still sees a fully built parser, and at most one parser is ever stored.
                if (PARSER == null) {
                    synchronized (PublicTransportOffer.class) {
                        if (PARSER == null) {
                            PARSER = new b_2(DEFAULT_INSTANCE);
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
        // -1 means not yet computed. Once a size is stored, later calls return it without
        // recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The conditions and order here must match writeTo exactly, or the declared size and the
        // written bytes disagree. For example, an empty id, no timestamp or estimate, zero
        // transfers and no legs give a size of 0.
        int total = 0;
        if (!this.offerId_.isEmpty()) {
            total = 0 + p.a(1, getOfferId());
        }
        if (this.offerExpirationTimestamp_ != null) {
            total += p.a(2, getOfferExpirationTimestamp());
        }
        if (this.priceEstimation_ != null) {
            total += p.a(3, getPriceEstimation());
        }
        int transfers = this.transfers_;
        if (transfers != 0) {
            total += p.d(4, transfers);
        }
        for (int i = 0; i < this.legs_.size(); i++) {
            total += p.a(5, this.legs_.get(i));
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(p output) throws IOException {
        // Fields are written in field-number order 1 to 5 and skipped under the same default
        // conditions that getSerializedSize skips.
        if (!this.offerId_.isEmpty()) {
            output.b(1, getOfferId());
        }
        if (this.offerExpirationTimestamp_ != null) {
            output.b(2, getOfferExpirationTimestamp());
        }
        if (this.priceEstimation_ != null) {
            output.b(3, getPriceEstimation());
        }
        int transfers = this.transfers_;
        if (transfers != 0) {
            output.i(4, transfers);
        }
        for (int i = 0; i < this.legs_.size(); i++) {
            output.b(5, this.legs_.get(i));
        }
    }

    public static PublicTransportOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static X<PublicTransportOffer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
