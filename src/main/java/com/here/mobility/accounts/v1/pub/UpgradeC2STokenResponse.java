/*
 * Holds a protobuf-lite message with three fields: a token string, an int expiry in seconds, and a
 * refresh token string. Builder changes go through copyOnWrite and then the message's private
 * setters and clear methods. The static parse and builder methods all delegate to
 * GeneratedMessageLite, using DEFAULT_INSTANCE as the prototype. dynamicMethod answers the
 * library's lifecycle requests (new instance, builder, merge, stream parse, parser).
 * getSerializedSize and writeTo both skip fields that hold their default value, so the sizes they
 * report and the bytes they write agree.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UpgradeC2STokenResponse extends GeneratedMessageLite<UpgradeC2STokenResponse, UpgradeC2STokenResponse.Builder> implements UpgradeC2STokenResponseOrBuilder {
    /**
     * Field numbers combine with wire types into the tags read in MERGE_FROM_STREAM (field << 3 |
     * type): token 1<<3|2 = 10, expiry 2<<3|0 = 16, refresh token 3<<3|2 = 26.
     */
    public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;

    /**
     * Shared prototype for parsers and builders; frozen in the static block, and its empty strings
     * are what the clear methods copy back.
     */
    public static final UpgradeC2STokenResponse DEFAULT_INSTANCE = new UpgradeC2STokenResponse();
    /**
     * Built lazily under double-checked locking in GET_PARSER; volatile lets the unlocked first
     * null check see a fully built parser.
     */
    public static volatile Parser<UpgradeC2STokenResponse> PARSER;
    /**
     * Zero and "" are the defaults: they mean unset, so they are neither written nor counted in
     * the size.
     */
    public int expireInSeconds_;
    public String token_ = "";
    public String refreshToken_ = "";

    /**
     * Each mutator calls copyOnWrite first so that the builder edits its own mutable instance, not
     * one already handed out; it then forwards to the message's private method.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UpgradeC2STokenResponse, Builder> implements UpgradeC2STokenResponseOrBuilder {
        private Builder() {
            // A new builder starts from the empty default message.
            super(UpgradeC2STokenResponse.DEFAULT_INSTANCE);
        }

        public Builder clearExpireInSeconds() {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearExpireInSeconds();
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearRefreshToken();
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearToken();
            return this;
        }

        public int getExpireInSeconds() {
            return ((UpgradeC2STokenResponse) this.instance).getExpireInSeconds();
        }

        public String getRefreshToken() {
            return ((UpgradeC2STokenResponse) this.instance).getRefreshToken();
        }

        public com.google.protobuf.ByteString getRefreshTokenBytes() {
            return ((UpgradeC2STokenResponse) this.instance).getRefreshTokenBytes();
        }

        public String getToken() {
            return ((UpgradeC2STokenResponse) this.instance).getToken();
        }

        public com.google.protobuf.ByteString getTokenBytes() {
            return ((UpgradeC2STokenResponse) this.instance).getTokenBytes();
        }

        public Builder setExpireInSeconds(int value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setExpireInSeconds(value);
            return this;
        }

        /**
         * A null value reaches the private setter and throws NullPointerException after
         * copyOnWrite has already run.
         */
        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshToken(value);
            return this;
        }

        /**
         * Bytes must be valid UTF-8; they are decoded and stored as a String.
         */
        public Builder setRefreshTokenBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshTokenBytes(bytes);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setTokenBytes(bytes);
            return this;
        }
    }

    static {
        // Freezing the shared default keeps builders and parsers from changing the prototype they
        // all start from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpgradeC2STokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from an empty builder and merges in the prototype, so only the prototype's
     * non-default fields are copied.
     */
    public static Builder newBuilder(UpgradeC2STokenResponse prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UpgradeC2STokenResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Private setters are reached only through Builder, after copyOnWrite.
     */
    private void setExpireInSeconds(int value) {
        this.expireInSeconds_ = value;
    }

    /**
     * Null is rejected with NullPointerException; an empty string is accepted and has the same
     * effect as clearing.
     */
    private void setRefreshToken(String value) {
        if (value != null) {
            this.refreshToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setToken(String value) {
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    // Dispatches the protobuf-lite lifecycle operations for this message type.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        UpgradeC2STokenResponse other;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeC2STokenResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // For each field the visitor gets whether each side holds a non-default value; in a
            // merge, for example, other.expireInSeconds_ 0 leaves this side's expiry unchanged.
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (UpgradeC2STokenResponse) arg1;
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.expireInSeconds_ = visitor.visitInt(this.expireInSeconds_ != 0, this.expireInSeconds_, other.expireInSeconds_ != 0, other.expireInSeconds_);
                this.refreshToken_ = visitor.visitString(!this.refreshToken_.isEmpty(), this.refreshToken_, true ^ other.refreshToken_.isEmpty(), other.refreshToken_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until tag 0 (end of input) or until skipField returns false; unknown
                // tags are skipped, and a repeated known tag overwrites the earlier value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.token_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.expireInSeconds_ = input.readInt32();
                        } else if (tag == 26) {
                            this.refreshToken_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE, as GET_DEFAULT_INSTANCE
                // does.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpgradeC2STokenResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation not listed above throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getExpireInSeconds() {
        return this.expireInSeconds_;
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    /**
     * Encodes a new ByteString from the String on every call.
     */
    public com.google.protobuf.ByteString getRefreshTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.refreshToken_);
    }

    /**
     * -1 marks the size as not yet computed. Example: token "ab" costs 1 tag byte + 1 length byte
     * + 2 bytes = 4, and expiry 3600 costs 1 tag byte + 2 varint bytes = 3, giving 7 in total.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = !this.token_.isEmpty() ? 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken()) : 0;
        int expireInSeconds = this.expireInSeconds_;
        if (expireInSeconds != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, expireInSeconds);
        }
        if (!this.refreshToken_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getRefreshToken());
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

    /**
     * Writes the fields in field-number order and skips the same default values that
     * getSerializedSize skips.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!this.token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        int expireInSeconds = this.expireInSeconds_;
        if (expireInSeconds != 0) {
            output.writeUInt32(2, expireInSeconds);
        }
        if (!this.refreshToken_.isEmpty()) {
            output.writeString(3, getRefreshToken());
        }
    }

    /**
     * checkByteStringIsUtf8 rejects malformed bytes before they are decoded, so the stored String
     * always comes from valid UTF-8.
     */
    private void setRefreshTokenBytes(com.google.protobuf.ByteString bytes) {
        if (bytes != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.refreshToken_ = bytes.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setTokenBytes(com.google.protobuf.ByteString bytes) {
        if (bytes != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.token_ = bytes.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearExpireInSeconds() {
        this.expireInSeconds_ = 0;
    }

    /**
     * Restores the default instance's empty string, matching the field's initial value.
     */
    private void clearRefreshToken() {
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    /**
     * Returns a builder seeded from the immutable default, so each field starts unset.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload forwards to GeneratedMessageLite with
     * DEFAULT_INSTANCE as the prototype and casts the result.
     */
    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream inputStream) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpgradeC2STokenResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
