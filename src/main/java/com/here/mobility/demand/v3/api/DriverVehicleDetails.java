/*
 * Defines a protobuf-lite message with two optional sub-messages: driver details under field
 * number 1 and vehicle details under field number 2. Each is stored as a nullable reference, and
 * null means unset. The getters substitute the sub-message's default instance for null, while the
 * has-methods test for null. Builder calls copyOnWrite before every change and then uses the
 * static access helpers or the private setters and mergers on its wrapped instance. Parsing,
 * building and freezing all go through dynamicMethod, and the serialized size is computed once and
 * cached.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.DriverDetails;
import com.here.mobility.demand.v3.common.VehicleDetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class DriverVehicleDetails extends GeneratedMessageLite<DriverVehicleDetails, DriverVehicleDetails.Builder> implements DriverVehicleDetailsOrBuilder {
    public static final int DRIVER_DETAILS_FIELD_NUMBER = 1;
    /**
     * This is the shared empty message, with both fields null. The static block freezes it, and it
     * serves as the prototype for builders, parsers and every parseFrom overload.
     */
    public static final DriverVehicleDetails DEFAULT_INSTANCE = new DriverVehicleDetails();
    /**
     * GET_PARSER creates this lazily. It is volatile so that a reference published by one thread
     * is fully visible to others in the double-checked lock.
     */
    public static volatile Parser<DriverVehicleDetails> PARSER = null;
    public static final int VEHICLE_FIELD_NUMBER = 2;
    /**
     * Null means the field is unset. getDriverDetails then returns DriverDetails.DEFAULT_INSTANCE,
     * so only hasDriverDetails can tell an unset field from an empty one.
     */
    public DriverDetails driverDetails_;
    public VehicleDetails vehicle_;

    /**
     * Every read delegates to the wrapped instance. Every mutator first calls copyOnWrite, then
     * changes that instance, and returns this so that calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DriverVehicleDetails, Builder> implements DriverVehicleDetailsOrBuilder {
        public Builder() {
            super(DriverVehicleDetails.DEFAULT_INSTANCE);
        }

        /**
         * NEW_BUILDER calls this constructor as new Builder(null). The argument is ignored, so it
         * behaves exactly like the no-argument constructor.
         */
        public Builder(DriverVehicleDetails$1 unused) {
            super(DriverVehicleDetails.DEFAULT_INSTANCE);
        }

        /**
         * Clearing sets the field to null. hasDriverDetails then returns false, and writeTo and
         * getSerializedSize skip field 1.
         */
        public Builder clearDriverDetails() {
            copyOnWrite();
            DriverVehicleDetails.access$400((DriverVehicleDetails) this.instance);
            return this;
        }

        public Builder clearVehicle() {
            copyOnWrite();
            DriverVehicleDetails.access$800((DriverVehicleDetails) this.instance);
            return this;
        }

        public DriverDetails getDriverDetails() {
            return ((DriverVehicleDetails) this.instance).getDriverDetails();
        }

        public VehicleDetails getVehicle() {
            return ((DriverVehicleDetails) this.instance).getVehicle();
        }

        public boolean hasDriverDetails() {
            return ((DriverVehicleDetails) this.instance).hasDriverDetails();
        }

        public boolean hasVehicle() {
            return ((DriverVehicleDetails) this.instance).hasVehicle();
        }

        /**
         * The wrapped instance's mergeDriverDetails decides whether the value replaces the current
         * one or is merged into it.
         */
        public Builder mergeDriverDetails(DriverDetails value) {
            copyOnWrite();
            ((DriverVehicleDetails) this.instance).mergeDriverDetails(value);
            return this;
        }

        public Builder mergeVehicle(VehicleDetails value) {
            copyOnWrite();
            ((DriverVehicleDetails) this.instance).mergeVehicle(value);
            return this;
        }

        /**
         * The helper throws NullPointerException for a null value, after copyOnWrite has already
         * run.
         */
        public Builder setDriverDetails(DriverDetails value) {
            copyOnWrite();
            DriverVehicleDetails.access$100((DriverVehicleDetails) this.instance, value);
            return this;
        }

        public Builder setVehicle(VehicleDetails value) {
            copyOnWrite();
            DriverVehicleDetails.access$500((DriverVehicleDetails) this.instance, value);
            return this;
        }

        /**
         * This overload stores the result of builderForValue.build(). A null builder fails on that
         * call, and there is no explicit check.
         */
        public Builder setDriverDetails(DriverDetails.Builder builderForValue) {
            copyOnWrite();
            ((DriverVehicleDetails) this.instance).setDriverDetails(builderForValue);
            return this;
        }

        public Builder setVehicle(VehicleDetails.Builder builderForValue) {
            copyOnWrite();
            ((DriverVehicleDetails) this.instance).setVehicle(builderForValue);
            return this;
        }
    }

    static {
        // This runs once at class initialization, freezing the shared default before any builder
        // or parser uses it as a prototype.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DriverVehicleDetails access$000() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builder uses this static bridge to write the field on its instance. Rejecting null keeps the
     * unset state reachable only through the clear helpers.
     */
    public static void access$100(DriverVehicleDetails details, DriverDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        details.driverDetails_ = value;
    }

    /**
     * This bridge marks driver details as unset on the given instance.
     */
    public static void access$400(DriverVehicleDetails details) {
        details.driverDetails_ = null;
    }

    /**
     * This is the vehicle counterpart of access$100, with the same null rejection.
     */
    public static void access$500(DriverVehicleDetails details, VehicleDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        details.vehicle_ = value;
    }

    /**
     * This bridge marks the vehicle as unset on the given instance.
     */
    public static void access$800(DriverVehicleDetails details) {
        details.vehicle_ = null;
    }

    private void clearDriverDetails() {
        this.driverDetails_ = null;
    }

    private void clearVehicle() {
        this.vehicle_ = null;
    }

    public static DriverVehicleDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If the field is unset or holds the shared default, the value simply replaces it. Otherwise
     * the existing message is copied into a builder, the value is merged on top and the result is
     * built with buildPartial. For example, an existing message with only a name set, merged with
     * a value that has only a phone set, ends up with both. Where both set the same scalar, the
     * value's setting wins.
     */
    private void mergeDriverDetails(DriverDetails value) {
        if (this.driverDetails_ == null || this.driverDetails_ == DriverDetails.DEFAULT_INSTANCE) {
            this.driverDetails_ = value;
        } else {
            this.driverDetails_ = DriverDetails.newBuilder(this.driverDetails_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * Vehicle details are merged the same way as in mergeDriverDetails: replace when unset or
     * default, otherwise merge through a builder.
     */
    private void mergeVehicle(VehicleDetails value) {
        if (this.vehicle_ == null || this.vehicle_ == VehicleDetails.DEFAULT_INSTANCE) {
            this.vehicle_ = value;
        } else {
            this.vehicle_ = VehicleDetails.newBuilder(this.vehicle_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * This starts a builder from the frozen default instance, so both fields begin unset.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype is merged into a fresh builder, so every field it has set is copied over, and
     * fields it leaves unset stay unset.
     */
    public static Builder newBuilder(DriverVehicleDetails prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * This reads a length-prefixed message, the form written by writeDelimitedTo, from the stream.
     */
    public static DriverVehicleDetails parseDelimitedFrom(InputStream input) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DriverVehicleDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * This and the following parseFrom overloads parse the whole input with DEFAULT_INSTANCE as
     * the prototype. Malformed bytes surface as InvalidProtocolBufferException.
     */
    public static DriverVehicleDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DriverVehicleDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DriverVehicleDetails parseFrom(CodedInputStream input) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DriverVehicleDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DriverVehicleDetails parseFrom(InputStream input) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DriverVehicleDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DriverVehicleDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DriverVehicleDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DriverVehicleDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * This returns the lazily created parser from the GET_PARSER branch of dynamicMethod.
     */
    public static Parser<DriverVehicleDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDriverDetails(DriverDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.driverDetails_ = value;
    }

    /**
     * The built message is stored directly. Nothing checks for null here, so a null builder fails
     * when build() is called.
     */
    private void setDriverDetails(DriverDetails.Builder builderForValue) {
        this.driverDetails_ = (DriverDetails) builderForValue.build();
    }

    private void setVehicle(VehicleDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vehicle_ = value;
    }

    private void setVehicle(VehicleDetails.Builder builderForValue) {
        this.vehicle_ = (VehicleDetails) builderForValue.build();
    }

    // Cases are the ordinals of the method-to-invoke enum.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done;
        // The switch uses the raw ordinal. Each case comment names the constant expected at that
        // position.
        switch (method.ordinal()) {
            case 4: // NEW_MUTABLE_INSTANCE
                return new DriverVehicleDetails();
            case 0: // IS_INITIALIZED
                // Returning the non-null default instance is the answer given for the
                // initialization check.
                return DEFAULT_INSTANCE;
            case 3: // MAKE_IMMUTABLE
                return null;
            case 5: // NEW_BUILDER
                return new Builder(null);
            case 1: // VISIT
                // The visitor combines each field of this message with the same field of other and
                // stores the result back into this.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DriverVehicleDetails other = (DriverVehicleDetails) arg1;
                this.driverDetails_ = visitor.visitMessage(this.driverDetails_, other.driverDetails_);
                this.vehicle_ = visitor.visitMessage(this.vehicle_, other.vehicle_);
                return this;
            case 2: // MERGE_FROM_STREAM
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Tags follow the protobuf rule of field number shifted left by 3, ORed with the
                // wire type. So 10 is 1 << 3 | 2, a length-delimited field 1, and 18 is 2 << 3 |
                // 2, a length-delimited field 2. A tag of 0 marks the end of input.
                done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // When field 1 is already set, the newly read message is merged
                                // into the old one rather than replacing it. Repeated occurrences
                                // of the field on the wire therefore combine.
                                DriverDetails.Builder subBuilder = null;
                                if (this.driverDetails_ != null) {
                                    subBuilder = (DriverDetails.Builder) this.driverDetails_.toBuilder();
                                }
                                this.driverDetails_ = (DriverDetails) input.readMessage(DriverDetails.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.driverDetails_);
                                    this.driverDetails_ = (DriverDetails) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 18) {
                                // This is the same merge-on-repeat handling as field 1, applied to
                                // the vehicle.
                                VehicleDetails.Builder subBuilder = null;
                                if (this.vehicle_ != null) {
                                    subBuilder = (VehicleDetails.Builder) this.vehicle_.toBuilder();
                                }
                                this.vehicle_ = (VehicleDetails) input.readMessage(VehicleDetails.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.vehicle_);
                                    this.vehicle_ = (VehicleDetails) subBuilder.buildPartial();
                                }
                                continue;
                            }
                            // Skip unknown fields; stop when the field cannot be skipped.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // The loop is reached only for tag 0, or for a field that skipField
                        // refuses, and it ends the loop.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod returns Object and declares no checked exceptions, so
                        // parse errors leave wrapped in RuntimeException. A plain IOException is
                        // first turned into an InvalidProtocolBufferException that keeps its
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // The parsed fields now live in this. The returned default instance is only a
                // marker value.
                return DEFAULT_INSTANCE;
            case 6: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;
            case 7: // GET_PARSER
                // This is double-checked locking: the unsynchronized read skips the lock once the
                // parser exists, and the second check inside the lock stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (DriverVehicleDetails.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any ordinal outside 0 to 7 falls through to this branch.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DriverDetails getDriverDetails() {
        return this.driverDetails_ == null ? DriverDetails.DEFAULT_INSTANCE : this.driverDetails_;
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is returned as
        // is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (this.driverDetails_ != null) {
            // For a field that is set, computeMessageSize adds the tag size, the length varint and
            // the sub-message size. For example, a 5-byte driver message costs 1 + 1 + 5 = 7
            // bytes. Unset fields add nothing, so an empty message has size 0.
            i = 0 + CodedOutputStream.computeMessageSize(1, getDriverDetails());
        }
        if (this.vehicle_ != null) {
            i += CodedOutputStream.computeMessageSize(2, getVehicle());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public VehicleDetails getVehicle() {
        return this.vehicle_ == null ? VehicleDetails.DEFAULT_INSTANCE : this.vehicle_;
    }

    public boolean hasDriverDetails() {
        return this.driverDetails_ != null;
    }

    public boolean hasVehicle() {
        return this.vehicle_ != null;
    }

    /**
     * Only set fields are written, in field-number order, which keeps the output consistent with
     * the size that getSerializedSize computes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.driverDetails_ != null) {
            output.writeMessage(1, getDriverDetails());
        }
        if (this.vehicle_ != null) {
            output.writeMessage(2, getVehicle());
        }
    }
}
