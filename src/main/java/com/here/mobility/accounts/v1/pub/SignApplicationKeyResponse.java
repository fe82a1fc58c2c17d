/*
 * Holds one string field, number 1, as a lite protocol buffer message and converts it to and from
 * the binary wire format. Messages are built through the nested Builder or parsed by the static
 * parseFrom methods. The Builder copies the shared immutable default before each change. The
 * parseFrom methods all start from DEFAULT_INSTANCE and fill the field in the MERGE_FROM_STREAM
 * branch of dynamicMethod. getSerializedSize and writeTo both leave the field out when it is
 * empty, so an empty value and a missing one read back the same.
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

public final class SignApplicationKeyResponse extends
    GeneratedMessageLite<SignApplicationKeyResponse, SignApplicationKeyResponse.Builder> implements
    SignApplicationKeyResponseOrBuilder {
    /**
     * Shared template holding the empty string, frozen by the static block below; parsing,
     * builders and the clear method all start from it.
     */
    public static final SignApplicationKeyResponse DEFAULT_INSTANCE = new SignApplicationKeyResponse();
    public static final int APPLICATION_KEY_SIGNED_FIELD_NUMBER = 1;
    /**
     * Created lazily in the GET_PARSER branch; volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    public static volatile Parser<SignApplicationKeyResponse> PARSER;
    /**
     * Starts as the empty string, which the size and write methods treat as unset.
     */
    public String applicationKeySigned_;

    public SignApplicationKeyResponse() {
        this.applicationKeySigned_ = "";
    }

    @Override
    public String getApplicationKeySigned() {
        return this.applicationKeySigned_;
    }

    @Override
    public ByteString getApplicationKeySignedBytes() {
        // Encodes the string to UTF-8 anew on every call, so a caller needing the bytes repeatedly
        // should keep the result.
        return ByteString.copyFromUtf8(this.applicationKeySigned_);
    }

    /**
     * Called from the Builder after copyOnWrite; a null value throws NullPointerException and
     * leaves the field unchanged.
     */
    private void setApplicationKeySigned(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.applicationKeySigned_ = value;
    }

    private void clearApplicationKeySigned() {
        // Resets to the default's empty string, so the field will be left out of the encoding.
        this.applicationKeySigned_ = getDefaultInstance().getApplicationKeySigned();
    }

    private void setApplicationKeySignedBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException on bytes that are not valid UTF-8, before the field is
        // assigned.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.applicationKeySigned_ = value.toStringUtf8();
    }

    public static SignApplicationKeyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SignApplicationKeyResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; any other cached value is returned without
        // recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.applicationKeySigned_.isEmpty()) {
            // Tag, length prefix and UTF-8 bytes: for example "abc" costs 5 bytes, one tag byte
            // for field 1, one length byte and three bytes of text.
            size = com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKeySigned()) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Must skip the same empty case as getSerializedSize so the bytes written match the size
        // reported.
        if (!this.applicationKeySigned_.isEmpty()) {
            output.writeString(1, getApplicationKeySigned());
        }
    }

    public static SignApplicationKeyResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SignApplicationKeyResponse prototype) {
        // Starts from a copy of the empty default and merges the prototype into it, which under
        // the VISIT rules takes its value only when non-empty.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single dispatch point the protobuf lite runtime calls for creating, parsing, merging and
        // looking up the default or parser; unknown operations throw
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignApplicationKeyResponse();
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
                // Reads tag by tag until the input ends or skipField returns false on an end-group
                // tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type;
                            // any other field is skipped rather than rejected, and a second field
                            // 1 overwrites the first, so the last one wins.
                            if (tag != 10) {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // Throws InvalidProtocolBufferException on text that is not valid
                                // UTF-8.
                                this.applicationKeySigned_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // a plain IOException is first turned into InvalidProtocolBufferException
                        // carrying its message.
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SignApplicationKeyResponse other = (SignApplicationKeyResponse) arg1;
                // Presence means non-empty; when merging, a non-empty value in other replaces this
                // one and an empty one keeps it.
                this.applicationKeySigned_ = visitor.visitString(!this.applicationKeySigned_.isEmpty(), this.applicationKeySigned_, !other.applicationKeySigned_.isEmpty(), other.applicationKeySigned_);
                return this;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The outer test skips the class lock once the parser exists; the inner test stops
                // two racing threads from both creating one.
                if (PARSER == null) {
                    synchronized (SignApplicationKeyResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after the stream merge; the parsed value lives on this object, not on the
        // returned one.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared template that every new message and builder copies, so no caller can
        // change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SignApplicationKeyResponse, Builder>
        implements SignApplicationKeyResponseOrBuilder {
        /**
         * Points at the shared default at first; the first mutating call makes a private copy.
         */
        private Builder() {
            super(SignApplicationKeyResponse.DEFAULT_INSTANCE);
        }

        public Builder clearApplicationKeySigned() {
            // Copies the current instance if it is still shared, so the default and any message
            // already built stay unchanged.
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).clearApplicationKeySigned();
            return this;
        }

        @Override
        public String getApplicationKeySigned() {
            return instance.getApplicationKeySigned();
        }

        @Override
        public ByteString getApplicationKeySignedBytes() {
            return instance.getApplicationKeySignedBytes();
        }

        public Builder setApplicationKeySigned(String value) {
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).setApplicationKeySigned(value);
            return this;
        }

        public Builder setApplicationKeySignedBytes(ByteString value) {
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).setApplicationKeySignedBytes(value);
            return this;
        }
    }
}
