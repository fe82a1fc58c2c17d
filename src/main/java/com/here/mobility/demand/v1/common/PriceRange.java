/*
 * Holds a protobuf-lite message with three UTF-8 string fields, a from amount, a to amount and a
 * currency code, numbered 1, 2 and 3 on the wire. Instances change only through the nested
 * Builder, whose mutators call copyOnWrite and then the message's private setters. The protobuf
 * runtime drives merging, parsing, instance creation and parser lookup through dynamicMethod.
 * writeTo and getSerializedSize emit and measure only non-empty fields. A single immutable default
 * instance is the starting point for builders, parsers and clear operations.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class PriceRange extends GeneratedMessageLite<PriceRange, PriceRange.Builder> implements PriceRangeOrBuilder {
    /**
     * Shared empty instance: every static parse method and newBuilder start from it, and the clear
     * methods read their empty values from it.
     */
    public static final PriceRange DEFAULT_INSTANCE = new PriceRange();
    /**
     * Field number 3 with wire type 2 (length-delimited) gives the tag 3 << 3 | 2 = 26 that the
     * parse loop matches.
     */
    public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
    public static final int FROM_AMOUNT_FIELD_NUMBER = 1;
    /**
     * Created lazily under the class lock in dynamicMethod; volatile lets the unlocked null test
     * see a fully built parser.
     */
    public static volatile Parser<PriceRange> PARSER;
    public static final int TO_AMOUNT_FIELD_NUMBER = 2;
    /**
     * An empty string means unset: writeTo and getSerializedSize skip empty fields, and the merge
     * treats them as absent.
     */
    public String currencyCode_ = "";
    public String fromAmount_ = "";
    public String toAmount_ = "";

    static {
        // Frozen in the static initializer, right after the instance is created.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Reads go straight to the working instance. Every mutator calls copyOnWrite first, so the
     * change lands on a private copy rather than on the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PriceRange, Builder> implements PriceRangeOrBuilder {
        @Override
        public String getFromAmount() {
            return ((PriceRange) this.instance).getFromAmount();
        }

        @Override
        public com.google.protobuf.ByteString getFromAmountBytes() {
            return ((PriceRange) this.instance).getFromAmountBytes();
        }

        /**
         * A null value makes the message setter throw NullPointerException. The builder returns
         * itself for chaining.
         */
        public Builder setFromAmount(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setFromAmount(value);
            return this;
        }

        /**
         * The bytes must be valid UTF-8, otherwise the message setter throws before the field
         * changes.
         */
        public Builder setFromAmountBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((PriceRange) this.instance).setFromAmountBytes(value);
            return this;
        }

        /**
         * Resets the field to the default instance's empty string, which drops it from serialized
         * output.
         */
        public Builder clearFromAmount() {
            copyOnWrite();
            ((PriceRange) this.instance).clearFromAmount();
            return this;
        }

        @Override
        public String getToAmount() {
            return ((PriceRange) this.instance).getToAmount();
        }

        @Override
        public com.google.protobuf.ByteString getToAmountBytes() {
            return ((PriceRange) this.instance).getToAmountBytes();
        }

        public Builder setToAmount(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setToAmount(value);
            return this;
        }

        public Builder setToAmountBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((PriceRange) this.instance).setToAmountBytes(value);
            return this;
        }

        public Builder clearToAmount() {
            copyOnWrite();
            ((PriceRange) this.instance).clearToAmount();
            return this;
        }

        @Override
        public String getCurrencyCode() {
            return ((PriceRange) this.instance).getCurrencyCode();
        }

        @Override
        public com.google.protobuf.ByteString getCurrencyCodeBytes() {
            return ((PriceRange) this.instance).getCurrencyCodeBytes();
        }

        public Builder setCurrencyCode(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setCurrencyCode(value);
            return this;
        }

        public Builder setCurrencyCodeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((PriceRange) this.instance).setCurrencyCodeBytes(value);
            return this;
        }

        public Builder clearCurrencyCode() {
            copyOnWrite();
            ((PriceRange) this.instance).clearCurrencyCode();
            return this;
        }

        private Builder() {
            super(PriceRange.DEFAULT_INSTANCE);
        }
    }

    @Override
    public String getFromAmount() {
        return this.fromAmount_;
    }

    /**
     * Encodes a new ByteString from the stored String on every call; nothing is cached.
     */
    @Override
    public com.google.protobuf.ByteString getFromAmountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.fromAmount_);
    }

    /**
     * Called only from the Builder after copyOnWrite. Refusing null keeps the field non-null,
     * which the isEmpty checks elsewhere depend on.
     */
    private void setFromAmount(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.fromAmount_ = value;
    }

    private void setFromAmountBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Validation comes before decoding, so malformed bytes throw instead of being stored with
        // replacement characters.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fromAmount_ = value.toStringUtf8();
    }

    /**
     * Copies the default instance's value, its initial empty string, so the cleared field counts
     * as unset.
     */
    private void clearFromAmount() {
        this.fromAmount_ = getDefaultInstance().getFromAmount();
    }

    @Override
    public String getToAmount() {
        return this.toAmount_;
    }

    @Override
    public com.google.protobuf.ByteString getToAmountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.toAmount_);
    }

    private void setToAmount(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.toAmount_ = value;
    }

    private void setToAmountBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.toAmount_ = value.toStringUtf8();
    }

    private void clearToAmount() {
        this.toAmount_ = getDefaultInstance().getToAmount();
    }

    @Override
    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    @Override
    public com.google.protobuf.ByteString getCurrencyCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.currencyCode_);
    }

    private void setCurrencyCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.currencyCode_ = value;
    }

    private void setCurrencyCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.currencyCode_ = value.toStringUtf8();
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime, which parses into a new
     * instance. Malformed data surfaces as InvalidProtocolBufferException.
     */
    public static PriceRange parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceRange parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceRange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceRange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceRange parseFrom(InputStream input) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static PriceRange parseDelimitedFrom(InputStream input) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceRange parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PriceRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A builder over the empty default instance: all three fields start as "".
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The merge copies only the prototype's non-empty fields. Example: a prototype with fromAmount
     * "5" and an empty currency code gives a builder with fromAmount "5" and currency code "".
     */
    public static Builder newBuilder(PriceRange prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static PriceRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType is answered through dynamicMethod, so every caller shares the one lazily
     * created PARSER.
     */
    public static Parser<PriceRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Runtime entry point that switches on the raw ordinal of the requested operation. Cases that
     * break instead of returning fall through to the final return of DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            // Merge: arg0 is the visitor and arg1 the other message. Each field is passed with a
            // presence flag, where true ^ isEmpty() is simply "non-empty", and the visitor chooses
            // the result. Example: this fromAmount "" and other "9.99" give the flags false and
            // true, so a merging visitor keeps "9.99".
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PriceRange other = (PriceRange) arg1;
                this.fromAmount_ = visitor.visitString(!this.fromAmount_.isEmpty(), this.fromAmount_, true ^ other.fromAmount_.isEmpty(), other.fromAmount_);
                this.toAmount_ = visitor.visitString(!this.toAmount_.isEmpty(), this.toAmount_, true ^ other.toAmount_.isEmpty(), other.toAmount_);
                this.currencyCode_ = visitor.visitString(!this.currencyCode_.isEmpty(), this.currencyCode_, true ^ other.currencyCode_.isEmpty(), other.currencyCode_);
                return this;
            }
            case 2: {
                // Reads from arg0 into this instance. The extension registry in arg1 is not
                // consulted.
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tagged fields until end of input or an unskippable tag
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number << 3 | type; a tag of 0
                        // means end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Field 1 with wire type 2 gives 1 << 3 | 2 = 10; fields 2 and 3 give
                            // 18 and 26. A repeated tag overwrites the earlier value, so the last
                            // one wins.
                            if (tag == 10) {
                                this.fromAmount_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.toAmount_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.currencyCode_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Fields with any other tag are skipped and not kept. skipField
                            // returns false on an end-group tag, which stops the loop just as end
                            // of input does.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Returns null and does no field work.
            case 3:
                return null;
            case 4:
                return new PriceRange();
            case 5:
                return new Builder();
            // Does nothing and falls through to the final return.
            case 6:
                break;
            case 7:
                // Double-checked locking: the outer test skips the lock once PARSER is set, and
                // the inner test stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (PriceRange.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any ordinal above 7 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes fields in field-number order, each only when non-empty, matching getSerializedSize. A
     * message with all fields empty writes zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!this.fromAmount_.isEmpty()) {
            output.writeString(1, getFromAmount());
        }
        if (!this.toAmount_.isEmpty()) {
            output.writeString(2, getToAmount());
        }
        if (!this.currencyCode_.isEmpty()) {
            output.writeString(3, getCurrencyCode());
        }
    }

    /**
     * The size is computed once and cached in memoizedSerializedSize, where -1 marks it as not yet
     * computed.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.fromAmount_.isEmpty()) {
            // Example: fromAmount "12.50" costs one tag byte, one length byte and five data bytes,
            // 7 in total. With the other two fields empty, the result is 7.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getFromAmount());
        }
        if (!this.toAmount_.isEmpty()) {
            size2 += com.google.protobuf.CodedOutputStream.computeStringSize(2, getToAmount());
        }
        if (!this.currencyCode_.isEmpty()) {
            size2 += com.google.protobuf.CodedOutputStream.computeStringSize(3, getCurrencyCode());
        }
        // Stored so that later calls return at the first check.
        this.memoizedSerializedSize = size2;
        return size2;
    }
}
