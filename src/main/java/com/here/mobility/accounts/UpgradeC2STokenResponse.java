/*
 * Holds a protobuf-lite message with three proto3 fields: a token string (field 1), an int count
 * of seconds (field 2) and a refresh token string (field 3). The setters are private, so callers
 * change values through the nested Builder, which copies its instance before the first write and
 * then forwards to those setters. The static parse methods pass DEFAULT_INSTANCE to the protobuf
 * library, which calls back into dynamicMethod to create instances, read tags from a stream and
 * get the shared parser. Serialization skips fields at their default, and getSerializedSize caches
 * its result on the instance.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UpgradeC2STokenResponse extends GeneratedMessageLite<UpgradeC2STokenResponse, UpgradeC2STokenResponse.Builder> implements UpgradeC2STokenResponseOrBuilder {
    /**
     * Shared template for parsing and building; the static block below makes it immutable, and the
     * clear methods copy its empty strings.
     */
    public static final UpgradeC2STokenResponse DEFAULT_INSTANCE = new UpgradeC2STokenResponse();
    public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
    /**
     * Created lazily under a class lock in the GET_PARSER case; volatile lets other threads see
     * the finished parser once it is set.
     */
    public static volatile Parser<UpgradeC2STokenResponse> PARSER = null;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Zero means unset: it is neither counted in the size nor written to the wire.
     */
    public int expireInSeconds_;
    /**
     * Starts empty rather than null; the size, write and merge code treat an empty string as
     * absent.
     */
    public String token_ = "";
    public String refreshToken_ = "";

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UpgradeC2STokenResponse, Builder> implements UpgradeC2STokenResponseOrBuilder {
        private Builder() {
            super(UpgradeC2STokenResponse.DEFAULT_INSTANCE);
        }

        public Builder clearExpireInSeconds() {
            // Makes sure the Builder owns a private copy of the message before changing it, so a
            // message already returned by build() keeps its values.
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

        @Override
        public int getExpireInSeconds() {
            // Reads from the Builder's current instance, so it reflects every setter called so
            // far.
            return this.instance.getExpireInSeconds();
        }

        @Override
        public String getRefreshToken() {
            return this.instance.getRefreshToken();
        }

        @Override
        public com.google.protobuf.ByteString getRefreshTokenBytes() {
            return this.instance.getRefreshTokenBytes();
        }

        @Override
        public String getToken() {
            return this.instance.getToken();
        }

        @Override
        public com.google.protobuf.ByteString getTokenBytes() {
            return this.instance.getTokenBytes();
        }

        public Builder setExpireInSeconds(int value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setExpireInSeconds(value);
            return this;
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshToken(value);
            return this;
        }

        public Builder setRefreshTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshTokenBytes(value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setTokenBytes(value);
            return this;
        }
    }

    static {
        // Freezing the shared default keeps any merge or parse from changing the template that
        // every other instance starts from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearExpireInSeconds() {
        this.expireInSeconds_ = 0;
    }

    private void clearRefreshToken() {
        // Resets to the default instance's empty string, which makes the field count as absent
        // again.
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    public static UpgradeC2STokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpgradeC2STokenResponse upgradeC2STokenResponse) {
        // Starts from an empty Builder and merges the given message into it, so only that
        // message's non-default fields are copied.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(upgradeC2STokenResponse);
    }

    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length before the message bytes, so several messages can be read one
        // after another from the same stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UpgradeC2STokenResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExpireInSeconds(int value) {
        this.expireInSeconds_ = value;
    }

    private void setRefreshToken(String value) {
        // Null is rejected because every other method assumes the string is non-null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.refreshToken_ = value;
    }

    private void setRefreshTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected here, so getRefreshTokenBytes can later re-encode the stored
        // string without loss.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshToken_ = value.toStringUtf8();
    }

    private void setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.token_ = value;
    }

    private void setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point the library uses for creating, merging, parsing and freezing; cases
        // that do not return fall through to return DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeC2STokenResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UpgradeC2STokenResponse other = (UpgradeC2STokenResponse) arg1;
                // With a merge visitor, a non-empty value in other replaces this one; for example,
                // this token "a" merged with other token "" stays "a".
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.expireInSeconds_ = visitor.visitInt(this.expireInSeconds_ != 0, this.expireInSeconds_, other.expireInSeconds_ != 0, other.expireInSeconds_);
                this.refreshToken_ = visitor.visitString(!this.refreshToken_.isEmpty(), this.refreshToken_, !other.refreshToken_.isEmpty(), other.refreshToken_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 = token, 16 = expire_in_seconds, 26 = refresh_token
                        int tag = input.readTag();
                        // A tag of 0 marks the end of the input, which stops the loop.
                        if (tag != 0) {
                            if (tag == 10) {
                                // If a field appears more than once in the stream, the last value
                                // read wins.
                                this.token_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 16) {
                                this.expireInSeconds_ = input.readInt32();
                                continue;
                            }
                            if (tag == 26) {
                                this.refreshToken_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped so newer senders can add fields;
                            // skipField returns false on an end-group tag, which also ends the
                            // loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in an unchecked exception because dynamicMethod
                        // declares no checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // First check avoids taking the lock once the parser exists; the second check
                // inside the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (UpgradeC2STokenResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getExpireInSeconds() {
        return this.expireInSeconds_;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken_;
    }

    @Override
    public com.google.protobuf.ByteString getRefreshTokenBytes() {
        // Encodes the stored string again on every call, so callers get a fresh ByteString each
        // time.
        return com.google.protobuf.ByteString.copyFromUtf8(this.refreshToken_);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once stored, the cached value is returned even if a field is
        // changed later.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // For token "abc" the size is one tag byte, one length byte and three data bytes, which
        // makes 5.
        if (!this.token_.isEmpty()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
        }
        int expireInSeconds = this.expireInSeconds_;
        if (expireInSeconds != 0) {
            // One tag byte plus the varint; for example, 3600 needs two varint bytes, which gives
            // 3 in total.
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, expireInSeconds);
        }
        if (!this.refreshToken_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getRefreshToken());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    public com.google.protobuf.ByteString getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.token_);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when they are non-default, which
        // matches the sizes counted in getSerializedSize.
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
}
