/*
 * Defines a protocol buffer message with a single text field, an application key, built on the
 * lite runtime. A nested Builder copies the shared default instance before its first change and
 * then calls the message's private setters. Serialization writes the field only when non-empty and
 * caches the computed size, while parsing and merging go through dynamicMethod, which the base
 * class calls with a method selector.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class SignApplicationKeyRequest extends GeneratedMessageLite<SignApplicationKeyRequest, SignApplicationKeyRequest.Builder> implements SignApplicationKeyRequestOrBuilder {
    /**
     * Used as the wire field number in writeTo, getSerializedSize and the parse loop.
     */
    public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
    /**
     * Shared, immutable prototype for parsing, for builders and for clearApplicationKey.
     */
    public static final SignApplicationKeyRequest DEFAULT_INSTANCE = new SignApplicationKeyRequest();
    /**
     * Created on first use in dynamicMethod under a class lock; volatile so other threads see a
     * fully built parser.
     */
    public static volatile Parser<SignApplicationKeyRequest> PARSER;
    /**
     * Empty means unset: it is not serialized and counts as absent when merging.
     */
    public String applicationKey_ = "";

    /**
     * Each setter or clear calls copyOnWrite before changing the wrapped instance, so
     * DEFAULT_INSTANCE and already built messages stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SignApplicationKeyRequest, Builder> implements SignApplicationKeyRequestOrBuilder {
        private Builder() {
            super(SignApplicationKeyRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getApplicationKey() {
            return ((SignApplicationKeyRequest) this.instance).getApplicationKey();
        }

        public Builder setApplicationKey(String value) {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).setApplicationKey(value);
            return this;
        }

        public Builder clearApplicationKey() {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).clearApplicationKey();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getApplicationKeyBytes() {
            return ((SignApplicationKeyRequest) this.instance).getApplicationKeyBytes();
        }

        public Builder setApplicationKeyBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).setApplicationKeyBytes(value);
            return this;
        }
    }

    @Override
    public String getApplicationKey() {
        return this.applicationKey_;
    }

    private void setApplicationKey(String value) {
        // Keeps applicationKey_ non-null, which serialization needs when it calls isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }
        this.applicationKey_ = value;
    }

    private void clearApplicationKey() {
        // Restores the default "" so the field is treated as unset again.
        this.applicationKey_ = getDefaultInstance().getApplicationKey();
    }

    @Override
    public com.google.protobuf.ByteString getApplicationKeyBytes() {
        // Builds a fresh UTF-8 byte string from the stored text on each call.
        return com.google.protobuf.ByteString.copyFromUtf8(this.applicationKey_);
    }

    private void setApplicationKeyBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them into the field.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.applicationKey_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // An empty key produces no output, giving a zero-byte message.
        if (!this.applicationKey_.isEmpty()) {
            output.writeString(1, getApplicationKey());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed; any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.applicationKey_.isEmpty()) {
            // A key of ten ASCII characters gives 12 bytes: one tag byte, one length byte and ten
            // bytes of text.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKey());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The parse overloads delegate to the library with DEFAULT_INSTANCE as the prototype for the
     * result.
     */
    public static SignApplicationKeyRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(InputStream input) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so consecutive messages can share one
     * stream.
     */
    public static SignApplicationKeyRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SignApplicationKeyRequest prototype) {
        // Copies the prototype's non-empty key into a fresh builder.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches directly on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SignApplicationKeyRequest> parser;
        // Unlisted selectors throw UnsupportedOperationException.
        switch (method.ordinal()) {
            case 4:
                return new SignApplicationKeyRequest();
            case 5:
                return new Builder();
            case 3:
                // This selector returns null.
                return null;
            case 6:
                // This selector breaks out and returns DEFAULT_INSTANCE.
                break;
            case 7:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SignApplicationKeyRequest.class) {
                        parser = PARSER;
                        // Re-checked inside the lock so two racing threads do not each publish
                        // their own parser.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SignApplicationKeyRequest other = (SignApplicationKeyRequest) arg1;
                boolean z = true;
                String str = this.applicationKey_;
                boolean z2 = !this.applicationKey_.isEmpty();
                if (other.applicationKey_.isEmpty()) {
                    z = false;
                }
                // Each side counts as present only when its key is non-empty, and the visitor
                // picks the resulting value.
                this.applicationKey_ = visitor.visitString(z2, str, z, other.applicationKey_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until tag 0 marks the end of input or skipField returns false at an
                // end-group tag.
                while (!done) {
                    try {
                        // Tag 10 is field 1.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If the field appears more than once, the last value read is kept.
                            this.applicationKey_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped unchecked because dynamicMethod declares no
                        // checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O errors become InvalidProtocolBufferException first, carrying
                        // only the original message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Returned after the parse loop ends and from the selector that only breaks.
        return DEFAULT_INSTANCE;
    }

    static {
        // Makes the shared prototype immutable once, when the class loads.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SignApplicationKeyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SignApplicationKeyRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
