/*
 * Holds a request message with three UTF-8 string fields and one 32-bit integer, and converts it
 * to and from the protocol buffer wire format. Callers set values through the nested Builder,
 * whose setters copy the underlying instance on write and then call this class's private setters.
 * Finished messages are written by getSerializedSize and writeTo, which skip every field left at
 * its empty or zero default. Parsing goes through the static parseFrom methods, which hand
 * DEFAULT_INSTANCE to the library; the library then calls back into dynamicMethod to create a
 * fresh instance and fill it from the stream. DEFAULT_INSTANCE is created and made immutable in
 * the static block, so it exists before any builder or parser is used.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * A Protobuf message.
 */
public final class GetC2STokenRequest extends
        GeneratedMessageLite<
                GetC2STokenRequest, GetC2STokenRequest.Builder>
        implements GetC2STokenRequestOrBuilder {
    /**
     * Starts every string field as empty rather than null, which the isEmpty checks in
     * getSerializedSize, writeTo and the VISIT case rely on; expiration_ starts at the int default
     * of zero.
     */
    public GetC2STokenRequest() {
        applicationKey_ = "";
        userId_ = "";
        hash_ = "";
    }

    /**
     * Field number 1 is combined with wire type 2 (length-delimited) into the tag 1 << 3 | 2 = 10,
     * the value matched in the MERGE_FROM_STREAM switch.
     */
    public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
    public String applicationKey_;

    /**
     * <code>string application_key = 1;</code>
     *
     * @return The applicationKey.
     */
    @Override
    public String getApplicationKey() {
        return applicationKey_;
    }

    /**
     * <code>string application_key = 1;</code>
     *
     * @return The bytes for applicationKey.
     */
    @Override
    public com.google.protobuf.ByteString getApplicationKeyBytes() {
        // Encodes the string as UTF-8 on each call, so repeated calls build a new ByteString each
        // time.
        return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
    }

    /**
     * <code>string application_key = 1;</code>
     * @param value The applicationKey to set.
     */
    private void setApplicationKey(
            String value) {
        // Null is refused so the field stays non-null, because the serializing code calls isEmpty
        // on it directly.
        if (value == null) {
            throw new NullPointerException();
        }

        applicationKey_ = value;
    }

    /**
     * <code>string application_key = 1;</code>
     */
    private void clearApplicationKey() {

        // Resets to the default instance's value, which the constructor set to the empty string,
        // so a cleared field is left out on write.
        applicationKey_ = getDefaultInstance().getApplicationKey();
    }

    /**
     * <code>string application_key = 1;</code>
     * @param value The bytes for applicationKey to set.
     */
    private void setApplicationKeyBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before storing, since the field is
        // declared as a string.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        applicationKey_ = value.toStringUtf8();

    }

    /**
     * Field 2 with wire type 2 gives the tag 2 << 3 | 2 = 18.
     */
    public static final int HASH_FIELD_NUMBER = 2;
    public String hash_;

    /**
     * <code>string hash = 2;</code>
     *
     * @return The hash.
     */
    @Override
    public String getHash() {
        return hash_;
    }

    /**
     * <code>string hash = 2;</code>
     *
     * @return The bytes for hash.
     */
    @Override
    public com.google.protobuf.ByteString getHashBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hash_);
    }

    /**
     * <code>string hash = 2;</code>
     * @param value The hash to set.
     */
    private void setHash(
            String value) {
        // Same null rule as setApplicationKey, for the same reason.
        if (value == null) {
            throw new NullPointerException();
        }

        hash_ = value;
    }

    /**
     * <code>string hash = 2;</code>
     */
    private void clearHash() {

        hash_ = getDefaultInstance().getHash();
    }

    /**
     * <code>string hash = 2;</code>
     * @param value The bytes for hash to set.
     */
    private void setHashBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as setApplicationKeyBytes.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        hash_ = value.toStringUtf8();

    }

    /**
     * Field 3 with wire type 2 gives the tag 3 << 3 | 2 = 26.
     */
    public static final int USER_ID_FIELD_NUMBER = 3;
    public String userId_;

    /**
     * <code>string user_id = 3;</code>
     *
     * @return The userId.
     */
    @Override
    public String getUserId() {
        return userId_;
    }

    /**
     * <code>string user_id = 3;</code>
     *
     * @return The bytes for userId.
     */
    @Override
    public com.google.protobuf.ByteString getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }

    /**
     * <code>string user_id = 3;</code>
     * @param value The userId to set.
     */
    private void setUserId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userId_ = value;
    }

    /**
     * <code>string user_id = 3;</code>
     */
    private void clearUserId() {

        userId_ = getDefaultInstance().getUserId();
    }

    /**
     * <code>string user_id = 3;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as the other bytes setters.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();

    }

    /**
     * Field 4 uses wire type 0 (varint), so its tag is 4 << 3 | 0 = 32.
     */
    public static final int EXPIRATION_FIELD_NUMBER = 4;
    public int expiration_;

    /**
     * <code>int32 expiration = 4;</code>
     *
     * @return The expiration.
     */
    @Override
    public int getExpiration() {
        return expiration_;
    }

    /**
     * <code>int32 expiration = 4;</code>
     * @param value The expiration to set.
     */
    private void setExpiration(int value) {

        expiration_ = value;
    }

    /**
     * <code>int32 expiration = 4;</code>
     */
    private void clearExpiration() {

        // Zero is the default, and writeTo leaves zero out of the output.
        expiration_ = 0;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the cached value
        // is returned without rechecking the fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!applicationKey_.isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; for the
            // string "abc" that is 1 + 1 + 3 = 5 bytes.
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKey());
        }
        if (!hash_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getHash());
        }
        if (!userId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getUserId());
        }
        if (expiration_ != 0) {
            // For an expiration of 300 this adds one tag byte plus two varint bytes, 3 in all.
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, expiration_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * {@inheritDoc}
     * @param output The stream to write to
     * @throws IOException if it cannot write to the output stream.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {

        // Fields are written in number order 1, 2, 3, 4, each only when non-default, under the
        // same conditions getSerializedSize uses so the counted and written sizes agree.
        if (!applicationKey_.isEmpty()) {
            output.writeString(1, getApplicationKey());
        }
        if (!hash_.isEmpty()) {
            output.writeString(2, getHash());
        }
        if (!userId_.isEmpty()) {
            output.writeString(3, getUserId());
        }
        if (expiration_ != 0) {
            output.writeUInt32(4, expiration_);
        }
    }

    public static GetC2STokenRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to the library with DEFAULT_INSTANCE, which routes
        // back into dynamicMethod for a new instance and then into the MERGE_FROM_STREAM case.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetC2STokenRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetC2STokenRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetC2STokenRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can follow each other on one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance dispatches NEW_BUILDER in dynamicMethod, which is why
        // the cast to Builder holds.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetC2STokenRequest prototype) {
        // mergeFrom copies each field of prototype that is non-empty or non-zero over the fresh
        // builder, through the VISIT case.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * A Polymorphic Protobuf Builder.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetC2STokenRequest, Builder>
            implements GetC2STokenRequestOrBuilder {
        // Construct using GetC2STokenRequest.newBuilder()
        private Builder() {
            // The builder starts from the shared default instance; copyOnWrite replaces it with a
            // private mutable copy before the first change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string application_key = 1;</code>
         *
         * @return The applicationKey.
         */
        @Override
        public String getApplicationKey() {
            // Reads straight from the current instance, so it reflects every setter call made so
            // far.
            return instance.getApplicationKey();
        }

        /**
         * <code>string application_key = 1;</code>
         *
         * @return The bytes for applicationKey.
         */
        @Override
        public com.google.protobuf.ByteString getApplicationKeyBytes() {
            return instance.getApplicationKeyBytes();
        }

        /**
         * <code>string application_key = 1;</code>
         * @param value The applicationKey to set.
         * @return This builder for chaining.
         */
        public Builder setApplicationKey(
                String value) {
            // copyOnWrite must run before the setter so that a message already returned by build
            // is not changed by later calls on this builder.
            copyOnWrite();
            instance.setApplicationKey(value);
            return this;
        }
        /**
         * <code>string application_key = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearApplicationKey() {
            copyOnWrite();
            instance.clearApplicationKey();
            return this;
        }
        /**
         * <code>string application_key = 1;</code>
         * @param value The bytes for applicationKey to set.
         * @return This builder for chaining.
         */
        public Builder setApplicationKeyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setApplicationKeyBytes(value);
            return this;
        }

        /**
         * <code>string hash = 2;</code>
         *
         * @return The hash.
         */
        @Override
        public String getHash() {
            return instance.getHash();
        }

        /**
         * <code>string hash = 2;</code>
         *
         * @return The bytes for hash.
         */
        @Override
        public com.google.protobuf.ByteString getHashBytes() {
            return instance.getHashBytes();
        }

        /**
         * <code>string hash = 2;</code>
         * @param value The hash to set.
         * @return This builder for chaining.
         */
        public Builder setHash(
                String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }
        /**
         * <code>string hash = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearHash() {
            copyOnWrite();
            instance.clearHash();
            return this;
        }
        /**
         * <code>string hash = 2;</code>
         * @param value The bytes for hash to set.
         * @return This builder for chaining.
         */
        public Builder setHashBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHashBytes(value);
            return this;
        }

        /**
         * <code>string user_id = 3;</code>
         *
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return instance.getUserId();
        }

        /**
         * <code>string user_id = 3;</code>
         *
         * @return The bytes for userId.
         */
        @Override
        public com.google.protobuf.ByteString getUserIdBytes() {
            return instance.getUserIdBytes();
        }

        /**
         * <code>string user_id = 3;</code>
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(
                String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }
        /**
         * <code>string user_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }
        /**
         * <code>string user_id = 3;</code>
         * @param value The bytes for userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserIdBytes(value);
            return this;
        }

        /**
         * <code>int32 expiration = 4;</code>
         *
         * @return The expiration.
         */
        @Override
        public int getExpiration() {
            return instance.getExpiration();
        }

        /**
         * <code>int32 expiration = 4;</code>
         * @param value The expiration to set.
         * @return This builder for chaining.
         */
        public Builder setExpiration(int value) {
            copyOnWrite();
            instance.setExpiration(value);
            return this;
        }
        /**
         * <code>int32 expiration = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearExpiration() {
            copyOnWrite();
            instance.clearExpiration();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                // Returns a new instance with empty strings and zero expiration, which parsing
                // then fills in.
                return new GetC2STokenRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                // Leaves the switch so the final statement returns DEFAULT_INSTANCE.
                break;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so the unlocked first check sees a
                // fully built parser, and the second check inside the lock stops two threads from
                // each creating one.
                if (PARSER == null) { synchronized (GetC2STokenRequest.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                                GetC2STokenRequest>(DEFAULT_INSTANCE);
                    }
                } }
                return PARSER;
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetC2STokenRequest other = (GetC2STokenRequest) arg1;

                // Each visitString call passes whether this and other hold a non-default value;
                // under a merge visitor a non-empty value in other replaces this one, so merging
                // "b" into "a" gives "b", while merging "" into "a" keeps "a".
                applicationKey_ = visitor.visitString(!applicationKey_.isEmpty(),
                        applicationKey_, !other.applicationKey_.isEmpty(),
                        other.applicationKey_);
                userId_ = visitor.visitString(!userId_.isEmpty(),
                        userId_, !other.userId_.isEmpty(),
                        other.userId_);
                // Under a merge, a zero expiration in other leaves expiration_ unchanged, so a
                // zero can never overwrite a set value this way.
                expiration_ = visitor.visitInt(expiration_ != 0,
                        expiration_, other.expiration_ != 0,
                        other.expiration_);
                hash_ = visitor.visitString(!hash_.isEmpty(),
                        hash_, !other.hash_.isEmpty(),
                        other.hash_);

                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }

                            case 10: {
                                // readStringRequireUtf8 fails on invalid UTF-8, matching the check
                                // the bytes setters make; if the same field appears twice, the
                                // later value wins.
                                String s = input.readStringRequireUtf8();

                                applicationKey_ = s;
                                break;
                            }

                            case 18: {
                                String s = input.readStringRequireUtf8();

                                hash_ = s;
                                break;
                            }

                            case 26: {
                                String s = input.readStringRequireUtf8();

                                userId_ = s;
                                break;
                            }

                            case 32: {

                                // The value arrives as a varint, the wire type encoded in tag 32.
                                expiration_ = input.readInt32();
                                break;
                            }

                            default: {
                                // Unknown tags are skipped and their data is dropped; skipField
                                // returns false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (
                            InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped in RuntimeException; an IOException is first turned into an
                        // InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
                // The parsed values now live in this instance; control falls through to the final
                // return of DEFAULT_INSTANCE.
                break;
            }
            case MAKE_IMMUTABLE: {
                // Returns null without further work; every field is a String or an int, so there
                // is no nested collection to make immutable.
                return null;
            }
            default:
                // Any other method kind is refused.
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    /**
     * Returns an instance.
     */
    public static GetC2STokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static final GetC2STokenRequest DEFAULT_INSTANCE;


    /**
     * Created lazily in the GET_PARSER case rather than in the static block.
     */
    public static volatile Parser<GetC2STokenRequest> PARSER;

    /**
     * Returns the parser.
     */
    public static Parser<GetC2STokenRequest> parser() {
        // getParserForType dispatches GET_PARSER, so this returns the shared PARSER and creates it
        // on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The constructor gives empty strings and zero; makeImmutable then fixes the instance as
        // the shared prototype for builders and parsers.
        DEFAULT_INSTANCE = new GetC2STokenRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
