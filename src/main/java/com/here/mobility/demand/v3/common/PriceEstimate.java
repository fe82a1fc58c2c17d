/*
 * Represents a price estimate as a protobuf lite message with one oneof, holding either a fixed
 * Money amount (field 1) or a MoneyRange (field 2). The value and its selector sit in two shared
 * fields, priceEstimateType_ and priceEstimateTypeCase_. Every setter, merge and clear, and the
 * stream parser, change these fields together, and the getters and the serializer read them.
 * Callers edit instances through the nested Builder, which forwards each edit to the private
 * mutators. Parsing, merging and parser creation run through dynamicMethod, and the frozen static
 * DEFAULT_INSTANCE seeds builders and parsers.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;
import com.here.mobility.marketplace.types.v1.MoneyRange;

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

public final class PriceEstimate extends
        GeneratedMessageLite<
                PriceEstimate, PriceEstimate.Builder> implements
        PriceEstimateOrBuilder {
    // Holds a Money or a MoneyRange, depending on priceEstimateTypeCase_.
    public Object priceEstimateType_;
    /**
     * Selector for the oneof: 0 means nothing is set, 1 means a Money is held and 2 a MoneyRange;
     * these are the same numbers used as field numbers on the wire.
     */
    public int priceEstimateTypeCase_ = 0;

    @Override
    public PriceEstimateTypeCase
    getPriceEstimateTypeCase() {
        // Maps the stored selector to the enum; for the values 0, 1 and 2 that the shown mutators
        // store, the result is never null.
        return PriceEstimateTypeCase.forNumber(
                priceEstimateTypeCase_);
    }

    /**
     * Drops whichever alternative is held. clearFixedPrice and clearPriceRange differ: each acts
     * only when its own alternative is the one set.
     */
    private void clearPriceEstimateType() {
        priceEstimateTypeCase_ = 0;
        priceEstimateType_ = null;
    }

    /**
     * Names the three states of the oneof, each carrying the number kept in
     * priceEstimateTypeCase_.
     */
    public enum PriceEstimateTypeCase
            implements Internal.EnumLite {
        FIXED_PRICE(1),
        PRICE_RANGE(2),
        PRICEESTIMATETYPE_NOT_SET(0);
        public final int value;

        private PriceEstimateTypeCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PriceEstimateTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static PriceEstimateTypeCase
        forNumber(int value) {
            // Any number other than 0, 1 or 2 yields null rather than an exception, so callers of
            // forNumber have to allow for a null result.
            switch (value) {
                case 1:
                    return FIXED_PRICE;
                case 2:
                    return PRICE_RANGE;
                case 0:
                    return PRICEESTIMATETYPE_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    public static final int FIXED_PRICE_FIELD_NUMBER = 1;

    @Override
    public Money getFixedPrice() {
        // Reading the wrong alternative is not an error: when a range or nothing is held, the
        // empty immutable Money is returned, so this getter never returns null.
        if (priceEstimateTypeCase_ == 1) {
            return (Money) priceEstimateType_;
        }
        return Money.DEFAULT_INSTANCE;
    }

    private void setFixedPrice(Money value) {
        // Null is rejected before any state changes, so a failed call leaves the current
        // alternative in place.
        if (value == null) {
            throw new NullPointerException();
        }
        priceEstimateType_ = value;
        priceEstimateTypeCase_ = 1;
    }

    private void setFixedPrice(
            Money.Builder builderForValue) {
        // The builder is built at call time, so later edits to builderForValue do not reach this
        // message; any range held before is replaced.
        priceEstimateType_ = builderForValue.build();
        priceEstimateTypeCase_ = 1;
    }

    private void mergeFixedPrice(Money value) {
        // A field-wise merge happens only when a non-default Money is already held. For example,
        // with a range set, mergeFixedPrice(m) just stores m and switches the case from 2 to 1.
        // The identity check against DEFAULT_INSTANCE skips merging into the empty value, where
        // the result would match value anyway.
        if (priceEstimateTypeCase_ == 1 &&
                priceEstimateType_ != Money
                        .DEFAULT_INSTANCE) {
            // buildPartial does not check required fields, so the merged Money is stored even if
            // it is incomplete.
            priceEstimateType_ = Money.newBuilder(
                    (Money) priceEstimateType_)
                    .mergeFrom(value).buildPartial();
        } else {
            priceEstimateType_ = value;
        }
        priceEstimateTypeCase_ = 1;
    }

    private void clearFixedPrice() {
        // Clears only when a fixed price is held; a range that is set is left untouched.
        if (priceEstimateTypeCase_ == 1) {
            priceEstimateTypeCase_ = 0;
            priceEstimateType_ = null;
        }
    }

    public static final int PRICE_RANGE_FIELD_NUMBER = 2;

    @Override
    public MoneyRange getPriceRange() {
        if (priceEstimateTypeCase_ == 2) {
            return (MoneyRange)
                    priceEstimateType_;
        }
        return MoneyRange.DEFAULT_INSTANCE;
    }

    private void setPriceRange(MoneyRange value) {
        if (value == null) {
            throw new NullPointerException();
        }
        priceEstimateType_ = value;
        priceEstimateTypeCase_ = 2;
    }

    private void setPriceRange(
            MoneyRange.Builder builderForValue) {
        priceEstimateType_ = builderForValue.build();
        priceEstimateTypeCase_ = 2;
    }

    private void mergePriceRange(MoneyRange value) {
        // Same rule as mergeFixedPrice: merge into an existing non-default MoneyRange, otherwise
        // replace whatever was held and switch the case to 2.
        if (priceEstimateTypeCase_ == 2 &&
                priceEstimateType_ != MoneyRange
                        .DEFAULT_INSTANCE) {
            priceEstimateType_ = MoneyRange.newBuilder(
                    (MoneyRange) priceEstimateType_)
                    .mergeFrom(value).buildPartial();
        } else {
            priceEstimateType_ = value;
        }
        priceEstimateTypeCase_ = 2;
    }

    private void clearPriceRange() {
        // Leaves a held fixed price alone; only a range is cleared.
        if (priceEstimateTypeCase_ == 2) {
            priceEstimateTypeCase_ = 0;
            priceEstimateType_ = null;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only the alternative named by the selector is written, as field 1 or 2 in
        // length-delimited form; with nothing set, the output is empty.
        if (priceEstimateTypeCase_ == 1) {
            output.writeMessage(1, (Money) priceEstimateType_);
        }
        if (priceEstimateTypeCase_ == 2) {
            output.writeMessage(2, (MoneyRange) priceEstimateType_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The first call stores its result, and later calls
        // return that cached value, which reflects the fields as they were at the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (priceEstimateTypeCase_ == 1) {
            // computeMessageSize counts the tag, the length prefix and the bytes of the nested
            // message.
            size += CodedOutputStream.computeMessageSize(1, (Money) priceEstimateType_);
        }
        if (priceEstimateTypeCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (MoneyRange) priceEstimateType_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static PriceEstimate parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE to the base class so it knows which
        // message type to create and fill.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceEstimate parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceEstimate parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceEstimate parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceEstimate parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseFrom(InputStream input,
                                          ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceEstimate parseDelimitedFrom(
            InputStream input)
            throws
            IOException {
        // Reads a varint length prefix first, so several messages written one after another can be
        // read from the same stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static PriceEstimate parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so a new builder has no alternative set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            PriceEstimate prototype) {
        // Merges prototype into a fresh builder, so the builder starts with the same alternative
        // and value as prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for PriceEstimate. Each change first calls copyOnWrite, then forwards to the
     * private mutator of the same name on the held instance, and returns this for chaining;
     * getters read the instance directly.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PriceEstimate, Builder>
            implements PriceEstimateOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public PriceEstimateTypeCase
        getPriceEstimateTypeCase() {
            return instance
                    .getPriceEstimateTypeCase();
        }


        public Builder clearPriceEstimateType() {
            // copyOnWrite comes before the change so that a message already built from this
            // builder keeps its old values.
            copyOnWrite();
            instance.clearPriceEstimateType();
            return this;
        }


        @Override
        public Money getFixedPrice() {
            return instance.getFixedPrice();
        }

        public Builder setFixedPrice(Money value) {
            copyOnWrite();
            instance.setFixedPrice(value);
            return this;
        }

        public Builder setFixedPrice(
                Money.Builder builderForValue) {
            copyOnWrite();
            instance.setFixedPrice(builderForValue);
            return this;
        }

        public Builder mergeFixedPrice(Money value) {
            copyOnWrite();
            instance.mergeFixedPrice(value);
            return this;
        }

        public Builder clearFixedPrice() {
            copyOnWrite();
            instance.clearFixedPrice();
            return this;
        }


        @Override
        public MoneyRange getPriceRange() {
            return instance.getPriceRange();
        }

        public Builder setPriceRange(MoneyRange value) {
            copyOnWrite();
            instance.setPriceRange(value);
            return this;
        }

        public Builder setPriceRange(
                MoneyRange.Builder builderForValue) {
            copyOnWrite();
            instance.setPriceRange(builderForValue);
            return this;
        }

        public Builder mergePriceRange(MoneyRange value) {
            copyOnWrite();
            instance.mergePriceRange(value);
            return this;
        }

        public Builder clearPriceRange() {
            copyOnWrite();
            instance.clearPriceRange();
            return this;
        }
    }

    /**
     * Single entry point through which the base class asks for type-specific behaviour, chosen by
     * the MethodToInvoke constant; arg0 and arg1 mean different things in each case, as the casts
     * below show.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PriceEstimate();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PriceEstimate other = (PriceEstimate) arg1;
                // Dispatches on the other message's case. When other holds a value,
                // visitOneofMessage is told whether this already holds the same alternative, so
                // the visitor can merge into it or replace it.
                switch (other
                        .getPriceEstimateTypeCase()) {
                    case FIXED_PRICE:
                        priceEstimateType_ = visitor.visitOneofMessage(
                                this.priceEstimateTypeCase_ ==
                                        1,
                                this.priceEstimateType_,
                                other.priceEstimateType_);
                        break;
                    case PRICE_RANGE:
                        priceEstimateType_ = visitor.visitOneofMessage(
                                this.priceEstimateTypeCase_ ==
                                        2,
                                this.priceEstimateType_,
                                other.priceEstimateType_);
                        break;
                    case PRICEESTIMATETYPE_NOT_SET: {
                        visitor.visitOneofNotSet(
                                this.priceEstimateTypeCase_ !=
                                        0);
                        break;
                    }
                }
                // Only a merge adopts other's selector, and only when other has something set. For
                // example, this = range (2) and other = fixed (1) ends with case 1, while an unset
                // other leaves case 2.
                if (visitor ==
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherCase =
                            other.priceEstimateTypeCase_;
                    if (otherCase != 0) {
                        this.priceEstimateTypeCase_ =
                                otherCase;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                // Reads tags until the end of input (tag 0) or a tag that skipField refuses, such
                // as an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the Money
                            // alternative.
                            case 10: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // When a Money is already held, the newly read one is merged into
                                // it, so repeated field-1 entries combine; a held range is
                                // replaced instead.
                                if (priceEstimateTypeCase_ ==
                                        1) {
                                    subBuilder = ((Money)
                                            priceEstimateType_).toBuilder();
                                }
                                priceEstimateType_ = input
                                        .readMessage(
                                                Money.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(
                                            (Money) priceEstimateType_);
                                    priceEstimateType_ =
                                            subBuilder.buildPartial();
                                }
                                priceEstimateTypeCase_ = 1;
                                break;
                            }
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); the range is
                            // read and merged the same way as the Money above.
                            case 18: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (priceEstimateTypeCase_ ==
                                        2) {
                                    subBuilder = ((MoneyRange)
                                            priceEstimateType_).toBuilder();
                                }
                                priceEstimateType_ = input
                                        .readMessage(
                                                MoneyRange
                                                        .parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MoneyRange)
                                            priceEstimateType_);
                                    priceEstimateType_ =
                                            subBuilder.buildPartial();
                                }
                                priceEstimateTypeCase_ = 2;
                                break;
                            }
                            default: {
                                // Unknown tags are skipped and not stored, so serializing this
                                // message again leaves them out.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped in RuntimeException because dynamicMethod declares no
                        // checked exceptions; other IOExceptions first become an
                        // InvalidProtocolBufferException that carries only the message text.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    } finally {
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // After a stream merge ends, control falls into this case, so MERGE_FROM_STREAM
                // returns DEFAULT_INSTANCE while the parsed data stays in this instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second null check inside it stops two racing threads from each creating a
                // parser.
                if (
                        PARSER == null) {
                    synchronized (
                            PriceEstimate
                                    .class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke not handled above.
        throw new UnsupportedOperationException();
    }

    public static final PriceEstimate DEFAULT_INSTANCE;

    static {
        // Created once at class load; every getter falls back to a default instance, and
        // newBuilder and the parse methods start from this one.
        PriceEstimate defaultInstance =
                new PriceEstimate();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen so that the shared empty message cannot be changed by any code that holds it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PriceEstimate
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<PriceEstimate>
            PARSER;

    public static Parser<PriceEstimate> parser() {
        // getParserForType reaches the GET_PARSER case above, which creates PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
