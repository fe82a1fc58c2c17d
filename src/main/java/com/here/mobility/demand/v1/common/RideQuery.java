package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * <pre>
 * Ride query data, used to filter rides.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.RideQuery}
 */
public  final class RideQuery extends
        GeneratedMessageLite<RideQuery, RideQuery.Builder> implements
        RideQueryOrBuilder {
    public static final int FROM_UPDATE_TIME_FIELD_NUMBER = 1;
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    @java.lang.Override
    public String getFromUpdateTime() {
        return fromUpdateTime_;
    }
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFromUpdateTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fromUpdateTime_);
    }
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    private void setFromUpdateTime(
        String value) {
        // Null is rejected so fromUpdateTime_ stays non-null, and the isEmpty calls in writeTo,
        // getSerializedSize and VISIT cannot fail.
        if (value == null) {
            throw new NullPointerException();
        }

        fromUpdateTime_ = value;
    }
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    private void clearFromUpdateTime() {

        // Resets to the default instance's value, the empty string, which writeTo then omits.
        fromUpdateTime_ = getDefaultInstance().getFromUpdateTime();
    }
    /**
     * <pre>
     * Filter rides with updated_at time equal or more recent than the provided value
     * </pre>
     *
     * <code>string from_update_time = 1;</code>
     */
    private void setFromUpdateTimeBytes(
        com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so bytes that fail it never reach
        // fromUpdateTime_.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        fromUpdateTime_ = value.toStringUtf8();
    }

    public static final int LIMIT_FIELD_NUMBER = 2;
    /**
     * <pre>
     * Sets limit for returned list
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    @java.lang.Override
    public int getLimit() {
        return limit_;
    }
    /**
     * <pre>
     * Sets limit for returned list
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    private void setLimit(int value) {

        // Negative values and zero are stored as given. 0 is the default and is not serialized.
        limit_ = value;
    }
    /**
     * <pre>
     * Sets limit for returned list
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    private void clearLimit() {

        limit_ = 0;
    }

    public static final int STATUS_FILTER_FIELD_NUMBER = 3;
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    @java.lang.Override public int getStatusFilterValue() {
        return statusFilter_;
    }
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    private void setStatusFilterValue(int value) {
        // There is no range check: any int is stored and written as-is, including numbers that
        // getStatusFilter reports as UNRECOGNIZED.
        statusFilter_ = value;
    }
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    @java.lang.Override public RideStatusFilter getStatusFilter() {
        // forNumber returns null for numbers outside 0..4. Those are reported as UNRECOGNIZED,
        // while the raw number stays in statusFilter_ and is still returned by
        // getStatusFilterValue.
        RideStatusFilter result = RideStatusFilter.forNumber(statusFilter_);
        return result == null ? RideStatusFilter.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    private void setStatusFilter(RideStatusFilter value) {
        if (value == null) {
            throw new NullPointerException();
        }

        statusFilter_ = value.getNumber();
    }
    /**
     * <pre>
     * Ride status filter
     * </pre>
     *
     * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
     */
    private void clearStatusFilter() {

        // 0 is UNKNOWN, the value writeTo leaves out.
        statusFilter_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
        // Proto3 defaults are not written: an empty string, a limit of 0 and UNKNOWN (0) leave no
        // bytes, so a default query serializes to zero bytes. Fields go out in ascending
        // field-number order.
        if (!fromUpdateTime_.isEmpty()) {
            output.writeString(1, getFromUpdateTime());
        }
        if (limit_ != 0) {
            // A negative limit is accepted and, as an int32 varint, takes 10 bytes after its
            // 1-byte tag.
            output.writeInt32(2, limit_);
        }
        if (statusFilter_ != RideStatusFilter.UNKNOWN.getNumber()) {
            output.writeInt32(3, statusFilter_);
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The first result is cached in memoizedSerializedSize.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each condition here must match writeTo exactly, or the reported size will differ from
        // the bytes written.
        size = 0;
        if (!fromUpdateTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getFromUpdateTime());
        }
        if (limit_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(2, limit_);
        }
        if (statusFilter_ != RideStatusFilter.UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(3, statusFilter_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static RideQuery parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RideQuery parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RideQuery parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RideQuery parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RideQuery parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RideQuery parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RideQuery parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RideQuery parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RideQuery parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RideQuery parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RideQuery prototype) {
        // Starts from an empty builder and merges the prototype's fields into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Ride query data, used to filter rides.
     * </pre>
     *
     * Protobuf type {@code com.here.mobility.demand.v1.common.RideQuery}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                RideQuery, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v1.common.RideQuery)
            RideQueryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * <pre>
         * Filter rides with updated_at time equal or more recent than the provided value
         * </pre>
         *
         * <code>string from_update_time = 1;</code>
         */
        @java.lang.Override
        public String getFromUpdateTime() {
            return instance.getFromUpdateTime();
        }
        /**
         * <pre>
         * Filter rides with updated_at time equal or more recent than the provided value
         * </pre>
         *
         * <code>string from_update_time = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getFromUpdateTimeBytes() {
            return instance.getFromUpdateTimeBytes();
        }
        /**
         * <pre>
         * Filter rides with updated_at time equal or more recent than the provided value
         * </pre>
         *
         * <code>string from_update_time = 1;</code>
         */
        public Builder setFromUpdateTime(
            String value) {
            // copyOnWrite runs before every mutation so that a message already returned from this
            // builder is not changed by later setters.
            copyOnWrite();
            instance.setFromUpdateTime(value);
            return this;
        }
        /**
         * <pre>
         * Filter rides with updated_at time equal or more recent than the provided value
         * </pre>
         *
         * <code>string from_update_time = 1;</code>
         */
        public Builder clearFromUpdateTime() {
            copyOnWrite();
            instance.clearFromUpdateTime();
            return this;
        }
        /**
         * <pre>
         * Filter rides with updated_at time equal or more recent than the provided value
         * </pre>
         *
         * <code>string from_update_time = 1;</code>
         */
        public Builder setFromUpdateTimeBytes(
            com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFromUpdateTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         * Sets limit for returned list
         * </pre>
         *
         * <code>int32 limit = 2;</code>
         */
        @java.lang.Override
        public int getLimit() {
            return instance.getLimit();
        }
        /**
         * <pre>
         * Sets limit for returned list
         * </pre>
         *
         * <code>int32 limit = 2;</code>
         */
        public Builder setLimit(int value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }
        /**
         * <pre>
         * Sets limit for returned list
         * </pre>
         *
         * <code>int32 limit = 2;</code>
         */
        public Builder clearLimit() {
            copyOnWrite();
            instance.clearLimit();
            return this;
        }

        /**
         * <pre>
         * Ride status filter
         * </pre>
         *
         * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
         */
        @java.lang.Override public int getStatusFilterValue() {
            return instance.getStatusFilterValue();
        }
        /**
         * <pre>
         * Ride status filter
         * </pre>
         *
         * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
         */
        public Builder setStatusFilterValue(int value) {
            copyOnWrite();
            instance.setStatusFilterValue(value);
            return this;
        }
        /**
         * <pre>
         * Ride status filter
         * </pre>
         *
         * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
         */
        @java.lang.Override
        public RideStatusFilter getStatusFilter() {
            return instance.getStatusFilter();
        }
        /**
         * <pre>
         * Ride status filter
         * </pre>
         *
         * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
         */
        public Builder setStatusFilter(RideStatusFilter value) {
            copyOnWrite();
            instance.setStatusFilter(value);
            return this;
        }
        /**
         * <pre>
         * Ride status filter
         * </pre>
         *
         * <code>.com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter status_filter = 3;</code>
         */
        public Builder clearStatusFilter() {
            copyOnWrite();
            instance.clearStatusFilter();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v1.common.RideQuery)
    }
    @java.lang.Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RideQuery();
            }
            // No field is required, so there is nothing to check and the default instance is
            // returned.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // The three fields are a string and two ints, so there is nothing to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Each field passes whether it is non-default here and in other, along with both
                // values. An empty string or 0 counts as unset.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideQuery other = (RideQuery) arg1;
                fromUpdateTime_ = visitor.visitString(
                    !fromUpdateTime_.isEmpty(), fromUpdateTime_,
                    !other.fromUpdateTime_.isEmpty(), other.fromUpdateTime_);
                limit_ = visitor.visitInt(
                    limit_ != 0, limit_,
                    other.limit_ != 0, other.limit_);
                statusFilter_ = visitor.visitInt(
                    statusFilter_ != 0, statusFilter_,
                    other.statusFilter_ != 0, other.statusFilter_);

                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Tags are (field number << 3) | wire type: 10 = 1<<3|2 for the
                        // length-delimited string, while 16 = 2<<3|0 and 24 = 3<<3|0 are the
                        // varints. Tag 0 ends the input. A field seen twice keeps the last value
                        // read.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                fromUpdateTime_ = s;
                                break;
                            }
                            case 16: {

                                limit_ = input.readInt32();
                                break;
                            }
                            case 24: {
                                int rawValue = input.readInt32();

                                // The raw number is stored without checking it against
                                // RideStatusFilter. A value such as 7 survives parsing and
                                // re-serialization and reads back as UNRECOGNIZED.
                                statusFilter_ = rawValue;
                                break;
                            }
                            // Tags for other field numbers are skipped rather than rejected. A
                            // false result from the skip also ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure kinds reach callers as RuntimeException. An IOException is
                    // first wrapped in i0, which carries only its message.
                    throw new RuntimeException(e);
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to here, so it also
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null also sees a fully built parser, and the lock ensures only one parser is
                // created.
                if (PARSER == null) {    synchronized (RideQuery.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v1.common.RideQuery)
    public static final RideQuery DEFAULT_INSTANCE;
    static {
        // The shared default is made immutable once, at class load. The clear methods and
        // newBuilder both start from it.
        DEFAULT_INSTANCE = new RideQuery();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RideQuery getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<RideQuery> PARSER;

    public static Parser<RideQuery> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf enum {@code com.here.mobility.demand.v1.common.RideQuery.RideStatusFilter}
     */
    public enum RideStatusFilter
        implements Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <pre>
         * Only returns CLOSED RIDES
         * </pre>
         *
         * <code>CLOSED = 1;</code>
         */
        CLOSED(1),
        /**
         * <pre>
         * Only returns future rides
         * </pre>
         *
         * <code>FUTURE = 2;</code>
         */
        FUTURE(2),
        /**
         * <pre>
         * Only returns current ongoing
         * </pre>
         *
         * <code>ONGOING = 3;</code>
         */
        ONGOING(3),
        /**
         * <pre>
         * Returns all rides
         * </pre>
         *
         * <code>ALL = 4;</code>
         */
        ALL(4),
        /**
         * forNumber never returns UNRECOGNIZED. It stands only for a number outside 0..4, and its
         * getNumber() gives -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * Only returns CLOSED RIDES
         * </pre>
         *
         * <code>CLOSED = 1;</code>
         */
        public static final int CLOSED_VALUE = 1;
        /**
         * <pre>
         * Only returns future rides
         * </pre>
         *
         * <code>FUTURE = 2;</code>
         */
        public static final int FUTURE_VALUE = 2;
        /**
         * <pre>
         * Only returns current ongoing
         * </pre>
         *
         * <code>ONGOING = 3;</code>
         */
        public static final int ONGOING_VALUE = 3;
        /**
         * <pre>
         * Returns all rides
         * </pre>
         *
         * <code>ALL = 4;</code>
         */
        public static final int ALL_VALUE = 4;


        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RideStatusFilter valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number not listed. valueOf and internalValueMap both defer to this.
         */
        public static RideStatusFilter forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return CLOSED;
                case 2: return FUTURE;
                case 3: return ONGOING;
                case 4: return ALL;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RideStatusFilter>
                internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                RideStatusFilter> internalValueMap =
                        new Internal.EnumLiteMap<RideStatusFilter>() {
                            @java.lang.Override
                            public RideStatusFilter findValueByNumber(int number) {
                                return RideStatusFilter.forNumber(number);
                            }
                        };

        public final int value;

        private RideStatusFilter(int value) {
            this.value = value;
        }

    }

    /**
     * Starts as "" rather than null, and the setters reject null to keep it that way.
     */
    public String fromUpdateTime_ = "";
    public int limit_;
    public int statusFilter_;
}
