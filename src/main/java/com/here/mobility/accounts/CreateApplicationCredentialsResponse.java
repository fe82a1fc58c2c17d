/*
 * Holds a protobuf-lite message with two strings, an application key (field 1) and an application
 * secret (field 2), each defaulting to the empty string. Reads go straight to the fields, while
 * writes go through the nested Builder, which calls copyOnWrite before each change and then calls
 * the private setters. Serialization writes only non-empty fields, and getSerializedSize caches
 * its result. Parsing and builder creation run through dynamicMethod, with the immutable
 * DEFAULT_INSTANCE as the prototype for parsers, builders and cleared values.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements the shared read interface, so callers can read a built message and a builder in
 * progress the same way.
 */
public final class CreateApplicationCredentialsResponse extends
        GeneratedMessageLite<CreateApplicationCredentialsResponse, CreateApplicationCredentialsResponse.Builder> implements
        CreateApplicationCredentialsResponseOrBuilder {
    /**
     * Both fields start as empty strings, not null, which writeTo, getSerializedSize and the VISIT
     * merge rely on when they call isEmpty.
     */
    public CreateApplicationCredentialsResponse() {
        applicationKey_ = "";
        applicationSecret_ = "";
    }

    /**
     * On the wire this field uses tag 10: (1 << 3) | 2, where wire type 2 means length-delimited.
     */
    public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
    public String applicationKey_;

    @Override
    public String getApplicationKey() {
        return applicationKey_;
    }

    @Override
    public com.google.protobuf.ByteString getApplicationKeyBytes() {
        // Encodes a new ByteString from the String on each call, and nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
    }

    /**
     * Private, so changes come only through Builder after copyOnWrite; null is rejected, and an
     * empty string is accepted and equals the default.
     */
    private void setApplicationKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        applicationKey_ = value;
    }

    private void setApplicationKeyBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them into the String field.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        applicationKey_ = value.toStringUtf8();
    }

    private void clearApplicationKey() {

        // The default instance's key is the empty string set in the constructor, so a cleared key
        // is left out on write.
        applicationKey_ = getDefaultInstance().getApplicationKey();
    }

    /**
     * On the wire this field uses tag 18: (2 << 3) | 2.
     */
    public static final int APPLICATION_SECRET_FIELD_NUMBER = 2;
    public String applicationSecret_;

    @Override
    public String getApplicationSecret() {
        return applicationSecret_;
    }

    @Override
    public com.google.protobuf.ByteString getApplicationSecretBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(applicationSecret_);
    }

    private void setApplicationSecret(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        applicationSecret_ = value;
    }

    private void setApplicationSecretBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        applicationSecret_ = value.toStringUtf8();
    }

    private void clearApplicationSecret() {

        applicationSecret_ = getDefaultInstance().getApplicationSecret();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Empty strings are the default and are omitted, so a message with both fields empty
        // serializes to zero bytes; fields go out in order 1 then 2, matching getSerializedSize.
        if (!applicationKey_.isEmpty()) {
            output.writeString(1, getApplicationKey());
        }
        if (!applicationSecret_.isEmpty()) {
            output.writeString(2, getApplicationSecret());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks a size not yet computed; later calls return the cached value.
        if (size != -1) return size;

        size = 0;
        if (!applicationKey_.isEmpty()) {
            // Example: key "ab" costs 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKey());
        }
        if (!applicationSecret_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getApplicationSecret());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CreateApplicationCredentialsResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, which drives the
        // MERGE_FROM_STREAM case of dynamicMethod.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateApplicationCredentialsResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then that many bytes as one message.
     */
    public static CreateApplicationCredentialsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateApplicationCredentialsResponse prototype) {
        // Starts from an empty builder and merges the prototype in, so its non-empty fields are
        // copied over.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Getters read the working instance, and each setter calls copyOnWrite first, so a shared
     * instance such as the DEFAULT_INSTANCE the builder starts from is not changed in place.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CreateApplicationCredentialsResponse, Builder> implements
            CreateApplicationCredentialsResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getApplicationKey() {
            return ((CreateApplicationCredentialsResponse) instance).getApplicationKey();
        }

        @Override
        public com.google.protobuf.ByteString getApplicationKeyBytes() {
            return ((CreateApplicationCredentialsResponse) instance).getApplicationKeyBytes();
        }

        public Builder setApplicationKey(String value) {
            // Must come before the change; without it the setter could write into DEFAULT_INSTANCE
            // or into a message already returned by build().
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).setApplicationKey(value);
            return this;
        }

        public Builder setApplicationKeyBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).setApplicationKeyBytes(value);
            return this;
        }

        public Builder clearApplicationKey() {
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).clearApplicationKey();
            return this;
        }

        @Override
        public String getApplicationSecret() {
            return ((CreateApplicationCredentialsResponse) instance).getApplicationSecret();
        }

        @Override
        public com.google.protobuf.ByteString getApplicationSecretBytes() {
            return ((CreateApplicationCredentialsResponse) instance).getApplicationSecretBytes();
        }

        public Builder setApplicationSecret(String value) {
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).setApplicationSecret(value);
            return this;
        }

        public Builder setApplicationSecretBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).setApplicationSecretBytes(value);
            return this;
        }

        public Builder clearApplicationSecret() {
            copyOnWrite();
            ((CreateApplicationCredentialsResponse) instance).clearApplicationSecret();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        CreateApplicationCredentialsResponse other;
        switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            // A fresh instance with empty fields, used as the parse target and as a builder's
            // working copy.
            return new CreateApplicationCredentialsResponse();
        }
        case IS_INITIALIZED: {
            // A non-null result reports the message as initialized, since there are no required
            // fields to check.
            return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
            // Nothing to freeze, because both fields are immutable Strings.
            return null;
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case VISIT: {
            visitor = (GeneratedMessageLite.Visitor) arg0;
            other = (CreateApplicationCredentialsResponse) arg1;
            // Merges field by field: visitString is told whether each side is non-empty, so a
            // merge keeps this value when other's is empty and takes other's otherwise.
            applicationKey_ = visitor.visitString(!applicationKey_.isEmpty(), applicationKey_,
                    !other.applicationKey_.isEmpty(), other.applicationKey_);
            applicationSecret_ = visitor.visitString(!applicationSecret_.isEmpty(), applicationSecret_,
                    !other.applicationSecret_.isEmpty(), other.applicationSecret_);
            return this;
        }
        case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
                try {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are skipped; skipField returns false on an end-group tag,
                        // which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited; if it appears twice, the later value
                    // overwrites the earlier one, so the last wins.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        applicationKey_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        applicationSecret_ = s;
                        break;
                    }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave dynamicMethod as unchecked exceptions; an IOException is
                    // first wrapped as an InvalidProtocolBufferException that keeps its message.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
            }
        }
        // MERGE_FROM_STREAM has no return or break, so once its loop ends control falls into this
        // case and returns the default instance.
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            // Double-checked locking: PARSER is volatile, so the lock is taken only while it is
            // still null, and a single parser is stored.
            if (PARSER == null) synchronized (CreateApplicationCredentialsResponse.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateApplicationCredentialsResponse>(DEFAULT_INSTANCE);
                }
            }
            return PARSER;
        }
        }
        // Reached by any MethodToInvoke not handled above.
        throw new UnsupportedOperationException();
    }

    public static final CreateApplicationCredentialsResponse DEFAULT_INSTANCE;

    public volatile static Parser<CreateApplicationCredentialsResponse> PARSER;

    static {
        // Made immutable when the class loads, before any builder or parser can use it as a
        // prototype.
        DEFAULT_INSTANCE = new CreateApplicationCredentialsResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateApplicationCredentialsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateApplicationCredentialsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
