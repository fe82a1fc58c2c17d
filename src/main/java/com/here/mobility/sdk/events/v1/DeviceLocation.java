/*
 * Holds one device location reading as a protobuf-lite message: an int64 update time, an optional
 * Point, a double heading, and a MeasureType enum stored as its raw number. Values change only
 * through Builder. Its setters copy the instance on write and then call the message's private
 * setters. Serialization leaves out fields at their default values. The static parse methods hand
 * the shared DEFAULT_INSTANCE to the base class, which reads tags through dynamicMethod's
 * MERGE_FROM_STREAM case.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Device location message
 * </pre>
 */
public  final class DeviceLocation extends
        GeneratedMessageLite<DeviceLocation, DeviceLocation.Builder> implements
        DeviceLocationOrBuilder {
    public static final int UPDATE_TIME_FIELD_NUMBER = 1;
    /**
     * Zero means unset: writeTo, getSerializedSize and VISIT all treat 0L as absent, so an update
     * time of 0 is never written.
     */
    public long updateTime_;
    /**
     * <code>optional int64 update_time = 1;</code>
     */

    public long getUpdateTime() {
        return updateTime_;
    }
    /**
     * <code>optional int64 update_time = 1;</code>
     */
    private void setUpdateTime(long value) {

        updateTime_ = value;
    }
    /**
     * <code>optional int64 update_time = 1;</code>
     */
    private void clearUpdateTime() {

        updateTime_ = 0L;
    }

    public static final int POINT_FIELD_NUMBER = 2;
    /**
     * Null means absent; hasPoint tests for it, while getPoint substitutes Point's default
     * instance so readers never receive null.
     */
    public Point point_;

    public boolean hasPoint() {
        return point_ != null;
    }

    public Point getPoint() {
        return point_ == null ? Point.getDefaultInstance() : point_;
    }
    private void setPoint(Point value) {
        // Rejecting null here keeps null reserved for clearPoint, which is how an absent point is
        // represented.
        if (value == null) {
            throw new NullPointerException();
        }
        point_ = value;

    }
    private void setPoint(
            Point.Builder builderForValue) {
        point_ = builderForValue.build();

    }
    private void mergePoint(Point value) {
        // A point that is present and not the shared default is copied into a builder, and the set
        // fields of value are laid over it; if the point is absent or the default, value replaces
        // it because there is nothing to keep.
        if (point_ != null &&
                point_ != Point.getDefaultInstance()) {
            point_ =
                    Point.newBuilder(point_).mergeFrom(value).buildPartial();
        } else {
            point_ = value;
        }

    }
    private void clearPoint() {
        // Clearing restores absence, so hasPoint becomes false and writeTo omits field 2.
        point_ = null;

    }

    public static final int HEADING_TRAVEL_FIELD_NUMBER = 3;
    /**
     * Compared to 0D when serializing: -0.0 equals 0.0 and is dropped, while NaN differs from 0
     * and is written.
     */
    public double headingTravel_;
    /**
     * <code>optional double heading_travel = 3;</code>
     */

    public double getHeadingTravel() {
        return headingTravel_;
    }
    /**
     * <code>optional double heading_travel = 3;</code>
     */
    private void setHeadingTravel(double value) {

        headingTravel_ = value;
    }
    /**
     * <code>optional double heading_travel = 3;</code>
     */
    private void clearHeadingTravel() {

        headingTravel_ = 0D;
    }

    public static final int MEASURE_FIELD_NUMBER = 4;
    /**
     * Raw enum number; any int is kept, including numbers that match no MeasureType constant, so
     * such values survive a parse and a re-serialize.
     */
    public int measure_;

    public int getMeasureValue() {
        return measure_;
    }

    public MeasureType getMeasure() {
        // forNumber gives null for a number with no constant. For example, if measure_ is 99 and
        // no constant has that number, getMeasure returns UNRECOGNIZED while getMeasureValue still
        // returns 99.
        MeasureType result = MeasureType.forNumber(measure_);
        return result == null ? MeasureType.UNRECOGNIZED : result;
    }
    private void setMeasureValue(int value) {
        // Stored unchecked, unlike setMeasure, which rejects null.
        measure_ = value;

    }
    private void setMeasure(MeasureType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        measure_ = value.getNumber();
    }
    private void clearMeasure() {

        measure_ = 0;
    }

    // Fields holding their default value are not written
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Each condition here must match the one in getSerializedSize, or the cached size will
        // disagree with the bytes actually written.
        if (updateTime_ != 0L) {
            output.writeInt64(1, updateTime_);
        }
        if (point_ != null) {
            // A present point is written even when all its fields are defaults, which gives an
            // empty nested message rather than nothing.
            output.writeMessage(2, getPoint());
        }
        if (headingTravel_ != 0D) {
            output.writeDouble(3, headingTravel_);
        }
        if (measure_ != MeasureType.UNSPECIFIED_MEASURE.getNumber()) {
            output.writeInt32(4, measure_);
        }
    }

    public int getSerializedSize() {
        // The size is cached in the base class's memoizedSerializedSize, where -1 means not yet
        // computed; later calls return the stored sum.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (updateTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, updateTime_);
        }
        if (point_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPoint());
        }
        if (headingTravel_ != 0D) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, headingTravel_);
        }
        if (measure_ != MeasureType.UNSPECIFIED_MEASURE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, measure_);
        }
        memoizedSerializedSize = size;
        return size;
    }

     public static DeviceLocation parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE to the base class as the prototype, and
        // the base class reads the fields through dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
     public static DeviceLocation parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
     public static DeviceLocation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
     public static DeviceLocation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
     public static DeviceLocation parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
     public static DeviceLocation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
     public static DeviceLocation parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then exactly that many bytes as one message, so several
        // messages can follow each other in one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
     public static DeviceLocation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
     public static DeviceLocation parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
     public static DeviceLocation parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance dispatches NEW_BUILDER, giving a Builder whose
        // instance starts with every field at its default.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceLocation prototype) {
        // Merging onto defaults copies each field the prototype has set; fields left at their
        // default in the prototype stay at default either way.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Device location message
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceLocation, Builder> implements
            DeviceLocationOrBuilder {
        // Construct using com.here.mobility.sdk.events.v1.DeviceLocation.newBuilder()
        private Builder() {
            // The builder starts from the shared default and gets its own mutable copy through
            // copyOnWrite before its first change, so DEFAULT_INSTANCE is not altered.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional int64 update_time = 1;</code>
         */

        public long getUpdateTime() {
            return instance.getUpdateTime();
        }
        /**
         * <code>optional int64 update_time = 1;</code>
         */
        public Builder setUpdateTime(long value) {
            // copyOnWrite must run before the change: a message already returned by build() shares
            // this instance, and mutating it without a copy would alter that message.
            copyOnWrite();
            instance.setUpdateTime(value);
            return this;
        }
        /**
         * <code>optional int64 update_time = 1;</code>
         */
        public Builder clearUpdateTime() {
            copyOnWrite();
            instance.clearUpdateTime();
            return this;
        }


        public boolean hasPoint() {
            return instance.hasPoint();
        }

        public Point getPoint() {
            return instance.getPoint();
        }
        public Builder setPoint(Point value) {
            copyOnWrite();
            instance.setPoint(value);
            return this;
        }
        public Builder setPoint(
                Point.Builder builderForValue) {
            copyOnWrite();
            instance.setPoint(builderForValue);
            return this;
        }
        public Builder mergePoint(Point value) {
            copyOnWrite();
            instance.mergePoint(value);
            return this;
        }
        public Builder clearPoint() {
            copyOnWrite();
            instance.clearPoint();
            return this;
        }

        /**
         * <code>optional double heading_travel = 3;</code>
         */

        public double getHeadingTravel() {
            return instance.getHeadingTravel();
        }
        /**
         * <code>optional double heading_travel = 3;</code>
         */
        public Builder setHeadingTravel(double value) {
            copyOnWrite();
            instance.setHeadingTravel(value);
            return this;
        }
        /**
         * <code>optional double heading_travel = 3;</code>
         */
        public Builder clearHeadingTravel() {
            copyOnWrite();
            instance.clearHeadingTravel();
            return this;
        }


        public int getMeasureValue() {
            return instance.getMeasureValue();
        }
        public Builder setMeasureValue(int value) {
            copyOnWrite();
            instance.setMeasureValue(value);
            return this;
        }

        public MeasureType getMeasure() {
            return instance.getMeasure();
        }
        public Builder setMeasure(MeasureType value) {
            copyOnWrite();
            instance.setMeasure(value);
            return this;
        }
        public Builder clearMeasure() {
            copyOnWrite();
            instance.clearMeasure();
            return this;
        }

    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Fresh mutable instance that parsing and builders fill in.
                return new DeviceLocation();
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
            case VISIT: {
                // arg0 is the visitor and arg1 the other message; each scalar is passed with a
                // flag saying whether it is non-zero, so the visitor can merge or compare the two
                // messages field by field.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceLocation other = (DeviceLocation) arg1;
                updateTime_ = visitor.visitLong(
                        updateTime_ != 0L, updateTime_,
                        other.updateTime_ != 0L, other.updateTime_);
                // Points go in as references, with null standing for an absent point.
                point_ = (Point) visitor.visitMessage(
                        point_, other.point_);
                headingTravel_ = visitor.visitDouble(
                        headingTravel_ != 0D, headingTravel_,
                        other.headingTravel_ != 0D, other.headingTravel_);
                measure_ = visitor.visitInt(
                        measure_ != 0, measure_,
                        other.measure_ != 0, other.measure_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tagged fields until end of input or a tag that can't be skipped
                boolean done = false;
                while (!done) {
                    try {
                        // A tag combines field number and wire type as number*8+type, so 8 is
                        // field 1 as a varint, 18 is field 2 length-delimited, 25 is field 3 as
                        // fixed 64-bit and 32 is field 4 as a varint; 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                updateTime_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // When field 2 appears more than once, the new point is merged
                                // onto the one already read instead of replacing it, following
                                // protobuf's rule for nested messages.
                                Point.Builder subBuilder = null;
                                if (point_ != null) {
                                    subBuilder = point_.toBuilder();
                                }
                                point_ = input.readMessage(Point.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(point_);
                                    point_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 25: {

                                headingTravel_ = input.readDouble();
                                break;
                            }
                            case 32: {
                                int rawValue = input.readInt32();

                                measure_ = rawValue;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod as RuntimeException, with a plain IOException
                        // first recast as InvalidProtocolBufferException carrying the same
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
            // into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates one parser lazily; the
                // second null test inside the lock stops two threads from both creating one.
                if (PARSER == null) {    synchronized (DeviceLocation.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above is rejected.
        throw new UnsupportedOperationException();
    }


    public static final DeviceLocation DEFAULT_INSTANCE;
    static {
        // Built once at class load and made immutable; builders and parsers start from it.
        DEFAULT_INSTANCE = new DeviceLocation();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<DeviceLocation> PARSER;

    public static Parser<DeviceLocation> parser() {
        // getParserForType dispatches GET_PARSER, so this returns the lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
