/*
 * Holds a price range as three text fields (lower bound, upper bound and currency code) and
 * converts it to and from the protocol buffer wire format with the lite runtime. Callers read
 * values from the message itself but change them only through the nested Builder, whose setters
 * call copyOnWrite and then the message's private setters. Serialization writes only non-empty
 * fields, in field-number order, and getSerializedSize caches its result. Parsing, merging and
 * parser creation go through dynamicMethod, which the runtime calls with an operation code, and
 * the shared DEFAULT_INSTANCE is the template for parsers and builders.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class PriceRange extends GeneratedMessageLite<PriceRange, PriceRange.Builder> implements PriceRangeOrBuilder {
    public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
    /**
     * Every field is empty here; the static block makes it immutable, and new builders, parsers
     * and the clear methods all start from it.
     */
    public static final PriceRange DEFAULT_INSTANCE = new PriceRange();
    public static final int LOWER_BOUND_FIELD_NUMBER = 1;
    /**
     * Created lazily on the first GET_PARSER request; volatile so that the double-checked locking
     * there sees a fully built parser.
     */
    public static volatile Parser<PriceRange> PARSER = null;
    public static final int UPPER_BOUND_FIELD_NUMBER = 2;
    /**
     * Fields start as empty strings, which proto3 treats as unset, so writeTo and
     * getSerializedSize skip them and the VISIT case counts them as absent.
     */
    public String currencyCode_ = "";
    public String lowerBound_ = "";
    public String upperBound_ = "";

    /**
     * Every setter and clear calls copyOnWrite first, so the instance being changed is the
     * builder's own copy rather than one a caller may already hold.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PriceRange, Builder> implements PriceRangeOrBuilder {
        private Builder() {
            // Starts from the all-empty default, so fields that are never set read as empty
            // strings.
            super(PriceRange.DEFAULT_INSTANCE);
        }

        public String getLowerBound() {
            return ((PriceRange) this.instance).getLowerBound();
        }

        public com.google.protobuf.ByteString getLowerBoundBytes() {
            return ((PriceRange) this.instance).getLowerBoundBytes();
        }

        public Builder setLowerBound(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setLowerBound(value);
            return this;
        }

        public Builder setLowerBoundBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((PriceRange) this.instance).setLowerBoundBytes(value);
            return this;
        }

        public Builder clearLowerBound() {
            copyOnWrite();
            ((PriceRange) this.instance).clearLowerBound();
            return this;
        }

        public String getUpperBound() {
            return ((PriceRange) this.instance).getUpperBound();
        }

        public com.google.protobuf.ByteString getUpperBoundBytes() {
            return ((PriceRange) this.instance).getUpperBoundBytes();
        }

        public Builder setUpperBound(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setUpperBound(value);
            return this;
        }

        public Builder setUpperBoundBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((PriceRange) this.instance).setUpperBoundBytes(value);
            return this;
        }

        public Builder clearUpperBound() {
            copyOnWrite();
            ((PriceRange) this.instance).clearUpperBound();
            return this;
        }

        public String getCurrencyCode() {
            return ((PriceRange) this.instance).getCurrencyCode();
        }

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
    }

    public String getLowerBound() {
        return this.lowerBound_;
    }

    /**
     * Encodes the string as UTF-8 into a new ByteString on every call; no encoded form is kept.
     */
    public com.google.protobuf.ByteString getLowerBoundBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.lowerBound_);
    }

    /**
     * Null is rejected with NullPointerException, while an empty string is accepted and has the
     * same effect as clearing the field.
     */
    private void setLowerBound(String value) {
        if (value != null) {
            this.lowerBound_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Rejects null, and checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before
     * decoding, so the field never holds a wrongly decoded string.
     */
    private void setLowerBoundBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.lowerBound_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets the field to the default instance's value, the empty string, which drops it from
     * serialization.
     */
    private void clearLowerBound() {
        this.lowerBound_ = getDefaultInstance().getLowerBound();
    }

    public String getUpperBound() {
        return this.upperBound_;
    }

    public com.google.protobuf.ByteString getUpperBoundBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.upperBound_);
    }

    private void setUpperBound(String value) {
        if (value != null) {
            this.upperBound_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUpperBoundBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.upperBound_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearUpperBound() {
        this.upperBound_ = getDefaultInstance().getUpperBound();
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public com.google.protobuf.ByteString getCurrencyCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.currencyCode_);
    }

    private void setCurrencyCode(String value) {
        if (value != null) {
            this.currencyCode_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCurrencyCodeBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.currencyCode_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    /**
     * A message whose fields are all empty encodes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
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
        // -1 means the size has not been computed yet. The setters do not reset the cache, so it
        // matches the fields only while the instance stays unchanged after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // With lowerBound "10" and currencyCode "USD", field 1 costs 1 tag byte + 1 length byte +
        // 2 = 4 and field 3 costs 1 + 1 + 3 = 5, for a total of 9.
        if (!this.lowerBound_.isEmpty()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getLowerBound());
        }
        if (!this.upperBound_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getUpperBound());
        }
        if (!this.currencyCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getCurrencyCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as a template; the runtime
     * creates a new message and fills it through the MERGE_FROM_STREAM case.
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies a prototype by merging it into a fresh builder; the merge goes through the VISIT
     * case, where only the prototype's non-empty fields are taken.
     */
    public static Builder newBuilder(PriceRange prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Dispatches the runtime's per-type operations. Cases that break out of the switch return
     * DEFAULT_INSTANCE at the end, and an unknown operation throws UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Any non-null result means initialized; this message has no required fields, so
                // it is always initialized.
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PriceRange other = (PriceRange) arg1;
                // Each value is passed with a presence flag that is true only for a non-empty
                // string, so a merging visitor keeps this side's value unless the other side's is
                // present.
                this.lowerBound_ = visitor.visitString(!this.lowerBound_.isEmpty(), this.lowerBound_, !other.lowerBound_.isEmpty(), other.lowerBound_);
                this.upperBound_ = visitor.visitString(!this.upperBound_.isEmpty(), this.upperBound_, !other.upperBound_.isEmpty(), other.upperBound_);
                this.currencyCode_ = visitor.visitString(!this.currencyCode_.isEmpty(), this.currencyCode_, !other.currencyCode_.isEmpty(), other.currencyCode_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number * 8 + wire type: 10, 18 and 26 are fields 1, 2 and
                        // 3 with the length-delimited type 2, and 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If a field appears more than once, each occurrence overwrites the
                            // last, so the final value in the stream wins; a string that is not
                            // valid UTF-8 fails the parse.
                            this.lowerBound_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.upperBound_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.currencyCode_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse error leaves as a RuntimeException wrapping
                        // InvalidProtocolBufferException, and any other I/O error is converted
                        // into one first, so both kinds arrive in the same form.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PriceRange();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: only the first caller under the class lock builds the
                // parser, and later calls return the stored one without locking.
                if (PARSER == null) {
                    synchronized (PriceRange.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static PriceRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PriceRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default before any caller can reach it, because builders and the
        // clear methods start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
