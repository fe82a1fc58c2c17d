package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Public transport route leg
 */
public  final class PublicTransportRouteLeg extends
        GeneratedMessageLite<
                PublicTransportRouteLeg, PublicTransportRouteLeg.Builder> implements
        PublicTransportRouteLegOrBuilder {
    /**
     * Mutators on the message are private, so outside code changes a leg only through Builder,
     * which as a nested class may call them. The string fields start as empty strings so getLine
     * and getOperator never return null.
     */
    public PublicTransportRouteLeg() {
        // The isEmpty checks in getSerializedSize, writeTo and VISIT dereference line_ and
        // operator_ without a null check, so neither may start as null.
        line_ = "";
        operator_ = "";
    }
    /**
     * Public transport mode
     */
    public enum PublicTransportMode
            implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_PUBLIC_TRANSPORT_MODE = 0;</code>
         */
        UNKNOWN_PUBLIC_TRANSPORT_MODE(0),
        /**
         * <code>HIGH_SPEED_TRAIN = 1;</code>
         */
        HIGH_SPEED_TRAIN(1),
        /**
         * <code>INTERCITY_TRAIN = 2;</code>
         */
        INTERCITY_TRAIN(2),
        /**
         * <code>INTER_REGIONAL_TRAIN = 3;</code>
         */
        INTER_REGIONAL_TRAIN(3),
        /**
         * <code>REGIONAL_TRAIN = 4;</code>
         */
        REGIONAL_TRAIN(4),
        /**
         * <code>CITY_TRAIN = 5;</code>
         */
        CITY_TRAIN(5),
        /**
         * <code>BUS = 6;</code>
         */
        BUS(6),
        /**
         * <code>FERRY = 7;</code>
         */
        FERRY(7),
        /**
         * <code>SUBWAY = 8;</code>
         */
        SUBWAY(8),
        /**
         * <code>LIGHT_RAIL = 9;</code>
         */
        LIGHT_RAIL(9),
        /**
         * <code>PRIVATE_BUS = 10;</code>
         */
        PRIVATE_BUS(10),
        /**
         * <code>INCLINED = 11;</code>
         */
        INCLINED(11),
        /**
         * <code>AERIAL = 12;</code>
         */
        AERIAL(12),
        /**
         * <code>BUS_RAPID = 13;</code>
         */
        BUS_RAPID(13),
        /**
         * <code>MONORAIL = 14;</code>
         */
        MONORAIL(14),
        /**
         * <code>WALK = 15;</code>
         */
        WALK(15),
        /**
         * forNumber never returns this constant. getMode substitutes it when mode_ holds a number
         * with no case below, such as one written by a sender with a larger enum.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_PUBLIC_TRANSPORT_MODE = 0;</code>
         */
        public static final int UNKNOWN_PUBLIC_TRANSPORT_MODE_VALUE = 0;
        /**
         * <code>HIGH_SPEED_TRAIN = 1;</code>
         */
        public static final int HIGH_SPEED_TRAIN_VALUE = 1;
        /**
         * <code>INTERCITY_TRAIN = 2;</code>
         */
        public static final int INTERCITY_TRAIN_VALUE = 2;
        /**
         * <code>INTER_REGIONAL_TRAIN = 3;</code>
         */
        public static final int INTER_REGIONAL_TRAIN_VALUE = 3;
        /**
         * <code>REGIONAL_TRAIN = 4;</code>
         */
        public static final int REGIONAL_TRAIN_VALUE = 4;
        /**
         * <code>CITY_TRAIN = 5;</code>
         */
        public static final int CITY_TRAIN_VALUE = 5;
        /**
         * <code>BUS = 6;</code>
         */
        public static final int BUS_VALUE = 6;
        /**
         * <code>FERRY = 7;</code>
         */
        public static final int FERRY_VALUE = 7;
        /**
         * <code>SUBWAY = 8;</code>
         */
        public static final int SUBWAY_VALUE = 8;
        /**
         * <code>LIGHT_RAIL = 9;</code>
         */
        public static final int LIGHT_RAIL_VALUE = 9;
        /**
         * <code>PRIVATE_BUS = 10;</code>
         */
        public static final int PRIVATE_BUS_VALUE = 10;
        /**
         * <code>INCLINED = 11;</code>
         */
        public static final int INCLINED_VALUE = 11;
        /**
         * <code>AERIAL = 12;</code>
         */
        public static final int AERIAL_VALUE = 12;
        /**
         * <code>BUS_RAPID = 13;</code>
         */
        public static final int BUS_RAPID_VALUE = 13;
        /**
         * <code>MONORAIL = 14;</code>
         */
        public static final int MONORAIL_VALUE = 14;
        /**
         * <code>WALK = 15;</code>
         */
        public static final int WALK_VALUE = 15;


        /**
         * These numbers are the values stored in mode_ and written to the wire. Renumbering a
         * constant changes the meaning of data that is already stored or in transit.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PublicTransportMode valueOf(int value) {
            // Same lookup as forNumber: unknown numbers give null, not UNRECOGNIZED.
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 15, including -1. For example, forNumber(16) is
         * null, and only getMode turns that into UNRECOGNIZED.
         */
        public static PublicTransportMode forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN_PUBLIC_TRANSPORT_MODE;
                case 1: return HIGH_SPEED_TRAIN;
                case 2: return INTERCITY_TRAIN;
                case 3: return INTER_REGIONAL_TRAIN;
                case 4: return REGIONAL_TRAIN;
                case 5: return CITY_TRAIN;
                case 6: return BUS;
                case 7: return FERRY;
                case 8: return SUBWAY;
                case 9: return LIGHT_RAIL;
                case 10: return PRIVATE_BUS;
                case 11: return INCLINED;
                case 12: return AERIAL;
                case 13: return BUS_RAPID;
                case 14: return MONORAIL;
                case 15: return WALK;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PublicTransportMode>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Number-to-constant lookup handed out through internalGetValueMap. It answers exactly as
         * forNumber does, null included.
         */
        public static final Internal.EnumLiteMap<
                PublicTransportMode> internalValueMap =
                new Internal.EnumLiteMap<PublicTransportMode>() {
                    public PublicTransportMode findValueByNumber(int number) {
                        return PublicTransportMode.forNumber(number);
                    }
                };


        public final int value;

        private PublicTransportMode(int value) {
            this.value = value;
        }
    }


    /**
     * Field numbers must match the tags in the MERGE_FROM_STREAM switch and the numbers passed in
     * getSerializedSize and writeTo.
     */
    public static final int MODE_FIELD_NUMBER = 1;
    /**
     * Holds the raw wire number, not a constant, so numbers this enum lacks are kept and written
     * back out unchanged.
     */
    public int mode_;
    /**
     * <pre>
     * Public transport mode
     * </pre>
     *
     * @return The enum numeric value on the wire for mode.
     */
    @java.lang.Override public int getModeValue() {
        return mode_;
    }
    /**
     * <pre>
     * Public transport mode
     * </pre>
     *
     * @return The mode.
     */
    @java.lang.Override public PublicTransportMode getMode() {
        // An unknown stored number is reported as UNRECOGNIZED, while getModeValue still returns
        // it. With mode_ at 16, getMode gives UNRECOGNIZED and getModeValue gives 16.
        PublicTransportMode result = PublicTransportMode.forNumber(mode_);
        return result == null ? PublicTransportMode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Public transport mode
     * </pre>
     *
     * @param value The enum numeric value on the wire for mode to set.
     */
    private void setModeValue(int value) {
        // No range check: any int is stored as is, including numbers forNumber does not know.
        mode_ = value;
    }
    /**
     * <pre>
     * Public transport mode
     * </pre>
     *
     * @param value The mode to set.
     */
    private void setMode(PublicTransportMode value) {
        // A null constant is rejected before mode_ is touched, so a failed call leaves the
        // previous mode in place.
        if (value == null) {
            throw new NullPointerException();
        }

        mode_ = value.getNumber();
    }
    /**
     * <pre>
     * Public transport mode
     * </pre>
     */
    private void clearMode() {

        // 0 is UNKNOWN_PUBLIC_TRANSPORT_MODE, the value that writeTo and getSerializedSize skip,
        // so a cleared mode is not serialized.
        mode_ = 0;
    }

    public static final int DURATION_MS_FIELD_NUMBER = 2;
    /**
     * Duration, departure and arrival are stored independently. No setter checks one against
     * another or rejects negative values.
     */
    public long durationMs_;
    /**
     * <pre>
     * Route leg duration in milliseconds
     * </pre>
     *
     * <code>int64 duration_ms = 2;</code>
     * @return The durationMs.
     */
    @java.lang.Override
    public long getDurationMs() {
        return durationMs_;
    }
    /**
     * <pre>
     * Route leg duration in milliseconds
     * </pre>
     *
     * <code>int64 duration_ms = 2;</code>
     * @param value The durationMs to set.
     */
    private void setDurationMs(long value) {

        durationMs_ = value;
    }
    /**
     * <pre>
     * Route leg duration in milliseconds
     * </pre>
     *
     * <code>int64 duration_ms = 2;</code>
     */
    private void clearDurationMs() {

        durationMs_ = 0L;
    }

    public static final int DISTANCE_METERS_FIELD_NUMBER = 3;
    /**
     * Stored as a 32-bit int, so distances above Integer.MAX_VALUE meters cannot be held.
     */
    public int distanceMeters_;
    /**
     * <pre>
     * Route leg distance in meters
     * </pre>
     *
     * <code>int32 distance_meters = 3;</code>
     * @return The distanceMeters.
     */
    @java.lang.Override
    public int getDistanceMeters() {
        return distanceMeters_;
    }
    /**
     * <pre>
     * Route leg distance in meters
     * </pre>
     *
     * <code>int32 distance_meters = 3;</code>
     * @param value The distanceMeters to set.
     */
    private void setDistanceMeters(int value) {

        distanceMeters_ = value;
    }
    /**
     * <pre>
     * Route leg distance in meters
     * </pre>
     *
     * <code>int32 distance_meters = 3;</code>
     */
    private void clearDistanceMeters() {

        distanceMeters_ = 0;
    }

    public static final int LINE_FIELD_NUMBER = 4;
    public String line_;
    /**
     * <pre>
     * Names or numbers of the public transport line
     * </pre>
     *
     * <code>string line = 4;</code>
     * @return The line.
     */
    @java.lang.Override
    public String getLine() {
        return line_;
    }
    /**
     * <pre>
     * Names or numbers of the public transport line
     * </pre>
     *
     * <code>string line = 4;</code>
     * @return The bytes for line.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLineBytes() {
        // Built from line_ on each call. This class caches no byte form.
        return com.google.protobuf.ByteString.copyFromUtf8(line_);
    }
    /**
     * <pre>
     * Names or numbers of the public transport line
     * </pre>
     *
     * <code>string line = 4;</code>
     * @param value The line to set.
     */
    private void setLine(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        line_ = value;
    }
    /**
     * <pre>
     * Names or numbers of the public transport line
     * </pre>
     *
     * <code>string line = 4;</code>
     */
    private void clearLine() {

        // Resets to the default instance's value, which the constructor set to an empty string,
        // the value writeTo skips.
        line_ = getDefaultInstance().getLine();
    }
    /**
     * <pre>
     * Names or numbers of the public transport line
     * </pre>
     *
     * <code>string line = 4;</code>
     * @param value The bytes for line to set.
     */
    private void setLineBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so bytes that fail it never reach line_.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        line_ = value.toStringUtf8();
    }

    private void clearOrigin() {
        origin_ = null;
    }

    private void clearDestination() {
        destination_ = null;
    }

    public static final int ORIGIN_FIELD_NUMBER = 5;
    /**
     * null means the origin is absent. hasOrigin and the size and write code test for null, not
     * for an empty Location.
     */
    public Location origin_;
    /**
     * <pre>
     * Route leg origin location
     * </pre>
     */
    @java.lang.Override
    public boolean hasOrigin() {
        return origin_ != null;
    }
    /**
     * <pre>
     * Route leg origin location
     * </pre>
     *
     * @return The origin.
     */
    @java.lang.Override
    public Location getOrigin() {
        // Callers never get null. An absent origin reads as the shared default Location, so use
        // hasOrigin to tell absent from empty.
        return origin_ == null ? Location.getDefaultInstance() : origin_;
    }
    /**
     * <pre>
     * Route leg origin location
     * </pre>
     */
    private void setOrigin(Location.Builder builderForValue) {
        origin_ = builderForValue.build();
    }
    /**
     * <pre>
     * Route leg origin location
     * </pre>
     */
    private void setOrigin(Location value) {
        if (value == null) {
            throw new NullPointerException();
        }
        origin_ = value;

    }
    /**
     * <pre>
     * Route leg origin location
     * </pre>
     */
    private void mergeOrigin(Location value) {
        // The comparison is by reference. An empty Location that is not the default instance still
        // takes the merge path.
        if (origin_ != null &&
                origin_ != Location.getDefaultInstance()) {
            // Fields set in value override or extend those already in origin_. The result replaces
            // origin_ rather than changing it in place.
            origin_ =
                    Location.newBuilder(origin_).mergeFrom(value).buildPartial();
        } else {
            // With no origin yet, value is stored as given with no null check, so passing null
            // here leaves the origin absent.
            origin_ = value;
        }

    }

    public static final int DEPARTURE_TIME_MS_FIELD_NUMBER = 6;
    public long departureTimeMs_;
    /**
     * <pre>
     * Route leg departure timestamp in milliseconds
     * </pre>
     *
     * <code>int64 departure_time_ms = 6;</code>
     * @return The departureTimeMs.
     */
    @java.lang.Override
    public long getDepartureTimeMs() {
        return departureTimeMs_;
    }
    /**
     * <pre>
     * Route leg departure timestamp in milliseconds
     * </pre>
     *
     * <code>int64 departure_time_ms = 6;</code>
     * @param value The departureTimeMs to set.
     */
    private void setDepartureTimeMs(long value) {

        departureTimeMs_ = value;
    }
    /**
     * <pre>
     * Route leg departure timestamp in milliseconds
     * </pre>
     *
     * <code>int64 departure_time_ms = 6;</code>
     */
    private void clearDepartureTimeMs() {

        departureTimeMs_ = 0L;
    }

    public static final int DESTINATION_FIELD_NUMBER = 7;
    public Location destination_;
    /**
     * <pre>
     * Route leg destination location
     * </pre>
     */
    @java.lang.Override
    public boolean hasDestination() {
        return destination_ != null;
    }
    /**
     * <pre>
     * Route leg destination location
     * </pre>
     *
     * @return The destination.
     */
    @java.lang.Override
    public Location getDestination() {
        return destination_ == null ? Location.getDefaultInstance() : destination_;
    }
    /**
     * <pre>
     * Route leg destination location
     * </pre>
     */
    private void setDestination(Location.Builder builderForValue) {
        destination_ = builderForValue.build();
    }
    /**
     * <pre>
     * Route leg destination location
     * </pre>
     */
    private void setDestination(Location value) {
        if (value == null) {
            throw new NullPointerException();
        }
        destination_ = value;

    }
    /**
     * <pre>
     * Route leg destination location
     * </pre>
     */
    private void mergeDestination(Location value) {
        // Same rule as mergeOrigin: replace when unset or the default instance, merge field by
        // field otherwise.
        if (destination_ != null &&
                destination_ != Location.getDefaultInstance()) {
            destination_ =
                    Location.newBuilder(destination_).mergeFrom(value).buildPartial();
        } else {
            destination_ = value;
        }

    }

    public static final int ARRIVAL_TIME_MS_FIELD_NUMBER = 8;
    public long arrivalTimeMs_;
    /**
     * <pre>
     * Route leg arrival timestamp in milliseconds
     * </pre>
     *
     * <code>int64 arrival_time_ms = 8;</code>
     * @return The arrivalTimeMs.
     */
    @java.lang.Override
    public long getArrivalTimeMs() {
        return arrivalTimeMs_;
    }
    /**
     * <pre>
     * Route leg arrival timestamp in milliseconds
     * </pre>
     *
     * <code>int64 arrival_time_ms = 8;</code>
     * @param value The arrivalTimeMs to set.
     */
    private void setArrivalTimeMs(long value) {

        arrivalTimeMs_ = value;
    }
    /**
     * <pre>
     * Route leg arrival timestamp in milliseconds
     * </pre>
     *
     * <code>int64 arrival_time_ms = 8;</code>
     */
    private void clearArrivalTimeMs() {

        arrivalTimeMs_ = 0L;
    }

    public static final int OPERATOR_FIELD_NUMBER = 9;
    /**
     * Same empty-string default and null rule as line_. An empty operator is not written on the
     * wire.
     */
    public String operator_;
    /**
     * <pre>
     * Optional field for name of route leg owner/operator
     * </pre>
     *
     * <code>string operator = 9;</code>
     * @return The operator.
     */
    @java.lang.Override
    public String getOperator() {
        return operator_;
    }
    /**
     * <pre>
     * Optional field for name of route leg owner/operator
     * </pre>
     *
     * <code>string operator = 9;</code>
     * @return The bytes for operator.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOperatorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(operator_);
    }
    /**
     * <pre>
     * Optional field for name of route leg owner/operator
     * </pre>
     *
     * <code>string operator = 9;</code>
     * @param value The operator to set.
     */
    private void setOperator(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operator_ = value;
    }
    /**
     * <pre>
     * Optional field for name of route leg owner/operator
     * </pre>
     *
     * <code>string operator = 9;</code>
     */
    private void clearOperator() {

        // Resets to the default instance's value, the empty string set by the constructor.
        operator_ = getDefaultInstance().getOperator();
    }
    /**
     * <pre>
     * Optional field for name of route leg owner/operator
     * </pre>
     *
     * <code>string operator = 9;</code>
     * @param value The bytes for operator to set.
     */
    private void setOperatorBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Checked before the assignment, so bytes that fail the UTF-8 check leave operator_
        // unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        operator_ = value.toStringUtf8();
    }

    /**
     * Every parse entry point uses DEFAULT_INSTANCE as the template, so fields missing from the
     * input read as their defaults.
     */
    public static PublicTransportRouteLeg parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicTransportRouteLeg parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicTransportRouteLeg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The delimited form reads a length prefix first, so several legs can be read one after
     * another from one stream.
     */
    public static PublicTransportRouteLeg parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default. The builder must copy it before the first change, which each
     * mutator does through copyOnWrite.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges the prototype in, so only fields that differ from their
     * defaults are carried over.
     */
    public static Builder newBuilder(PublicTransportRouteLeg prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Public transport route leg
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PublicTransportRouteLeg, Builder> implements
            PublicTransportRouteLegOrBuilder {
        // Construct using com.here.mobility.demand.v2.common.PublicTransportRouteLeg.newBuilder()
        private Builder() {
            // Every mutator below calls copyOnWrite before the private setter, because those
            // setters write straight to instance's fields.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Public transport mode
         * </pre>
         *
         * @return The enum numeric value on the wire for mode.
         */
        @java.lang.Override
        public int getModeValue() {
            return instance.getModeValue();
        }
        /**
         * <pre>
         * Public transport mode
         * </pre>
         *
         * @param value The enum numeric value on the wire for mode to set.
         * @return This builder for chaining.
         */
        public Builder setModeValue(int value) {
            // No range check, matching the private setter: unknown numbers are accepted and kept.
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }
        /**
         * <pre>
         * Public transport mode
         * </pre>
         *
         * @return The mode.
         */
        @java.lang.Override
        public PublicTransportMode getMode() {
            return instance.getMode();
        }
        /**
         * <pre>
         * Public transport mode
         * </pre>
         *
         * @param value The mode to set.
         * @return This builder for chaining.
         */
        public Builder setMode(PublicTransportMode value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }
        /**
         * <pre>
         * Public transport mode
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        /**
         * <pre>
         * Route leg duration in milliseconds
         * </pre>
         *
         * <code>int64 duration_ms = 2;</code>
         * @return The durationMs.
         */
        @java.lang.Override
        public long getDurationMs() {
            return instance.getDurationMs();
        }
        /**
         * <pre>
         * Route leg duration in milliseconds
         * </pre>
         *
         * <code>int64 duration_ms = 2;</code>
         * @param value The durationMs to set.
         * @return This builder for chaining.
         */
        public Builder setDurationMs(long value) {
            copyOnWrite();
            instance.setDurationMs(value);
            return this;
        }
        /**
         * <pre>
         * Route leg duration in milliseconds
         * </pre>
         *
         * <code>int64 duration_ms = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearDurationMs() {
            copyOnWrite();
            instance.clearDurationMs();
            return this;
        }

        /**
         * <pre>
         * Route leg distance in meters
         * </pre>
         *
         * <code>int32 distance_meters = 3;</code>
         * @return The distanceMeters.
         */
        @java.lang.Override
        public int getDistanceMeters() {
            return instance.getDistanceMeters();
        }
        /**
         * <pre>
         * Route leg distance in meters
         * </pre>
         *
         * <code>int32 distance_meters = 3;</code>
         * @param value The distanceMeters to set.
         * @return This builder for chaining.
         */
        public Builder setDistanceMeters(int value) {
            copyOnWrite();
            instance.setDistanceMeters(value);
            return this;
        }
        /**
         * <pre>
         * Route leg distance in meters
         * </pre>
         *
         * <code>int32 distance_meters = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDistanceMeters() {
            copyOnWrite();
            instance.clearDistanceMeters();
            return this;
        }

        /**
         * <pre>
         * Names or numbers of the public transport line
         * </pre>
         *
         * <code>string line = 4;</code>
         * @return The line.
         */
        @java.lang.Override
        public String getLine() {
            return instance.getLine();
        }
        /**
         * <pre>
         * Names or numbers of the public transport line
         * </pre>
         *
         * <code>string line = 4;</code>
         * @return The bytes for line.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLineBytes() {
            return instance.getLineBytes();
        }
        /**
         * <pre>
         * Names or numbers of the public transport line
         * </pre>
         *
         * <code>string line = 4;</code>
         * @param value The line to set.
         * @return This builder for chaining.
         */
        public Builder setLine(
                String value) {
            copyOnWrite();
            instance.setLine(value);
            return this;
        }
        /**
         * <pre>
         * Names or numbers of the public transport line
         * </pre>
         *
         * <code>string line = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearLine() {
            copyOnWrite();
            instance.clearLine();
            return this;
        }
        /**
         * <pre>
         * Names or numbers of the public transport line
         * </pre>
         *
         * <code>string line = 4;</code>
         * @param value The bytes for line to set.
         * @return This builder for chaining.
         */
        public Builder setLineBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLineBytes(value);
            return this;
        }

        /**
         * <pre>
         * Route leg origin location
         * </pre>
         */
        @java.lang.Override
        public boolean hasOrigin() {
            return instance.hasOrigin();
        }
        /**
         * <pre>
         * Route leg origin location
         * </pre>
         *
         * @return The origin.
         */
        @java.lang.Override
        public Location getOrigin() {
            return instance.getOrigin();
        }
        /**
         * <pre>
         * Route leg origin location
         * </pre>
         */
        public Builder setOrigin(Location value) {
            // A null value throws NullPointerException from the private setter, after copyOnWrite
            // has already run.
            copyOnWrite();
            instance.setOrigin(value);
            return this;
        }
        /**
         * <pre>
         * Route leg origin location
         * </pre>
         */
        public Builder setOrigin(
                Location.Builder builderForValue) {
            copyOnWrite();
            instance.setOrigin(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Route leg origin location
         * </pre>
         */
        public Builder mergeOrigin(Location value) {
            // See the private mergeOrigin: with no current origin the value is stored as is,
            // otherwise it is merged.
            copyOnWrite();
            instance.mergeOrigin(value);
            return this;
        }
        /**
         * <pre>
         * Route leg origin location
         * </pre>
         */
        public Builder clearOrigin() {
            copyOnWrite();
            instance.clearOrigin();
            return this;
        }

        /**
         * <pre>
         * Route leg departure timestamp in milliseconds
         * </pre>
         *
         * <code>int64 departure_time_ms = 6;</code>
         * @return The departureTimeMs.
         */
        @java.lang.Override
        public long getDepartureTimeMs() {
            return instance.getDepartureTimeMs();
        }
        /**
         * <pre>
         * Route leg departure timestamp in milliseconds
         * </pre>
         *
         * <code>int64 departure_time_ms = 6;</code>
         * @param value The departureTimeMs to set.
         * @return This builder for chaining.
         */
        public Builder setDepartureTimeMs(long value) {
            copyOnWrite();
            instance.setDepartureTimeMs(value);
            return this;
        }
        /**
         * <pre>
         * Route leg departure timestamp in milliseconds
         * </pre>
         *
         * <code>int64 departure_time_ms = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearDepartureTimeMs() {
            copyOnWrite();
            instance.clearDepartureTimeMs();
            return this;
        }

        /**
         * <pre>
         * Route leg destination location
         * </pre>
         */
        @java.lang.Override
        public boolean hasDestination() {
            return instance.hasDestination();
        }
        /**
         * <pre>
         * Route leg destination location
         * </pre>
         *
         * @return The destination.
         */
        @java.lang.Override
        public Location getDestination() {
            return instance.getDestination();
        }
        /**
         * <pre>
         * Route leg destination location
         * </pre>
         */
        public Builder setDestination(Location value) {
            copyOnWrite();
            instance.setDestination(value);
            return this;
        }
        /**
         * <pre>
         * Route leg destination location
         * </pre>
         */
        public Builder setDestination(
                Location.Builder builderForValue) {
            copyOnWrite();
            instance.setDestination(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Route leg destination location
         * </pre>
         */
        public Builder mergeDestination(Location value) {
            copyOnWrite();
            instance.mergeDestination(value);
            return this;
        }
        /**
         * <pre>
         * Route leg destination location
         * </pre>
         */
        public Builder clearDestination() {
            copyOnWrite();
            instance.clearDestination();
            return this;
        }

        /**
         * <pre>
         * Route leg arrival timestamp in milliseconds
         * </pre>
         *
         * <code>int64 arrival_time_ms = 8;</code>
         * @return The arrivalTimeMs.
         */
        @java.lang.Override
        public long getArrivalTimeMs() {
            return instance.getArrivalTimeMs();
        }
        /**
         * <pre>
         * Route leg arrival timestamp in milliseconds
         * </pre>
         *
         * <code>int64 arrival_time_ms = 8;</code>
         * @param value The arrivalTimeMs to set.
         * @return This builder for chaining.
         */
        public Builder setArrivalTimeMs(long value) {
            copyOnWrite();
            instance.setArrivalTimeMs(value);
            return this;
        }
        /**
         * <pre>
         * Route leg arrival timestamp in milliseconds
         * </pre>
         *
         * <code>int64 arrival_time_ms = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearArrivalTimeMs() {
            copyOnWrite();
            instance.clearArrivalTimeMs();
            return this;
        }

        /**
         * <pre>
         * Optional field for name of route leg owner/operator
         * </pre>
         *
         * <code>string operator = 9;</code>
         * @return The operator.
         */
        @java.lang.Override
        public String getOperator() {
            return instance.getOperator();
        }
        /**
         * <pre>
         * Optional field for name of route leg owner/operator
         * </pre>
         *
         * <code>string operator = 9;</code>
         * @return The bytes for operator.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOperatorBytes() {
            return instance.getOperatorBytes();
        }
        /**
         * <pre>
         * Optional field for name of route leg owner/operator
         * </pre>
         *
         * <code>string operator = 9;</code>
         * @param value The operator to set.
         * @return This builder for chaining.
         */
        public Builder setOperator(
                String value) {
            copyOnWrite();
            instance.setOperator(value);
            return this;
        }
        /**
         * <pre>
         * Optional field for name of route leg owner/operator
         * </pre>
         *
         * <code>string operator = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearOperator() {
            copyOnWrite();
            instance.clearOperator();
            return this;
        }
        /**
         * <pre>
         * Optional field for name of route leg owner/operator
         * </pre>
         *
         * <code>string operator = 9;</code>
         * @param value The bytes for operator to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOperatorBytes(value);
            return this;
        }
    }
    /**
     * One entry point serves every framework request on this type. Each case returns its own
     * result, and only MERGE_FROM_STREAM reaches the final return.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicTransportRouteLeg();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For scalar fields, each side passes whether its value differs from the default.
            // Message fields pass their references, with null meaning absent.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportRouteLeg other = (PublicTransportRouteLeg) arg1;
                // A mode of 0 counts as unset here, the same rule writeTo uses.
                mode_ = visitor.visitInt(
                        mode_ != 0, mode_,
                        other.mode_ != 0, other.mode_);
                durationMs_ = visitor.visitLong(
                        getDurationMs() != 0L, durationMs_,
                        other.getDurationMs() != 0L, other.durationMs_);
                distanceMeters_ = visitor.visitInt(
                        getDistanceMeters() != 0, distanceMeters_,
                        other.getDistanceMeters() != 0, other.distanceMeters_);
                line_ = visitor.visitString(
                        !getLine().isEmpty(), line_,
                        !other.getLine().isEmpty(), other.line_);
                origin_ = visitor.visitMessage(origin_, other.origin_);
                departureTimeMs_ = visitor.visitLong(
                        getDepartureTimeMs() != 0L, departureTimeMs_,
                        other.getDepartureTimeMs() != 0L, other.departureTimeMs_);
                destination_ = visitor.visitMessage(destination_, other.destination_);
                arrivalTimeMs_ = visitor.visitLong(
                        getArrivalTimeMs() != 0L, arrivalTimeMs_,
                        other.getArrivalTimeMs() != 0L, other.arrivalTimeMs_);
                operator_ = visitor.visitString(
                        !getOperator().isEmpty(), operator_,
                        !other.getOperator().isEmpty(), other.operator_);
                return this;
            }
            // Reads tag by tag until tag 0. Scalars take the last value seen, and a message field
            // that appears twice is merged, not replaced.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is field number times 8 plus wire type. For example, 8 is field
                        // 1 varint, 34 is field 4 length-delimited, and 42 is field 5
                        // length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 marks the end of input.
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int rawValue = input.readInt32();

                                // The raw number is kept without a forNumber check, so values this
                                // enum lacks survive a read and write cycle.
                                mode_ = rawValue;
                                break;
                            }
                            case 16: {

                                durationMs_ = input.readInt64();
                                break;
                            }
                            case 24: {

                                distanceMeters_ = input.readInt32();
                                break;
                            }
                            // The string is stored exactly as read and is not checked again here.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                line_ = s;
                                break;
                            }
                            case 42: {
                                Location.Builder subBuilder = null;
                                // An origin read earlier from the same stream is captured before
                                // the new one overwrites origin_, so the two can be merged below.
                                if (origin_ != null) {
                                    subBuilder = origin_.toBuilder();
                                }
                                origin_ = input.readMessage(Location.parser(), extensionRegistry);
                                // The new origin is merged over the earlier one, so fields set
                                // only in the first occurrence are kept.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(origin_);
                                    origin_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 48: {

                                departureTimeMs_ = input.readInt64();
                                break;
                            }
                            case 58: {
                                // Same merge-on-repeat handling as the origin case above.
                                Location.Builder subBuilder = null;
                                if (destination_ != null) {
                                    subBuilder = destination_.toBuilder();
                                }
                                destination_ = input.readMessage(Location.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(destination_);
                                    destination_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 64: {

                                arrivalTimeMs_ = input.readInt64();
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                operator_ = s;
                                break;
                            }
                            default: {
                                // Tags this class does not know are passed on. A false return ends
                                // the loop without raising an error.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure kinds leave this method as an unchecked RuntimeException.
                    // Fields read before the failure stay on this object.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // The message of the IOException is carried into the wrapped exception, but
                    // its stack trace is not.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser.
                if (PARSER == null) {
                    synchronized (PublicTransportRouteLeg.class) {
                        if (PARSER == null) {
                            // Created at most once, under the class lock, and shared by every
                            // later caller.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Only MERGE_FROM_STREAM breaks out of the switch, so its result is DEFAULT_INSTANCE, not
        // this object.
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means not yet computed. The size is cached on first use, so changing a field
        // afterwards, for example through the public fields, leaves it stale.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each condition below must stay identical to the matching one in writeTo. If they differ,
        // the size given here will not match the bytes written.
        if (mode_ != PublicTransportMode.UNKNOWN_PUBLIC_TRANSPORT_MODE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, mode_);
        }
        if (durationMs_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, durationMs_);
        }
        if (distanceMeters_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(3, distanceMeters_);
        }
        // Fields at their default value (0, 0L, empty string, null message) cost nothing and are
        // not written. A field set to 0 therefore looks the same on the wire as one never set.
        if (!getLine().isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getLine());
        }
        // A present but empty Location is still counted, since presence is tested by null and not
        // by content.
        if (origin_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, getOrigin());
        }
        if (departureTimeMs_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(6, departureTimeMs_);
        }
        if (destination_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, getDestination());
        }
        if (arrivalTimeMs_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(8, arrivalTimeMs_);
        }
        if (!getOperator().isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getOperator());
        }
        // Stored for later calls. The object is not expected to change after this point.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Fields are written in ascending field-number order, and the skip rules mirror
     * getSerializedSize one for one.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (mode_ != PublicTransportMode.UNKNOWN_PUBLIC_TRANSPORT_MODE.getNumber()) {
            output.writeInt32(1, mode_);
        }
        if (durationMs_ != 0L) {
            output.writeInt64(2, durationMs_);
        }
        if (distanceMeters_ != 0) {
            output.writeUInt32(3, distanceMeters_);
        }
        if (!getLine().isEmpty()) {
            output.writeString(4, getLine());
        }
        if (origin_ != null) {
            output.writeMessage(5, getOrigin());
        }
        if (departureTimeMs_ != 0L) {
            output.writeInt64(6, departureTimeMs_);
        }
        if (destination_ != null) {
            output.writeMessage(7, getDestination());
        }
        if (arrivalTimeMs_ != 0L) {
            output.writeInt64(8, arrivalTimeMs_);
        }
        if (!getOperator().isEmpty()) {
            output.writeString(9, getOperator());
        }
    }

    public static PublicTransportRouteLeg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared template for parsing, builders and getDefaultInstance. It is made immutable at class
     * load and must never be changed.
     */
    public static final PublicTransportRouteLeg DEFAULT_INSTANCE;
    static {
        // Runs before any newBuilder or parseFrom call can use DEFAULT_INSTANCE, since all of them
        // go through this class's static state.
        DEFAULT_INSTANCE = new PublicTransportRouteLeg();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Stays null until the first GET_PARSER request, then holds the one shared parser.
     */
    public static volatile Parser<PublicTransportRouteLeg> PARSER;

    /**
     * Goes through DEFAULT_INSTANCE, so the static block must have run before this is called.
     */
    public static Parser<PublicTransportRouteLeg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
