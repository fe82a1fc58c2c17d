/*
 * Holds a ride's vehicle position as a nested Point plus three text timestamps, and converts it to
 * and from the protobuf wire format. The message is changed only through its Builder: each Builder
 * setter first calls copyOnWrite and then calls the matching private setter here. Parsing starts
 * from the frozen DEFAULT_INSTANCE, and the protobuf runtime drives merging, stream reading, and
 * builder and parser creation through dynamicMethod. Writing skips unset fields, and
 * getSerializedSize caches its byte count in the inherited memoizedSerializedSize.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RideLocation extends GeneratedMessageLite<RideLocation, RideLocation.Builder> implements RideLocationOrBuilder {
    public static final int ESTIMATED_DROPOFF_TIME_FIELD_NUMBER = 3;
    public static final int ESTIMATED_PICKUP_TIME_FIELD_NUMBER = 2;
    public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 4;
    /**
     * Created lazily in dynamicMethod's parser case. It is volatile so that a parser published
     * under the class lock is seen fully built by threads that read it without locking.
     */
    public static volatile Parser<RideLocation> PARSER;
    public static final int VEHICLE_LOCATION_FIELD_NUMBER = 1;
    /**
     * Shared prototype used by the parse methods, the builders and the clear methods. The static
     * block below makes it immutable right after construction.
     */
    public static final RideLocation DEFAULT_INSTANCE = new RideLocation();
    /**
     * Each string field starts empty, and an empty value is treated as unset: writeTo and
     * getSerializedSize leave it out.
     */
    public String estimatedDropoffTime_ = "";
    public String estimatedPickupTime_ = "";
    public String lastUpdateTime_ = "";
    /**
     * Null means unset. getVehicleLocation substitutes Point's default instance so that readers
     * never receive null.
     */
    public Point vehicleLocation_;

    static {
        // Runs once at class load, before any builder or parser can take this instance as its
        // starting point.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable front end over the RideLocation held in instance. Reads go straight to that
     * instance, and writes go through the message's private setters.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RideLocation, Builder> implements RideLocationOrBuilder {
        /**
         * Private, so builders are only obtained through newBuilder. Starting from
         * DEFAULT_INSTANCE means every field begins unset.
         */
        private Builder() {
            super(RideLocation.DEFAULT_INSTANCE);
        }

        @Override
        public Point getVehicleLocation() {
            return ((RideLocation) this.instance).getVehicleLocation();
        }

        public Builder setVehicleLocation(Point value) {
            // copyOnWrite comes before the change so that a message already returned by build is
            // not altered by this or any later call on the builder.
            copyOnWrite();
            ((RideLocation) this.instance).setVehicleLocation(value);
            return this;
        }

        /**
         * Keeps the result of building the given builder at this moment; later changes to that
         * builder do not reach this field.
         */
        public Builder setVehicleLocation(com.here.mobility.demand.v1.common.Point.Builder builderForValue) {
            copyOnWrite();
            ((RideLocation) this.instance).setVehicleLocation(builderForValue);
            return this;
        }

        /**
         * Merges rather than replaces; the message-level mergeVehicleLocation decides how the
         * current and the given Point combine.
         */
        public Builder mergeVehicleLocation(Point value) {
            copyOnWrite();
            ((RideLocation) this.instance).mergeVehicleLocation(value);
            return this;
        }

        public Builder clearVehicleLocation() {
            copyOnWrite();
            ((RideLocation) this.instance).clearVehicleLocation();
            return this;
        }

        @Override
        public boolean hasVehicleLocation() {
            return ((RideLocation) this.instance).hasVehicleLocation();
        }

        @Override
        public String getEstimatedPickupTime() {
            return ((RideLocation) this.instance).getEstimatedPickupTime();
        }

        @Override
        public com.google.protobuf.ByteString getEstimatedPickupTimeBytes() {
            return ((RideLocation) this.instance).getEstimatedPickupTimeBytes();
        }

        public Builder setEstimatedPickupTime(String value) {
            copyOnWrite();
            ((RideLocation) this.instance).setEstimatedPickupTime(value);
            return this;
        }

        /**
         * Throws for bytes that are not valid UTF-8 before anything is assigned, so the stored
         * pickup time keeps its previous value.
         */
        public Builder setEstimatedPickupTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideLocation) this.instance).setEstimatedPickupTimeBytes(value);
            return this;
        }

        public Builder clearEstimatedPickupTime() {
            copyOnWrite();
            ((RideLocation) this.instance).clearEstimatedPickupTime();
            return this;
        }

        @Override
        public String getEstimatedDropoffTime() {
            return ((RideLocation) this.instance).getEstimatedDropoffTime();
        }

        @Override
        public com.google.protobuf.ByteString getEstimatedDropoffTimeBytes() {
            return ((RideLocation) this.instance).getEstimatedDropoffTimeBytes();
        }

        public Builder setEstimatedDropoffTime(String value) {
            copyOnWrite();
            ((RideLocation) this.instance).setEstimatedDropoffTime(value);
            return this;
        }

        public Builder setEstimatedDropoffTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideLocation) this.instance).setEstimatedDropoffTimeBytes(value);
            return this;
        }

        public Builder clearEstimatedDropoffTime() {
            copyOnWrite();
            ((RideLocation) this.instance).clearEstimatedDropoffTime();
            return this;
        }

        @Override
        public String getLastUpdateTime() {
            return ((RideLocation) this.instance).getLastUpdateTime();
        }

        @Override
        public com.google.protobuf.ByteString getLastUpdateTimeBytes() {
            return ((RideLocation) this.instance).getLastUpdateTimeBytes();
        }

        public Builder setLastUpdateTime(String value) {
            copyOnWrite();
            ((RideLocation) this.instance).setLastUpdateTime(value);
            return this;
        }

        public Builder setLastUpdateTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideLocation) this.instance).setLastUpdateTimeBytes(value);
            return this;
        }

        public Builder clearLastUpdateTime() {
            copyOnWrite();
            ((RideLocation) this.instance).clearLastUpdateTime();
            return this;
        }
    }

    @Override
    public Point getVehicleLocation() {
        // When the field is unset this returns the shared default Point. Callers that must tell an
        // unset field from one holding an empty point therefore need hasVehicleLocation.
        return this.vehicleLocation_ == null ? Point.getDefaultInstance() : this.vehicleLocation_;
    }

    /**
     * Null is rejected here; clearVehicleLocation is the way to unset the field.
     */
    private void setVehicleLocation(Point value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vehicleLocation_ = value;
    }

    private void setVehicleLocation(com.here.mobility.demand.v1.common.Point.Builder builderForValue) {
        // Calls build on the given builder and stores the resulting Point; the builder itself is
        // not retained.
        this.vehicleLocation_ = (Point) builderForValue.build();
    }

    /**
     * If nothing or only the default Point is stored, the given value is kept as it is. Otherwise
     * the given point's set fields are merged over the current ones through a Point builder. For
     * example, a stored point with one field set, merged with an incoming point that sets a
     * different field, ends up with both fields set.
     */
    private void mergeVehicleLocation(Point value) {
        if (this.vehicleLocation_ == null || this.vehicleLocation_ == Point.getDefaultInstance()) {
            this.vehicleLocation_ = value;
        } else {
            // buildPartial skips the initialization check that build would perform.
            this.vehicleLocation_ = (Point) ((com.here.mobility.demand.v1.common.Point.Builder) Point.newBuilder(this.vehicleLocation_).mergeFrom(value)).buildPartial();
        }
    }

    /**
     * Back to null, so hasVehicleLocation turns false and writeTo omits field 1.
     */
    private void clearVehicleLocation() {
        this.vehicleLocation_ = null;
    }

    @Override
    public boolean hasVehicleLocation() {
        return this.vehicleLocation_ != null;
    }

    @Override
    public String getEstimatedPickupTime() {
        return this.estimatedPickupTime_;
    }

    @Override
    public com.google.protobuf.ByteString getEstimatedPickupTimeBytes() {
        // Encodes a fresh UTF-8 ByteString on every call; nothing is cached between calls.
        return com.google.protobuf.ByteString.copyFromUtf8(this.estimatedPickupTime_);
    }

    private void setEstimatedPickupTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.estimatedPickupTime_ = value;
    }

    private void setEstimatedPickupTimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on invalid UTF-8 before the assignment, so only well-formed text is ever stored
        // from bytes.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.estimatedPickupTime_ = value.toStringUtf8();
    }

    private void clearEstimatedPickupTime() {
        // Takes the value from the frozen default instance, which matches the field initializer. A
        // cleared field is therefore skipped on write, just like a never-set one.
        this.estimatedPickupTime_ = getDefaultInstance().getEstimatedPickupTime();
    }

    @Override
    public String getEstimatedDropoffTime() {
        return this.estimatedDropoffTime_;
    }

    @Override
    public com.google.protobuf.ByteString getEstimatedDropoffTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.estimatedDropoffTime_);
    }

    private void setEstimatedDropoffTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.estimatedDropoffTime_ = value;
    }

    private void setEstimatedDropoffTimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.estimatedDropoffTime_ = value.toStringUtf8();
    }

    private void clearEstimatedDropoffTime() {
        this.estimatedDropoffTime_ = getDefaultInstance().getEstimatedDropoffTime();
    }

    @Override
    public String getLastUpdateTime() {
        return this.lastUpdateTime_;
    }

    @Override
    public com.google.protobuf.ByteString getLastUpdateTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.lastUpdateTime_);
    }

    private void setLastUpdateTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lastUpdateTime_ = value;
    }

    private void setLastUpdateTimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lastUpdateTime_ = value.toStringUtf8();
    }

    private void clearLastUpdateTime() {
        this.lastUpdateTime_ = getDefaultInstance().getLastUpdateTime();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields go out in field-number order 1 to 4. The Point is written only when non-null and
        // each string only when non-empty, so a freshly created message writes no bytes.
        if (this.vehicleLocation_ != null) {
            output.writeMessage(1, getVehicleLocation());
        }
        if (!this.estimatedPickupTime_.isEmpty()) {
            output.writeString(2, getEstimatedPickupTime());
        }
        if (!this.estimatedDropoffTime_.isEmpty()) {
            output.writeString(3, getEstimatedDropoffTime());
        }
        if (!this.lastUpdateTime_.isEmpty()) {
            output.writeString(4, getLastUpdateTime());
        }
    }

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is a size computed earlier, and it is returned without
        // recounting.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // The conditions below mirror writeTo exactly. An enclosing message writes this size as a
        // length prefix, so if the two diverged the prefix would not match the bytes actually
        // written.
        int size = 0;
        if (this.vehicleLocation_ != null) {
            // Counts the tag, the length prefix and the nested Point's own serialized size.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getVehicleLocation());
        }
        if (!this.estimatedPickupTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getEstimatedPickupTime());
        }
        if (!this.estimatedDropoffTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getEstimatedDropoffTime());
        }
        if (!this.lastUpdateTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getLastUpdateTime());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static RideLocation parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype of the
        // type to build, then casts the result back to RideLocation.
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideLocation parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideLocation parseFrom(InputStream input) throws IOException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideLocation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideLocation parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix before the message bytes, so several messages can follow
        // one another on a single stream.
        return (RideLocation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideLocation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideLocation parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideLocation parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default gives a builder whose fields all start unset.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideLocation prototype) {
        // Copies the prototype's set fields into a fresh builder; the prototype itself is not
        // modified.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the raw ordinal of the runtime's request. Each case below is described by
        // what it does with arg0 and arg1.
        switch (method.ordinal()) {
            // Returns the default instance without inspecting any field.
            case 0:
                return DEFAULT_INSTANCE;
            // Merge pass: the Visitor taken from arg0 decides, field by field, whether this
            // message's value or other's is kept. For each string it is given flags saying whether
            // each side is non-empty.
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideLocation other = (RideLocation) arg1;
                this.vehicleLocation_ = visitor.visitMessage(this.vehicleLocation_, other.vehicleLocation_);
                this.estimatedPickupTime_ = visitor.visitString(!this.estimatedPickupTime_.isEmpty(), this.estimatedPickupTime_,
                        !other.estimatedPickupTime_.isEmpty(), other.estimatedPickupTime_);
                this.estimatedDropoffTime_ = visitor.visitString(!this.estimatedDropoffTime_.isEmpty(), this.estimatedDropoffTime_,
                        !other.estimatedDropoffTime_.isEmpty(), other.estimatedDropoffTime_);
                this.lastUpdateTime_ = visitor.visitString(!this.lastUpdateTime_.isEmpty(), this.lastUpdateTime_,
                        !other.lastUpdateTime_.isEmpty(), other.lastUpdateTime_);
                return this;
            }
            // Stream merge: reads fields from the CodedInputStream in arg0 into this instance.
            // Fields already set stay unchanged unless the input carries the same field again.
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                int done = 0;
                // Reads tagged fields until the end of input or a tag that cannot be skipped.
                while (done == 0) {
                    try {
                        // readTag returns 0 at the end of input, which falls through to done = 1
                        // and ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A wire tag is the field number times 8 plus the wire type. Field 1
                            // with the length-delimited type 2 gives 8 + 2 = 10, and fields 2 to 4
                            // likewise give 18, 26 and 34.
                            if (tag == 10) {
                                Point.Builder subBuilder;
                                // When a Point is already stored, the newly read one is merged
                                // into it. As a result, a field 1 that appears twice in the input
                                // combines both occurrences instead of keeping only the last.
                                if (this.vehicleLocation_ != null) {
                                    subBuilder = (Point.Builder) this.vehicleLocation_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.vehicleLocation_ = input.readMessage(Point.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.vehicleLocation_);
                                    this.vehicleLocation_ = (Point) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 18) {
                                // A repeated string field simply overwrites, so its last
                                // occurrence wins. readStringRequireUtf8 rejects invalid UTF-8.
                                this.estimatedPickupTime_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.estimatedDropoffTime_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 34) {
                                this.lastUpdateTime_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped and discarded. skipField returns false on
                            // an end-group tag, which also stops the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave this method unchecked, as a RuntimeException. A
                        // plain IOException is first wrapped in an InvalidProtocolBufferException
                        // carrying the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Returns null without changing any field.
            case 3:
                return null;
            // A new, mutable instance with every field unset.
            case 4:
                return new RideLocation();
            // A new Builder that starts from DEFAULT_INSTANCE.
            case 5:
                return new Builder();
            // Breaks to the final return of DEFAULT_INSTANCE, which is also where the stream-merge
            // case ends up.
            case 6:
                break;
            case 7:
                // Double-checked locking. The unlocked read serves every call after the first, and
                // the second read under the class lock keeps two threads from each creating a
                // parser.
                Parser<RideLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (RideLocation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any ordinal outside 0 to 7 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static RideLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RideLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
