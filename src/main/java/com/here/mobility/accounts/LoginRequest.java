/*
 * Holds an email and a password as a protocol buffers lite message and converts it to and from the
 * wire format. Outside code changes values only through the nested Builder, which calls
 * copyOnWrite and then forwards to the private setters. The GeneratedMessageLite base class calls
 * dynamicMethod with an operation code for building, merging and stream parsing, and every static
 * parse method starts from the shared DEFAULT_INSTANCE. Serialization writes email as field 1 and
 * password as field 2, leaves out any field that is an empty string, and caches the computed size
 * on the instance.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Both fields start as the empty string, never null, and emptiness stands for "unset": an empty
 * value is neither written nor merged over another value.
 */
public final class LoginRequest extends GeneratedMessageLite<LoginRequest, LoginRequest.Builder> implements LoginRequestOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    /**
     * Shared prototype: the static parsers, newBuilder and the default-value lookups in clearEmail
     * and clearPassword all start from it, so it must stay unmodified.
     */
    public static final LoginRequest DEFAULT_INSTANCE = new LoginRequest();
    /**
     * Created lazily in dynamicMethod's GET_PARSER case; volatile lets the unlocked first null
     * check see a fully built parser.
     */
    public static volatile Parser<LoginRequest> PARSER = null;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public String email_ = "";
    public String password_ = "";

    /**
     * Mutates a private working instance, and every mutator calls copyOnWrite first, so a message
     * already returned by build is copied rather than changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LoginRequest, Builder> implements LoginRequestOrBuilder {
        private Builder() {
            super(LoginRequest.DEFAULT_INSTANCE);
        }

        public Builder clearEmail() {
            copyOnWrite();
            ((LoginRequest) this.instance).clearEmail();
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            ((LoginRequest) this.instance).clearPassword();
            return this;
        }

        /**
         * Reads go straight to the working instance and need no copy.
         */
        public String getEmail() {
            return this.instance.getEmail();
        }

        public com.google.protobuf.ByteString getEmailBytes() {
            return this.instance.getEmailBytes();
        }

        public String getPassword() {
            return this.instance.getPassword();
        }

        public com.google.protobuf.ByteString getPasswordBytes() {
            return this.instance.getPasswordBytes();
        }

        /**
         * A null value throws NullPointerException from the private setter, after copyOnWrite has
         * already run.
         */
        public Builder setEmail(String value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setEmail(value);
            return this;
        }

        /**
         * Throws on null and on bytes that are not valid UTF-8, leaving email unchanged in both
         * cases.
         */
        public Builder setEmailBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setEmailBytes(value);
            return this;
        }

        public Builder setPassword(String value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setPassword(value);
            return this;
        }

        public Builder setPasswordBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setPasswordBytes(value);
            return this;
        }
    }

    static {
        // Runs the MAKE_IMMUTABLE step on the shared default once, at class load; with only String
        // fields that step has nothing to freeze and returns null.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearEmail() {
        // Resets to the default's empty string rather than null, so the isEmpty checks in writeTo,
        // getSerializedSize and VISIT never meet null.
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    public static LoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginRequest prototype) {
        // mergeFrom goes through the VISIT case, so only the prototype's non-empty fields are
        // taken; for example, email "x" with an empty password gives a builder with email "x" and
        // password "".
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static LoginRequest parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length prefix before the message bytes, unlike parseFrom(InputStream),
        // which reads until the stream ends.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LoginRequest> parser() {
        // Returns the same parser that GET_PARSER stores in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reached only from Builder.setEmail; rejecting null keeps email_ non-null.
     */
    private void setEmail(String value) {
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmailBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Throws on bytes that are not valid UTF-8 before decoding, so a bad value never
            // replaces email_.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.email_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setPassword(String value) {
        if (value != null) {
            this.password_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPasswordBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.password_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The one dispatch point the base class calls for each operation; arg0 and arg1 carry inputs
     * for VISIT and MERGE_FROM_STREAM only.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginRequest();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; nothing here is checked,
                // so every instance passes.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LoginRequest other = (LoginRequest) arg1;
                // Each presence flag is !isEmpty(). For a merge, a non-empty value in other
                // replaces this one, and an empty one leaves it as is: this email "a" with other
                // email "" keeps "a".
                this.email_ = visitor.visitString(this.email_.isEmpty() ^ true, this.email_, other.email_.isEmpty() ^ true, other.email_);
                this.password_ = visitor.visitString(this.password_.isEmpty() ^ true, this.password_, other.password_.isEmpty() ^ true, other.password_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Known fields are written straight into this instance, so a field seen twice
                // keeps its last value.
                boolean done = false;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // string that must be valid UTF-8 or parsing fails.
                            case 10:
                                this.email_ = input.readStringRequireUtf8();
                                break;
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the password
                            // string.
                            case 18:
                                this.password_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // skipField returns false for an end-group tag, which also ends
                                // this message.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Exceptions are wrapped because dynamicMethod declares no checked
                        // exceptions; a plain I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked test avoids taking the class lock once PARSER is set, and the
                // locked test stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (LoginRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM; the parsed values live in this instance, not in
        // the returned object.
        return DEFAULT_INSTANCE;
    }

    public String getEmail() {
        return this.email_;
    }

    public com.google.protobuf.ByteString getEmailBytes() {
        // Encodes a new ByteString on every call instead of caching the bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(this.email_);
    }

    public String getPassword() {
        return this.password_;
    }

    public com.google.protobuf.ByteString getPasswordBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.password_);
    }

    public int getSerializedSize() {
        // -1 means "not yet computed". After the first call the stored size is reused, so it stays
        // correct only while the fields do not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.email_.isEmpty()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getEmail());
        }
        if (!this.password_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getPassword());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes fields in number order and skips the same empty fields that getSerializedSize
        // leaves uncounted.
        if (!this.email_.isEmpty()) {
            output.writeString(1, getEmail());
        }
        if (!this.password_.isEmpty()) {
            output.writeString(2, getPassword());
        }
    }
}
