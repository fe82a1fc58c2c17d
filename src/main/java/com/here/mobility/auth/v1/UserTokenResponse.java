/*
 * Holds one auth response message with a token string, an optional expiry timestamp and a refresh
 * token string, and reads and writes it in protobuf-lite wire format. A single immutable
 * DEFAULT_INSTANCE acts as the prototype: the static parseFrom methods, newBuilder and parser all
 * start from it, and the library calls back into dynamicMethod to create instances, merge, parse
 * and fetch the parser. The message's own setters are private, and Builder reaches them only after
 * copying its instance, so the shared default is not written to. writeTo and getSerializedSize
 * leave out the same default-valued fields, so the computed size matches the bytes written.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UserTokenResponse extends GeneratedMessageLite<UserTokenResponse, UserTokenResponse.Builder> implements UserTokenResponseOrBuilder {
    /**
     * Wire field numbers; each combines with wire type 2 into a one-byte tag, for example (1 << 3)
     * | 2 = 10 for the token, which the parse loop matches.
     */
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * The constructor and setters never store null here; an empty value counts as unset when
     * writing and merging.
     */
    public String token_;
    public static final int TOKEN_EXPIRES_IN_FIELD_NUMBER = 2;
    /**
     * Null means unset: hasTokenExpiresIn tests for null, while the getter substitutes the default
     * Timestamp.
     */
    public Timestamp tokenExpiresIn_;
    public static final int REFRESHTOKEN_FIELD_NUMBER = 3;
    public String refreshToken_;
    /**
     * Shared prototype, made immutable by the static block below; the parse and builder entry
     * points pass it to the library, and cases 0 and 6 of dynamicMethod return it.
     */
    public static final UserTokenResponse DEFAULT_INSTANCE = new UserTokenResponse();
    /**
     * Created on first request in dynamicMethod; it is volatile so that the double-checked lock
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<UserTokenResponse> PARSER;

    /**
     * Starts both strings empty so that writeTo, getSerializedSize and the merge code can call
     * isEmpty without null checks.
     */
    public UserTokenResponse() {
        this.token_ = "";
        this.refreshToken_ = "";
    }

    public String getToken() {
        return this.token_;
    }

    /**
     * Encodes the stored string to UTF-8 on each call; nothing is cached.
     */
    public com.google.protobuf.ByteString getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.token_);
    }

    /**
     * Reached through Builder.setToken after the builder's copy; a null value throws
     * NullPointerException and leaves the field unchanged.
     */
    private void setToken(String value) {
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets the field to the default instance's token, which its constructor set to empty, so the
     * field drops out of serialized output.
     */
    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Throws before assigning when the bytes are not valid UTF-8, matching the check the
            // parse loop applies through readStringRequireUtf8.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public boolean hasTokenExpiresIn() {
        return this.tokenExpiresIn_ != null;
    }

    /**
     * Never returns null: when the field is unset it returns the shared default Timestamp, so
     * callers need hasTokenExpiresIn to tell unset from a zero time.
     */
    public Timestamp getTokenExpiresIn() {
        Timestamp expiresInValue = this.tokenExpiresIn_;
        return expiresInValue == null ? Timestamp.getDefaultInstance() : expiresInValue;
    }

    private void setTokenExpiresIn(Timestamp value) {
        if (value != null) {
            this.tokenExpiresIn_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Stores the result of build() at call time; a null builder throws NullPointerException from
     * that call.
     */
    private void setTokenExpiresIn(Timestamp.Builder builderForValue) {
        this.tokenExpiresIn_ = builderForValue.build();
    }

    /**
     * Replaces the field outright when it is unset or is the exact shared default (an identity
     * check). Otherwise it merges, so parts of value that are non-zero overwrite and the rest keep
     * their old values; for example, seconds=100 nanos=5 merged with seconds=0 nanos=7 gives
     * seconds=100 nanos=7.
     */
    private void mergeTokenExpiresIn(Timestamp value) {
        Timestamp expiresInValue = this.tokenExpiresIn_;
        if (expiresInValue == null || expiresInValue == Timestamp.getDefaultInstance()) {
            this.tokenExpiresIn_ = value;
        } else {
            this.tokenExpiresIn_ = Timestamp.newBuilder(expiresInValue).mergeFrom(value).buildPartial();
        }
    }

    /**
     * Sets null rather than the default Timestamp, so hasTokenExpiresIn turns false and writeTo
     * omits field 2.
     */
    private void clearTokenExpiresIn() {
        this.tokenExpiresIn_ = null;
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    public com.google.protobuf.ByteString getRefreshTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.refreshToken_);
    }

    private void setRefreshToken(String value) {
        if (value != null) {
            this.refreshToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearRefreshToken() {
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void setRefreshTokenBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.refreshToken_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Writes the fields in field-number order and skips empty strings. The timestamp is written
     * whenever it is non-null, even when it equals the default, so its presence survives a round
     * trip through parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!this.token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        if (this.tokenExpiresIn_ != null) {
            output.writeMessage(2, getTokenExpiresIn());
        }
        if (!this.refreshToken_.isEmpty()) {
            output.writeString(3, getRefreshToken());
        }
    }

    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed; after the first computation the cached
        // sum is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Sums the same fields that writeTo writes, under the same conditions; for example, a
        // token of "abc" alone costs 1 tag byte + 1 length byte + 3 bytes = 5.
        int size2 = 0;
        if (!this.token_.isEmpty()) {
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
        }
        if (this.tokenExpiresIn_ != null) {
            size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getTokenExpiresIn());
        }
        if (!this.refreshToken_.isEmpty()) {
            size2 += com.google.protobuf.CodedOutputStream.computeStringSize(3, getRefreshToken());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which fills a new instance
     * through dynamicMethod's parse case; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static UserTokenResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserTokenResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserTokenResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserTokenResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserTokenResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can follow one another in a stream.
     */
    public static UserTokenResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserTokenResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserTokenResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserTokenResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The returned builder starts on the shared default, and its first setter call copies that
     * instance before writing.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's fields in through the library merge, which runs dynamicMethod's visit
     * case.
     */
    public static Builder newBuilder(UserTokenResponse prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Returns the lazily created PARSER from case 7 of dynamicMethod.
     */
    public static Parser<UserTokenResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Wraps a message in this.instance; getters read it directly, and each mutator calls
     * copyOnWrite, then one of the message's private setters, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UserTokenResponse, Builder> implements UserTokenResponseOrBuilder {
        private Builder() {
            super(UserTokenResponse.DEFAULT_INSTANCE);
        }

        public String getToken() {
            return this.instance.getToken();
        }

        public com.google.protobuf.ByteString getTokenBytes() {
            return this.instance.getTokenBytes();
        }

        public Builder setToken(String value) {
            // Must come before the write: the instance may be the shared default or an already
            // built message, and copyOnWrite gives the builder its own copy first.
            copyOnWrite();
            ((UserTokenResponse) this.instance).setToken(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((UserTokenResponse) this.instance).clearToken();
            return this;
        }

        public Builder setTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).setTokenBytes(value);
            return this;
        }

        public boolean hasTokenExpiresIn() {
            return this.instance.hasTokenExpiresIn();
        }

        public Timestamp getTokenExpiresIn() {
            return this.instance.getTokenExpiresIn();
        }

        public Builder setTokenExpiresIn(Timestamp value) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).setTokenExpiresIn(value);
            return this;
        }

        public Builder setTokenExpiresIn(Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).setTokenExpiresIn(builderForValue);
            return this;
        }

        /**
         * Follows the same merge rules as the message method: an unset or default field is
         * replaced; otherwise the non-zero parts of value overwrite.
         */
        public Builder mergeTokenExpiresIn(Timestamp value) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).mergeTokenExpiresIn(value);
            return this;
        }

        public Builder clearTokenExpiresIn() {
            copyOnWrite();
            ((UserTokenResponse) this.instance).clearTokenExpiresIn();
            return this;
        }

        public String getRefreshToken() {
            return this.instance.getRefreshToken();
        }

        public com.google.protobuf.ByteString getRefreshTokenBytes() {
            return this.instance.getRefreshTokenBytes();
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).setRefreshToken(value);
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            ((UserTokenResponse) this.instance).clearRefreshToken();
            return this;
        }

        public Builder setRefreshTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((UserTokenResponse) this.instance).setRefreshTokenBytes(value);
            return this;
        }
    }

    /**
     * Dispatches on the raw ordinal of method, so each case number is the position of a constant
     * in the declaration order of MethodToInvoke; cases that break reach the final return of
     * DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // Merge the other message's fields through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserTokenResponse other = (UserTokenResponse) arg1;
                String str = this.token_;
                // Strings have no separate presence bit, so non-empty stands in for present; the
                // visitor picks the result from each side's flag and value.
                boolean z2 = !str.isEmpty();
                String str2 = this.token_;
                boolean z3 = !other.token_.isEmpty();
                String str3 = other.token_;
                this.token_ = visitor.visitString(z2, str2, z3, str3);
                // The timestamp uses null for unset, so both references are passed as they are and
                // the visitor decides how to combine them.
                this.tokenExpiresIn_ = visitor.visitMessage(this.tokenExpiresIn_, other.tokenExpiresIn_);
                String str4 = this.refreshToken_;
                boolean z4 = !str4.isEmpty();
                String str5 = this.refreshToken_;
                boolean z5 = !other.refreshToken_.isEmpty();
                String str6 = other.refreshToken_;
                this.refreshToken_ = visitor.visitString(z4, str5, z5, str6);
                return this;
            }
            case 2: {
                // Read fields from the coded input until end of message
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Loops until readTag gives 0, which marks the end of input, or until skipField
                // reports an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2; a later occurrence replaces an
                            // earlier one, and invalid UTF-8 fails the parse.
                            this.token_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 is field 2: when a timestamp is already present, the newly
                            // read one is merged onto a builder of the old one rather than
                            // replacing it, so split occurrences combine.
                            GeneratedMessageLite.Builder subBuilder = null;
                            if (this.tokenExpiresIn_ != null) {
                                subBuilder = (Timestamp.Builder) this.tokenExpiresIn_.toBuilder();
                            }
                            this.tokenExpiresIn_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.tokenExpiresIn_);
                                this.tokenExpiresIn_ = (Timestamp) subBuilder.buildPartial();
                            }
                        } else if (tag != 26) {
                            // Any tag other than 26 (field 3) is unknown and is skipped; skipField
                            // returns false for an end-group tag, which ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 26 is field 3, and like the token it is replaced on each
                            // occurrence.
                            this.refreshToken_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors are rethrown unchecked with the original as the cause;
                        // other I/O errors are first wrapped as InvalidProtocolBufferException
                        // with the same message, so callers unwrap a single type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            }
            case 3:
                // Returns null without doing anything; no field of this message is a mutable
                // collection.
                return null;
            case 4:
                // A fresh instance with both strings empty and no timestamp.
                return new UserTokenResponse();
            case 5:
                // A new Builder that starts on DEFAULT_INSTANCE.
                return new Builder();
            case 6:
                // Reaches the final return, which hands back DEFAULT_INSTANCE.
                break;
            case 7:
                // Lazily create the shared parser
                if (PARSER == null) {
                    synchronized (UserTokenResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Ordinals past 7 have no case and throw.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order; it marks the shared prototype immutable so that builders copy it rather than
        // write into it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
