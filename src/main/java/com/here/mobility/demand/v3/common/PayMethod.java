/*
 * Holds a pay method as a protobuf lite message with two fields: an optional credit card as field
 * 1, and a pay method type kept as its raw enum number as field 2. Callers read through the
 * getters that PayMethodOrBuilder declares. All writes go through Builder, which copies on write
 * and then calls the private setters here. Serialization skips fields left at their defaults, so
 * an absent card and a type of 0 cost no bytes, and the computed size is cached. The runtime
 * parses and builds through dynamicMethod, starting from the frozen DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v3.common;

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
 * Pay method message: an optional credit card and the pay method type.
 */
public final class PayMethod extends
        GeneratedMessageLite<PayMethod, PayMethod.Builder> implements
        PayMethodOrBuilder {

    public static final int CARD_FIELD_NUMBER = 1;
    /**
     * Null means no card was set. hasCard tests this, and getCard returns the default CreditCard
     * in its place, so readers never see null.
     */
    public CreditCard card_;

    @Override
    public boolean hasCard() {
        return this.card_ != null;
    }

    @Override
    public CreditCard getCard() {
        return this.card_ == null ? CreditCard.getDefaultInstance() : this.card_;
    }

    private void setCard(final CreditCard value) {
        if (value == null) {
            throw new NullPointerException();
        }

        this.card_ = value;
    }

    private void setCard(final CreditCard.Builder builderForValue) {
        // Stores the message built from the builder, not the builder itself.
        this.card_ = builderForValue.build();
    }

    private void mergeCard(final CreditCard value) {
        // When a non-default card is already present, the fields set in value are merged over it.
        // Otherwise value replaces it; for example, merging into a message with no card stores
        // value as given.
        if (this.card_ != null && this.card_ != CreditCard.getDefaultInstance()) {
            this.card_ =
                    CreditCard.newBuilder(this.card_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            this.card_ = value;
        }
    }

    private void clearCard() {
        this.card_ = null;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw wire number of the type. It can hold numbers that PayMethodType does not name: getType
     * maps those to UNRECOGNIZED, while getTypeValue returns them unchanged.
     */
    public int type_;

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    @Override
    public PayMethodType getType() {
        // forNumber returns null for anything but 0 and 1, so a stored 7 comes back as
        // UNRECOGNIZED and this getter never returns null.
        PayMethodType result = PayMethodType.forNumber(this.type_);
        return result == null ? PayMethodType.UNRECOGNIZED : result;
    }

    private void setTypeValue(final int value) {
        // No range check is made, so any int is kept and written out again as is.
        this.type_ = value;
    }

    private void setType(final PayMethodType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the constant's number, so getTypeValue afterwards returns 1 for CREDIT_CARD.
        this.type_ = value.getNumber();
    }

    private void clearType() {
        // 0 is UNKNOWN_PAY_METHOD, the value that writeTo and getSerializedSize leave out.
        this.type_ = 0;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Field 1 is written whenever a card was set, even if that card is itself empty.
        if (card_ != null) {
            output.writeMessage(1, getCard());
        }
        // Type 0 is the default and is omitted. Any other number is written as field 2, including
        // one with no named constant.
        if (type_ != PayMethodType.UNKNOWN_PAY_METHOD.getNumber()) {
            output.writeEnum(2, type_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the cached value is returned without
        // looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (card_ != null) {
            // The count covers the tag, the length prefix and the card's own encoded bytes.
            size += CodedOutputStream.computeMessageSize(1, getCard());
        }
        if (type_ != PayMethodType.UNKNOWN_PAY_METHOD.getNumber()) {
            // For example, type 1 costs 2 bytes: one for the tag and one for the varint value.
            size += CodedOutputStream.computeEnumSize(2, type_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static PayMethod parseFrom(
            final ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom variant parses through the runtime with DEFAULT_INSTANCE as the
        // template. Malformed bytes raise InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayMethod parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayMethod parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PayMethod parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PayMethod parseFrom(
            final InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PayMethod parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayMethod parseDelimitedFrom(final InputStream input)
            throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes as one message, so
        // several messages can follow each other in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PayMethod parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayMethod parseFrom(
            final CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PayMethod parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder reaches the NEW_BUILDER case of dynamicMethod, which returns a Builder started
        // from DEFAULT_INSTANCE.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(final PayMethod prototype) {
        // Starts from the default and merges in the prototype, so the fields set in prototype are
        // copied and the others stay at their defaults.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for {@link PayMethod}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PayMethod, Builder> implements
            PayMethodOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.PayMethod.newBuilder()
        public Builder() {
            // The builder edits an instance derived from the shared default. Each setter calls
            // copyOnWrite first, so neither that default nor a message returned by an earlier
            // build is changed afterwards.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasCard() {
            return ((PayMethod) this.instance).hasCard();
        }

        @Override
        public CreditCard getCard() {
            return ((PayMethod) this.instance).getCard();
        }

        public Builder setCard(final CreditCard value) {
            copyOnWrite();
            ((PayMethod) this.instance).setCard(value);
            return this;
        }

        public Builder setCard(final CreditCard.Builder builderForValue) {
            copyOnWrite();
            ((PayMethod) this.instance).setCard(builderForValue);
            return this;
        }

        public Builder mergeCard(final CreditCard value) {
            copyOnWrite();
            ((PayMethod) this.instance).mergeCard(value);
            return this;
        }

        public Builder clearCard() {
            copyOnWrite();
            ((PayMethod) this.instance).clearCard();
            return this;
        }

        @Override
        public int getTypeValue() {
            return ((PayMethod) this.instance).getTypeValue();
        }

        public Builder setTypeValue(final int value) {
            copyOnWrite();
            this.instance.setTypeValue(value);
            return this;
        }

        @Override
        public PayMethodType getType() {
            return ((PayMethod) this.instance).getType();
        }

        public Builder setType(final PayMethodType value) {
            copyOnWrite();
            ((PayMethod) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((PayMethod) this.instance).clearType();
            return this;
        }
    }

    // Dispatches the generic message operations requested by the runtime.
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0, final Object arg1) {
        // Each case answers one runtime request. The cases that break instead of returning fall
        // through to the final return of DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // The new instance has a null card and type 0, and serves as the target for
                // parsing and building.
                return new PayMethod();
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
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                final PayMethod other = (PayMethod) arg1;
                // Merges field by field. For type, the presence test is "non-zero", so a type of 0
                // on either side counts as unset.
                card_ = visitor.visitMessage(card_, other.card_);
                type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream) arg0;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until the end of input; unknown fields are skipped.
                boolean done = false;
                // Loops until readTag returns 0 at the end of input, or until skipField returns
                // false on an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                            case 10: {
                                CreditCard.Builder subBuilder = null;
                                // If a card already came earlier in the stream, the new occurrence
                                // is merged into it rather than replacing it.
                                if (card_ != null) {
                                    subBuilder = (CreditCard.Builder) card_.toBuilder();
                                }
                                card_ = input.readMessage(CreditCard.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(card_);
                                    card_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 16 is field 2 as a varint: (2 << 3) | 0. The number is stored
                            // without a check, so unknown enum numbers are kept.
                            case 16:
                                type_ = input.readInt32();
                                break;
                            default:
                                // Fields with other numbers are skipped and not stored, so they do
                                // not appear when this message is serialized again.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException. Other IO errors are first converted into
                        // that type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                // Falls through to the final return of DEFAULT_INSTANCE.
                break;
            }
            case GET_PARSER: {
                // Lazy creation with a double check: the volatile PARSER is read once without a
                // lock, then checked again under the class lock so that only one parser is ever
                // stored.
                final Parser<PayMethod> parser = PARSER;
                if (parser == null) {
                    synchronized (PayMethod.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PayMethod>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final PayMethod DEFAULT_INSTANCE;
    public static volatile Parser<PayMethod> PARSER;

    static {
        // Created and frozen once at class load. getDefaultInstance, newBuilder and every
        // parseFrom variant start from it.
        DEFAULT_INSTANCE = new PayMethod();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PayMethod getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PayMethod> parser() {
        // getParserForType goes through the GET_PARSER case of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
