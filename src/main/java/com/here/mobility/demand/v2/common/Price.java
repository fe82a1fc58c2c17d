/*
 * Carries an amount and a currency code as two UTF-8 string fields of a protobuf-lite message, and
 * converts them to and from the wire format. Callers set values through Builder, whose copyOnWrite
 * keeps previously built instances unchanged. Static parseFrom overloads pass DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod to create an instance and read tags into it.
 * getSerializedSize and writeTo mirror each other and leave out empty strings. String setters
 * refuse null, and byte setters and the parser refuse invalid UTF-8.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Contains a monetary value, signifying the price of an object.
 */
public final class Price extends
        GeneratedMessageLite<Price, Price.Builder> implements
        PriceOrBuilder {
    /**
     * Key of amount on the wire. Tag 10 in the parse loop is (1 << 3) | 2, where wire type 2 marks
     * a length-delimited value.
     */
    public static final int AMOUNT_FIELD_NUMBER = 1;
    /**
     * An empty string means unset: it is neither written nor counted in the size. The field is
     * plain text, so nothing here checks that it holds a number.
     */
    public String amount_ = "";
    /**
     * <code>string amount = 1;</code>
     */
    public String getAmount() {
        return amount_;
    }
    /**
     * <code>string amount = 1;</code>
     */
    public com.google.protobuf.ByteString
        getAmountBytes() {
        // Encodes a new ByteString on every call; nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(amount_);
    }
    /**
     * <code>string amount = 1;</code>
     */
    private void setAmount(
            String value) {
        // Null is refused here, so this field can be relied on to be non-null. Unsetting goes
        // through clearAmount instead.
        if (value == null) {
            throw new NullPointerException();
        }

        amount_ = value;
    }
    /**
     * <code>string amount = 1;</code>
     */
    private void clearAmount() {

        // Takes the value from the default instance, so a cleared field matches a never-set one
        // and drops out of writeTo.
        amount_ = getDefaultInstance().getAmount();
    }
    /**
     * <code>string amount = 1;</code>
     */
    private void setAmountBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before decoding, so the stored text encodes
        // back to the same bytes.
        checkByteStringIsUtf8(value);
        amount_ = value.toStringUtf8();
    }

    /**
     * Tag 18 in the parse loop is (2 << 3) | 2.
     */
    public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
    public String currencyCode_ = "";
    /**
     * <code>string currency_code = 2;</code>
     */
    public String getCurrencyCode() {
        return currencyCode_;
    }
    /**
     * <code>string currency_code = 2;</code>
     */
    public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currencyCode_);
    }
    /**
     * <code>string currency_code = 2;</code>
     */
    private void setCurrencyCode(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        currencyCode_ = value;
    }
    /**
     * <code>string currency_code = 2;</code>
     */
    private void clearCurrencyCode() {

        currencyCode_ = getDefaultInstance().getCurrencyCode();
    }
    /**
     * <code>string currency_code = 2;</code>
     */
    private void setCurrencyCodeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        currencyCode_ = value.toStringUtf8();
    }


    public static Price parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Every overload uses DEFAULT_INSTANCE as the template. Fields absent from the input keep
        // their default, and bad input raises InvalidProtocolBufferException or IOException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Price parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Price parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Price parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Price parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Price parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Price parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then only that many bytes, so several prices can follow
        // each other in one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Price parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Price parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Price parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the default instance, with both strings unset.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Price prototype) {
        // Merging into an unset copy carries over exactly the prototype's non-empty fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for {@link Price}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Price, Builder> implements
            PriceOrBuilder {
        // Construct using com.here.mobility.demand.v2.common.Price.newBuilder()
        private Builder() {
            // Shares the immutable default until the first change, when copyOnWrite makes a
            // private mutable copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string amount = 1;</code>
         */
        public String getAmount() {
            return instance.getAmount();
        }
        /**
         * <code>string amount = 1;</code>
         */
        public com.google.protobuf.ByteString
        getAmountBytes() {
            return instance.getAmountBytes();
        }
        /**
         * <code>string amount = 1;</code>
         */
        public Builder setAmount(
                String value) {
            // copyOnWrite runs before the change so a Price already returned by build() keeps its
            // values. A null argument throws only after the copy, leaving the field as it was.
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }
        /**
         * <code>string amount = 1;</code>
         */
        public Builder clearAmount() {
            copyOnWrite();
            instance.clearAmount();
            return this;
        }
        /**
         * <code>string amount = 1;</code>
         */
        public Builder setAmountBytes(
                com.google.protobuf.ByteString value) {
            // Invalid UTF-8 or null throws from the private setter, and the builder keeps its
            // previous amount.
            copyOnWrite();
            instance.setAmountBytes(value);
            return this;
        }

        /**
         * <code>string currency_code = 2;</code>
         */
        public String getCurrencyCode() {
            return instance.getCurrencyCode();
        }
        /**
         * <code>string currency_code = 2;</code>
         */
        public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
            return instance.getCurrencyCodeBytes();
        }
        /**
         * <code>string currency_code = 2;</code>
         */
        public Builder setCurrencyCode(
                String value) {
            copyOnWrite();
            instance.setCurrencyCode(value);
            return this;
        }
        /**
         * <code>string currency_code = 2;</code>
         */
        public Builder clearCurrencyCode() {
            copyOnWrite();
            instance.clearCurrencyCode();
            return this;
        }
        /**
         * <code>string currency_code = 2;</code>
         */
        public Builder setCurrencyCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrencyCodeBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // GeneratedMessageLite routes every lifecycle step through this switch.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Price();
            }
            case IS_INITIALIZED: {
                // A non-null result means initialized; the message has no required fields.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Strings are immutable, so freezing an instance needs no work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor gets each side's value with a flag for whether it is non-empty. Its
                // result is stored back, so a merge copies other's non-empty strings over this
                // instance's.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Price other = (Price) arg1;
                amount_ = visitor.visitString(
                        !amount_.isEmpty(),
                        amount_,
                        !other.amount_.isEmpty(),
                        other.amount_);
                currencyCode_ = visitor.visitString(
                        !currencyCode_.isEmpty(),
                        currencyCode_,
                        !other.currencyCode_.isEmpty(),
                        other.currencyCode_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 marks the end of input. A repeated field keeps the last value
                        // read.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Invalid UTF-8 makes parsing fail instead of being decoded into
                                // replacement characters.
                                String s = input.readStringRequireUtf8();

                                amount_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                currencyCode_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors cannot leave dynamicMethod directly, so they are
                        // wrapped in RuntimeException. Plain IOExceptions become
                        // InvalidProtocolBufferException first, with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // After the parse loop ends, control falls through into this case and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates a single shared parser on
                // first request.
                if (PARSER == null) {
                    synchronized (Price.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Price>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. A cached size stays correct only while the fields are not
        // changed after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each non-empty string costs a tag byte, a varint length and its UTF-8 bytes. An amount
        // of "12.50" takes 1 + 1 + 5 = 7 and a code of "abc" takes 1 + 1 + 3 = 5, for 12 in all. A
        // string of 128 bytes or more needs a two-byte length.
        size = 0;
        if (!amount_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getAmount());
        }
        if (!currencyCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getCurrencyCode());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // This must stay in step with getSerializedSize, since the written bytes have to match the
        // size reported for the buffer. Fields go out in field-number order, and empty strings are
        // skipped.
        if (!amount_.isEmpty()) {
            output.writeString(1, getAmount());
        }
        if (!currencyCode_.isEmpty()) {
            output.writeString(2, getCurrencyCode());
        }
    }

    public static final Price DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Price();
        // Frozen before parsing or builders can use it as their template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Price getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Price> PARSER;

    public static Parser<Price> parser() {
        // Goes through GET_PARSER, so the shared PARSER is created lazily on first call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
