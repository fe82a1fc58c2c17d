/*
 * Defines a protocol buffer message holding two text fields, an access token and a refresh token,
 * using the lite runtime's message and builder split. Callers build instances through the nested
 * Builder, which copies the shared default instance before its first change and then calls the
 * message's private setters, so built messages are not altered afterwards by those setters.
 * Serialization writes only non-empty fields and caches the computed size. Parsing and merging go
 * through dynamicMethod, which the base class calls with a method selector.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RefreshTokenRequest extends GeneratedMessageLite<RefreshTokenRequest, RefreshTokenRequest.Builder> implements RefreshTokenRequestOrBuilder {
    /**
     * Wire field numbers: writeTo, getSerializedSize and the parse loop use 1 for the access token
     * and 2 for the refresh token.
     */
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    /**
     * Shared prototype that every parseFrom overload and newBuilder start from, and the value that
     * clearAccessToken and clearRefreshToken copy from; it is made immutable in the static block
     * below.
     */
    public static final RefreshTokenRequest DEFAULT_INSTANCE = new RefreshTokenRequest();
    /**
     * Created lazily by dynamicMethod with double-checked locking; volatile so a parser published
     * by one thread is seen fully built by others.
     */
    public static volatile Parser<RefreshTokenRequest> PARSER;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    /**
     * An empty string means the field is unset: it is neither written nor counted in the size, and
     * a merge treats it as absent.
     */
    public String accessToken_ = "";
    public String refreshToken_ = "";

    /**
     * Mutates a private copy of the message; each setter and clear calls copyOnWrite first, so the
     * shared DEFAULT_INSTANCE passed to the base constructor is never changed in place.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RefreshTokenRequest, Builder> implements RefreshTokenRequestOrBuilder {
        private Builder() {
            super(RefreshTokenRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getAccessToken() {
            return ((RefreshTokenRequest) this.instance).getAccessToken();
        }

        public Builder setAccessToken(String value) {
            // Must run before the write, otherwise the change could land on an instance already
            // handed out by build or on the default instance.
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).setAccessToken(value);
            return this;
        }

        public Builder clearAccessToken() {
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).clearAccessToken();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getAccessTokenBytes() {
            return ((RefreshTokenRequest) this.instance).getAccessTokenBytes();
        }

        public Builder setAccessTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).setAccessTokenBytes(value);
            return this;
        }

        @Override
        public String getRefreshToken() {
            return ((RefreshTokenRequest) this.instance).getRefreshToken();
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).setRefreshToken(value);
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).clearRefreshToken();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getRefreshTokenBytes() {
            return ((RefreshTokenRequest) this.instance).getRefreshTokenBytes();
        }

        public Builder setRefreshTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RefreshTokenRequest) this.instance).setRefreshTokenBytes(value);
            return this;
        }
    }

    @Override
    public String getAccessToken() {
        return this.accessToken_;
    }

    private void setAccessToken(String value) {
        // Null is rejected so accessToken_ stays non-null, which writeTo and getSerializedSize
        // rely on when they call isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }
        this.accessToken_ = value;
    }

    private void clearAccessToken() {
        // The default instance holds "", so this puts the field back into the unset state.
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    @Override
    public com.google.protobuf.ByteString getAccessTokenBytes() {
        // Encodes the string again on each call, so repeated calls return equal but separately
        // built byte strings.
        return com.google.protobuf.ByteString.copyFromUtf8(this.accessToken_);
    }

    private void setAccessTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, so the field never holds text that
        // readStringRequireUtf8 would later reject.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accessToken_ = value.toStringUtf8();
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken_;
    }

    private void setRefreshToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.refreshToken_ = value;
    }

    private void clearRefreshToken() {
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    @Override
    public com.google.protobuf.ByteString getRefreshTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.refreshToken_);
    }

    private void setRefreshTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshToken_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Empty fields are skipped, so a message with both fields empty serializes to zero bytes.
        if (!this.accessToken_.isEmpty()) {
            output.writeString(1, getAccessToken());
        }
        if (!this.refreshToken_.isEmpty()) {
            output.writeString(2, getRefreshToken());
        }
    }

    @Override
    public int getSerializedSize() {
        int size;
        int i = 0;
        // A cached value of -1 means the size has not been computed yet; the fields are not
        // expected to change after that.
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        if (this.accessToken_.isEmpty()) {
            size = 0;
        } else {
            // For an access token "abc" this adds 5: one tag byte, one length byte and three bytes
            // of text.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getAccessToken());
        }
        if (!this.refreshToken_.isEmpty()) {
            // With access token "abc" and refresh token "xy", the total is 5 + 4 = 9 bytes.
            i = size + com.google.protobuf.CodedOutputStream.computeStringSize(2, getRefreshToken());
        } else {
            i = size;
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype from which the library
     * creates and fills a new message.
     */
    public static RefreshTokenRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RefreshTokenRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RefreshTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RefreshTokenRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RefreshTokenRequest parseFrom(InputStream input) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RefreshTokenRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from a
     * single stream.
     */
    public static RefreshTokenRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RefreshTokenRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RefreshTokenRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RefreshTokenRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RefreshTokenRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RefreshTokenRequest prototype) {
        // Starts from an empty builder and merges the prototype in; empty fields of the prototype
        // leave the builder's fields empty.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches directly on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Selectors not listed below throw UnsupportedOperationException.
        switch (method.ordinal()) {
            case 4:
                // Returns a new, mutable instance with both fields empty.
                return new RefreshTokenRequest();
            case 5:
                return new Builder();
            case 3:
                // This selector returns null.
                return null;
            case 6:
                // This selector falls through to return DEFAULT_INSTANCE.
                break;
            case 7:
                Parser<RefreshTokenRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshTokenRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Only the first caller inside the lock creates the parser; later
                            // callers see the non-null field and skip the lock entirely.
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
                RefreshTokenRequest other = (RefreshTokenRequest) arg1;
                // Non-emptiness is passed as the "present" flag for each side, and the visitor
                // picks the resulting value from the two strings.
                this.accessToken_ = visitor.visitString(!this.accessToken_.isEmpty(), this.accessToken_,
                        !other.accessToken_.isEmpty(), other.accessToken_);
                this.refreshToken_ = visitor.visitString(!this.refreshToken_.isEmpty(), this.refreshToken_,
                        !other.refreshToken_.isEmpty(), other.refreshToken_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until end of input (tag 0) or an end-group tag that skipField
                // reports by returning false.
                while (!done) {
                    try {
                        // Tag 10 is field 1, tag 18 is field 2.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated occurrence of the field overwrites the earlier value, so
                            // the last one read wins.
                            this.accessToken_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.refreshToken_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped in RuntimeException because
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException,
                        // keeping only the message text of the original exception.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing finishes and from the selector that breaks out early.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class load, after DEFAULT_INSTANCE is assigned, so the shared prototype
        // cannot be changed through the library.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RefreshTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RefreshTokenRequest> parser() {
        // Returns the same lazily created PARSER that dynamicMethod builds.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
