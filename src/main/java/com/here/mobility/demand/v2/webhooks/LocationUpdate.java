/*
 * Holds a location update message with two optional sub-messages, event metadata and a point, and
 * converts it to and from the protocol buffer wire format using the lite runtime. Callers build
 * instances through the nested Builder, whose mutators copy the instance and then call the private
 * setters here. Readers use the has/get pairs, where a null field reads as the sub-message's
 * default instance. writeTo and getSerializedSize emit the same two fields by number.
 * dynamicMethod supplies the stream-reading, visiting and parser hooks that the static parse
 * methods rely on.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class LocationUpdate extends GeneratedMessageLite<LocationUpdate, LocationUpdate.Builder> implements LocationUpdateOrBuilder {
    /**
     * Shared empty message, frozen by the static block below. It is the starting point of every
     * new builder, the prototype handed to every parse call, and the source the parser is made
     * from.
     */
    public static final LocationUpdate DEFAULT_INSTANCE = new LocationUpdate();
    /**
     * With length-delimited wire type 2, field numbers 1 and 2 give the tags 10 (1 << 3 | 2) and
     * 18 (2 << 3 | 2) that are matched in MERGE_FROM_STREAM.
     */
    public static final int EVENT_METADATA_FIELD_NUMBER = 1;
    /**
     * Created lazily under the class lock in the GET_PARSER case; volatile so that a thread seeing
     * it non-null also sees the finished parser.
     */
    public static volatile Parser<LocationUpdate> PARSER = null;
    public static final int POINT_FIELD_NUMBER = 2;
    /**
     * Null means unset: hasEventMetadata tests for null, and getEventMetadata substitutes the
     * default instance instead of returning null.
     */
    public EventMetadata eventMetadata_;
    /**
     * Null means unset, read the same way as eventMetadata_ through hasPoint and getPoint.
     */
    public Point point_;

    /**
     * Every mutator calls copyOnWrite before delegating to the message's private setters, so
     * messages already built from this builder keep their values. Reads delegate without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LocationUpdate, Builder> implements LocationUpdateOrBuilder {
        private Builder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }

        public boolean hasEventMetadata() {
            return ((LocationUpdate) this.instance).hasEventMetadata();
        }

        public EventMetadata getEventMetadata() {
            return ((LocationUpdate) this.instance).getEventMetadata();
        }

        /**
         * A null value ends in NullPointerException from the message's setter.
         */
        public Builder setEventMetadata(EventMetadata value) {
            copyOnWrite();
            ((LocationUpdate) this.instance).setEventMetadata(value);
            return this;
        }

        /**
         * Stores what builderForValue.build() returns at this moment, not the builder itself.
         */
        public Builder setEventMetadata(EventMetadata.Builder builderForValue) {
            copyOnWrite();
            ((LocationUpdate) this.instance).setEventMetadata(builderForValue);
            return this;
        }

        public Builder mergeEventMetadata(EventMetadata value) {
            copyOnWrite();
            ((LocationUpdate) this.instance).mergeEventMetadata(value);
            return this;
        }

        public Builder clearEventMetadata() {
            copyOnWrite();
            ((LocationUpdate) this.instance).clearEventMetadata();
            return this;
        }

        public boolean hasPoint() {
            return ((LocationUpdate) this.instance).hasPoint();
        }

        public Point getPoint() {
            return ((LocationUpdate) this.instance).getPoint();
        }

        public Builder setPoint(Point value) {
            copyOnWrite();
            ((LocationUpdate) this.instance).setPoint(value);
            return this;
        }

        public Builder setPoint(com.here.mobility.demand.v2.common.Point.Builder builderForValue) {
            copyOnWrite();
            ((LocationUpdate) this.instance).setPoint(builderForValue);
            return this;
        }

        public Builder mergePoint(Point value) {
            copyOnWrite();
            ((LocationUpdate) this.instance).mergePoint(value);
            return this;
        }

        public Builder clearPoint() {
            copyOnWrite();
            ((LocationUpdate) this.instance).clearPoint();
            return this;
        }
    }

    public boolean hasEventMetadata() {
        return this.eventMetadata_ != null;
    }

    /**
     * Never returns null, so use hasEventMetadata to tell an unset field from an empty one.
     */
    public EventMetadata getEventMetadata() {
        return this.eventMetadata_ == null ? EventMetadata.getDefaultInstance() : this.eventMetadata_;
    }

    /**
     * Null is rejected rather than stored, because null is reserved to mean unset.
     */
    private void setEventMetadata(EventMetadata value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventMetadata_ = value;
    }

    private void setEventMetadata(com.here.mobility.demand.v2.webhooks.EventMetadata.Builder builderForValue) {
        this.eventMetadata_ = (EventMetadata) builderForValue.build();
    }

    /**
     * If nothing is set, or the current value is the default instance itself (identity, not
     * equality), value is taken as is. Otherwise a builder seeded with the current value merges
     * value in by protobuf merge rules, and buildPartial builds without an initialization check.
     */
    private void mergeEventMetadata(EventMetadata value) {
        if (this.eventMetadata_ == null || this.eventMetadata_ == EventMetadata.getDefaultInstance()) {
            this.eventMetadata_ = value;
        } else {
            this.eventMetadata_ = (EventMetadata) ((com.here.mobility.demand.v2.webhooks.EventMetadata.Builder) com.here.mobility.demand.v2.webhooks.EventMetadata.newBuilder(this.eventMetadata_).mergeFrom(value)).buildPartial();
        }
    }

    /**
     * Returning to null makes hasEventMetadata false and makes writeTo omit field 1.
     */
    private void clearEventMetadata() {
        this.eventMetadata_ = null;
    }

    public boolean hasPoint() {
        return this.point_ != null;
    }

    public Point getPoint() {
        return this.point_ == null ? Point.getDefaultInstance() : this.point_;
    }

    private void setPoint(Point value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.point_ = value;
    }

    private void setPoint(com.here.mobility.demand.v2.common.Point.Builder builderForValue) {
        this.point_ = (Point) builderForValue.build();
    }

    /**
     * Same rules as mergeEventMetadata: take value directly when unset or default, otherwise merge
     * it into a copy of the current point.
     */
    private void mergePoint(Point value) {
        if (this.point_ == null || this.point_ == Point.getDefaultInstance()) {
            this.point_ = value;
        } else {
            this.point_ = (Point) ((com.here.mobility.demand.v2.common.Point.Builder) Point.newBuilder(this.point_).mergeFrom(value)).buildPartial();
        }
    }

    /**
     * Returning to null makes hasPoint false and makes writeTo omit field 2.
     */
    private void clearPoint() {
        this.point_ = null;
    }

    /**
     * Field 1 is written before field 2, each only when non-null, so an unset field takes no
     * bytes. A set but empty sub-message is still written as a tag with length zero.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (this.eventMetadata_ != null) {
            output.writeMessage(1, getEventMetadata());
        }
        if (this.point_ != null) {
            output.writeMessage(2, getPoint());
        }
    }

    /**
     * The total is cached in memoizedSerializedSize, where -1 marks it as not yet computed. For
     * example, with only point set, the size is one tag byte (18 fits in one varint byte), plus
     * the length varint, plus the point's own size.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.eventMetadata_ != null) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getEventMetadata());
        }
        if (this.point_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPoint());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype. Malformed
     * input raises InvalidProtocolBufferException.
     */
    public static LocationUpdate parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocationUpdate parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocationUpdate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocationUpdate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocationUpdate parseFrom(InputStream input) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationUpdate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static LocationUpdate parseDelimitedFrom(InputStream input) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationUpdate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocationUpdate parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationUpdate parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LocationUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges every set field of prototype into a fresh builder that starts from the empty default.
     */
    public static Builder newBuilder(LocationUpdate prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * The lite runtime calls this for per-type work, chosen by method. arg0 and arg1 carry each
     * case's inputs, and cases that break end by returning DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationUpdate();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // The visitor decides each field's result from this message's value and other's; both
            // sub-message fields are handled alike.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LocationUpdate other = (LocationUpdate) arg1;
                this.eventMetadata_ = (EventMetadata) visitor.visitMessage(this.eventMetadata_, other.eventMetadata_);
                this.point_ = (Point) visitor.visitMessage(this.point_, other.point_);
                return this;
            // Tags are read until end of input (tag 0) or an end-group tag, which skipField
            // rejects. Unknown fields are skipped and not kept.
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1. If the field is already set, the earlier value is
                            // kept in subBuilder, so a second occurrence in the stream merges into
                            // it instead of replacing it.
                            com.here.mobility.demand.v2.webhooks.EventMetadata.Builder subBuilder = null;
                            if (this.eventMetadata_ != null) {
                                subBuilder = (com.here.mobility.demand.v2.webhooks.EventMetadata.Builder) this.eventMetadata_.toBuilder();
                            }
                            this.eventMetadata_ = (EventMetadata) input.readMessage(EventMetadata.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.eventMetadata_);
                                this.eventMetadata_ = (EventMetadata) subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // Tag 18 is field 2, with the same merge-on-repeat handling as field
                            // 1.
                            com.here.mobility.demand.v2.common.Point.Builder subBuilder2 = null;
                            if (this.point_ != null) {
                                subBuilder2 = (com.here.mobility.demand.v2.common.Point.Builder) this.point_.toBuilder();
                            }
                            this.point_ = (Point) input.readMessage(Point.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.point_);
                                this.point_ = (Point) subBuilder2.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException. Other IOExceptions are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips the lock once the parser exists,
                // and the second test inside the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (LocationUpdate.class) {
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

    static {
        // Freezes the shared default instance once, while the class initializes.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LocationUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same lazily created parser as the GET_PARSER case.
     */
    public static Parser<LocationUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
