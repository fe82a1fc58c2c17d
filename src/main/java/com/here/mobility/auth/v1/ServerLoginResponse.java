/*
 * Holds a login reply of two fields, a UTF-8 access token and an optional expiry Timestamp, as a
 * protobuf-lite message with hand-written encoding. Builder methods call copyOnWrite and then the
 * private setters on their own instance, so a change reaches only that copy. writeTo and
 * getSerializedSize emit only the fields that are set. The static parseFrom methods go through
 * GeneratedMessageLite into dynamicMethod, whose MERGE_FROM_STREAM case reads tags into the
 * fields. DEFAULT_INSTANCE, frozen in the static block, seeds builders and parsers and supplies
 * the token's cleared value, and the shared PARSER is created lazily, once.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * The response message of the server side login, carrying the access token
 * and its expiration.
 * </pre>
 */
public  final class ServerLoginResponse extends
        GeneratedMessageLite<ServerLoginResponse, ServerLoginResponse.Builder> implements
        ServerLoginResponseOrBuilder {
    public ServerLoginResponse() {
        // The token starts as "" rather than null, so the isEmpty checks in writeTo,
        // getSerializedSize and VISIT never meet null; an empty token counts as unset.
        accessToken_ = "";
    }

    /**
     * With wire type 2 (length-delimited) this field number gives the tag 10, that is 1 << 3 | 2,
     * matched in MERGE_FROM_STREAM.
     */
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public String accessToken_;
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    @java.lang.Override
    public String getAccessToken() {
        return accessToken_;
    }
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getAccessTokenBytes() {
        // A new ByteString is encoded from the String on every call; nothing is cached.
        return ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    private void setAccessToken(
            String value) {
        // Rejecting null keeps accessToken_ non-null; clearAccessToken is the way to reset the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }

        accessToken_ = value;
    }
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    private void clearAccessToken() {

        // The default instance's token is "", so this returns the field to unset and writeTo then
        // skips it.
        accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    private void setAccessTokenBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws IllegalArgumentException here, before assignment, so a rejected
        // value leaves the old token in place.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        accessToken_ = value.toStringUtf8();
    }

    /**
     * Tag 18 in the stream, that is 2 << 3 | 2.
     */
    public static final int EXPIRES_IN_FIELD_NUMBER = 2;
    /**
     * null means unset; hasExpiresIn, writeTo and getSerializedSize test this directly.
     */
    public Timestamp expiresIn_;
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    @java.lang.Override
    public boolean hasExpiresIn() {
        return expiresIn_ != null;
    }
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    @java.lang.Override
    public Timestamp getExpiresIn() {
        // Never returns null: when unset, an all-default Timestamp comes back, so callers need
        // hasExpiresIn to tell unset from set-to-zero.
        return expiresIn_ == null ? Timestamp.getDefaultInstance() : expiresIn_;
    }
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    private void setExpiresIn(Timestamp value) {
        // A null here would read as unset, so it is refused; clearExpiresIn unsets instead.
        if (value == null) {
            throw new NullPointerException();
        }
        expiresIn_ = value;

    }
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    private void setExpiresIn(
            Timestamp.Builder builderForValue) {
        // The builder is built now, so later changes to builderForValue do not reach this message.
        expiresIn_ = builderForValue.build();

    }
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    private void mergeExpiresIn(Timestamp value) {
        // With a real stored value the two are merged field by field, for example seconds 100
        // nanos 0 merged with seconds 0 nanos 5 gives seconds 100 nanos 5, since proto3 merging
        // copies only non-default scalars; with nothing or the shared default stored, value is
        // taken as is.
        if (expiresIn_ != null &&
                expiresIn_ != Timestamp.getDefaultInstance()) {
            expiresIn_ =
                    Timestamp.newBuilder(expiresIn_).mergeFrom(value).buildPartial();
        } else {
            expiresIn_ = value;
        }

    }
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    private void clearExpiresIn() { expiresIn_ = null;

    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty token is not written at all, and a reader gets "" by default, so "" and unset
        // encode the same way, as zero bytes.
        if (!accessToken_.isEmpty()) {
            output.writeString(1, getAccessToken());
        }
        // A Timestamp set to its defaults is still written, as tag 18 plus a zero length, two
        // bytes, so hasExpiresIn stays true after a round trip.
        if (expiresIn_ != null) {
            output.writeMessage(2, getExpiresIn());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the first call stores the total in
        // memoizedSerializedSize and later calls return it.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!accessToken_.isEmpty()) {
            // For example, a token "abc" costs one tag byte, one length byte and three data bytes,
            // five in total.
            size += CodedOutputStream.computeStringSize(1, getAccessToken());
        }
        if (expiresIn_ != null) {
            // An unset expiry adds nothing; a set default Timestamp adds two bytes.
            size += CodedOutputStream.computeMessageSize(2, getExpiresIn());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ServerLoginResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype,
        // and malformed input surfaces as InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerLoginResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerLoginResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerLoginResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerLoginResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerLoginResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerLoginResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // A varint length prefix is read first, then exactly that many bytes, so several messages
        // can follow one another on one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerLoginResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerLoginResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerLoginResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance reaches the NEW_BUILDER case, so the builder starts
        // with every field unset.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServerLoginResponse prototype) {
        // The prototype is merged into a fresh builder: a non-empty token replaces the empty one
        // and the expiry follows the VISIT rules.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Builder for the response message of the server side login.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ServerLoginResponse, Builder> implements
            ServerLoginResponseOrBuilder {
        // Construct using com.here.mobility.auth.v1.ServerLoginResponse.newBuilder()
        public Builder() {
            // The parent takes DEFAULT_INSTANCE as its starting point, so edits happen on a
            // mutable copy and the shared default is never touched.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Access token
         * </pre>
         *
         * <code>string access_token = 1;</code>
         */
        @java.lang.Override
        public String getAccessToken() {
            return instance.getAccessToken();
        }
        /**
         * <pre>
         * Access token
         * </pre>
         *
         * <code>string access_token = 1;</code>
         */
        @java.lang.Override
        public ByteString
            getAccessTokenBytes() {
            return instance.getAccessTokenBytes();
        }
        /**
         * <pre>
         * Access token
         * </pre>
         *
         * <code>string access_token = 1;</code>
         */
        public Builder setAccessToken(
                String value) {
            // copyOnWrite runs before every change, so a message already returned by build is not
            // altered by later setter calls.
            copyOnWrite();
            instance.setAccessToken(value);
            return this;
        }
        /**
         * <pre>
         * Access token
         * </pre>
         *
         * <code>string access_token = 1;</code>
         */
        public Builder clearAccessToken() {
            copyOnWrite();
            instance.clearAccessToken();
            return this;
        }
        /**
         * <pre>
         * Access token
         * </pre>
         *
         * <code>string access_token = 1;</code>
         */
        public Builder setAccessTokenBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAccessTokenBytes(value);
            return this;
        }

        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        @java.lang.Override
        public boolean hasExpiresIn() {
            return instance.hasExpiresIn();
        }
        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        @java.lang.Override
        public Timestamp getExpiresIn() {
            return instance.getExpiresIn();
        }
        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        public Builder setExpiresIn(Timestamp value) {
            copyOnWrite();
            instance.setExpiresIn(value);
            return this;
        }
        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        public Builder setExpiresIn(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setExpiresIn(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        public Builder mergeExpiresIn(Timestamp value) {
            copyOnWrite();
            // Follows the same merge rule as the message's own mergeExpiresIn.
            instance.mergeExpiresIn(value);
            return this;
        }
        /**
         * <pre>
         * Expiration of the access token
         * </pre>
         *
         * <code>expires_in = 2;</code>
         */
        public Builder clearExpiresIn() { copyOnWrite();
            instance.clearExpiresIn();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // GeneratedMessageLite calls this one hook for creation, building, merging and parsing,
        // and the runtime picks the case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServerLoginResponse();
            }
            case IS_INITIALIZED: {
                // Any non-null result means initialized; with no required fields, the message is
                // always initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Neither field is a repeated or map field, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ServerLoginResponse other = (ServerLoginResponse) arg1;
                // Merges other into this: each side's has flag is non-emptiness, so a non-empty
                // other token replaces ours and an empty one leaves ours.
                accessToken_ = visitor.visitString(
                        !accessToken_.isEmpty(), accessToken_,
                        !other.accessToken_.isEmpty(), other.accessToken_);
                // visitMessage combines the two Timestamps when both are present.
                expiresIn_ = visitor.visitMessage(expiresIn_, other.expiresIn_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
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
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Invalid UTF-8 is rejected here; if field 1 appears more than
                                // once, the last value wins.
                                String s = input.readStringRequireUtf8();

                                accessToken_ = s;
                                break;
                            }
                            case 18: {
                                Timestamp.Builder subBuilder = null;
                                // If field 2 appears again in the stream, the new Timestamp is
                                // merged into the earlier one rather than replacing it.
                                if (expiresIn_ != null) {
                                    subBuilder = expiresIn_.toBuilder();
                                }
                                expiresIn_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(expiresIn_);
                                    expiresIn_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in RuntimeException.
                        throw new RuntimeException(e);
                    } catch (java.io.IOException e) {
                        // Other I/O errors are recast as InvalidProtocolBufferException that keeps
                        // only the message text.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here once reading ends, so that
            // call returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the unlocked read serves the
                // common case, and the lock makes sure only one parser is created.
                if (PARSER == null) {    synchronized (ServerLoginResponse.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ServerLoginResponse>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }


    public static final ServerLoginResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ServerLoginResponse();
        // The default is frozen before use because builders, parsers and the fallback getters all
        // share it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ServerLoginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ServerLoginResponse> PARSER;

    public static Parser<ServerLoginResponse> parser() {
        // getParserForType reaches the GET_PARSER case, so the first call creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
