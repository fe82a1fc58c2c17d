/*
 * Carries two string fields, a phone number as field 1 and a code as field 2, as a lite protocol
 * buffer message with binary encoding and decoding. The static parseFrom methods start from
 * DEFAULT_INSTANCE and fill both fields in the MERGE_FROM_STREAM branch of dynamicMethod. The
 * nested Builder copies the shared default before each change. getSerializedSize and writeTo agree
 * on leaving out any empty field and handle the fields in number order, phone number first.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UpgradeC2STokenRequest extends
    GeneratedMessageLite<UpgradeC2STokenRequest, UpgradeC2STokenRequest.Builder> implements
    UpgradeC2STokenRequestOrBuilder {
    /**
     * Wire field numbers; changing either would make messages already encoded decode into the
     * wrong field.
     */
    public static final int CODE_FIELD_NUMBER = 2;
    /**
     * Shared template with both fields empty, frozen in the static block; parsing and builders
     * start from it.
     */
    public static final UpgradeC2STokenRequest DEFAULT_INSTANCE = new UpgradeC2STokenRequest();
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    /**
     * Built lazily under double-checked locking in GET_PARSER; volatile so other threads see it
     * fully built.
     */
    public static volatile Parser<UpgradeC2STokenRequest> PARSER;
    /**
     * Both fields start as the empty string, which serialization treats as unset.
     */
    public String code_ = "";
    public String phoneNumber_ = "";

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    @Override
    public ByteString getPhoneNumberBytes() {
        // A fresh UTF-8 encoding is made on each call.
        return ByteString.copyFromUtf8(this.phoneNumber_);
    }

    /**
     * Called from the Builder after copyOnWrite; a null value throws NullPointerException and
     * leaves the field as it was.
     */
    private void setPhoneNumber(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phoneNumber_ = value;
    }

    private void clearPhoneNumber() {
        // Restores the default's empty string, so the field will be left out of the encoding.
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    private void setPhoneNumberBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws IllegalArgumentException before the field is assigned.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.phoneNumber_ = value.toStringUtf8();
    }

    @Override
    public String getCode() {
        return this.code_;
    }

    @Override
    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(this.code_);
    }

    /**
     * Same null rule as setPhoneNumber: NullPointerException, field unchanged.
     */
    private void setCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.code_ = value;
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    /**
     * Validates UTF-8 first, so bad bytes throw IllegalArgumentException and leave the code
     * unchanged.
     */
    private void setCodeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.code_ = value.toStringUtf8();
    }

    public static UpgradeC2STokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpgradeC2STokenRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; any other cached total is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.phoneNumber_.isEmpty()) {
            // Each non-empty field adds a tag byte, a length prefix and its UTF-8 bytes: a
            // 12-character ASCII phone number and a 4-digit code give 1+1+12 plus 1+1+4, 20 bytes
            // in all.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getPhoneNumber());
        }
        if (!this.code_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Written in field-number order with the same empty checks as getSerializedSize, so the
        // output length matches the reported size.
        if (!this.phoneNumber_.isEmpty()) {
            output.writeString(1, getPhoneNumber());
        }
        if (!this.code_.isEmpty()) {
            output.writeString(2, getCode());
        }
    }

    public static UpgradeC2STokenRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpgradeC2STokenRequest prototype) {
        // Copies only the prototype's non-empty fields into a fresh builder, following the VISIT
        // merge rules.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeC2STokenRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until tag 0 marks the end of input or skipField returns false on an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8.
                            this.phoneNumber_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.code_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // Wrapped unchecked since dynamicMethod throws no checked exceptions;
                        // other I/O failures become InvalidProtocolBufferException first.
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpgradeC2STokenRequest other = (UpgradeC2STokenRequest) arg1;
                // Each field is visited on its own with non-empty meaning present, so a merge
                // takes a non-empty field from other and keeps this one's value where other's is
                // empty.
                this.phoneNumber_ = visitor.visitString(!this.phoneNumber_.isEmpty(), this.phoneNumber_, !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                this.code_ = visitor.visitString(!this.code_.isEmpty(), this.code_, !other.code_.isEmpty(), other.code_);
                return this;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer test avoids the class lock once the parser exists; the inner one stops
                // two racing threads from both building it.
                if (PARSER == null) {
                    synchronized (UpgradeC2STokenRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after the stream merge; the parsed fields were written into this object.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared template so builders and parsing never start from a changed default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpgradeC2STokenRequest, Builder>
        implements UpgradeC2STokenRequestOrBuilder {
        /**
         * Starts pointing at the shared default; the first mutating call copies it.
         */
        private Builder() {
            super(UpgradeC2STokenRequest.DEFAULT_INSTANCE);
        }

        public Builder clearCode() {
            // Copies the current instance if it is still shared, so the default and any message
            // already built stay unchanged.
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).clearCode();
            return this;
        }

        public Builder clearPhoneNumber() {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).clearPhoneNumber();
            return this;
        }

        @Override
        public String getCode() {
            return instance.getCode();
        }

        @Override
        public ByteString getCodeBytes() {
            return instance.getCodeBytes();
        }

        @Override
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }

        /**
         * Same copy-before-change step as the clear methods; a null code throws from the message's
         * setter.
         */
        public Builder setCode(String value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setCode(value);
            return this;
        }

        /**
         * Invalid UTF-8 throws IllegalArgumentException after the copy, leaving the copied value
         * unchanged.
         */
        public Builder setCodeBytes(ByteString value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setCodeBytes(value);
            return this;
        }

        public Builder setPhoneNumber(String value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setPhoneNumber(value);
            return this;
        }

        public Builder setPhoneNumberBytes(ByteString value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setPhoneNumberBytes(value);
            return this;
        }
    }
}
