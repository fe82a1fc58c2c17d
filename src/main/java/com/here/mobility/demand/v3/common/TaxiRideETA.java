package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Estimated time of processes related to the ride.
 * </pre>
 */
public final class TaxiRideETA extends
        GeneratedMessageLite<TaxiRideETA, TaxiRideETA.Builder> implements
        TaxiRideETAOrBuilder {
    /**
     * Field numbers 1 to 4 fix the wire tags matched in dynamicMethod. A tag is the field number
     * times 8 plus 2, the length-delimited wire type, so field 1 gives tag 10 and field 4 gives
     * tag 34. Renumbering a field means changing its tag case too.
     */
    public static final int ETA_TO_PICKUP_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. There is no separate presence flag, so hasEtaToPickup,
     * getEtaToPickup, writeTo and getSerializedSize all depend on this reference alone.
     */
    public UInt32Value etaToPickup_;
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    public boolean hasEtaToPickup() {
        return etaToPickup_ != null;
    }
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    public UInt32Value getEtaToPickup() {
        // Never returns null. An absent field reads as ka.a, so only hasEtaToPickup tells absence
        // apart from a stored value that is ka.a.
        return etaToPickup_ == null ? UInt32Value.getDefaultInstance() : etaToPickup_;
    }
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    private void setEtaToPickup(UInt32Value value) {
        // Null is refused here, so clearEtaToPickup is the only way to make the field absent
        // again.
        if (value == null) {
            throw new NullPointerException();
        }
        etaToPickup_ = value;
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    private void setEtaToPickup(
            UInt32Value.Builder builderForValue) {
        // There is no null check. A null builderForValue fails on the build call with a
        // NullPointerException.
        etaToPickup_ = builderForValue.build();
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    private void mergeEtaToPickup(UInt32Value value) {
        // If the current value is absent or is the ka.a object itself, value replaces it outright.
        // Otherwise value is merged onto a builder made from the current one, and the partial
        // build is stored.
        if (etaToPickup_ != null &&
                etaToPickup_ != UInt32Value.getDefaultInstance()) {
            etaToPickup_ =
                    (UInt32Value) UInt32Value.newBuilder(etaToPickup_).mergeFrom(value)
                            .buildPartial();
        } else {
            etaToPickup_ = value;
        }
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the pickup location.
     * </pre>
     */
    private void clearEtaToPickup() {  etaToPickup_ = null;
        
    }

    public static final int PICKUP_ETA_UPDATE_TIMESTAMP_FIELD_NUMBER = 2;
    public Timestamp pickupEtaUpdateTimestamp_;
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    public boolean hasPickupEtaUpdateTimestamp() {
        return pickupEtaUpdateTimestamp_ != null;
    }
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    public Timestamp getPickupEtaUpdateTimestamp() {
        // Same rule as getEtaToPickup: an absent field reads as ha.a, never null.
        return pickupEtaUpdateTimestamp_ == null ? Timestamp.getDefaultInstance() : pickupEtaUpdateTimestamp_;
    }
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    private void setPickupEtaUpdateTimestamp(Timestamp value) {
        // Null is refused here, so clearPickupEtaUpdateTimestamp is the only way back to absent.
        if (value == null) {
            throw new NullPointerException();
        }
        pickupEtaUpdateTimestamp_ = value;
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    private void setPickupEtaUpdateTimestamp(
            Timestamp.Builder builderForValue) {
        pickupEtaUpdateTimestamp_ = builderForValue.build();
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    private void mergePickupEtaUpdateTimestamp(Timestamp value) {
        // Same replace-or-merge rule as mergeEtaToPickup, with ha.a as the value that is replaced
        // outright.
        if (pickupEtaUpdateTimestamp_ != null &&
                pickupEtaUpdateTimestamp_ != Timestamp.getDefaultInstance()) {
            pickupEtaUpdateTimestamp_ =
                    (Timestamp) Timestamp.newBuilder(pickupEtaUpdateTimestamp_).mergeFrom(value)
                            .buildPartial();
        } else {
            pickupEtaUpdateTimestamp_ = value;
        }
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the pickup eta.
     * </pre>
     */
    private void clearPickupEtaUpdateTimestamp() {  pickupEtaUpdateTimestamp_ = null;
        
    }

    public static final int ETA_TO_DROPOFF_FIELD_NUMBER = 3;
    public UInt32Value etaToDropoff_;
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    public boolean hasEtaToDropoff() {
        return etaToDropoff_ != null;
    }
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    public UInt32Value getEtaToDropoff() {
        // An absent field reads as ka.a, never null.
        return etaToDropoff_ == null ? UInt32Value.getDefaultInstance() : etaToDropoff_;
    }
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    private void setEtaToDropoff(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        etaToDropoff_ = value;
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    private void setEtaToDropoff(
            UInt32Value.Builder builderForValue) {
        etaToDropoff_ = builderForValue.build();
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    private void mergeEtaToDropoff(UInt32Value value) {
        // Same replace-or-merge rule as mergeEtaToPickup.
        if (etaToDropoff_ != null &&
                etaToDropoff_ != UInt32Value.getDefaultInstance()) {
            etaToDropoff_ =
                    (UInt32Value) UInt32Value.newBuilder(etaToDropoff_).mergeFrom(value)
                            .buildPartial();
        } else {
            etaToDropoff_ = value;
        }
        
    }
    /**
     * <pre>
     * Estimated duration for car to reach the drop off location.
     * </pre>
     */
    private void clearEtaToDropoff() {  etaToDropoff_ = null;
        
    }

    public static final int DROPOFF_ETA_UPDATE_TIMESTAMP_FIELD_NUMBER = 4;
    public Timestamp dropoffEtaUpdateTimestamp_;
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    public boolean hasDropoffEtaUpdateTimestamp() {
        return dropoffEtaUpdateTimestamp_ != null;
    }
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    public Timestamp getDropoffEtaUpdateTimestamp() {
        // An absent field reads as ha.a, never null.
        return dropoffEtaUpdateTimestamp_ == null ? Timestamp.getDefaultInstance() : dropoffEtaUpdateTimestamp_;
    }
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    private void setDropoffEtaUpdateTimestamp(Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dropoffEtaUpdateTimestamp_ = value;
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    private void setDropoffEtaUpdateTimestamp(
            Timestamp.Builder builderForValue) {
        dropoffEtaUpdateTimestamp_ = builderForValue.build();
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    private void mergeDropoffEtaUpdateTimestamp(Timestamp value) {
        // Same replace-or-merge rule as mergeEtaToPickup, with ha.a as the value that is replaced
        // outright.
        if (dropoffEtaUpdateTimestamp_ != null &&
                dropoffEtaUpdateTimestamp_ != Timestamp.getDefaultInstance()) {
            dropoffEtaUpdateTimestamp_ =
                    (Timestamp) Timestamp.newBuilder(dropoffEtaUpdateTimestamp_).mergeFrom(value)
                            .buildPartial();
        } else {
            dropoffEtaUpdateTimestamp_ = value;
        }
        
    }
    /**
     * <pre>
     * Timestamp of the last update of the dropoff eta.
     * </pre>
     */
    private void clearDropoffEtaUpdateTimestamp() {  dropoffEtaUpdateTimestamp_ = null;
        
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only present fields are written, in ascending field-number order. getSerializedSize must
        // test the same four conditions with the same field numbers, or the cached size will not
        // match the bytes written.
        if (etaToPickup_ != null) {
            output.writeMessage(1, getEtaToPickup());
        }
        if (pickupEtaUpdateTimestamp_ != null) {
            output.writeMessage(2, getPickupEtaUpdateTimestamp());
        }
        if (etaToDropoff_ != null) {
            output.writeMessage(3, getEtaToDropoff());
        }
        if (dropoffEtaUpdateTimestamp_ != null) {
            output.writeMessage(4, getDropoffEtaUpdateTimestamp());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not yet computed. Any other value is returned without looking
        // at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (etaToPickup_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getEtaToPickup());
        }
        if (pickupEtaUpdateTimestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getPickupEtaUpdateTimestamp());
        }
        if (etaToDropoff_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getEtaToDropoff());
        }
        if (dropoffEtaUpdateTimestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getDropoffEtaUpdateTimestamp());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TaxiRideETA parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Every parse overload uses DEFAULT_INSTANCE as its prototype. The static block builds it
        // before any of these can run.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TaxiRideETA parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaxiRideETA parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideETA parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TaxiRideETA parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideETA parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TaxiRideETA parseFrom(
            ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideETA parseFrom(
            ByteString input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TaxiRideETA parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideETA parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TaxiRideETA prototype) {
        // Starts from the empty default and merges prototype in, so the result holds only the
        // fields present in prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * <pre>
     * Estimated time of processes related to the ride.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TaxiRideETA, Builder> implements
            TaxiRideETAOrBuilder {
        /**
         * Every builder starts from DEFAULT_INSTANCE. Each mutator below calls copyOnWrite before
         * touching instance and returns this for chaining. The message's private setters are
         * reached only from here, so new mutators should keep that order.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public boolean hasEtaToPickup() {
            return instance.hasEtaToPickup();
        }
        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public UInt32Value getEtaToPickup() {
            return instance.getEtaToPickup();
        }
        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public Builder setEtaToPickup(UInt32Value value) {
            copyOnWrite();
            instance.setEtaToPickup(value);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public Builder setEtaToPickup(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setEtaToPickup(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public Builder mergeEtaToPickup(UInt32Value value) {
            copyOnWrite();
            instance.mergeEtaToPickup(value);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the pickup location.
         * </pre>
         */
        public Builder clearEtaToPickup() {  copyOnWrite();
            instance.clearEtaToPickup();
            return this;
        }

        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public boolean hasPickupEtaUpdateTimestamp() {
            return instance.hasPickupEtaUpdateTimestamp();
        }
        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public Timestamp getPickupEtaUpdateTimestamp() {
            return instance.getPickupEtaUpdateTimestamp();
        }
        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public Builder setPickupEtaUpdateTimestamp(Timestamp value) {
            copyOnWrite();
            instance.setPickupEtaUpdateTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public Builder setPickupEtaUpdateTimestamp(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setPickupEtaUpdateTimestamp(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public Builder mergePickupEtaUpdateTimestamp(Timestamp value) {
            copyOnWrite();
            instance.mergePickupEtaUpdateTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the pickup eta.
         * </pre>
         */
        public Builder clearPickupEtaUpdateTimestamp() {  copyOnWrite();
            instance.clearPickupEtaUpdateTimestamp();
            return this;
        }

        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public boolean hasEtaToDropoff() {
            return instance.hasEtaToDropoff();
        }
        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public UInt32Value getEtaToDropoff() {
            return instance.getEtaToDropoff();
        }
        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public Builder setEtaToDropoff(UInt32Value value) {
            copyOnWrite();
            instance.setEtaToDropoff(value);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public Builder setEtaToDropoff(
                UInt32Value.Builder builderForValue) {
            copyOnWrite();
            instance.setEtaToDropoff(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public Builder mergeEtaToDropoff(UInt32Value value) {
            copyOnWrite();
            instance.mergeEtaToDropoff(value);
            return this;
        }
        /**
         * <pre>
         * Estimated duration for car to reach the drop off location.
         * </pre>
         */
        public Builder clearEtaToDropoff() {  copyOnWrite();
            instance.clearEtaToDropoff();
            return this;
        }

        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public boolean hasDropoffEtaUpdateTimestamp() {
            return instance.hasDropoffEtaUpdateTimestamp();
        }
        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public Timestamp getDropoffEtaUpdateTimestamp() {
            return instance.getDropoffEtaUpdateTimestamp();
        }
        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public Builder setDropoffEtaUpdateTimestamp(Timestamp value) {
            copyOnWrite();
            instance.setDropoffEtaUpdateTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public Builder setDropoffEtaUpdateTimestamp(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setDropoffEtaUpdateTimestamp(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public Builder mergeDropoffEtaUpdateTimestamp(Timestamp value) {
            copyOnWrite();
            instance.mergeDropoffEtaUpdateTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Timestamp of the last update of the dropoff eta.
         * </pre>
         */
        public Builder clearDropoffEtaUpdateTimestamp() {  copyOnWrite();
            instance.clearDropoffEtaUpdateTimestamp();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaxiRideETA();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value without checking any field.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing is frozen here, because all four fields are plain references with no
                // lists or maps.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Each field is combined with the matching field of other through the visitor, in
            // field-number order. A new field needs a line here as well.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                TaxiRideETA other = (TaxiRideETA) arg1;
                etaToPickup_ = visitor.visitMessage(
                        etaToPickup_,
                        other.etaToPickup_);
                pickupEtaUpdateTimestamp_ = visitor.visitMessage(
                        pickupEtaUpdateTimestamp_,
                        other.pickupEtaUpdateTimestamp_);
                etaToDropoff_ = visitor.visitMessage(
                        etaToDropoff_,
                        other.etaToDropoff_);
                dropoffEtaUpdateTimestamp_ = visitor.visitMessage(
                        dropoffEtaUpdateTimestamp_,
                        other.dropoffEtaUpdateTimestamp_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 0 ends the loop. Any other unmatched tag is handed to input.g, and a
                        // false result also ends the loop. Case order inside a switch does not
                        // affect matching, so placing default before 10 changes nothing.
                        int tag = input.readTag();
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
                            case 10: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // If field 1 was already read, the new occurrence is merged onto
                                // it instead of replacing it. A stream holding field 1 twice
                                // therefore yields the combination of both records.
                                if (etaToPickup_ != null) {
                                    subBuilder = etaToPickup_.toBuilder();
                                }
                                etaToPickup_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(etaToPickup_);
                                    etaToPickup_ = (UInt32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // Repeated occurrences of field 2 are merged the same way as field
                                // 1.
                                if (pickupEtaUpdateTimestamp_ != null) {
                                    subBuilder = pickupEtaUpdateTimestamp_.toBuilder();
                                }
                                pickupEtaUpdateTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(pickupEtaUpdateTimestamp_);
                                    pickupEtaUpdateTimestamp_ = (Timestamp) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 26: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // Repeated occurrences of field 3 are merged the same way as field
                                // 1.
                                if (etaToDropoff_ != null) {
                                    subBuilder = etaToDropoff_.toBuilder();
                                }
                                etaToDropoff_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(etaToDropoff_);
                                    etaToDropoff_ = (UInt32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 34: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // Repeated occurrences of field 4 are merged the same way as field
                                // 1.
                                if (dropoffEtaUpdateTimestamp_ != null) {
                                    subBuilder = dropoffEtaUpdateTimestamp_.toBuilder();
                                }
                                dropoffEtaUpdateTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dropoffEtaUpdateTimestamp_);
                                    dropoffEtaUpdateTimestamp_ = (Timestamp) subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures leave this method as a RuntimeException wrapping the M, so
                    // callers must unwrap the cause.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // An IOException is first turned into an M carrying only its message text, so
                    // the original exception is not kept as a cause.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                // Falls through to return the default instance.
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a thread that sees it non-null also sees a fully built
                // parser. The lock and the second null check ensure only one parser is created.
                if (PARSER == null) {
                    synchronized (TaxiRideETA.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                                    TaxiRideETA>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any method value without a case above throws here.
        throw new UnsupportedOperationException();
    }


    public static final TaxiRideETA DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TaxiRideETA();
        // Frozen once, before any builder or parse call uses it as a starting point. All later
        // changes go through builders.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TaxiRideETA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<TaxiRideETA> PARSER;

    public static Parser<TaxiRideETA> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
