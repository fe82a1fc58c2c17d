/*
 * Holds a token string and an expiry in seconds as a protocol buffers lite message and converts it
 * to and from the wire format. Outside code changes values only through the nested Builder, which
 * calls copyOnWrite before forwarding to the private setters. The base class calls dynamicMethod
 * for building, merging and stream parsing, and every static parse method starts from
 * DEFAULT_INSTANCE. On the wire the token is field 1 and the expiry is field 2. An empty token or
 * a zero expiry is left out, and the serialized size is cached per instance.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Defaults are the empty token and an expiry of 0; both count as "unset" when writing and merging.
 */
public final class LoginResponse extends GeneratedMessageLite<LoginResponse, LoginResponse.Builder> implements LoginResponseOrBuilder {
    public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
    public static final LoginResponse DEFAULT_INSTANCE = new LoginResponse();
    /**
     * Created lazily in GET_PARSER; volatile lets the unlocked null check see a finished parser.
     */
    public static volatile Parser<LoginResponse> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public int expireInSeconds_;
    public String token_ = "";

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build is copied
     * rather than changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LoginResponse, Builder> implements LoginResponseOrBuilder {
        private Builder() {
            super(LoginResponse.DEFAULT_INSTANCE);
        }

        public Builder clearExpireInSeconds() {
            copyOnWrite();
            ((LoginResponse) this.instance).clearExpireInSeconds();
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((LoginResponse) this.instance).clearToken();
            return this;
        }

        public int getExpireInSeconds() {
            return this.instance.getExpireInSeconds();
        }

        public String getToken() {
            return this.instance.getToken();
        }

        public com.google.protobuf.ByteString getTokenBytes() {
            return this.instance.getTokenBytes();
        }

        /**
         * Any int is accepted, including 0 and negatives; 0 is indistinguishable from "unset" once
         * serialized.
         */
        public Builder setExpireInSeconds(int value) {
            copyOnWrite();
            ((LoginResponse) this.instance).setExpireInSeconds(value);
            return this;
        }

        /**
         * A null value throws NullPointerException from the private setter after copyOnWrite has
         * run.
         */
        public Builder setToken(String value) {
            copyOnWrite();
            ((LoginResponse) this.instance).setToken(value);
            return this;
        }

        /**
         * Throws on null and on invalid UTF-8, leaving the token unchanged.
         */
        public Builder setTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((LoginResponse) this.instance).setTokenBytes(value);
            return this;
        }
    }

    static {
        // MAKE_IMMUTABLE returns null here, since a String and an int have nothing to freeze.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearExpireInSeconds() {
        this.expireInSeconds_ = 0;
    }

    private void clearToken() {
        // Uses the default's empty string, never null, because writeTo and getSerializedSize call
        // isEmpty on token_.
        this.token_ = getDefaultInstance().getToken();
    }

    public static LoginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginResponse prototype) {
        // Goes through the VISIT case, so a zero expiry or an empty token in the prototype leaves
        // the builder's default in place.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Needs a varint length prefix before the message bytes.
     */
    public static LoginResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LoginResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExpireInSeconds(int value) {
        this.expireInSeconds_ = value;
    }

    private void setToken(String value) {
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Checks UTF-8 validity before decoding, so invalid bytes throw and token_ keeps its old
     * value.
     */
    private void setTokenBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginResponse();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; no field is checked.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LoginResponse other = (LoginResponse) arg1;
                // Presence is non-empty for the token and non-zero for the expiry, so in a merge,
                // other's 3600 replaces this 0, but other's 0 leaves this 3600.
                this.token_ = visitor.visitString(this.token_.isEmpty() ^ true, this.token_, other.token_.isEmpty() ^ true, other.token_);
                this.expireInSeconds_ = visitor.visitInt(this.expireInSeconds_ != 0, this.expireInSeconds_, other.expireInSeconds_ != 0, other.expireInSeconds_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Each known field read overwrites the current value, so a repeated field keeps
                // its last occurrence.
                boolean done = false;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1, wire type 2 (1 << 3 | 2): the UTF-8 token.
                            if (tag != 10) {
                                // Tag 16 is field 2, wire type 0 (2 << 3 | 0): the expiry as a
                                // varint.
                                if (tag != 16) {
                                    // skipField returns false on an end-group tag, which also ends
                                    // parsing.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.expireInSeconds_ = input.readInt32();
                                }
                            } else {
                                this.token_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; I/O errors
                        // first become InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null check inside the lock stops two threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (LoginResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM; the parsed values are in this instance.
        return DEFAULT_INSTANCE;
    }

    public int getExpireInSeconds() {
        return this.expireInSeconds_;
    }

    public int getSerializedSize() {
        // -1 marks "not computed"; the cached value is reused only while the fields do not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.token_.isEmpty()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
        }
        if (this.expireInSeconds_ != 0) {
            // Example: 3600 takes one tag byte plus two varint bytes, 3 in all; a negative int32
            // is encoded in ten varint bytes.
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.expireInSeconds_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getToken() {
        return this.token_;
    }

    public com.google.protobuf.ByteString getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.token_);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!this.token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        if (this.expireInSeconds_ != 0) {
            output.writeInt32(2, this.expireInSeconds_);
        }
    }
}
