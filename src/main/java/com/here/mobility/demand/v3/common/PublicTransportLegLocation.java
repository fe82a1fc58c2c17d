/*
 * Holds a public transport leg location made of an optional Point and a UTF-8 name, and converts
 * it to and from the protocol buffer wire format. Reads go straight to the fields, while changes
 * go through the nested Builder, which copies its instance before each write and forwards to the
 * private setters. The library drives parsing, merging, builder creation and parser lookup through
 * dynamicMethod, and every parse method starts from the shared immutable DEFAULT_INSTANCE. An
 * absent point is kept as null and an empty name as an empty string, and both are then left out of
 * the output and the size count.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class PublicTransportLegLocation extends
        GeneratedMessageLite<PublicTransportLegLocation, PublicTransportLegLocation.Builder> implements
        PublicTransportLegLocationOrBuilder {
    /**
     * Starts name_ as an empty string rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet null; point_ stays null until set.
     */
    public PublicTransportLegLocation() {
        name_ = "";
    }

    /**
     * Each change first calls copyOnWrite so the builder works on its own copy, leaving the
     * immutable DEFAULT_INSTANCE and any message it already built untouched; reads go to the
     * current instance.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PublicTransportLegLocation, Builder> implements
            PublicTransportLegLocationOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.PublicTransportLegLocation.newBuilder()
        public Builder() {
            // Starts from the shared default instance; the first setter call replaces it with a
            // private copy.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public boolean hasPoint() {
            return instance.hasPoint();
        }
        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public Point getPoint() {
            return instance.getPoint();
        }
        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public Builder setPoint(Point value) {
            // Must come before the change, or the write would land in a shared, possibly immutable
            // instance.
            copyOnWrite();
            instance.setPoint(value);
            return this;
        }
        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public Builder setPoint(
            Point.Builder builderForValue) {
            copyOnWrite();
            // The passed builder is built at this moment, so later changes to it do not reach this
            // message.
            instance.setPoint(builderForValue);
            return this;
        }
        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public Builder mergePoint(Point value) {
            copyOnWrite();
            instance.mergePoint(value);
            return this;
        }
        /**
         * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
         */
        public Builder clearPoint() {
            copyOnWrite();
            instance.clearPoint();
            return this;
        }

        /**
         * <code>optional string name = 2;</code>
         */
        public java.lang.String getName() {
            return instance.getName();
        }
        /**
         * <code>optional string name = 2;</code>
         */
        public ByteString
            getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>optional string name = 2;</code>
         */
        public Builder setName(
            java.lang.String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>optional string name = 2;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>optional string name = 2;</code>
         */
        public Builder setNameBytes(
            ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }
    }
    /**
     * Single entry point through which GeneratedMessageLite asks for new instances, builders,
     * merging, parsing and the parser; any other request ends in UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                      Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicTransportLegLocation();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value whatever the field contents, with no field checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing beyond the fields needs freezing, so no work is done here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportLegLocation other = (PublicTransportLegLocation) arg1;
                // Lets the visitor choose between this message's point and the other's, for
                // merging or comparison.
                point_ = visitor.visitMessage(point_, other.point_);
                // The non-empty flags make the visitor treat an empty name as unset, matching how
                // writeTo skips it.
                name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as (number << 3) | type; zero
                        // means the input has ended.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else {
                            switch (tag) {
                                // 10 is (1 << 3) | 2, field 1 as a length-delimited message. When
                                // point_ already holds a value, the newly read point is merged
                                // into it rather than replacing it, so two point entries in one
                                // input combine their fields.
                                case 10: {
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (point_ != null) {
                                        subBuilder = point_.toBuilder();
                                    }
                                    point_ = input.readMessage(Point.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(point_);
                                        point_ = (Point) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // 18 is (2 << 3) | 2, field 2 as length-delimited text; the read
                                // fails on bad UTF-8, and a later entry replaces an earlier one.
                                case 18: {
                                    java.lang.String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped; skipField returns false on an
                                    // end-group tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod wrapped in RuntimeException, since its
                        // signature declares no checked exceptions; plain I/O errors are first
                        // turned into InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // The parse loop above has no return, so once it ends control falls into this case and
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock, and
                // the lock ensures only one parser is built if threads race.
                if (PARSER == null) {
                    synchronized (PublicTransportLegLocation.class) {
                        if (PARSER == null) {
                            PARSER =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<PublicTransportLegLocation>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int POINT_FIELD_NUMBER = 1;
    public Point point_;
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    public boolean hasPoint() {
        return point_ != null;
    }
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    public Point getPoint() {
        // Returns the default Point instead of null when unset, so callers never get null;
        // hasPoint tells an unset point from a default one.
        return point_ == null ? Point.DEFAULT_INSTANCE : point_;
    }
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    private void setPoint(Point value) {
        // A null value is rejected; clearPoint is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        point_ = value;

    }
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    private void setPoint(Point.Builder builderForValue) {
        point_ = builderForValue.build();

    }
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    private void mergePoint(Point value) {
        // An unset or default point is simply replaced by value; otherwise the fields of value are
        // merged over a copy of the current point, and buildPartial skips the required-field
        // check.
        if (point_ != null &&
            point_ != Point.getDefaultInstance()) {
            point_ =
                Point.newBuilder(point_).mergeFrom(value).buildPartial();
        } else {
            point_ = value;
        }

    }
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    private void clearPoint() {
        point_ = null;

    }

    public static final int NAME_FIELD_NUMBER = 2;
    public java.lang.String name_;
    /**
     * <code>optional string name = 2;</code>
     */
    public java.lang.String getName() {
        return name_;
    }
    /**
     * <code>optional string name = 2;</code>
     */
    public ByteString
        getNameBytes() {
        // Encodes name_ anew on each call, so repeated calls produce separate ByteString objects.
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>optional string name = 2;</code>
     */
    private void setName(
        java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>optional string name = 2;</code>
     */
    private void clearName() {

        // Resets to the default instance's name, which its constructor sets to an empty string.
        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>optional string name = 2;</code>
     */
    private void setNameBytes(
        ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so invalid bytes never reach
        // name_ through this path.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    /**
     * Writes point as field 1 and name as field 2, in field-number order, skipping a null point
     * and an empty name; the byte count matches getSerializedSize.
     */
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
        if (point_ != null) {
            output.writeMessage(1, getPoint());
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return it without recounting,
        // which relies on the message no longer changing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (point_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPoint());
        }
        if (!name_.isEmpty()) {
            // Each string costs one tag byte, a length varint and its UTF-8 bytes: name "ab" with
            // no point gives 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeStringSize(2, getName());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template for the
     * parsed message.
     */
    public static PublicTransportLegLocation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static PublicTransportLegLocation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportLegLocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static PublicTransportLegLocation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PublicTransportLegLocation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static PublicTransportLegLocation parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can share one stream.
     */
    public static PublicTransportLegLocation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PublicTransportLegLocation parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PublicTransportLegLocation parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static PublicTransportLegLocation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A fresh builder begins on the default instance until its first change copies it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PublicTransportLegLocation prototype) {
        // Starts from the default and merges the prototype in, so the builder carries the
        // prototype's set fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.PublicTransportLegLocation)
    public static final PublicTransportLegLocation DEFAULT_INSTANCE;
    static {

        // Built once at class load and frozen, then used as the template for builders and parsing
        // and as the value behind unset fields.
        DEFAULT_INSTANCE = new PublicTransportLegLocation();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PublicTransportLegLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER case; volatile so the unlocked read there sees a fully
     * built parser.
     */
    public static volatile Parser<PublicTransportLegLocation> PARSER;

    public static Parser<PublicTransportLegLocation> parser() {
        // Goes through dynamicMethod's GET_PARSER case, which creates the shared parser on first
        // use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
