/*
 * Holds one public transport stop as a lite protocol buffer message: a nested station location
 * plus arrival and departure times kept as strings. Instances change only through the nested
 * Builder, whose mutators call copyOnWrite and then the private setters here, so the shared frozen
 * DEFAULT_INSTANCE is left as is. Output goes through getSerializedSize and writeTo, which handle
 * fields 1 to 3 in order and skip unset ones. Input goes through the static parse methods, which
 * pass DEFAULT_INSTANCE to the protobuf runtime. dynamicMethod answers the runtime's requests for
 * new instances, builders, the parser, and the reading and merging of fields.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class PublicTransportStop extends GeneratedMessageLite<PublicTransportStop, PublicTransportStop.Builder>
        implements PublicTransportStopOrBuilder {
    public static final int ARRIVAL_TIME_FIELD_NUMBER = 2;
    public static final int DEPARTURE_TIME_FIELD_NUMBER = 3;
    public static final PublicTransportStop DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod under a class lock; volatile so a thread that sees
     * it non-null also sees a fully built parser.
     */
    public static volatile Parser<PublicTransportStop> PARSER = null;
    public static final int STATION_LOCATION_FIELD_NUMBER = 1;
    /**
     * Empty means unset: writeTo and getSerializedSize skip it. The setters reject null, so the
     * field is never null.
     */
    public String arrivalTime_ = "";
    public String departureTime_ = "";
    /**
     * Null means unset; hasStationLocation reports that, while getStationLocation returns the
     * library default instead of null.
     */
    public PublicTransportLegLocation stationLocation_;

    /**
     * Wraps a private copy of a PublicTransportStop. Each mutator first calls copyOnWrite, so the
     * instance it started from, such as DEFAULT_INSTANCE, is not changed, and then delegates to
     * the matching private method of the message. Getters read the current copy directly.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PublicTransportStop, Builder> implements PublicTransportStopOrBuilder {
        public Builder() {
            super(PublicTransportStop.DEFAULT_INSTANCE);
        }

        public Builder clearArrivalTime() {
            copyOnWrite();
            ((PublicTransportStop) this.instance).clearArrivalTime();
            return this;
        }

        public Builder clearDepartureTime() {
            copyOnWrite();
            ((PublicTransportStop) this.instance).clearDepartureTime();
            return this;
        }

        public Builder clearStationLocation() {
            copyOnWrite();
            ((PublicTransportStop) this.instance).clearStationLocation();
            return this;
        }

        public String getArrivalTime() {
            return ((PublicTransportStop) this.instance).getArrivalTime();
        }

        public ByteString getArrivalTimeBytes() {
            return ((PublicTransportStop) this.instance).getArrivalTimeBytes();
        }

        public String getDepartureTime() {
            return ((PublicTransportStop) this.instance).getDepartureTime();
        }

        public ByteString getDepartureTimeBytes() {
            return ((PublicTransportStop) this.instance).getDepartureTimeBytes();
        }

        public PublicTransportLegLocation getStationLocation() {
            return ((PublicTransportStop) this.instance).getStationLocation();
        }

        public boolean hasStationLocation() {
            return ((PublicTransportStop) this.instance).hasStationLocation();
        }

        public Builder mergeStationLocation(PublicTransportLegLocation value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).mergeStationLocation(value);
            return this;
        }

        public Builder setArrivalTime(String value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setArrivalTime(value);
            return this;
        }

        public Builder setArrivalTimeBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setArrivalTimeBytes(value);
            return this;
        }

        public Builder setDepartureTime(String value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setDepartureTime(value);
            return this;
        }

        public Builder setDepartureTimeBytes(ByteString value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setDepartureTimeBytes(value);
            return this;
        }

        public Builder setStationLocation(PublicTransportLegLocation value) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setStationLocation(value);
            return this;
        }

        public Builder setStationLocation(PublicTransportLegLocation.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportStop) this.instance).setStationLocation(builderForValue);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new PublicTransportStop();
        // Built once and frozen; every parse, newBuilder and clear call reads from it, so it must
        // never be mutated.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearArrivalTime() {
        // Yields the empty string, since the default instance is never given an arrival time; the
        // same holds for clearDepartureTime.
        this.arrivalTime_ = getDefaultInstance().getArrivalTime();
    }

    private void clearDepartureTime() {
        this.departureTime_ = getDefaultInstance().getDepartureTime();
    }

    private void clearStationLocation() {
        // Set to null rather than to the default instance, so hasStationLocation turns false and
        // writeTo leaves the field out.
        this.stationLocation_ = null;
    }

    public static PublicTransportStop getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStationLocation(PublicTransportLegLocation value) {
        // Identity check: if nothing is set, or the set value is the shared default, value is
        // stored as is. Otherwise value is merged over a copy of the current location, so fields
        // that value sets override the current ones and fields it leaves unset keep the current
        // values.
        if (this.stationLocation_ == null || this.stationLocation_ == PublicTransportLegLocation.getDefaultInstance()) {
            this.stationLocation_ = value;
        } else {
            this.stationLocation_ = (PublicTransportLegLocation) ((PublicTransportLegLocation.Builder) PublicTransportLegLocation.newBuilder(this.stationLocation_).mergeFrom(value)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PublicTransportStop prototype) {
        // Copies every set field of prototype into a fresh builder; fields that are unset in
        // prototype keep their defaults.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static PublicTransportStop parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // sit back to back on one stream.
        return (PublicTransportStop) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportStop parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportStop) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportStop parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportStop parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportStop parseFrom(CodedInputStream input) throws IOException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportStop parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportStop parseFrom(InputStream input) throws IOException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportStop parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportStop parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportStop parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportStop) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PublicTransportStop> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setArrivalTime(String value) {
        if (value == null) {
            // Null is rejected up front; an empty string is accepted but counts as unset when
            // written.
            throw new NullPointerException();
        }
        this.arrivalTime_ = value;
    }

    private void setArrivalTimeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException on bytes that are not valid UTF-8 before the field is
        // touched, so a failed call leaves the old value.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.arrivalTime_ = value.toStringUtf8();
    }

    private void setDepartureTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.departureTime_ = value;
    }

    private void setDepartureTimeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.departureTime_ = value.toStringUtf8();
    }

    private void setStationLocation(PublicTransportLegLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.stationLocation_ = value;
    }

    private void setStationLocation(PublicTransportLegLocation.Builder builderForValue) {
        // No null check here: a null builder fails with NullPointerException at the build call.
        this.stationLocation_ = (PublicTransportLegLocation) builderForValue.build();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation; the case numbers follow the order
        // of MethodToInvoke, so they must match the protobuf runtime in use.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportStop other = (PublicTransportStop) arg1;
                // Presence is judged per field: null for the location and empty for each string.
                // The visitor uses these flags to choose which side's value to keep.
                this.stationLocation_ = (PublicTransportLegLocation) visitor.visitMessage(this.stationLocation_, other.stationLocation_);
                this.arrivalTime_ = visitor.visitString(!this.arrivalTime_.isEmpty(), this.arrivalTime_, !other.arrivalTime_.isEmpty(), other.arrivalTime_);
                this.departureTime_ = visitor.visitString(!this.departureTime_.isEmpty(), this.departureTime_, !other.departureTime_.isEmpty(), other.departureTime_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 means the input is exhausted.
                        int tag = input.readTag();
                        // Wire tags: field number shifted left by 3, ORed with the wire type.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tags 18 and 26
                            // below are fields 2 and 3 in the same way (2 << 3 | 2, 3 << 3 | 2).
                            PublicTransportLegLocation.Builder builder = null;
                            // If a location is already present, a builder of it is kept. A field 1
                            // that appears twice, or a parse over existing data, is then merged
                            // with the earlier value, and the later value wins for the fields it
                            // sets.
                            if (this.stationLocation_ != null) {
                                builder = (PublicTransportLegLocation.Builder) this.stationLocation_.toBuilder();
                            }
                            this.stationLocation_ = (PublicTransportLegLocation) input.readMessage(PublicTransportLegLocation.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.stationLocation_);
                                this.stationLocation_ = (PublicTransportLegLocation) builder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // Strings are replaced, not merged: the last occurrence wins, and
                            // bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
                            this.arrivalTime_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.departureTime_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped and dropped; skipField returns false on
                            // an end-group tag, which also ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failures leave the loop as unchecked exceptions; an IOException is
                        // first turned into an InvalidProtocolBufferException that keeps its
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // Parsing fills this instance in place; the value returned at the bottom is
                // DEFAULT_INSTANCE, not the parsed result.
                break;
            case 3:
                return null;
            case 4:
                return new PublicTransportStop();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked: the outer test skips the lock once the parser exists, and the
                // inner one stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (PublicTransportStop.class) {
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

    public String getArrivalTime() {
        return this.arrivalTime_;
    }

    public ByteString getArrivalTimeBytes() {
        // Encodes a new ByteString on each call; the stored form is the String.
        return ByteString.copyFromUtf8(this.arrivalTime_);
    }

    public String getDepartureTime() {
        return this.departureTime_;
    }

    public ByteString getDepartureTimeBytes() {
        return ByteString.copyFromUtf8(this.departureTime_);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; after the first call the cached sum is returned
        // without reading the fields again.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.stationLocation_ != null) {
            // Counted whenever non-null, even for an empty location, which still costs a tag byte
            // and a zero length byte, 2 bytes in all.
            size = 0 + CodedOutputStream.computeMessageSize(STATION_LOCATION_FIELD_NUMBER, getStationLocation());
        }
        if (!this.arrivalTime_.isEmpty()) {
            // For example, an arrival time of "10:05" costs one tag byte, one length byte and five
            // UTF-8 bytes, 7 in all.
            size += CodedOutputStream.computeStringSize(ARRIVAL_TIME_FIELD_NUMBER, getArrivalTime());
        }
        if (!this.departureTime_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(DEPARTURE_TIME_FIELD_NUMBER, getDepartureTime());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public PublicTransportLegLocation getStationLocation() {
        // Never returns null; callers that must tell an unset location from an empty one use
        // hasStationLocation.
        return this.stationLocation_ == null ? PublicTransportLegLocation.getDefaultInstance() : this.stationLocation_;
    }

    public boolean hasStationLocation() {
        return this.stationLocation_ != null;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in number order 1, 2, 3 under the same presence tests as
        // getSerializedSize, so the bytes written match the cached size.
        if (this.stationLocation_ != null) {
            output.writeMessage(STATION_LOCATION_FIELD_NUMBER, getStationLocation());
        }
        if (!this.arrivalTime_.isEmpty()) {
            output.writeString(ARRIVAL_TIME_FIELD_NUMBER, getArrivalTime());
        }
        if (!this.departureTime_.isEmpty()) {
            output.writeString(DEPARTURE_TIME_FIELD_NUMBER, getDepartureTime());
        }
    }
}
