/*
 * Holds a ride status update with two fields, an enum status number and a timestamp string, and
 * converts it to and from the protocol buffer wire format. Callers set values through the nested
 * Builder, which forwards each change to private setters on its own copy of the message. Reads go
 * through the getters shared with the companion interface. Every parse entry point hands
 * DEFAULT_INSTANCE to the library as a template, and the library calls back into dynamicMethod to
 * create instances, merge values and read fields. Serialization writes only fields that differ
 * from zero or the empty string, and the computed size is cached.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RideStatusUpdate extends
        GeneratedMessageLite<RideStatusUpdate, RideStatusUpdate.Builder> implements
        RideStatusUpdateOrBuilder {
    /**
     * Created lazily in dynamicMethod; volatile so that the double-checked locking there publishes
     * a fully built parser to other threads.
     */
    public static volatile Parser<RideStatusUpdate> PARSER;
    /**
     * Immutable template with status 0 and an empty timestamp; parsing, newBuilder and
     * clearTimestamp all start from it.
     */
    public static final RideStatusUpdate DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Raw wire number of the status, kept as an int so that numbers outside the enum survive a
     * parse and are written back out unchanged.
     */
    public int status_;
    /**
     * The initializer and the null-checking setters keep this non-null, which getSerializedSize,
     * writeTo and the merge rely on when they call isEmpty.
     */
    public String timestamp_ = "";

    public static RideStatusUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RideStatusUpdate, Builder> implements
            RideStatusUpdateOrBuilder {
        /**
         * Starts by pointing at the shared default; copyOnWrite in each setter swaps in a private
         * mutable copy before the first change, so the default is never altered.
         */
        private Builder() {
            super(RideStatusUpdate.DEFAULT_INSTANCE);
        }

        public Status getStatus() {
            return ((RideStatusUpdate) this.instance).getStatus();
        }

        /**
         * Setters return this for chaining; a null value makes the message setter throw
         * NullPointerException.
         */
        public Builder setStatus(Status value) {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).clearStatus();
            return this;
        }

        public int getStatusValue() {
            return ((RideStatusUpdate) this.instance).getStatusValue();
        }

        /**
         * Accepts any int, including numbers the enum lacks; getStatus then reports UNRECOGNIZED
         * for them.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).setStatusValue(value);
            return this;
        }

        public String getTimestamp() {
            return ((RideStatusUpdate) this.instance).getTimestamp();
        }

        public com.google.protobuf.ByteString getTimestampBytes() {
            return ((RideStatusUpdate) this.instance).getTimestampBytes();
        }

        public Builder setTimestamp(String value) {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).setTimestamp(value);
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before anything is stored.
         */
        public Builder setTimestampBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).setTimestampBytes(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            ((RideStatusUpdate) this.instance).clearTimestamp();
            return this;
        }
    }

    public enum Status implements Internal.EnumLite {
        UNKNOWN(0),
        PROCESSING(1),
        REJECTED(2),
        ACCEPTED(3),
        DRIVER_ASSIGNED(4),
        DRIVER_EN_ROUTE(5),
        AT_PICKUP(6),
        PASSENGER_ON_BOARD(7),
        AT_DROPOFF(8),
        COMPLETED(9),
        CANCELLED(10),
        /**
         * Stands for any stored number that forNumber cannot map; getStatus is where it is
         * returned.
         */
        UNRECOGNIZED(-1);
        
        public static final int ACCEPTED_VALUE = 3;
        public static final int AT_DROPOFF_VALUE = 8;
        public static final int AT_PICKUP_VALUE = 6;
        public static final int CANCELLED_VALUE = 10;
        public static final int COMPLETED_VALUE = 9;
        public static final int DRIVER_ASSIGNED_VALUE = 4;
        public static final int DRIVER_EN_ROUTE_VALUE = 5;
        public static final int PASSENGER_ON_BOARD_VALUE = 7;
        public static final int PROCESSING_VALUE = 1;
        public static final int REJECTED_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Lookup object handed to the library; it defers to forNumber, so unknown numbers give
         * null.
         */
        public static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
            public Status findValueByNumber(int number) {
                return Status.forNumber(number);
            }
        };
        public final int value;

        /**
         * Maps 0 through 10 to their constants; every other number, -1 included, gives null rather
         * than UNRECOGNIZED.
         */
        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return PROCESSING;
                case 2:
                    return REJECTED;
                case 3:
                    return ACCEPTED;
                case 4:
                    return DRIVER_ASSIGNED;
                case 5:
                    return DRIVER_EN_ROUTE;
                case 6:
                    return AT_PICKUP;
                case 7:
                    return PASSENGER_ON_BOARD;
                case 8:
                    return AT_DROPOFF;
                case 9:
                    return COMPLETED;
                case 10:
                    return CANCELLED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Status> internalGetValueMap() {
            return internalValueMap;
        }

        private Status(int value) {
            this.value = value;
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        public final int getNumber() {
            return this.value;
        }
    }

    static {
        // Made immutable once at class load so that its shared use as a template cannot change it.
        DEFAULT_INSTANCE = new RideStatusUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public Status getStatus() {
        // Example: a parsed status_ of 42 has no constant, so this returns UNRECOGNIZED while
        // getStatusValue still returns 42.
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatus(Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public int getStatusValue() {
        return this.status_;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    public String getTimestamp() {
        return this.timestamp_;
    }

    public com.google.protobuf.ByteString getTimestampBytes() {
        // Encodes the string as UTF-8 on every call; nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.timestamp_);
    }

    private void setTimestamp(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.timestamp_ = value;
    }

    private void setTimestampBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for invalid UTF-8, leaving timestamp_ unchanged.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.timestamp_ = value.toStringUtf8();
    }

    private void clearTimestamp() {
        // The default's timestamp is the empty string, so the field then counts as unset for
        // merging and serialization.
        this.timestamp_ = getDefaultInstance().getTimestamp();
    }

    public static RideStatusUpdate parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Each parse overload passes DEFAULT_INSTANCE as the template and throws
        // InvalidProtocolBufferException, or IOException for streams, on bad input.
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideStatusUpdate parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideStatusUpdate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideStatusUpdate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideStatusUpdate parseFrom(InputStream input) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusUpdate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another in the same
     * stream.
     */
    public static RideStatusUpdate parseDelimitedFrom(InputStream input) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusUpdate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideStatusUpdate parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusUpdate parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RideStatusUpdate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideStatusUpdate prototype) {
        // Fields that are zero or empty in prototype are not taken over by the merge and stay at
        // their defaults.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Parser<RideStatusUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single callback the library uses for instance creation, merging, parsing and parser lookup.
     * The branch is picked by the ordinal of the requested operation, so the case numbers must
     * follow that enum's order.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // Merge the other message's non-default fields into this one
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideStatusUpdate other = (RideStatusUpdate) arg1;
                // Presence is judged by value: a status of 0 and an empty timestamp are passed to
                // the visitor as unset.
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                this.timestamp_ = visitor.visitString(!this.timestamp_.isEmpty(), this.timestamp_,
                        !other.timestamp_.isEmpty(), other.timestamp_);
                return this;
            }
            case 2: {
                // Read fields from the stream until end of input or an unhandled tag
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field
                            // 2 with length-delimited wire type (2 << 3 | 2).
                            if (tag == 8) {
                                this.status_ = input.readInt32();
                                continue;
                            }
                            if (tag == 18) {
                                // Invalid UTF-8 raises a parse error instead of storing a broken
                                // string.
                                this.timestamp_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped and not kept; skipField returns false on
                            // an end-group tag, which also stops the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Checked exceptions are wrapped because dynamicMethod declares none;
                        // plain I/O errors are first turned into a protocol buffer parse error.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Case 3 returns null, and case 6 falls through to return the default instance without
            // doing anything else.
            case 3:
                return null;
            case 4:
                return new RideStatusUpdate();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null test inside the lock keeps two threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (RideStatusUpdate.class) {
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

    public int getSerializedSize() {
        // A value of -1 means the size is not yet computed; once it is stored, later calls return
        // it without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: status ACCEPTED (3) takes one tag byte plus one varint byte, 2 in all; a
        // timestamp "abc" adds a tag byte, a length byte and three bytes, 5, for a total of 7.
        if (this.status_ != Status.UNKNOWN.getNumber()) {
            size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.status_);
        }
        if (!this.timestamp_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getTimestamp());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Must match getSerializedSize field for field: the same skip rules and the same order,
        // field 1 then field 2.
        if (this.status_ != Status.UNKNOWN.getNumber()) {
            output.writeInt32(1, this.status_);
        }
        if (!this.timestamp_.isEmpty()) {
            output.writeString(2, getTimestamp());
        }
    }
}
