/*
 * Pairs an optional nested RideQuery (field 1) with a user id string (field 2) in a lite protocol
 * buffer message. A null query_ means the query is absent, which hasQuery reports, while an empty
 * userId_ means unset; absent or empty fields are neither written nor counted in the size.
 * Builders copy their working instance before each change, then call the private setters, clearers
 * and mergeQuery here. Parsing runs through dynamicMethod, where a query that appears more than
 * once in the input is merged into the earlier one rather than replacing it.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.RideQuery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRideListByUserRequest extends GeneratedMessageLite<GetRideListByUserRequest, GetRideListByUserRequest.Builder> implements GetRideListByUserRequestOrBuilder {
    /**
     * Frozen in the static block; the template for builders and parsers, and the source of the
     * empty value that clearUserId restores.
     */
    public static final GetRideListByUserRequest DEFAULT_INSTANCE = new GetRideListByUserRequest();
    /**
     * Set once by dynamicMethod case 7 under the class lock; volatile so other threads see the
     * finished parser.
     */
    public static volatile Parser<GetRideListByUserRequest> PARSER = null;
    public static final int QUERY_FIELD_NUMBER = 1;
    /**
     * Field 1 gives tag 10 and field 2 gives tag 18 when read, both with the length-delimited wire
     * type.
     */
    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Null means absent: hasQuery reports false and nothing is written, while getQuery substitutes
     * RideQuery's default instance.
     */
    public RideQuery query_;
    /**
     * Never null, because setUserId and setUserIdBytes reject null; empty means unset.
     */
    public String userId_ = "";

    /**
     * Each mutator runs copyOnWrite before delegating, so messages already built from this builder
     * keep their values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRideListByUserRequest, Builder> implements GetRideListByUserRequestOrBuilder {
        public Builder clearQuery() {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).clearQuery();
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).clearUserId();
            return this;
        }

        /**
         * Never returns null; when no query is set, it reads as RideQuery's default instance.
         */
        @Override
        public RideQuery getQuery() {
            return this.instance.getQuery();
        }

        @Override
        public String getUserId() {
            return this.instance.getUserId();
        }

        @Override
        public com.google.protobuf.ByteString getUserIdBytes() {
            return this.instance.getUserIdBytes();
        }

        /**
         * Reads the builder's working copy, so it reflects a set or clear that has not been built
         * yet.
         */
        @Override
        public boolean hasQuery() {
            return this.instance.hasQuery();
        }

        /**
         * Combines value with any query already set instead of replacing it; the instance
         * mergeQuery below holds the rule.
         */
        public Builder mergeQuery(RideQuery value) {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).mergeQuery(value);
            return this;
        }

        /**
         * Builds the given builder immediately, so later changes to that builder do not reach this
         * request.
         */
        public Builder setQuery(RideQuery.Builder builderForValue) {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).setQuery(builderForValue);
            return this;
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder setQuery(RideQuery value) {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).setQuery(value);
            return this;
        }

        public Builder setUserIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((GetRideListByUserRequest) this.instance).setUserIdBytes(value);
            return this;
        }

        private Builder() {
            super(GetRideListByUserRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearQuery() {
        // Storing null rather than an empty RideQuery makes hasQuery false and leaves field 1 out
        // of the output.
        this.query_ = null;
    }

    private void clearUserId() {
        // The default is the empty string, so the id is no longer serialized.
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static GetRideListByUserRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeQuery(RideQuery value) {
        RideQuery rideQuery = this.query_;
        // A merge happens only into a real existing query; when none is set, or the current one is
        // the shared default, value is stored directly.
        if (rideQuery != null && rideQuery != RideQuery.getDefaultInstance()) {
            // Builds from a copy of the current query, so the stored RideQuery object is not
            // changed; fields set in value override, and buildPartial skips the initialization
            // check.
            this.query_ = RideQuery.newBuilder(this.query_).mergeFrom(value).buildPartial();
        } else {
            this.query_ = value;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first, so consecutive messages can be read from one stream.
     */
    public static GetRideListByUserRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideListByUserRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideListByUserRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(GetRideListByUserRequest prototype) {
        // Present and non-empty fields of the prototype are merged into a fresh builder, giving an
        // editable copy.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static GetRideListByUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideListByUserRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideListByUserRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<GetRideListByUserRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setQuery(RideQuery.Builder builderForValue) {
        // Calls build on the given builder now and stores the resulting message.
        this.query_ = builderForValue.build();
    }

    /**
     * Rejects null, so the isEmpty checks in writing and sizing never meet a null.
     */
    private void setUserId(String value) {
        if (value != null) {
            this.userId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public static GetRideListByUserRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideListByUserRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideListByUserRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideListByUserRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Null is refused here; clearQuery is the way to remove the query.
     */
    private void setQuery(RideQuery value) {
        if (value != null) {
            this.query_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUserIdBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Invalid UTF-8 throws IllegalArgumentException and leaves userId_ unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.userId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the ordinal order of the method enum.
        switch (method.ordinal()) {
            // No field is required, so the message always reports itself initialized by returning
            // a non-null value.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRideListByUserRequest other = (GetRideListByUserRequest) arg1;
                // When both sides hold a query, visitMessage merges them; when only one does, that
                // one is kept.
                this.query_ = visitor.visitMessage(this.query_, other.query_);
                // Empty ids count as absent, so a non-empty id in other replaces this one, and an
                // empty one leaves it alone.
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // The existing query is captured before readMessage overwrites
                                // query_, so a second field-1 entry is merged into the first:
                                // fields set in the later entry override, and the others keep
                                // their earlier values.
                                RideQuery.Builder subBuilder = this.query_ != null ? (RideQuery.Builder) this.query_.toBuilder() : null;
                                this.query_ = input.readMessage(RideQuery.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.query_);
                                    this.query_ = (RideQuery) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            // 18 is field 2 with wire type 2; a later occurrence overwrites an
                            // earlier id.
                            if (tag == 18) {
                                this.userId_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Other field numbers are skipped; a false result, for an end-group
                            // tag, ends the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // I/O errors are first turned into InvalidProtocolBufferException, so
                        // every parse failure leaves wrapped in the same way.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 3:
                // Returns null; no per-field freezing is done here.
                return null;
            case 4:
                return new GetRideListByUserRequest();
            case 5:
                return new Builder();
            // Falls through to return DEFAULT_INSTANCE.
            case 6:
                break;
            case 7:
                // Double-checked locking builds the parser once, even when several threads make
                // their first calls at the same time.
                if (PARSER == null) {
                    synchronized (GetRideListByUserRequest.class) {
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
    public RideQuery getQuery() {
        RideQuery rideQuery = this.query_;
        // Substitutes the default RideQuery so callers never receive null; use hasQuery to tell an
        // absent query from an empty one.
        return rideQuery == null ? RideQuery.getDefaultInstance() : rideQuery;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; later calls reuse the cached total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.query_ != null) {
            // A present query counts even when empty: an empty RideQuery costs 2 bytes, one tag
            // and a zero length. Adding userId "u1" at 1 + 1 + 2 = 4 bytes makes a total of 6.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getQuery());
        }
        if (!this.userId_.isEmpty()) {
            size2 += com.google.protobuf.CodedOutputStream.computeStringSize(2, getUserId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public String getUserId() {
        return this.userId_;
    }

    @Override
    public com.google.protobuf.ByteString getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.userId_);
    }

    @Override
    public boolean hasQuery() {
        return this.query_ != null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Presence, not content, decides whether field 1 is written, which matches
        // getSerializedSize.
        if (this.query_ != null) {
            output.writeMessage(1, getQuery());
        }
        if (!this.userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
    }
}
