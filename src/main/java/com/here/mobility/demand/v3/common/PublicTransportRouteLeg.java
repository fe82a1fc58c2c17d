package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * Describes a leg in a public transport route.
 * </pre>
 */
public  final class PublicTransportRouteLeg extends
        GeneratedMessageLite<PublicTransportRouteLeg, PublicTransportRouteLeg.Builder> implements
                PublicTransportRouteLegOrBuilder {
    /**
     * Strings start as empty, never null. writeTo and getSerializedSize rely on this when they
     * call isEmpty, and every string setter rejects null to keep it true. Stops start as the Y.b
     * value and are replaced by a copy on the first change.
     */
    public PublicTransportRouteLeg() {
        line_ = "";
        departureTime_ = "";
        arrivalTime_ = "";
        operator_ = "";
        stops_ = (Internal.ProtobufList<PublicTransportStop>) (Internal.ProtobufList) emptyProtobufList();
    }
    /**
     * <pre>
     * The mode of transport used by a route leg.
     * </pre>
     */
    public enum PublicTransportMode
            implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_PUBLIC_TRANSPORT_MODE = 0;</code>
         */
        UNKNOWN_PUBLIC_TRANSPORT_MODE(0),
        /**
         * <pre>
         * The leg uses the high speed train.
         * </pre>
         *
         * <code>HIGH_SPEED_TRAIN = 1;</code>
         */
        HIGH_SPEED_TRAIN(1),
        /**
         * <pre>
         * The leg uses the intercity train.
         * </pre>
         *
         * <code>INTERCITY_TRAIN = 2;</code>
         */
        INTERCITY_TRAIN(2),
        /**
         * <pre>
         * The leg uses the interregional train.
         * </pre>
         *
         * <code>INTER_REGIONAL_TRAIN = 3;</code>
         */
        INTER_REGIONAL_TRAIN(3),
        /**
         * <pre>
         * The leg uses the regional train.
         * </pre>
         *
         * <code>REGIONAL_TRAIN = 4;</code>
         */
        REGIONAL_TRAIN(4),
        /**
         * <pre>
         * The leg uses the city train.
         * </pre>
         *
         * <code>CITY_TRAIN = 5;</code>
         */
        CITY_TRAIN(5),
        /**
         * <pre>
         * The leg uses the bus.
         * </pre>
         *
         * <code>BUS = 6;</code>
         */
        BUS(6),
        /**
         * <pre>
         * The leg uses the ferry.
         * </pre>
         *
         * <code>FERRY = 7;</code>
         */
        FERRY(7),
        /**
         * <pre>
         * The leg uses the subway.
         * </pre>
         *
         * <code>SUBWAY = 8;</code>
         */
        SUBWAY(8),
        /**
         * <pre>
         * The leg uses the lightrail.
         * </pre>
         *
         * <code>LIGHT_RAIL = 9;</code>
         */
        LIGHT_RAIL(9),
        /**
         * <pre>
         * The leg uses a private bus.
         * </pre>
         *
         * <code>PRIVATE_BUS = 10;</code>
         */
        PRIVATE_BUS(10),
        /**
         * <pre>
         * The leg uses the incline.
         * </pre>
         *
         * <code>INCLINED = 11;</code>
         */
        INCLINED(11),
        /**
         * <pre>
         * The leg uses an aerial lift (cable car, gondola lift, funicular, etc).
         * </pre>
         *
         * <code>AERIAL = 12;</code>
         */
        AERIAL(12),
        /**
         * <pre>
         * The leg uses bus rapid transport.
         * </pre>
         *
         * <code>BUS_RAPID = 13;</code>
         */
        BUS_RAPID(13),
        /**
         * <pre>
         * The leg uses a monorail.
         * </pre>
         *
         * <code>MONORAIL = 14;</code>
         */
        MONORAIL(14),
        /**
         * <pre>
         * The leg is meant to be walked.
         * </pre>
         *
         * <code>WALK = 15;</code>
         */
        WALK(15),
        /**
         * UNRECOGNIZED stands for a stored mode number that forNumber does not map. forNumber
         * never returns it; getMode substitutes it for null.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>UNKNOWN_PUBLIC_TRANSPORT_MODE = 0;</code>
         */
        public static final int UNKNOWN_PUBLIC_TRANSPORT_MODE_VALUE = 0;
        /**
         * <pre>
         * The leg uses the high speed train.
         * </pre>
         *
         * <code>HIGH_SPEED_TRAIN = 1;</code>
         */
        public static final int HIGH_SPEED_TRAIN_VALUE = 1;
        /**
         * <pre>
         * The leg uses the intercity train.
         * </pre>
         *
         * <code>INTERCITY_TRAIN = 2;</code>
         */
        public static final int INTERCITY_TRAIN_VALUE = 2;
        /**
         * <pre>
         * The leg uses the interregional train.
         * </pre>
         *
         * <code>INTER_REGIONAL_TRAIN = 3;</code>
         */
        public static final int INTER_REGIONAL_TRAIN_VALUE = 3;
        /**
         * <pre>
         * The leg uses the regional train.
         * </pre>
         *
         * <code>REGIONAL_TRAIN = 4;</code>
         */
        public static final int REGIONAL_TRAIN_VALUE = 4;
        /**
         * <pre>
         * The leg uses the city train.
         * </pre>
         *
         * <code>CITY_TRAIN = 5;</code>
         */
        public static final int CITY_TRAIN_VALUE = 5;
        /**
         * <pre>
         * The leg uses the bus.
         * </pre>
         *
         * <code>BUS = 6;</code>
         */
        public static final int BUS_VALUE = 6;
        /**
         * <pre>
         * The leg uses the ferry.
         * </pre>
         *
         * <code>FERRY = 7;</code>
         */
        public static final int FERRY_VALUE = 7;
        /**
         * <pre>
         * The leg uses the subway.
         * </pre>
         *
         * <code>SUBWAY = 8;</code>
         */
        public static final int SUBWAY_VALUE = 8;
        /**
         * <pre>
         * The leg uses the lightrail.
         * </pre>
         *
         * <code>LIGHT_RAIL = 9;</code>
         */
        public static final int LIGHT_RAIL_VALUE = 9;
        /**
         * <pre>
         * The leg uses a private bus.
         * </pre>
         *
         * <code>PRIVATE_BUS = 10;</code>
         */
        public static final int PRIVATE_BUS_VALUE = 10;
        /**
         * <pre>
         * The leg uses the incline.
         * </pre>
         *
         * <code>INCLINED = 11;</code>
         */
        public static final int INCLINED_VALUE = 11;
        /**
         * <pre>
         * The leg uses an aerial lift (cable car, gondola lift, funicular, etc).
         * </pre>
         *
         * <code>AERIAL = 12;</code>
         */
        public static final int AERIAL_VALUE = 12;
        /**
         * <pre>
         * The leg uses bus rapid transport.
         * </pre>
         *
         * <code>BUS_RAPID = 13;</code>
         */
        public static final int BUS_RAPID_VALUE = 13;
        /**
         * <pre>
         * The leg uses a monorail.
         * </pre>
         *
         * <code>MONORAIL = 14;</code>
         */
        public static final int MONORAIL_VALUE = 14;
        /**
         * <pre>
         * The leg is meant to be walked.
         * </pre>
         *
         * <code>WALK = 15;</code>
         */
        public static final int WALK_VALUE = 15;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PublicTransportMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 15, including -1. Adding a mode needs a
         * constant, a _VALUE field and a case here. Without the case, getMode reports the new
         * number as UNRECOGNIZED.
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
         * Number lookup that delegates to forNumber, so it returns null for exactly the same
         * unknown numbers.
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

    public int bitField0_;
    public static final int MODE_FIELD_NUMBER = 1;
    public int mode_;
    /**
     * <pre>
     * The mode of transport in this route leg.
     * </pre>
     */
    public int getModeValue() {
        return mode_;
    }
    /**
     * <pre>
     * The mode of transport in this route leg.
     * </pre>
     */
    public PublicTransportMode getMode() {
        // Mapping null to UNRECOGNIZED keeps getMode non-null. getModeValue still gives the exact
        // stored number, e.g. 20 for a mode not in this list.
        PublicTransportMode result = PublicTransportMode.forNumber(mode_);
        return result == null ? PublicTransportMode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The mode of transport in this route leg.
     * </pre>
     */
    private void setModeValue(int value) {
        // Stores any int without checking it against the enum. A value outside 0 to 15 is kept and
        // written out as is.
        mode_ = value;
    }
    /**
     * <pre>
     * The mode of transport in this route leg.
     * </pre>
     */
    private void setMode(PublicTransportMode value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // mode_ holds the enum's number, not the enum itself, so unknown numbers can be kept
        // alongside known ones.
        mode_ = value.getNumber();
    }
    /**
     * <pre>
     * The mode of transport in this route leg.
     * </pre>
     */
    private void clearMode() {

        // 0 is UNKNOWN_PUBLIC_TRANSPORT_MODE, the value writeTo and getSerializedSize skip.
        mode_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 2;
    public long duration_;
    /**
     * <pre>
     * The duration of the route leg.
     * </pre>
     */
    public long getDuration() {
        return duration_;
    }
    /**
     * <pre>
     * The duration of the route leg.
     * </pre>
     */
    private void setDuration(long value) {

        duration_ = value;
    }
    /**
     * <pre>
     * The duration of the route leg.
     * </pre>
     */
    private void clearDuration() {

        duration_ = 0L;
    }

    public static final int DISTANCE_METERS_FIELD_NUMBER = 3;
    public int distanceMeters_;
    /**
     * <pre>
     * The length of the route leg in meters.
     * </pre>
     */
    public int getDistanceMeters() {
        return distanceMeters_;
    }
    /**
     * <pre>
     * The length of the route leg in meters.
     * </pre>
     */
    private void setDistanceMeters(int value) {

        distanceMeters_ = value;
    }
    /**
     * <pre>
     * The length of the route leg in meters.
     * </pre>
     */
    private void clearDistanceMeters() {

        distanceMeters_ = 0;
    }

    public static final int LINE_FIELD_NUMBER = 4;
    public String line_;
    /**
     * <pre>
     * The public transport line used for this route leg.
     * </pre>
     */
    public String getLine() {
        return line_;
    }
    /**
     * <pre>
     * The public transport line used for this route leg.
     * </pre>
     */
    public ByteString
    getLineBytes() {
        return ByteString.copyFromUtf8(line_);
    }
    /**
     * <pre>
     * The public transport line used for this route leg.
     * </pre>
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
     * The public transport line used for this route leg.
     * </pre>
     */
    private void clearLine() {

        // Resets to the default instance's value, the empty string, which writeTo then omits.
        line_ = getDefaultInstance().getLine();
    }
    /**
     * <pre>
     * The public transport line used for this route leg.
     * </pre>
     */
    private void setLineBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so bytes that fail it leave line_ unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        line_ = value.toStringUtf8();
    }

    public static final int ORIGIN_FIELD_NUMBER = 5;
    public PublicTransportLegLocation origin_;
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    public boolean hasOrigin() {
        return origin_ != null;
    }
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    public PublicTransportLegLocation getOrigin() {
        // An unset origin reads as the default location, never null; only hasOrigin tells unset
        // apart from set-but-empty.
        return origin_ == null ? PublicTransportLegLocation.getDefaultInstance() : origin_;
    }
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    private void setOrigin(PublicTransportLegLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        origin_ = value;

    }
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    private void setOrigin(
            PublicTransportLegLocation.Builder builderForValue) {
        origin_ = builderForValue.build();
    }
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeOrigin(PublicTransportLegLocation value) {
        // When origin_ is unset, or is the default instance itself, value simply replaces it.
        // Otherwise value's fields are merged over the existing ones into a new message.
        if (origin_ != null &&
                origin_ != PublicTransportLegLocation.getDefaultInstance()) {
            origin_ =
                    PublicTransportLegLocation.newBuilder(origin_).mergeFrom(value).buildPartial();
        } else {
            origin_ = value;
        }

    }
    /**
     * <pre>
     * The location where this leg originates.
     * </pre>
     */
    private void clearOrigin() {  origin_ = null;

    }

    public static final int DEPARTURE_TIME_FIELD_NUMBER = 6;
    public String departureTime_;
    /**
     * <pre>
     * The exact departure time.
     * </pre>
     */
    public String getDepartureTime() {
        return departureTime_;
    }
    /**
     * <pre>
     * The exact departure time.
     * </pre>
     */
    public ByteString
    getDepartureTimeBytes() {
        return ByteString.copyFromUtf8(departureTime_);
    }
    /**
     * <pre>
     * The exact departure time.
     * </pre>
     */
    private void setDepartureTime(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        departureTime_ = value;
    }
    /**
     * <pre>
     * The exact departure time.
     * </pre>
     */
    private void clearDepartureTime() {

        departureTime_ = getDefaultInstance().getDepartureTime();
    }
    /**
     * <pre>
     * The exact departure time.
     * </pre>
     */
    private void setDepartureTimeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so a failing value leaves departureTime_
        // unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        departureTime_ = value.toStringUtf8();
    }

    public static final int DESTINATION_FIELD_NUMBER = 7;
    public PublicTransportLegLocation destination_;
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    public boolean hasDestination() {
        return destination_ != null;
    }
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    public PublicTransportLegLocation getDestination() {
        // An unset destination reads as the default location, never null; only hasDestination
        // tells the two cases apart.
        return destination_ == null ? PublicTransportLegLocation.getDefaultInstance() : destination_;
    }
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    private void setDestination(PublicTransportLegLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        destination_ = value;

    }
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    private void setDestination(
            PublicTransportLegLocation.Builder builderForValue) {
        destination_ = builderForValue.build();
    }
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDestination(PublicTransportLegLocation value) {
        // Same rule as mergeOrigin: replace when unset or default, otherwise merge value's fields
        // over the current destination.
        if (destination_ != null &&
                destination_ != PublicTransportLegLocation.getDefaultInstance()) {
            destination_ =
                    PublicTransportLegLocation.newBuilder(destination_).mergeFrom(value).buildPartial();
        } else {
            destination_ = value;
        }

    }
    /**
     * <pre>
     * The location where this leg stops.
     * </pre>
     */
    private void clearDestination() {  destination_ = null;

    }

    public static final int ARRIVAL_TIME_FIELD_NUMBER = 8;
    public String arrivalTime_;
    /**
     * <pre>
     * The exact arrival time.
     * </pre>
     */
    public String getArrivalTime() {
        return arrivalTime_;
    }
    /**
     * <pre>
     * The exact arrival time.
     * </pre>
     */
    public ByteString
    getArrivalTimeBytes() {
        return ByteString.copyFromUtf8(arrivalTime_);
    }
    /**
     * <pre>
     * The exact arrival time.
     * </pre>
     */
    private void setArrivalTime(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        arrivalTime_ = value;
    }
    /**
     * <pre>
     * The exact arrival time.
     * </pre>
     */
    private void clearArrivalTime() {

        arrivalTime_ = getDefaultInstance().getArrivalTime();
    }
    /**
     * <pre>
     * The exact arrival time.
     * </pre>
     */
    private void setArrivalTimeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so a failing value leaves arrivalTime_
        // unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        arrivalTime_ = value.toStringUtf8();
    }

    public static final int OPERATOR_FIELD_NUMBER = 9;
    public String operator_;
    /**
     * <pre>
     * The operator of this route leg.
     * </pre>
     */
    public String getOperator() {
        return operator_;
    }
    /**
     * <pre>
     * The operator of this route leg.
     * </pre>
     */
    public ByteString
    getOperatorBytes() {
        return ByteString.copyFromUtf8(operator_);
    }
    /**
     * <pre>
     * The operator of this route leg.
     * </pre>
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
     * The operator of this route leg.
     * </pre>
     */
    private void clearOperator() {

        operator_ = getDefaultInstance().getOperator();
    }
    /**
     * <pre>
     * The operator of this route leg.
     * </pre>
     */
    private void setOperatorBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the assignment, so a failing value leaves operator_
        // unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        operator_ = value.toStringUtf8();
    }

    public static final int STOPS_FIELD_NUMBER = 10;
    public Internal.ProtobufList<PublicTransportStop> stops_;
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    public List<PublicTransportStop> getStopsList() {
        return stops_;
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    public List<? extends PublicTransportStopOrBuilder>
    getStopsOrBuilderList() {
        return stops_;
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    public int getStopsCount() {
        return stops_.size();
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    public PublicTransportStop getStops(int index) {
        return stops_.get(index);
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    public PublicTransportStopOrBuilder getStopsOrBuilder(
            int index) {
        return stops_.get(index);
    }
    private void ensureStopsIsMutable() {
        // Copies the list with G.mutableCopy whenever flag a is false, and the copy replaces
        // stops_ before any change. Every stops mutator below must call this first.
        Internal.ProtobufList<PublicTransportStop> tmp = stops_;
        if (!tmp.isModifiable()) {
            stops_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void setStops(
            int index, PublicTransportStop value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStopsIsMutable();
        // index must lie within 0 to size - 1, as List.set requires.
        stops_.set(index, value);
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void setStops(
            int index, PublicTransportStop.Builder builderForValue) {
        ensureStopsIsMutable();
        stops_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void addStops(PublicTransportStop value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStopsIsMutable();
        stops_.add(value);
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void addStops(
            int index, PublicTransportStop value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStopsIsMutable();
        // index may range from 0 to size; inserting at size appends.
        stops_.add(index, value);
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void addStops(
            PublicTransportStop.Builder builderForValue) {
        ensureStopsIsMutable();
        stops_.add(builderForValue.build());
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void addStops(
            int index, PublicTransportStop.Builder builderForValue) {
        ensureStopsIsMutable();
        stops_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void addAllStops(
            Iterable<? extends PublicTransportStop> values) {
        ensureStopsIsMutable();
        // The list must already be mutable here, which is why ensureStopsIsMutable runs before the
        // addAll.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, stops_);
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void clearStops() {
        // Puts back the same Y.b value the constructor uses instead of emptying the current list
        // in place, so the previous list object is not modified.
        stops_ = (Internal.ProtobufList<PublicTransportStop>) (Internal.ProtobufList) emptyProtobufList();
    }
    /**
     * <pre>
     * Union of all stops this leg is passing through.
     * </pre>
     */
    private void removeStops(int index) {
        ensureStopsIsMutable();
        // Later stops shift down by one, so indexes held for them become stale.
        stops_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written only when it differs from its default (0, 0L, empty string, no
        // message), in field-number order. A field set back to its default is therefore
        // indistinguishable on the wire from one never set.
        if (mode_ != PublicTransportMode.UNKNOWN_PUBLIC_TRANSPORT_MODE.getNumber()) {
            output.writeEnum(1, mode_);
        }
        if (duration_ != 0L) {
            output.writeInt64(2, duration_);
        }
        if (distanceMeters_ != 0) {
            output.writeUInt32(3, distanceMeters_);
        }
        if (!line_.isEmpty()) {
            output.writeString(4, getLine());
        }
        // For message fields, presence is the null check, not a comparison with the default
        // instance. An origin explicitly set to an empty PublicTransportLegLocation is still
        // written, as an empty field 5.
        if (origin_ != null) {
            output.writeMessage(5, getOrigin());
        }
        if (!departureTime_.isEmpty()) {
            output.writeString(6, getDepartureTime());
        }
        if (destination_ != null) {
            output.writeMessage(7, getDestination());
        }
        if (!arrivalTime_.isEmpty()) {
            output.writeString(8, getArrivalTime());
        }
        if (!operator_.isEmpty()) {
            output.writeString(9, getOperator());
        }
        // Each stop becomes its own field-10 record, in list order; an empty list writes nothing.
        for (int i = 0; i < stops_.size(); i++) {
            output.writeMessage(10, stops_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSerializedSize of -1 means not yet computed; once stored, later calls return
        // it without walking the fields again. The checks below must stay identical to those in
        // writeTo, field by field, or the size reported would differ from the bytes written.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (mode_ != PublicTransportMode.UNKNOWN_PUBLIC_TRANSPORT_MODE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, mode_);
        }
        if (duration_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, duration_);
        }
        if (distanceMeters_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, distanceMeters_);
        }
        if (!line_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getLine());
        }
        if (origin_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getOrigin());
        }
        if (!departureTime_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getDepartureTime());
        }
        if (destination_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getDestination());
        }
        if (!arrivalTime_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getArrivalTime());
        }
        if (!operator_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getOperator());
        }
        // Each stop adds its own field-10 size, matching the loop in writeTo; an empty list adds
        // 0.
        for (int i = 0; i < stops_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(10, stops_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static PublicTransportRouteLeg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload parses against DEFAULT_INSTANCE; the variants that take
        // extensionRegistry pass it through unchanged.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicTransportRouteLeg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PublicTransportRouteLeg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads one length-prefixed message, so several legs can be read in turn from the same
        // stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicTransportRouteLeg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportRouteLeg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        // Every new Builder starts from the values of DEFAULT_INSTANCE.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PublicTransportRouteLeg prototype) {
        // The prototype is merged into a builder started from the default instance. Fields the
        // prototype leaves at their defaults therefore stay at the defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Describes a leg in a public transport route.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PublicTransportRouteLeg, Builder> implements
                    PublicTransportRouteLegOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.PublicTransportRouteLeg.newBuilder()
        public Builder() {
            // Each mutator in this Builder calls copyOnWrite before the matching private method on
            // instance, and the message's private setters are reached only through these mutators.
            // Keep that order in any new mutator.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The mode of transport in this route leg.
         * </pre>
         */
        public int getModeValue() {
            return instance.getModeValue();
        }
        /**
         * <pre>
         * The mode of transport in this route leg.
         * </pre>
         */
        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }
        /**
         * <pre>
         * The mode of transport in this route leg.
         * </pre>
         */
        public PublicTransportMode getMode() {
            return instance.getMode();
        }
        /**
         * <pre>
         * The mode of transport in this route leg.
         * </pre>
         */
        public Builder setMode(PublicTransportMode value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }
        /**
         * <pre>
         * The mode of transport in this route leg.
         * </pre>
         */
        public Builder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        /**
         * <pre>
         * The duration of the route leg.
         * </pre>
         */
        public long getDuration() {
            return instance.getDuration();
        }
        /**
         * <pre>
         * The duration of the route leg.
         * </pre>
         */
        public Builder setDuration(long value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }
        /**
         * <pre>
         * The duration of the route leg.
         * </pre>
         */
        public Builder clearDuration() {
            copyOnWrite();
            instance.clearDuration();
            return this;
        }

        /**
         * <pre>
         * The length of the route leg in meters.
         * </pre>
         */
        public int getDistanceMeters() {
            return instance.getDistanceMeters();
        }
        /**
         * <pre>
         * The length of the route leg in meters.
         * </pre>
         */
        public Builder setDistanceMeters(int value) {
            copyOnWrite();
            instance.setDistanceMeters(value);
            return this;
        }
        /**
         * <pre>
         * The length of the route leg in meters.
         * </pre>
         */
        public Builder clearDistanceMeters() {
            copyOnWrite();
            instance.clearDistanceMeters();
            return this;
        }

        /**
         * <pre>
         * The public transport line used for this route leg.
         * </pre>
         */
        public String getLine() {
            return instance.getLine();
        }
        /**
         * <pre>
         * The public transport line used for this route leg.
         * </pre>
         */
        public ByteString
        getLineBytes() {
            return instance.getLineBytes();
        }
        /**
         * <pre>
         * The public transport line used for this route leg.
         * </pre>
         */
        public Builder setLine(
                String value) {
            copyOnWrite();
            instance.setLine(value);
            return this;
        }
        /**
         * <pre>
         * The public transport line used for this route leg.
         * </pre>
         */
        public Builder clearLine() {
            copyOnWrite();
            instance.clearLine();
            return this;
        }
        /**
         * <pre>
         * The public transport line used for this route leg.
         * </pre>
         */
        public Builder setLineBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLineBytes(value);
            return this;
        }

        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public boolean hasOrigin() {
            return instance.hasOrigin();
        }
        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public PublicTransportLegLocation getOrigin() {
            return instance.getOrigin();
        }
        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public Builder setOrigin(PublicTransportLegLocation value) {
            copyOnWrite();
            instance.setOrigin(value);
            return this;
        }
        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public Builder setOrigin(
                PublicTransportLegLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setOrigin(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public Builder mergeOrigin(PublicTransportLegLocation value) {
            copyOnWrite();
            instance.mergeOrigin(value);
            return this;
        }
        /**
         * <pre>
         * The location where this leg originates.
         * </pre>
         */
        public Builder clearOrigin() {  copyOnWrite();
            instance.clearOrigin();
            return this;
        }

        /**
         * <pre>
         * The exact departure time.
         * </pre>
         */
        public String getDepartureTime() {
            return instance.getDepartureTime();
        }
        /**
         * <pre>
         * The exact departure time.
         * </pre>
         */
        public ByteString
        getDepartureTimeBytes() {
            return instance.getDepartureTimeBytes();
        }
        /**
         * <pre>
         * The exact departure time.
         * </pre>
         */
        public Builder setDepartureTime(
                String value) {
            copyOnWrite();
            instance.setDepartureTime(value);
            return this;
        }
        /**
         * <pre>
         * The exact departure time.
         * </pre>
         */
        public Builder clearDepartureTime() {
            copyOnWrite();
            instance.clearDepartureTime();
            return this;
        }
        /**
         * <pre>
         * The exact departure time.
         * </pre>
         */
        public Builder setDepartureTimeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDepartureTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public boolean hasDestination() {
            return instance.hasDestination();
        }
        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public PublicTransportLegLocation getDestination() {
            return instance.getDestination();
        }
        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public Builder setDestination(PublicTransportLegLocation value) {
            copyOnWrite();
            instance.setDestination(value);
            return this;
        }
        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public Builder setDestination(
                PublicTransportLegLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setDestination(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public Builder mergeDestination(PublicTransportLegLocation value) {
            copyOnWrite();
            instance.mergeDestination(value);
            return this;
        }
        /**
         * <pre>
         * The location where this leg stops.
         * </pre>
         */
        public Builder clearDestination() {  copyOnWrite();
            instance.clearDestination();
            return this;
        }

        /**
         * <pre>
         * The exact arrival time.
         * </pre>
         */
        public String getArrivalTime() {
            return instance.getArrivalTime();
        }
        /**
         * <pre>
         * The exact arrival time.
         * </pre>
         */
        public ByteString
        getArrivalTimeBytes() {
            return instance.getArrivalTimeBytes();
        }
        /**
         * <pre>
         * The exact arrival time.
         * </pre>
         */
        public Builder setArrivalTime(
                String value) {
            copyOnWrite();
            instance.setArrivalTime(value);
            return this;
        }
        /**
         * <pre>
         * The exact arrival time.
         * </pre>
         */
        public Builder clearArrivalTime() {
            copyOnWrite();
            instance.clearArrivalTime();
            return this;
        }
        /**
         * <pre>
         * The exact arrival time.
         * </pre>
         */
        public Builder setArrivalTimeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setArrivalTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         * The operator of this route leg.
         * </pre>
         */
        public String getOperator() {
            return instance.getOperator();
        }
        /**
         * <pre>
         * The operator of this route leg.
         * </pre>
         */
        public ByteString
        getOperatorBytes() {
            return instance.getOperatorBytes();
        }
        /**
         * <pre>
         * The operator of this route leg.
         * </pre>
         */
        public Builder setOperator(
                String value) {
            copyOnWrite();
            instance.setOperator(value);
            return this;
        }
        /**
         * <pre>
         * The operator of this route leg.
         * </pre>
         */
        public Builder clearOperator() {
            copyOnWrite();
            instance.clearOperator();
            return this;
        }
        /**
         * <pre>
         * The operator of this route leg.
         * </pre>
         */
        public Builder setOperatorBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOperatorBytes(value);
            return this;
        }

        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public List<PublicTransportStop> getStopsList() {
            // The list is wrapped unmodifiable so callers cannot change stops without going
            // through the Builder's mutators and their copyOnWrite.
            return Collections.unmodifiableList(
                    ((PublicTransportRouteLeg) instance).getStopsList());
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public int getStopsCount() {
            // Reads through to instance, so the count reflects every change made so far on this
            // Builder.
            return instance.getStopsCount();
        }/**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public PublicTransportStop getStops(int index) {
            return instance.getStops(index);
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder setStops(
                int index, PublicTransportStop value) {
            copyOnWrite();
            instance.setStops(index, value);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder setStops(
                int index, PublicTransportStop.Builder builderForValue) {
            copyOnWrite();
            instance.setStops(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder addStops(PublicTransportStop value) {
            copyOnWrite();
            instance.addStops(value);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder addStops(
                int index, PublicTransportStop value) {
            copyOnWrite();
            instance.addStops(index, value);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder addStops(
                PublicTransportStop.Builder builderForValue) {
            copyOnWrite();
            instance.addStops(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder addStops(
                int index, PublicTransportStop.Builder builderForValue) {
            copyOnWrite();
            instance.addStops(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder addAllStops(
                Iterable<? extends PublicTransportStop> values) {
            copyOnWrite();
            instance.addAllStops(values);
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder clearStops() {
            copyOnWrite();
            instance.clearStops();
            return this;
        }
        /**
         * <pre>
         * Union of all stops this leg is passing through.
         * </pre>
         */
        public Builder removeStops(int index) {
            copyOnWrite();
            instance.removeStops(index);
            return this;
        }
    }
    @Override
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
            // Clears flag a on the stops list. ensureStopsIsMutable and the parse loop both test
            // this flag and copy the list before any change, so a list frozen here is never
            // modified in place.
            case MAKE_IMMUTABLE: {
                stops_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportRouteLeg other = (PublicTransportRouteLeg) arg1;
                // Scalars and strings count as present only when non-zero or non-empty, so a field
                // holding its default never overrides the other side. Messages and the stops list
                // go through the visitor's own overloads.
                mode_ = visitor.visitInt(mode_ != 0, mode_,
                        other.mode_ != 0, other.mode_);
                duration_ = visitor.visitLong(duration_ != 0L, duration_,
                        other.duration_ != 0L, other.duration_);
                distanceMeters_ = visitor.visitInt(distanceMeters_ != 0, distanceMeters_,
                        other.distanceMeters_ != 0, other.distanceMeters_);
                line_ = visitor.visitString(!line_.isEmpty(), line_,
                        !other.line_.isEmpty(), other.line_);
                origin_ = (PublicTransportLegLocation) visitor.visitMessage(origin_, other.origin_);
                departureTime_ = visitor.visitString(!departureTime_.isEmpty(), departureTime_,
                        !other.departureTime_.isEmpty(), other.departureTime_);
                destination_ = (PublicTransportLegLocation) visitor.visitMessage(destination_, other.destination_);
                arrivalTime_ = visitor.visitString(!arrivalTime_.isEmpty(), arrivalTime_,
                        !other.arrivalTime_.isEmpty(), other.arrivalTime_);
                operator_ = visitor.visitString(!operator_.isEmpty(), operator_,
                        !other.operator_.isEmpty(), other.operator_);
                stops_ = visitor.visitList(stops_, other.stops_);
                // Only for the visitor i_2.a are the other message's bits OR'd into bitField0_;
                // every other visitor leaves bitField0_ as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Each tag is the field number times eight plus the wire type. Tags 8, 16
                        // and 24 are fields 1 to 3 as varints. Tags 34, 42, 50, 58, 66, 74 and 82
                        // are fields 4 to 10 as length-delimited values; for example, 42 = 5 × 8 +
                        // 2. Tag 0 ends the loop. Any other tag goes to input.g, and reading stops
                        // when that returns false.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // The raw number is stored without going through forNumber. A mode
                                // this list does not know therefore survives parsing and
                                // re-serialization, while getMode reports it as UNRECOGNIZED.
                                int rawValue = input.readInt32();

                                mode_ = rawValue;
                                break;
                            }
                            case 16: {

                                duration_ = input.readInt64();
                                break;
                            }
                            case 24: {

                                distanceMeters_ = input.readInt32();
                                break;
                            }
                            case 34: {
                                // For string fields the last occurrence read wins; an earlier
                                // value for the same tag is simply overwritten.
                                String s = input.readStringRequireUtf8();

                                line_ = s;
                                break;
                            }
                            case 42: {
                                // When origin_ is already set, the newly read message is merged
                                // into it rather than replacing it. Two occurrences of field 5 in
                                // one stream therefore combine field by field. The old value is
                                // the base, and the new one is merged on top.
                                PublicTransportLegLocation.Builder subBuilder = null;
                                if (origin_ != null) {
                                    subBuilder = origin_.toBuilder();
                                }
                                origin_ = input.readMessage(PublicTransportLegLocation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(origin_);
                                    origin_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                departureTime_ = s;
                                break;
                            }
                            case 58: {
                                // Same rule as for origin: a second field 7 in the stream is
                                // merged into the destination already read, not swapped for it.
                                PublicTransportLegLocation.Builder subBuilder = null;
                                if (destination_ != null) {
                                    subBuilder = destination_.toBuilder();
                                }
                                destination_ = input.readMessage(PublicTransportLegLocation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(destination_);
                                    destination_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                arrivalTime_ = s;
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                operator_ = s;
                                break;
                            }
                            case 82: {
                                // The stops list is copied before the first add whenever its flag
                                // a is false, the state the MAKE_IMMUTABLE case sets. Parsing
                                // therefore never appends to a frozen list.
                                if (!stops_.isModifiable()) {
                                    stops_ = GeneratedMessageLite.mutableCopy(stops_);
                                }
                                // Each field-10 record appends one stop, so stops keep the order
                                // in which they appear in the stream.
                                stops_.add(
                                        input.readMessage(PublicTransportStop.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse failure leaves this method as an unchecked RuntimeException wrapping
                    // M. An IOException is first turned into an M that carries only its message,
                    // so its original cause is not kept.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()));
                }
            }
            // Merging falls through and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a parser built by one thread is
                // seen fully built by others. The lock is taken only until the first parser
                // exists.
                if (PARSER == null) {    synchronized (PublicTransportRouteLeg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any method kind not handled by a case above ends here with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }


    public static final PublicTransportRouteLeg DEFAULT_INSTANCE;
    static {
        // The default instance is built by the no-argument constructor and frozen once. The
        // parseFrom methods, newBuilder, the Builder constructor and the string clear methods all
        // read from it.
        DEFAULT_INSTANCE = new PublicTransportRouteLeg();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PublicTransportRouteLeg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<PublicTransportRouteLeg> PARSER;

    public static Parser<PublicTransportRouteLeg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
