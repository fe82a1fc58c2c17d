/*
 * Holds one event record (a timestamp, an event identifier, a nested DemandInfo and a ride
 * identifier) as a protobuf-lite message, with a nested Builder for making changes. The private
 * setters, mergers and clearers on the message change its fields. Each public Builder method calls
 * copyOnWrite and then one of those private methods, so a message already handed out is not
 * changed through its builder. writeTo and getSerializedSize emit only fields that are set:
 * message fields when non-null, string fields when non-empty. Parsing, merging, builder creation
 * and parser lookup all go through dynamicMethod, starting from the shared immutable
 * DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Event metadata.
 * </pre>
 *
 * Protobuf type {@code here.mobility.demand.v3.api.EventMetadata}
 */
public  final class EventMetadata extends
        GeneratedMessageLite<EventMetadata, EventMetadata.Builder> implements
        EventMetadataOrBuilder {
    /**
     * The string fields start non-null so that isEmpty checks in writeTo, getSerializedSize and
     * VISIT never meet null; the message fields start null, meaning "not set".
     */
    public EventMetadata() {
        eventId_ = "";
        rideId_ = "";
    }
    /**
     * Wire field numbers; together with the wire type they form the tags that MERGE_FROM_STREAM
     * switches on, e.g. field 1 length-delimited is (1 << 3) | 2 = 10.
     */
    public static final int EVENT_TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * Null means absent; hasEventTimestamp and the serializers rely on that rather than on
     * comparing with Timestamp's default instance.
     */
    public Timestamp eventTimestamp_;
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    @Override
    public boolean hasEventTimestamp() {
        // Presence is tracked only by the reference, so a set Timestamp whose seconds and nanos
        // are both zero still counts as present and is serialized.
        return eventTimestamp_ != null;
    }
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    @Override
    public Timestamp getEventTimestamp() {
        // Callers never see null: an unset field reads as Timestamp's shared default instance.
        return eventTimestamp_ == null ? Timestamp.getDefaultInstance() : eventTimestamp_;
    }
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    private void setEventTimestamp(Timestamp value) {
        // Rejects null so that "unset" can only be reached through clearEventTimestamp.
        if (value == null) {
            throw new NullPointerException();
        }
        eventTimestamp_ = value;

    }
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    private void setEventTimestamp(Timestamp.Builder builderForValue) {
        // Stores a built snapshot; later changes to builderForValue do not reach this message.
        eventTimestamp_ = builderForValue.build();

    }
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    private void mergeEventTimestamp(Timestamp value) {
        // When a real value is already held, value's fields are layered over it with proto3 merge
        // rules. For example, held seconds=100, nanos=5 merged with seconds=0, nanos=7 gives
        // seconds=100, nanos=7, because a zero scalar in value does not overwrite. Otherwise value
        // simply replaces the field.
        if (eventTimestamp_ != null &&
                eventTimestamp_ != Timestamp.getDefaultInstance()) {
            eventTimestamp_ =
                    Timestamp.newBuilder(eventTimestamp_).mergeFrom(value).buildPartial();
        } else {
            eventTimestamp_ = value;
        }

    }
    /**
     * <pre>
     * Event timestamp.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
     */
    private void clearEventTimestamp() {    eventTimestamp_ = null;

    }

    /**
     * Proto3 string field: an empty string means absent, and it is neither written nor visited as
     * present.
     */
    public static final int EVENT_ID_FIELD_NUMBER = 2;
    public String eventId_;
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    @Override
    public String getEventId() {
        return eventId_;
    }
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    @Override
    public ByteString
    getEventIdBytes() {
        // Encodes the current string to UTF-8 on each call rather than caching the bytes.
        return ByteString.copyFromUtf8(eventId_);
    }
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    private void setEventId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        eventId_ = value;
    }
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    private void clearEventId() {

        // Resets to the default instance's value, which the constructor set to the empty string,
        // so the field stops being serialized.
        eventId_ = getDefaultInstance().getEventId();
    }
    /**
     * <pre>
     * Unique identifier for event.
     * </pre>
     *
     * <code>string event_id = 2;</code>
     */
    private void setEventIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8 before they are decoded, matching the
        // readStringRequireUtf8 check used when parsing.
        checkByteStringIsUtf8(value);

        eventId_ = value.toStringUtf8();
    }

    public static final int DEMAND_INFO_FIELD_NUMBER = 3;
    /**
     * Same presence rule as eventTimestamp_: null is unset, and a default-valued DemandInfo that
     * has been set explicitly still counts as present.
     */
    public DemandInfo demandInfo_;
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    @Override
    public boolean hasDemandInfo() {
        return demandInfo_ != null;
    }
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    @Override
    public DemandInfo getDemandInfo() {
        // Falls back to DemandInfo's shared default instance, so getters chained on the result
        // never meet null.
        return demandInfo_ == null ? DemandInfo.DEFAULT_INSTANCE : demandInfo_;
    }
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    private void setDemandInfo(DemandInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        demandInfo_ = value;

    }
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    private void setDemandInfo(DemandInfo.Builder builderForValue) {
        demandInfo_ = builderForValue.build();

    }
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    private void mergeDemandInfo(DemandInfo value) {
        // The identity check against DEFAULT_INSTANCE treats a held default as empty, so merging
        // into it replaces it instead of building a needless copy.
        if (demandInfo_ != null &&
                demandInfo_ != DemandInfo.DEFAULT_INSTANCE) {
            demandInfo_ =
                    DemandInfo.newBuilder(demandInfo_).mergeFrom(value).buildPartial();
        } else {
            demandInfo_ = value;
        }

    }
    /**
     * <pre>
     * Demand information.
     * </pre>
     *
     * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
     */
    private void clearDemandInfo() {    demandInfo_ = null;

    }

    /**
     * Proto3 string like eventId_: emptiness is absence.
     */
    public static final int RIDE_ID_FIELD_NUMBER = 4;
    public String rideId_;
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    @Override
    public String getRideId() {
        return rideId_;
    }
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    @Override
    public ByteString
    getRideIdBytes() {
        return ByteString.copyFromUtf8(rideId_);
    }
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    private void setRideId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        rideId_ = value;
    }
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    private void clearRideId() {

        // As with clearEventId, restores the empty default so the field is skipped on output.
        rideId_ = getDefaultInstance().getRideId();
    }
    /**
     * <pre>
     * Ride id.
     * </pre>
     *
     * <code>string ride_id = 4;</code>
     */
    private void setRideIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 validation as setEventIdBytes, so an invalid byte string throws before
        // rideId_ changes.
        checkByteStringIsUtf8(value);

        rideId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number; each string field costs one tag byte, a
        // length varint and its UTF-8 bytes.
        if (eventTimestamp_ != null) {
            output.writeMessage(1, getEventTimestamp());
        }
        // Skips empty strings, which proto3 treats as default; this condition must match the one
        // in getSerializedSize or the declared size and written bytes would differ.
        if (!eventId_.isEmpty()) {
            output.writeString(2, getEventId());
        }
        if (demandInfo_ != null) {
            output.writeMessage(3, getDemandInfo());
        }
        if (!rideId_.isEmpty()) {
            output.writeString(4, getRideId());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize comes from the base class; -1 means "not yet computed". The cache
        // is valid because the message only changes through builders that copy it first.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Mirrors writeTo branch for branch. For example, eventId "abc" alone gives 1 tag byte + 1
        // length byte + 3 bytes = 5.
        if (eventTimestamp_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getEventTimestamp());
        }
        if (!eventId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getEventId());
        }
        if (demandInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getDemandInfo());
        }
        if (!rideId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getRideId());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the base class, which creates a mutable
     * instance via NEW_MUTABLE_INSTANCE and fills it via MERGE_FROM_STREAM.
     */
    public static EventMetadata parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static EventMetadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EventMetadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static EventMetadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EventMetadata parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static EventMetadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static EventMetadata parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EventMetadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EventMetadata parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static EventMetadata parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance lands in NEW_BUILDER below, giving a Builder whose working
     * instance starts from the defaults.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the defaults and merges prototype in, so the builder's instance is a separate
     * copy that prototype does not share.
     */
    public static Builder newBuilder(EventMetadata prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * Protobuf type {@code here.mobility.demand.v3.api.EventMetadata}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EventMetadata, Builder> implements
            EventMetadataOrBuilder {
        // Construct using com.here.mobility.demand.v3.api.EventMetadata.newBuilder()
        public Builder() {
            // The builder keeps the immutable default as its instance until the first mutation,
            // when copyOnWrite replaces it with a private mutable copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        @Override
        public boolean hasEventTimestamp() {
            return instance.hasEventTimestamp();
        }
        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        @Override
        public Timestamp getEventTimestamp() {
            return instance.getEventTimestamp();
        }
        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        public Builder setEventTimestamp(Timestamp value) {
            // copyOnWrite must run before the instance is changed; without it a setter could alter
            // a message already returned by build or the shared default.
            copyOnWrite();
            instance.setEventTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        public Builder setEventTimestamp(Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setEventTimestamp(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        public Builder mergeEventTimestamp(Timestamp value) {
            // Delegates to the instance's merge, so a Timestamp already present is merged field by
            // field rather than replaced.
            copyOnWrite();
            instance.mergeEventTimestamp(value);
            return this;
        }
        /**
         * <pre>
         * Event timestamp.
         * </pre>
         *
         * <code>.google.protobuf.Timestamp event_timestamp = 1;</code>
         */
        public Builder clearEventTimestamp() {    copyOnWrite();
            instance.clearEventTimestamp();
            return this;
        }

        /**
         * <pre>
         * Unique identifier for event.
         * </pre>
         *
         * <code>string event_id = 2;</code>
         */
        @Override
        public String getEventId() {
            return instance.getEventId();
        }
        /**
         * <pre>
         * Unique identifier for event.
         * </pre>
         *
         * <code>string event_id = 2;</code>
         */
        @Override
        public ByteString
        getEventIdBytes() {
            return instance.getEventIdBytes();
        }
        /**
         * <pre>
         * Unique identifier for event.
         * </pre>
         *
         * <code>string event_id = 2;</code>
         */
        public Builder setEventId(
                String value) {
            // A null value passes copyOnWrite and then throws inside the instance setter, leaving
            // the field as it was.
            copyOnWrite();
            instance.setEventId(value);
            return this;
        }
        /**
         * <pre>
         * Unique identifier for event.
         * </pre>
         *
         * <code>string event_id = 2;</code>
         */
        public Builder clearEventId() {
            copyOnWrite();
            instance.clearEventId();
            return this;
        }
        /**
         * <pre>
         * Unique identifier for event.
         * </pre>
         *
         * <code>string event_id = 2;</code>
         */
        public Builder setEventIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEventIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        @Override
        public boolean hasDemandInfo() {
            return instance.hasDemandInfo();
        }
        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        @Override
        public DemandInfo getDemandInfo() {
            return instance.getDemandInfo();
        }
        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        public Builder setDemandInfo(DemandInfo value) {
            copyOnWrite();
            instance.setDemandInfo(value);
            return this;
        }
        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        public Builder setDemandInfo(
                DemandInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setDemandInfo(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        public Builder mergeDemandInfo(DemandInfo value) {
            copyOnWrite();
            instance.mergeDemandInfo(value);
            return this;
        }
        /**
         * <pre>
         * Demand information.
         * </pre>
         *
         * <code>.here.mobility.demand.v3.api.DemandInfo demand_info = 3;</code>
         */
        public Builder clearDemandInfo() {    copyOnWrite();
            instance.clearDemandInfo();
            return this;
        }

        /**
         * <pre>
         * Ride id.
         * </pre>
         *
         * <code>string ride_id = 4;</code>
         */
        @Override
        public String getRideId() {
            return instance.getRideId();
        }
        /**
         * <pre>
         * Ride id.
         * </pre>
         *
         * <code>string ride_id = 4;</code>
         */
        @Override
        public ByteString
        getRideIdBytes() {
            return instance.getRideIdBytes();
        }
        /**
         * <pre>
         * Ride id.
         * </pre>
         *
         * <code>string ride_id = 4;</code>
         */
        public Builder setRideId(
                String value) {
            copyOnWrite();
            instance.setRideId(value);
            return this;
        }
        /**
         * <pre>
         * Ride id.
         * </pre>
         *
         * <code>string ride_id = 4;</code>
         */
        public Builder clearRideId() {
            copyOnWrite();
            instance.clearRideId();
            return this;
        }
        /**
         * <pre>
         * Ride id.
         * </pre>
         *
         * <code>string ride_id = 4;</code>
         */
        public Builder setRideIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRideIdBytes(value);
            return this;
        }

    }

    /**
     * A single dispatch point the protobuf-lite runtime calls for creation, merging, parsing and
     * parser lookup, keyed by MethodToInvoke; arg0 and arg1 mean different things per case.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventMetadata();
            }
            // A non-null return tells the runtime the message is initialized; proto3 messages have
            // no required fields to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // The visitor drives equality, hashing or merging. Message fields are present when
            // non-null; strings pass explicit presence flags based on emptiness, so an empty
            // string in other never overwrites a non-empty one when merging.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventMetadata other = (EventMetadata) arg1;
                eventTimestamp_ = visitor.visitMessage(eventTimestamp_, other.eventTimestamp_);
                // The flags go in pairs (this present, value, other present, value), letting the
                // visitor pick which side wins.
                eventId_ = visitor.visitString(!eventId_.isEmpty(), eventId_,
                        !other.eventId_.isEmpty(), other.eventId_);
                demandInfo_ = visitor.visitMessage(demandInfo_, other.demandInfo_);
                rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_,
                        !other.rideId_.isEmpty(), other.rideId_);
                return this;
            }
            // Reads tag-value pairs into this instance until the input ends; fields missing from
            // the input keep their current values.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type; tag 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped rather than rejected; skipField
                                // returns false on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 length-delimited. If a timestamp already exists,
                            // the newly read one is merged into it, so repeated occurrences
                            // combine instead of the last one replacing the rest.
                            case 10: {
                                Timestamp.Builder subBuilder = null;
                                if (eventTimestamp_ != null) {
                                    subBuilder = eventTimestamp_.toBuilder();
                                }
                                eventTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(eventTimestamp_);
                                    eventTimestamp_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 18 is field 2; for strings the last occurrence wins, and invalid
                            // UTF-8 throws.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                eventId_ = s;
                                break;
                            }
                            // Tag 26 is field 3, and occurrences merge the same way as the
                            // timestamp case.
                            case 26: {
                                DemandInfo.Builder subBuilder = null;
                                if (demandInfo_ != null) {
                                    subBuilder = demandInfo_.toBuilder();
                                }
                                demandInfo_ = input.readMessage(DemandInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(demandInfo_);
                                    demandInfo_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 34 is field 4, last value wins as for eventId_.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                rideId_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as unchecked exceptions wrapping the
                        // protobuf exception, for the base class to unwrap.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // so callers see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through into this case after its loop, as the suppressed
            // "fallthrough" warning allows.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation; PARSER is volatile so a thread skipping the lock
                // still sees a fully built parser.
                if (PARSER == null) {
                    synchronized (EventMetadata.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }
    /**
     * Shared prototype for every parse and newBuilder call; it must not be changed after the
     * static block.
     */
    public static final EventMetadata DEFAULT_INSTANCE;
    static {
        // Built by the constructor, so its strings are empty and its message fields are null.
        DEFAULT_INSTANCE = new EventMetadata();
        // Freezes the instance before any builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static EventMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by GET_PARSER; null until first requested.
     */
    public static volatile Parser<EventMetadata> PARSER;

    /**
     * Goes through getParserForType so GET_PARSER's lazy creation runs.
     */
    public static Parser<EventMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
