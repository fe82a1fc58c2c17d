/*
 * Holds one ride-tracking record: a string tracking id plus seven nested messages (status log,
 * driver, vehicle, supplier, location and ETA, cancellation info, ride), using the protobuf-lite
 * runtime. Callers build instances through the nested Builder, which changes a private copy
 * through the outer class's private setters, and read them through getters that return a default
 * object instead of null. Records are turned into bytes by writeTo, with getSerializedSize sizing
 * them, and read back by the static parse methods. Those parse methods go through dynamicMethod,
 * which reads the stream tag by tag into a fresh mutable instance.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * The eight fields are independent and optional. A null message field or an empty id means the
 * field is absent. That absence decides what hasX reports, what writeTo emits and how a merge
 * treats the field.
 */
public final class RideTrackingDetails extends GeneratedMessageLite<RideTrackingDetails, RideTrackingDetails.Builder> implements RideTrackingDetailsOrBuilder {
    /**
     * These are the wire field numbers. They must match the literal numbers used in writeTo and
     * getSerializedSize, and the tags decoded in dynamicMethod, where tag = (number << 3) | 2.
     */
    public static final int CANCELLATION_INFO_FIELD_NUMBER = 7;
    /**
     * Shared, frozen prototype. Parsing, newBuilder and the Builder constructor all start from it,
     * and getDefaultInstance returns this same object.
     */
    public static final RideTrackingDetails DEFAULT_INSTANCE = new RideTrackingDetails();
    public static final int DRIVER_FIELD_NUMBER = 3;
    public static final int LOCATION_AND_ETA_FIELD_NUMBER = 6;
    /**
     * Created lazily on the first GET_PARSER request. It is volatile so that the double-checked
     * lock in dynamicMethod publishes a fully built parser to other threads.
     */
    public static volatile Parser<RideTrackingDetails> PARSER = null;
    public static final int RIDE_FIELD_NUMBER = 8;
    public static final int RIDE_TRACKING_ID_FIELD_NUMBER = 1;
    public static final int STATUS_LOG_FIELD_NUMBER = 2;
    public static final int SUPPLIER_FIELD_NUMBER = 5;
    public static final int VEHICLE_FIELD_NUMBER = 4;
    /**
     * Each message field stays null until set, merged or parsed. Getters hide the null behind the
     * type's default instance, so only hasX tells "unset" apart from "set to an empty message".
     */
    public CancellationInfo cancellationInfo_;
    public DriverDetails driver_;
    public RideLocation locationAndEta_;
    public Ride ride_;
    /**
     * Starts empty rather than null. An empty id is treated as unset: it is skipped by writeTo and
     * getSerializedSize and ignored when visiting.
     */
    public String rideTrackingId_ = "";
    public RideStatusLog statusLog_;
    public Supplier supplier_;
    public Vehicle vehicle_;

    /**
     * Mutable front end for the outer class. Every mutator first calls copyOnWrite, then forwards
     * to the matching private method on the wrapped instance, then returns this so calls can be
     * chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RideTrackingDetails, Builder> implements RideTrackingDetailsOrBuilder {
        /**
         * Private, so builders come only from newBuilder or the NEW_BUILDER case of dynamicMethod.
         * The wrapped instance starts as a copy based on the frozen default.
         */
        private Builder() {
            super(RideTrackingDetails.DEFAULT_INSTANCE);
        }

        public String getRideTrackingId() {
            // Reads go straight to the wrapped instance without copying, so they see every change
            // made so far through this builder.
            return this.instance.getRideTrackingId();
        }

        public com.google.protobuf.ByteString getRideTrackingIdBytes() {
            return this.instance.getRideTrackingIdBytes();
        }

        public Builder setRideTrackingId(String value) {
            // copyOnWrite lets the runtime replace the wrapped instance with a private mutable
            // copy if it is currently shared, for example after build(). A message that was
            // already built therefore does not change when this builder is changed later.
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setRideTrackingId(value);
            return this;
        }

