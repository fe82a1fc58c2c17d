/*
 * Holds a money range as a lower bound, an upper bound and a currency code, all strings, and
 * converts it to and from the protocol buffer wire format as fields 1, 2 and 3. Callers build
 * values through Builder, whose setters copy-on-write and then forward to the message's private
 * setters; finished messages are read through the getters. Serialization writes only non-empty
 * strings. Parsing goes from the static parseFrom methods, through the shared DEFAULT_INSTANCE,
 * into the library, which reaches this class through dynamicMethod.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class MoneyRange extends GeneratedMessageLite<MoneyRange, MoneyRange.Builder> implements MoneyRangeOrBuilder {
    /**
     * Shared empty message: every Builder starts from it, the clear methods take field defaults
     * from it, and the parsers work from it; the static block freezes it before use.
     */
    public static final MoneyRange DEFAULT_INSTANCE = new MoneyRange();
    public static final int LOWER_BOUND_FIELD_NUMBER = 1;
    public String lowerBound_ = "";
    public static final int UPPER_BOUND_FIELD_NUMBER = 2;
    public String upperBound_ = "";
    public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
    public String currencyCode_ = "";
    /**
     * Created lazily on the first GET_PARSER request and reused afterwards; volatile so the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    public static volatile Parser<MoneyRange> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable front end for MoneyRange. Getters read the wrapped instance directly. Every setter
     * and clear method calls copyOnWrite first, so a message already returned from build is not
     * changed by later edits, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MoneyRange, Builder> implements MoneyRangeOrBuilder {
        public Builder() {
            super(MoneyRange.DEFAULT_INSTANCE);
        }

        public String getLowerBound() {
            return ((MoneyRange) this.instance).getLowerBound();
        }

        public ByteString getLowerBoundBytes() {
            return ((MoneyRange) this.instance).getLowerBoundBytes();
        }

        public Builder setLowerBound(String value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setLowerBound(value);
            return this;
        }

        public Builder clearLowerBound() {
            copyOnWrite();
            ((MoneyRange) this.instance).clearLowerBound();
            return this;
        }

        /**
         * Takes raw bytes; the message rejects them unless they are valid UTF-8.
         */
        public Builder setLowerBoundBytes(ByteString value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setLowerBoundBytes(value);
            return this;
        }

        public String getUpperBound() {
            return ((MoneyRange) this.instance).getUpperBound();
        }

        public ByteString getUpperBoundBytes() {
            return ((MoneyRange) this.instance).getUpperBoundBytes();
        }

        public Builder setUpperBound(String value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setUpperBound(value);
            return this;
        }

        public Builder clearUpperBound() {
            copyOnWrite();
            ((MoneyRange) this.instance).clearUpperBound();
            return this;
        }

        public Builder setUpperBoundBytes(ByteString value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setUpperBoundBytes(value);
            return this;
        }

        public String getCurrencyCode() {
            return ((MoneyRange) this.instance).getCurrencyCode();
        }

        public ByteString getCurrencyCodeBytes() {
            return ((MoneyRange) this.instance).getCurrencyCodeBytes();
        }

        public Builder setCurrencyCode(String value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setCurrencyCode(value);
            return this;
        }

        public Builder clearCurrencyCode() {
            copyOnWrite();
            ((MoneyRange) this.instance).clearCurrencyCode();
            return this;
        }

        public Builder setCurrencyCodeBytes(ByteString value) {
            copyOnWrite();
            ((MoneyRange) this.instance).setCurrencyCodeBytes(value);
            return this;
        }
    }

    public MoneyRange() {
    }

    public String getLowerBound() {
        return this.lowerBound_;
    }

    public ByteString getLowerBoundBytes() {
        // Encodes the stored string to UTF-8 again on each call instead of keeping a cached
        // ByteString.
        return ByteString.copyFromUtf8(this.lowerBound_);
    }

    /**
     * Reachable only from Builder. A null value throws NullPointerException, while an empty string
     * is accepted and means the field is left off the wire.
     */
    private void setLowerBound(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lowerBound_ = value;
    }

    private void clearLowerBound() {
        // Restores the default instance's value, which is what an unset field reads as.
        this.lowerBound_ = DEFAULT_INSTANCE.getLowerBound();
    }

    private void setLowerBoundBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before any assignment when the bytes are not valid UTF-8, so a failed call leaves
        // the old value in place.
        checkByteStringIsUtf8(value);
        this.lowerBound_ = value.toStringUtf8();
    }

    public String getUpperBound() {
        return this.upperBound_;
    }

    public ByteString getUpperBoundBytes() {
        return ByteString.copyFromUtf8(this.upperBound_);
    }

    private void setUpperBound(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.upperBound_ = value;
    }

    private void clearUpperBound() {
        this.upperBound_ = DEFAULT_INSTANCE.getUpperBound();
    }

    private void setUpperBoundBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.upperBound_ = value.toStringUtf8();
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public ByteString getCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(this.currencyCode_);
    }

    private void setCurrencyCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.currencyCode_ = value;
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = DEFAULT_INSTANCE.getCurrencyCode();
    }

    private void setCurrencyCodeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        this.currencyCode_ = value.toStringUtf8();
    }

    /**
     * Writes each non-empty field as a length-delimited string under its field number, in the
     * order 1, 2, 3 that getSerializedSize also follows; a message whose fields are all empty
     * writes zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.lowerBound_.isEmpty()) {
            output.writeString(1, getLowerBound());
        }
        if (!this.upperBound_.isEmpty()) {
            output.writeString(2, getUpperBound());
        }
        if (!this.currencyCode_.isEmpty()) {
            output.writeString(3, getCurrencyCode());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes and caches the size; later
        // calls return the cached number without looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.lowerBound_.isEmpty()) {
            // Each present field costs one tag byte, a length varint and its UTF-8 bytes: a
            // lowerBound of "10" gives 1 + 1 + 2 = 4 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getLowerBound());
        }
        if (!this.upperBound_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUpperBound());
        }
        if (!this.currencyCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getCurrencyCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the library's static parsers to identify the
     * message type.
     */
    public static MoneyRange parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MoneyRange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MoneyRange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MoneyRange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MoneyRange parseFrom(InputStream input) throws IOException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MoneyRange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static MoneyRange parseDelimitedFrom(InputStream input) throws IOException {
        return (MoneyRange) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MoneyRange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MoneyRange) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MoneyRange parseFrom(CodedInputStream input) throws IOException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MoneyRange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MoneyRange) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MoneyRange prototype) {
        // Starts from an empty builder and merges the prototype into it, which copies the
        // prototype's non-empty fields.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single entry point the protobuf-lite runtime uses for creation, merging, parsing and parser
     * lookup. The MethodToInvoke value selects the branch, and arg0 and arg1 carry the arguments
     * that branch needs.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MoneyRange();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MoneyRange other = (MoneyRange) arg1;
                // A field counts as present when it is non-empty; the visitor receives both
                // presence flags and both values and returns the one to keep.
                this.lowerBound_ = visitor.visitString(!this.lowerBound_.isEmpty(), this.lowerBound_, !other.lowerBound_.isEmpty(), other.lowerBound_);
                this.upperBound_ = visitor.visitString(!this.upperBound_.isEmpty(), this.upperBound_, !other.upperBound_.isEmpty(), other.upperBound_);
                this.currencyCode_ = visitor.visitString(!this.currencyCode_.isEmpty(), this.currencyCode_, !other.currencyCode_.isEmpty(), other.currencyCode_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A string field's tag is its field number * 8 + 2, so field 1 gives 10,
                        // field 2 gives 18 and field 3 gives 26; readTag returns 0 at the end of
                        // input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated tag overwrites the earlier value, so the last
                                // occurrence wins; invalid UTF-8 makes the read throw.
                                this.lowerBound_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.upperBound_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.currencyCode_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Fields with any other tag are skipped and dropped. skipField
                                // returns false on an end-group tag, which stops the loop.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as unchecked exceptions; a plain
                        // IOException is first rewrapped as InvalidProtocolBufferException with
                        // the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The check outside the lock keeps the common path lock-free, and the second check
                // inside the lock stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (MoneyRange.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MoneyRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MoneyRange> parser() {
        // Returns the same lazily created parser that the GET_PARSER branch holds.
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }
}
