package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * A Protobuf message.
 */
public final class GetC2STokenRequest extends
        d0<
                GetC2STokenRequest, GetC2STokenRequest.Builder>
        implements GetC2STokenRequestOrBuilder {
    /**
     * Strings start as "" rather than null. isEmpty checks elsewhere rely on this and never guard
     * against null.
     */
    public GetC2STokenRequest() {
        applicationKey_ = "";
        userId_ = "";
        hash_ = "";
    }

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
    public f.g.e.j_2 getApplicationKeyBytes() {
        return f.g.e.j_2.a(applicationKey_);
    }

    /**
     * <code>string application_key = 1;</code>
     * @param value The applicationKey to set.
     */
    private void setApplicationKey(
            String value) {
        // Rejecting null keeps the rule that applicationKey_ is never null.
        if (value == null) {
            throw new NullPointerException();
        }

        applicationKey_ = value;
    }

    /**
     * <code>string application_key = 1;</code>
     */
    private void clearApplicationKey() {

        // Resets to the default instance's value, which is "" as set by the constructor.
        applicationKey_ = getDefaultInstance().getApplicationKey();
    }

    /**
     * <code>string application_key = 1;</code>
     * @param value The bytes for applicationKey to set.
     */
    private void setApplicationKeyBytes(
            f.g.e.j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so applicationKey_ is replaced only if it returns
        // normally.
        f.g.e.a.checkByteStringIsUtf8(value);
        applicationKey_ = value.f();

    }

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
    public f.g.e.j_2 getHashBytes() {
        return f.g.e.j_2.a(hash_);
    }

    /**
     * <code>string hash = 2;</code>
     * @param value The hash to set.
     */
    private void setHash(
            String value) {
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
            f.g.e.j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so hash_ changes only after it returns.
        f.g.e.a.checkByteStringIsUtf8(value);
        hash_ = value.f();

    }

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
    public f.g.e.j_2 getUserIdBytes() {
        return f.g.e.j_2.a(userId_);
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
            f.g.e.j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so userId_ changes only after it returns.
        f.g.e.a.checkByteStringIsUtf8(value);
        userId_ = value.f();

    }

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

        // 0 is the default for int32, so a cleared expiration is omitted when serialised.
        expiration_ = 0;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize of -1 means not yet computed; any other value is returned as is,
        // so the size is worked out once per instance.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Fields equal to their default ("" or 0) add nothing. These conditions must match writeTo
        // exactly, or the reported size will disagree with the bytes written.
        if (!applicationKey_.isEmpty()) {
            size += f.g.e.l_2.b(1, getApplicationKey());
        }
        if (!hash_.isEmpty()) {
            size += f.g.e.l_2.b(2, getHash());
        }
        if (!userId_.isEmpty()) {
            size += f.g.e.l_2.b(3, getUserId());
        }
        if (expiration_ != 0) {
            size += f.g.e.l_2.i(4, expiration_);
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
    public void writeTo(f.g.e.l_2 output)
            throws IOException {

        // Fields are written in field-number order 1 to 4, and defaults are skipped. An expiration
        // of 0 is therefore never sent and reads back the same as an unset one.
        if (!applicationKey_.isEmpty()) {
            output.a(1, getApplicationKey());
        }
        if (!hash_.isEmpty()) {
            output.a(2, getHash());
        }
        if (!userId_.isEmpty()) {
            output.a(3, getUserId());
        }
        if (expiration_ != 0) {
            output.e(4, expiration_);
        }
    }

    public static GetC2STokenRequest parseFrom(
            f.g.e.j_2 data)
            throws i0 {
        // All parseFrom overloads use DEFAULT_INSTANCE as the prototype for the new message.
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetC2STokenRequest parseFrom(
            f.g.e.j_2 data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(byte[] data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetC2STokenRequest parseFrom(
            byte[] data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(InputStream input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetC2STokenRequest parseFrom(f.g.e.k_2 input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseFrom(
            f.g.e.k_2 input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, so several messages can follow one another on one stream.
     */
    public static GetC2STokenRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetC2STokenRequest parseDelimitedFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return d0.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetC2STokenRequest prototype) {
        // Starts from the empty default and merges prototype onto it; prototype itself is not
        // changed.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * A Polymorphic Protobuf Builder.
     */
    public static final class Builder extends
            d0.b<
                    GetC2STokenRequest, Builder>
            implements GetC2STokenRequestOrBuilder {
        // Construct using GetC2STokenRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string application_key = 1;</code>
         *
         * @return The applicationKey.
         */
        @Override
        public String getApplicationKey() {
            return instance.getApplicationKey();
        }

        /**
         * <code>string application_key = 1;</code>
         *
         * @return The bytes for applicationKey.
         */
        @Override
        public f.g.e.j_2 getApplicationKeyBytes() {
            return instance.getApplicationKeyBytes();
        }

        /**
         * <code>string application_key = 1;</code>
         * @param value The applicationKey to set.
         * @return This builder for chaining.
         */
        public Builder setApplicationKey(
                String value) {
            // Every Builder mutator calls copyOnWrite before touching instance. New setters must
            // keep this order.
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
                f.g.e.j_2 value) {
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
        public f.g.e.j_2 getHashBytes() {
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
                f.g.e.j_2 value) {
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
        public f.g.e.j_2 getUserIdBytes() {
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
                f.g.e.j_2 value) {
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
            d0.l_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            // This message has no required fields, so a non-null result is returned without
            // checking anything.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new GetC2STokenRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                // Falls through to the final return, which gives DEFAULT_INSTANCE.
                break;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER ensures only one parser is
                // created, even when several threads ask for it at once.
                if (PARSER == null) { synchronized (GetC2STokenRequest.class) {
                    if (PARSER == null) {
                        PARSER = new d0.c_2<
                                GetC2STokenRequest>(DEFAULT_INSTANCE);
                    }
                } }
                return PARSER;
            }
            case VISIT: {
                d0.m_2 visitor = (d0.m_2) arg0;
                GetC2STokenRequest other = (GetC2STokenRequest) arg1;

                // Each field is passed together with a flag saying whether it differs from its
                // default, in this instance and in other. The order here need not follow field
                // numbers.
                applicationKey_ = visitor.a(!applicationKey_.isEmpty(),
                        applicationKey_, !other.applicationKey_.isEmpty(),
                        other.applicationKey_);
                userId_ = visitor.a(!userId_.isEmpty(),
                        userId_, !other.userId_.isEmpty(),
                        other.userId_);
                expiration_ = visitor.a(expiration_ != 0,
                        expiration_, other.expiration_ != 0,
                        other.expiration_);
                hash_ = visitor.a(!hash_.isEmpty(),
                        hash_, !other.hash_.isEmpty(),
                        other.hash_);

                return this;
            }
            case MERGE_FROM_STREAM: {
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type, for example 1 << 3 | 2 = 10
                        // for application_key and 4 << 3 | 0 = 32 for expiration. Tag 0 marks the
                        // end of input.
                        int tag = input.p();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }

                            case 10: {
                                String s = input.o();

                                // If a field appears more than once in the stream, the last value
                                // read replaces the earlier ones.
                                applicationKey_ = s;
                                break;
                            }

                            case 18: {
                                String s = input.o();

                                hash_ = s;
                                break;
                            }

                            case 26: {
                                String s = input.o();

                                userId_ = s;
                                break;
                            }

                            case 32: {

                                expiration_ = input.j();
                                break;
                            }

                            default: {
                                // Unrecognised tags go to input.f, and parsing stops only when it
                                // returns false. This lets a newer sender add fields without
                                // breaking this reader.
                                if (!input.f(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (
                            i0 e) {
                        // Parse errors leave this method unchecked. An IOException keeps only its
                        // message and is wrapped in i0 first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new i0(
                                        e.getMessage()));
                    }
                }
                break;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            default:
                // Any method kind not listed above is rejected here rather than ignored.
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


    public static volatile p0<GetC2STokenRequest> PARSER;

    /**
     * Returns the parser.
     */
    public static p0<GetC2STokenRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance must exist before any parseFrom, newBuilder or clear call, because
        // all of them read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new GetC2STokenRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