        public Builder setRideTrackingIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setRideTrackingIdBytes(value);
            return this;
        }

        public RideStatusLog getStatusLog() {
            return this.instance.getStatusLog();
        }

        public Builder setStatusLog(RideStatusLog value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setStatusLog(value);
            return this;
        }

        /**
         * Takes the sub-builder's build() at call time. Later edits to that sub-builder do not
         * reach this record unless this setter is called again.
         */
        public Builder setStatusLog(com.here.mobility.demand.v2.common.RideStatusLog.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setStatusLog(builderForValue);
            return this;
        }

        /**
         * Combines the given log with any non-default one already held, instead of replacing it;
         * see the outer mergeStatusLog.
         */
        public Builder mergeStatusLog(RideStatusLog value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeStatusLog(value);
            return this;
        }

        public boolean hasStatusLog() {
            return this.instance.hasStatusLog();
        }

        /**
         * After clearing, hasStatusLog returns false and getStatusLog returns the default log.
         */
        public Builder clearStatusLog() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearStatusLog();
            return this;
        }

        public DriverDetails getDriver() {
            return this.instance.getDriver();
        }

        /**
         * The driver accessors follow the same pattern as the status log ones, with the same null
         * check and merge rules, delegated to the outer class.
         */
        public Builder setDriver(DriverDetails value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setDriver(value);
            return this;
        }

        public Builder setDriver(com.here.mobility.demand.v2.common.DriverDetails.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setDriver(builderForValue);
            return this;
        }

        public Builder mergeDriver(DriverDetails value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeDriver(value);
            return this;
        }

        public boolean hasDriver() {
            return this.instance.hasDriver();
        }

        public Builder clearDriver() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearDriver();
            return this;
        }

        public Vehicle getVehicle() {
            return this.instance.getVehicle();
        }

        /**
         * The vehicle setter throws NullPointerException on null, through the outer setVehicle.
         */
        public Builder setVehicle(Vehicle value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setVehicle(value);
            return this;
        }

        public Builder setVehicle(com.here.mobility.demand.v2.common.Vehicle.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setVehicle(builderForValue);
            return this;
        }

        public Builder mergeVehicle(Vehicle value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeVehicle(value);
            return this;
        }

        public boolean hasVehicle() {
            return this.instance.hasVehicle();
        }

        public Builder clearVehicle() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearVehicle();
            return this;
        }

        public Supplier getSupplier() {
            return this.instance.getSupplier();
        }

        /**
         * The supplier accessors behave like the other message fields: set replaces, merge
         * combines, clear resets to absent.
         */
        public Builder setSupplier(Supplier value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setSupplier(value);
            return this;
        }

        public Builder setSupplier(com.here.mobility.demand.v2.common.Supplier.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setSupplier(builderForValue);
            return this;
        }

        public Builder mergeSupplier(Supplier value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeSupplier(value);
            return this;
        }

        public boolean hasSupplier() {
            return this.instance.hasSupplier();
        }

        public Builder clearSupplier() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearSupplier();
            return this;
        }

        public RideLocation getLocationAndEta() {
            return this.instance.getLocationAndEta();
        }

        /**
         * Location-and-ETA is field 6 on the wire, and it is handled exactly like the other nested
         * messages.
         */
        public Builder setLocationAndEta(RideLocation value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setLocationAndEta(value);
            return this;
        }

        public Builder setLocationAndEta(com.here.mobility.demand.v2.common.RideLocation.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setLocationAndEta(builderForValue);
            return this;
        }

        public Builder mergeLocationAndEta(RideLocation value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeLocationAndEta(value);
            return this;
        }

        public boolean hasLocationAndEta() {
            return this.instance.hasLocationAndEta();
        }

        public Builder clearLocationAndEta() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearLocationAndEta();
            return this;
        }

        public CancellationInfo getCancellationInfo() {
            return this.instance.getCancellationInfo();
        }

        /**
         * Cancellation info is field 7, and it is stored only when set or parsed.
         */
        public Builder setCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setCancellationInfo(value);
            return this;
        }

        public Builder setCancellationInfo(com.here.mobility.demand.v2.common.CancellationInfo.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setCancellationInfo(builderForValue);
            return this;
        }

        public Builder mergeCancellationInfo(CancellationInfo value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeCancellationInfo(value);
            return this;
        }

        public boolean hasCancellationInfo() {
            return this.instance.hasCancellationInfo();
        }

        public Builder clearCancellationInfo() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearCancellationInfo();
            return this;
        }

        public Ride getRide() {
            return this.instance.getRide();
        }

        /**
         * Ride is field 8, the last field written by writeTo.
         */
        public Builder setRide(Ride value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setRide(value);
            return this;
        }

        public Builder setRide(com.here.mobility.demand.v2.common.Ride.Builder builderForValue) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).setRide(builderForValue);
            return this;
        }

        public Builder mergeRide(Ride value) {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).mergeRide(value);
            return this;
        }

        public boolean hasRide() {
            return this.instance.hasRide();
        }

        public Builder clearRide() {
            copyOnWrite();
            ((RideTrackingDetails) this.instance).clearRide();
            return this;
        }
    }

    static {
        // Freezes the shared prototype so that no code path can change it in place. Builders and
        // parsers that start from it work on copies.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public String getRideTrackingId() {
        return this.rideTrackingId_;
    }

    public com.google.protobuf.ByteString getRideTrackingIdBytes() {
        // Encodes the String to UTF-8 again on every call; nothing is cached. An empty id gives an
        // empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(this.rideTrackingId_);
    }

    private void setRideTrackingId(String value) {
        // The id must never be null, because writeTo and getSerializedSize call isEmpty on it
        // without a check. To unset the id, pass an empty string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.rideTrackingId_ = value;
    }

    private void setRideTrackingIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding. The stored String then encodes
        // back to the same bytes.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rideTrackingId_ = value.toStringUtf8();
    }

    public RideStatusLog getStatusLog() {
        // Never returns null. With no log set, callers get the shared default RideStatusLog, which
        // carries no data.
        return this.statusLog_ == null ? RideStatusLog.getDefaultInstance() : this.statusLog_;
    }

    private void setStatusLog(RideStatusLog value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.statusLog_ = value;
    }

    private void setStatusLog(com.here.mobility.demand.v2.common.RideStatusLog.Builder builderForValue) {
        // Stores the builder's build() result. A null builder fails with NullPointerException at
        // the build() call, not through an explicit check.
        this.statusLog_ = builderForValue.build();
    }

    private void mergeStatusLog(RideStatusLog value) {
        // With nothing set, or only the identical default instance, the incoming value is simply
        // stored. Otherwise the two are merged field by field through a builder: fields set in
        // value override, and unset ones keep the old content.
        if (this.statusLog_ == null || this.statusLog_ == RideStatusLog.getDefaultInstance()) {
            this.statusLog_ = value;
        } else {
            // buildPartial is used so the merge result is taken as is, without a check that would
            // fail on missing parts.
            this.statusLog_ = RideStatusLog.newBuilder(this.statusLog_).mergeFrom(value).buildPartial();
        }
    }

    private void clearStatusLog() {
        // Resetting to null is what makes hasStatusLog false and what removes field 2 from the
        // serialized form.
        this.statusLog_ = null;
    }

    public boolean hasStatusLog() {
        // Reports whether the field is present, not whether it holds data. A log set to an empty
        // message still counts as present.
        return this.statusLog_ != null;
    }

    public DriverDetails getDriver() {
        // Same default-instance fallback as getStatusLog, so getDriver().someGetter() is always
        // callable.
        return this.driver_ == null ? DriverDetails.getDefaultInstance() : this.driver_;
    }

    private void setDriver(DriverDetails value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.driver_ = value;
    }

    private void setDriver(com.here.mobility.demand.v2.common.DriverDetails.Builder builderForValue) {
        this.driver_ = builderForValue.build();
    }

    private void mergeDriver(DriverDetails value) {
        // Same merge rule as mergeStatusLog. The first non-default driver is stored as given;
        // later ones are merged into it.
        if (this.driver_ == null || this.driver_ == DriverDetails.getDefaultInstance()) {
            this.driver_ = value;
        } else {
            this.driver_ = DriverDetails.newBuilder(this.driver_).mergeFrom(value).buildPartial();
        }
    }

    private void clearDriver() {
        this.driver_ = null;
    }

    public boolean hasDriver() {
        return this.driver_ != null;
    }

    public Vehicle getVehicle() {
        // Returns Vehicle.getDefaultInstance() while no vehicle is set; hasVehicle tells the two
        // cases apart.
        return this.vehicle_ == null ? Vehicle.getDefaultInstance() : this.vehicle_;
    }

    private void setVehicle(Vehicle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vehicle_ = value;
    }

    private void setVehicle(com.here.mobility.demand.v2.common.Vehicle.Builder builderForValue) {
        this.vehicle_ = builderForValue.build();
    }

    private void mergeVehicle(Vehicle value) {
        // Reference comparison with the default instance: an equal but distinct empty Vehicle is
        // merged through a builder instead of being replaced.
        if (this.vehicle_ == null || this.vehicle_ == Vehicle.getDefaultInstance()) {
            this.vehicle_ = value;
        } else {
            this.vehicle_ = Vehicle.newBuilder(this.vehicle_).mergeFrom(value).buildPartial();
        }
    }

    private void clearVehicle() {
        this.vehicle_ = null;
    }

    public boolean hasVehicle() {
        return this.vehicle_ != null;
    }

    public Supplier getSupplier() {
        // Falls back to the default Supplier while supplier_ is null.
        return this.supplier_ == null ? Supplier.getDefaultInstance() : this.supplier_;
    }

    private void setSupplier(Supplier value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.supplier_ = value;
    }

    private void setSupplier(com.here.mobility.demand.v2.common.Supplier.Builder builderForValue) {
        this.supplier_ = builderForValue.build();
    }

    private void mergeSupplier(Supplier value) {
        // A supplier that was set earlier, even to an empty value, is merged with the new one and
        // not overwritten.
        if (this.supplier_ == null || this.supplier_ == Supplier.getDefaultInstance()) {
            this.supplier_ = value;
        } else {
            this.supplier_ = Supplier.newBuilder(this.supplier_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSupplier() {
        this.supplier_ = null;
    }

    public boolean hasSupplier() {
        return this.supplier_ != null;
    }

    public RideLocation getLocationAndEta() {
        // Never returns null. The default RideLocation stands in until a location is set or
        // parsed.
        return this.locationAndEta_ == null ? RideLocation.getDefaultInstance() : this.locationAndEta_;
    }

    private void setLocationAndEta(RideLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locationAndEta_ = value;
    }

    private void setLocationAndEta(com.here.mobility.demand.v2.common.RideLocation.Builder builderForValue) {
        this.locationAndEta_ = builderForValue.build();
    }

    private void mergeLocationAndEta(RideLocation value) {
        // Same merge rule as the other nested messages, applied to the location field.
        if (this.locationAndEta_ == null || this.locationAndEta_ == RideLocation.getDefaultInstance()) {
            this.locationAndEta_ = value;
        } else {
            this.locationAndEta_ = RideLocation.newBuilder(this.locationAndEta_).mergeFrom(value).buildPartial();
        }
    }

    private void clearLocationAndEta() {
        this.locationAndEta_ = null;
    }

    public boolean hasLocationAndEta() {
        return this.locationAndEta_ != null;
    }

    public CancellationInfo getCancellationInfo() {
        // Returns the default CancellationInfo while none is set.
        return this.cancellationInfo_ == null ? CancellationInfo.getDefaultInstance() : this.cancellationInfo_;
    }

    private void setCancellationInfo(CancellationInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancellationInfo_ = value;
    }

    private void setCancellationInfo(com.here.mobility.demand.v2.common.CancellationInfo.Builder builderForValue) {
        this.cancellationInfo_ = builderForValue.build();
    }

    private void mergeCancellationInfo(CancellationInfo value) {
        // Merges into existing cancellation info when present, and stores the value directly
        // otherwise.
        if (this.cancellationInfo_ == null || this.cancellationInfo_ == CancellationInfo.getDefaultInstance()) {
            this.cancellationInfo_ = value;
        } else {
            this.cancellationInfo_ = CancellationInfo.newBuilder(this.cancellationInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCancellationInfo() {
        this.cancellationInfo_ = null;
    }

    public boolean hasCancellationInfo() {
        return this.cancellationInfo_ != null;
    }

    public Ride getRide() {
        // Returns the default Ride while none is set.
        return this.ride_ == null ? Ride.getDefaultInstance() : this.ride_;
    }

    private void setRide(Ride value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ride_ = value;
    }

    private void setRide(com.here.mobility.demand.v2.common.Ride.Builder builderForValue) {
        this.ride_ = builderForValue.build();
    }

    private void mergeRide(Ride value) {
        // Same merge rule for the ride field. The first real value is kept by reference.
        if (this.ride_ == null || this.ride_ == Ride.getDefaultInstance()) {
            this.ride_ = value;
        } else {
            this.ride_ = Ride.newBuilder(this.ride_).mergeFrom(value).buildPartial();
        }
    }

    private void clearRide() {
        this.ride_ = null;
    }

    public boolean hasRide() {
        return this.ride_ != null;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes the fields in ascending field-number order and skips absent ones. The id is
        // written only when non-empty, and each message only when its field is non-null, even if
        // that message is empty.
        if (!this.rideTrackingId_.isEmpty()) {
            output.writeString(1, getRideTrackingId());
        }
        if (this.statusLog_ != null) {
            // getStatusLog is non-null here because statusLog_ was just checked, so the message
            // written is the stored one.
            output.writeMessage(2, getStatusLog());
        }
        if (this.driver_ != null) {
            output.writeMessage(3, getDriver());
        }
        if (this.vehicle_ != null) {
            output.writeMessage(4, getVehicle());
        }
        if (this.supplier_ != null) {
            output.writeMessage(5, getSupplier());
        }
        if (this.locationAndEta_ != null) {
            output.writeMessage(6, getLocationAndEta());
        }
        if (this.cancellationInfo_ != null) {
            output.writeMessage(7, getCancellationInfo());
        }
        if (this.ride_ != null) {
            output.writeMessage(8, getRide());
        }
    }

    public int getSerializedSize() {
        // The value -1 means "not computed yet". Any other value is the cached result of an
        // earlier call, which is sound only while this instance is no longer changed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Size contributions must follow the same presence rules as writeTo. Otherwise, length
        // prefixes computed from this value would not match the bytes written.
        if (!this.rideTrackingId_.isEmpty()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideTrackingId());
        }
        if (this.statusLog_ != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size. For example, an empty but present log adds 2 bytes: one for tag 18 and one for
            // length 0.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getStatusLog());
        }
        if (this.driver_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getDriver());
        }
        if (this.vehicle_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getVehicle());
        }
        if (this.supplier_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getSupplier());
        }
        if (this.locationAndEta_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getLocationAndEta());
        }
        if (this.cancellationInfo_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getCancellationInfo());
        }
        if (this.ride_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getRide());
        }
        // Caches the total so that repeated calls, such as one from an outer message that nests
        // this record, cost nothing after the first.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static RideTrackingDetails parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload hands DEFAULT_INSTANCE to the runtime as the prototype. The runtime
        // then fills a new mutable instance through the MERGE_FROM_STREAM case below.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideTrackingDetails parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideTrackingDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideTrackingDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideTrackingDetails parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideTrackingDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one record. This allows
     * several records to be read one after another from the same stream.
     */
    public static RideTrackingDetails parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideTrackingDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideTrackingDetails parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideTrackingDetails parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the frozen default, so the first mutation makes a private copy through
        // copyOnWrite.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideTrackingDetails prototype) {
        // Copies every present field of prototype into a fresh builder. Changing the builder never
        // affects prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static RideTrackingDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RideTrackingDetails> parser() {
        // Goes through GET_PARSER, so every caller shares the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single entry point that the protobuf-lite base class calls for per-type behaviour. The
     * method argument selects the case, and the meaning of arg0 and arg1 depends on that case.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Returns a non-null object for every instance without looking at any field.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Does no extra work; the record holds only a String and message references.
                return null;
            case NEW_MUTABLE_INSTANCE:
                // Blank instance that a parser or builder then fills; it starts with an empty id
                // and all message fields null.
                return new RideTrackingDetails();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // For VISIT, arg0 is the visitor and arg1 is the record whose values are combined
                // into this one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideTrackingDetails other = (RideTrackingDetails) arg1;
                // The presence flags passed here are "non-empty" tests (isEmpty() ^ true is the
                // same as !isEmpty()). The visitor can then skip an empty id in other instead of
                // copying it.
                this.rideTrackingId_ = visitor.visitString(this.rideTrackingId_.isEmpty() ^ true, this.rideTrackingId_, other.rideTrackingId_.isEmpty() ^ true, other.rideTrackingId_);
                // visitMessage receives both references, null or not. The visitor decides whether
                // to keep, replace or merge, and its result becomes the new field value.
                this.statusLog_ = visitor.visitMessage(this.statusLog_, other.statusLog_);
                this.driver_ = visitor.visitMessage(this.driver_, other.driver_);
                this.vehicle_ = visitor.visitMessage(this.vehicle_, other.vehicle_);
                this.supplier_ = visitor.visitMessage(this.supplier_, other.supplier_);
                this.locationAndEta_ = visitor.visitMessage(this.locationAndEta_, other.locationAndEta_);
                this.cancellationInfo_ = visitor.visitMessage(this.cancellationInfo_, other.cancellationInfo_);
                this.ride_ = visitor.visitMessage(this.ride_, other.ride_);
                return this;
            case MERGE_FROM_STREAM:
                // For MERGE_FROM_STREAM, arg0 is the input and arg1 is the extension registry.
                // Values read here are stored on this instance.
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs the field number and the wire type. All fields here use
                        // wire type 2, the length-delimited type, so tag = number * 8 + 2.
                        int tag = input.readTag();
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 = (1 << 3) | 2, the tracking id. The library's UTF-8-checking
                            // read is used, and a repeated occurrence simply replaces the earlier
                            // id.
                            this.rideTrackingId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 = (2 << 3) | 2, the status log. If a log was already read,
                            // its builder is kept so that a second occurrence merges into the
                            // first instead of replacing it.
                            GeneratedMessageLite.Builder subBuilder = null;
                            if (this.statusLog_ != null) {
                                subBuilder = (com.here.mobility.demand.v2.common.RideStatusLog.Builder) this.statusLog_.toBuilder();
                            }
                            // Parses the nested bytes alone into a new message, using the registry
                            // for any extensions.
                            this.statusLog_ = input.readMessage(RideStatusLog.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                // Combines the earlier occurrence with the new one. The result is
                                // the same as if both chunks had arrived as one message.
                                subBuilder.mergeFrom(this.statusLog_);
                                this.statusLog_ = (RideStatusLog) subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            // Tag 26 = (3 << 3) | 2, the driver. It follows the same
                            // keep-then-merge steps as the status log.
                            GeneratedMessageLite.Builder subBuilder2 = null;
                            if (this.driver_ != null) {
                                subBuilder2 = (com.here.mobility.demand.v2.common.DriverDetails.Builder) this.driver_.toBuilder();
                            }
                            this.driver_ = input.readMessage(DriverDetails.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.driver_);
                                this.driver_ = (DriverDetails) subBuilder2.buildPartial();
                            }
                        } else if (tag == 34) {
                            // Tag 34 = (4 << 3) | 2, the vehicle.
                            GeneratedMessageLite.Builder subBuilder3 = null;
                            if (this.vehicle_ != null) {
                                subBuilder3 = (com.here.mobility.demand.v2.common.Vehicle.Builder) this.vehicle_.toBuilder();
                            }
                            this.vehicle_ = input.readMessage(Vehicle.parser(), extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(this.vehicle_);
                                this.vehicle_ = (Vehicle) subBuilder3.buildPartial();
                            }
                        } else if (tag == 42) {
                            // Tag 42 = (5 << 3) | 2, the supplier.
                            GeneratedMessageLite.Builder subBuilder4 = null;
                            if (this.supplier_ != null) {
                                subBuilder4 = (com.here.mobility.demand.v2.common.Supplier.Builder) this.supplier_.toBuilder();
                            }
                            this.supplier_ = input.readMessage(Supplier.parser(), extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.supplier_);
                                this.supplier_ = (Supplier) subBuilder4.buildPartial();
                            }
                        } else if (tag == 50) {
                            // Tag 50 = (6 << 3) | 2, the location and ETA.
                            GeneratedMessageLite.Builder subBuilder5 = null;
                            if (this.locationAndEta_ != null) {
                                subBuilder5 = (com.here.mobility.demand.v2.common.RideLocation.Builder) this.locationAndEta_.toBuilder();
                            }
                            this.locationAndEta_ = input.readMessage(RideLocation.parser(), extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom(this.locationAndEta_);
                                this.locationAndEta_ = (RideLocation) subBuilder5.buildPartial();
                            }
                        } else if (tag == 58) {
                            // Tag 58 = (7 << 3) | 2, the cancellation info.
                            GeneratedMessageLite.Builder subBuilder6 = null;
                            if (this.cancellationInfo_ != null) {
                                subBuilder6 = (com.here.mobility.demand.v2.common.CancellationInfo.Builder) this.cancellationInfo_.toBuilder();
                            }
                            this.cancellationInfo_ = input.readMessage(CancellationInfo.parser(), extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(this.cancellationInfo_);
                                this.cancellationInfo_ = (CancellationInfo) subBuilder6.buildPartial();
                            }
                        } else if (tag == 66) {
                            // Tag 66 = (8 << 3) | 2, the ride.
                            GeneratedMessageLite.Builder subBuilder7 = null;
                            if (this.ride_ != null) {
                                subBuilder7 = (com.here.mobility.demand.v2.common.Ride.Builder) this.ride_.toBuilder();
                            }
                            this.ride_ = input.readMessage(Ride.parser(), extensionRegistry);
                            if (subBuilder7 != null) {
                                subBuilder7.mergeFrom(this.ride_);
                                this.ride_ = (Ride) subBuilder7.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // Unknown tags are skipped and parsing goes on. skipField returns
                            // false on an end-group tag, which stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors leave this method wrapped in an unchecked
                        // RuntimeException. The parse entry points in the runtime receive them
                        // through that wrapper.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // keeping only the message text, so both failure kinds arrive in the same
                        // form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // falls through to return the default instance
            case GET_DEFAULT_INSTANCE:
                // Also reached after a completed stream merge. The parsed values are already
                // stored in this instance's fields.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. The unlocked test avoids taking the class lock once the
                // parser exists, and the locked test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (RideTrackingDetails.class) {
                        if (PARSER == null) {
                            // The parser creates each new record from DEFAULT_INSTANCE, so parsing
                            // always starts from an empty id and null message fields.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request not handled above is rejected with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
