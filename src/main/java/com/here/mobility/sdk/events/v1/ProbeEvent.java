/*
 * Holds a probe event as a protobuf lite message: a oneof slot that is either empty or carries a
 * ProbeMessages.GPS, plus a repeated list of Recipient numbers. The message's setters are private,
 * and the nested Builder exposes them by calling copyOnWrite and then delegating to its own
 * instance. The static parseFrom overloads pass DEFAULT_INSTANCE to GeneratedMessageLite, and the
 * reading of wire bytes is done in the MERGE_FROM_STREAM branch of dynamicMethod. Output goes
 * through writeTo, whose byte count getSerializedSize computes and caches. The fields eventCase_
 * and event_ must always change as a pair, and recipient_ is copied before any write if it is not
 * modifiable.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type com.here.mobility.sdk.events.v1.ProbeEvent
 */
public final class ProbeEvent extends
        GeneratedMessageLite<ProbeEvent,
                ProbeEvent.Builder> implements
        ProbeEventOrBuilder {
    /**
     * Protobuf enum com.here.mobility.sdk.events.v1.ProbeEvent.EventCase
     */
    public enum EventCase
            implements Internal.EnumLite {
        /**
         * Each constant carries the field number of the oneof member it stands for, and
         * EVENT_NOT_SET uses 0 to mean that no member is stored.
         */
        GPS(1),
        EVENT_NOT_SET(0);
        public final int value;

        private EventCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EventCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a stored eventCase_ number back to a constant, so 1 gives GPS and 0 gives
         * EVENT_NOT_SET. Any other number gives null, so callers such as getEventCase depend on
         * eventCase_ only ever being 0 or 1.
         */
        public static EventCase forNumber(int value) {
            switch (value) {
                case 1:
                    return GPS;
                case 0:
                    return EVENT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Says which oneof member event_ holds: 0 means none and 1 means GPS. Every reader checks this
     * value before casting event_.
     */
    public int eventCase_ = 0;
    /**
     * Holds the ProbeMessages.GPS value while eventCase_ is 1. The casts in getGps, writeTo,
     * getSerializedSize and MERGE_FROM_STREAM rely on that pairing, so every setter here updates
     * both fields together.
     */
    public Object event_;

    public EventCase getEventCase() {
        return EventCase.forNumber(eventCase_);
    }

    /**
     * Resets the oneof whatever member is set. clearGps, by contrast, acts only when the current
     * member is GPS.
     */
    private void clearEvent() {
        eventCase_ = 0;
        event_ = null;
    }

    public int bitField0_;
    public static final int GPS_FIELD_NUMBER = 1;

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    @Override
    public ProbeMessages.GPS getGps() {
        // When no GPS is stored, the caller gets the shared default GPS instead of null, so reads
        // never need a null check.
        if (eventCase_ == 1) {
            return (ProbeMessages.GPS) event_;
        }
        return ProbeMessages.GPS.getDefaultInstance();
    }

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    private void setGps(ProbeMessages.GPS value) {
        // A null argument is rejected before either field changes, so the oneof is never left half
        // updated.
        if (value == null) {
            throw new NullPointerException();
        }
        event_ = value;
        eventCase_ = 1;
    }

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    private void setGps(ProbeMessages.GPS.Builder builderForValue) {
        // Builds the GPS from the given builder at the moment of the call. Later changes to that
        // builder do not reach this message.
        event_ = builderForValue.build();
        eventCase_ = 1;
    }

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    private void mergeGps(ProbeMessages.GPS value) {
        // If a non-default GPS is already stored, the fields of value are merged into a copy of
        // it. For example, a stored GPS with some fields set, merged with a value that sets
        // others, ends up holding both sets of fields. In every other case, including an unset
        // oneof or the shared default GPS, value simply replaces the contents.
        if (eventCase_ == 1
                && event_ != ProbeMessages.GPS.getDefaultInstance()) {
            event_ = ProbeMessages.GPS.newBuilder(
                    (ProbeMessages.GPS) event_)
                    .mergeFrom(value).buildPartial();
        } else {
            event_ = value;
        }
        eventCase_ = 1;
    }

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    private void clearGps() {
        // Does nothing when the oneof holds another member or nothing, so it cannot wipe a value
        // it does not own.
        if (eventCase_ == 1) {
            eventCase_ = 0;
            event_ = null;
        }
    }

    public static final int RECIPIENT_FIELD_NUMBER = 2;
    /**
     * Stores recipients as raw enum numbers, so numbers that Recipient has no constant for are
     * kept as read. It starts as the shared empty list, which is not modifiable, so the first
     * write goes through a copy.
     */
    public Internal.IntList recipient_ = GeneratedMessageLite.emptyIntList();

    /**
     * Turns a stored number into a Recipient when the list is read. Numbers that forNumber does
     * not know become UNRECOGNIZED instead of null, so the typed list never contains nulls.
     */
    public static final Internal.ListAdapter.Converter<Integer, Recipient> recipient_converter_ =
            new Internal.ListAdapter.Converter<Integer, Recipient>() {
                @Override
                public Recipient convert(Integer from) {
                    Recipient result = Recipient.forNumber(from);
                    return result == null ? Recipient.UNRECOGNIZED : result;
                }
            };

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    @Override
    public List<Recipient> getRecipientList() {
        // Returns a view over recipient_ that converts each number when it is read. For example,
        // stored numbers [1, 7] read as [SENSORS, UNRECOGNIZED], while getRecipientValueList still
        // shows [1, 7].
        return new Internal.ListAdapter<>(recipient_, recipient_converter_);
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    @Override
    public int getRecipientCount() {
        return recipient_.size();
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    @Override
    public Recipient getRecipient(int index) {
        Internal.IntList list = recipient_;
        // index check before reading the backing array
        return recipient_converter_.convert(list.getInt(index));
    }

    /**
     * Every mutator calls this first. The list is replaced by a modifiable copy when it is the
     * shared empty list, or when MAKE_IMMUTABLE has frozen it.
     */
    private void ensureRecipientIsMutable() {
        com.google.protobuf.Internal.IntList tmp = recipient_;
        if (!tmp.isModifiable()) {
            recipient_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void setRecipient(
            int index, Recipient value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecipientIsMutable();
        Internal.IntList list = recipient_;
        list.setInt(index, value.getNumber());
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void addRecipient(Recipient value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecipientIsMutable();
        Internal.IntList list = recipient_;
        // append at the current size
        list.addInt(value.getNumber());
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void addAllRecipient(
            Iterable<? extends Recipient> values) {
        ensureRecipientIsMutable();
        // Each element is converted with getNumber as it is added. If one element is null or
        // UNRECOGNIZED, the exception stops the loop, and the elements before it stay appended.
        for (Recipient value : values) {
            Internal.IntList list = recipient_;
            list.addInt(value.getNumber());
        }
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void clearRecipient() {
        // Replaces the list rather than emptying it in place, so a frozen list that may be shared
        // is never modified.
        recipient_ = emptyIntList();
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    @Override
    public List<Integer> getRecipientValueList() {
        // Returns the backing list itself. The Builder's version wraps it with
        // Collections.unmodifiableList before handing it out.
        return recipient_;
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    @Override
    public int getRecipientValue(int index) {
        Internal.IntList list = recipient_;
        return list.getInt(index);
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void setRecipientValue(
            int index, int value) {
        // Accepts any int, including numbers that Recipient has no constant for. Those read back
        // as UNRECOGNIZED through getRecipient and unchanged through getRecipientValue.
        ensureRecipientIsMutable();
        Internal.IntList list = recipient_;
        list.setInt(index, value);
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void addRecipientValue(int value) {
        ensureRecipientIsMutable();
        Internal.IntList list = recipient_;
        list.addInt(value);
    }

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    private void addAllRecipientValue(
            Iterable<Integer> values) {
        ensureRecipientIsMutable();
        for (int value : values) {
            Internal.IntList list = recipient_;
            list.addInt(value);
        }
    }

    /**
     * Writes field 1 as a length-delimited GPS message when the oneof holds one, then writes each
     * recipient as its own tag-and-varint pair.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // The result is ignored, but the call makes sure the sizes, including the nested GPS size,
        // are computed and cached before the stream is written.
        getSerializedSize();
        if (eventCase_ == 1) {
            output.writeMessage(1, (ProbeMessages.GPS) event_);
        }
        for (int i = 0; i < recipient_.size(); i++) {
            output.writeInt32(2, recipient_.getInt(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value other than -1 is returned at once. The cache is never reset in this
        // class, so the method assumes the message does not change after its size is first asked
        // for.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (eventCase_ == 1) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, (ProbeMessages.GPS) event_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < recipient_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(recipient_.getInt(i));
            }
            size += dataSize;
            // Adds one tag byte for each element, because the tag for field 2 as a varint (16)
            // fits in a single byte. For example, recipients [1, 2] cost 1 + 1 data bytes plus 2
            // tag bytes, 4 bytes in all. A negative number takes 10 data bytes.
            size += 1 * recipient_.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to
     * GeneratedMessageLite, which uses it as the template for the new message it fills.
     */
    public static ProbeEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProbeEvent parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProbeEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProbeEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProbeEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProbeEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * the same stream.
     */
    public static ProbeEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProbeEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProbeEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProbeEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable default instance, so a new builder begins with no GPS and no
     * recipients.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype into a fresh builder by merging it into the default values, which leaves
     * prototype itself unchanged.
     */
    public static Builder newBuilder(ProbeEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type com.here.mobility.sdk.events.v1.ProbeEvent
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProbeEvent, Builder> implements
            ProbeEventOrBuilder {
        // Construct using com.here.mobility.sdk.events.v1.ProbeEvent.newBuilder()
        private Builder() {
            // The builder works on its own instance of the message. Each mutator below calls
            // copyOnWrite first, so a message already returned by build keeps its values.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public EventCase getEventCase() {
            return instance.getEventCase();
        }

        public Builder clearEvent() {
            copyOnWrite();
            instance.clearEvent();
            return this;
        }


        /**
         * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
         */
        @Override
        public ProbeMessages.GPS getGps() {
            return instance.getGps();
        }

        /**
         * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
         */
        public Builder setGps(ProbeMessages.GPS value) {
            copyOnWrite();
            instance.setGps(value);
            return this;
        }

        /**
         * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
         */
        public Builder setGps(
                ProbeMessages.GPS.Builder builderForValue) {
            copyOnWrite();
            instance.setGps(builderForValue);
            return this;
        }

        /**
         * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
         */
        public Builder mergeGps(ProbeMessages.GPS value) {
            copyOnWrite();
            instance.mergeGps(value);
            return this;
        }

        /**
         * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
         */
        public Builder clearGps() {
            copyOnWrite();
            instance.clearGps();
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        @Override
        public List<Recipient> getRecipientList() {
            return instance.getRecipientList();
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        @Override
        public int getRecipientCount() {
            return instance.getRecipientCount();
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        @Override
        public Recipient getRecipient(int index) {
            return instance.getRecipient(index);
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder setRecipient(
                int index, Recipient value) {
            copyOnWrite();
            instance.setRecipient(index, value);
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder addRecipient(Recipient value) {
            copyOnWrite();
            instance.addRecipient(value);
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder addAllRecipient(
                Iterable<? extends Recipient> values) {
            copyOnWrite();
            instance.addAllRecipient(values);
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder clearRecipient() {
            copyOnWrite();
            instance.clearRecipient();
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        @Override
        public List<Integer> getRecipientValueList() {
            // Wraps the list so that callers cannot bypass copyOnWrite by changing the builder's
            // backing list directly.
            return Collections.unmodifiableList(
                    instance.getRecipientValueList());
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        @Override
        public int getRecipientValue(int index) {
            return instance.getRecipientValue(index);
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder setRecipientValue(
                int index, int value) {
            copyOnWrite();
            instance.setRecipientValue(index, value);
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder addRecipientValue(int value) {
            copyOnWrite();
            instance.addRecipientValue(value);
            return this;
        }

        /**
         * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
         */
        public Builder addAllRecipientValue(
                Iterable<Integer> values) {
            copyOnWrite();
            instance.addAllRecipientValue(values);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.events.v1.ProbeEvent)
    }

    /**
     * Is the single entry point GeneratedMessageLite calls for creating, freezing, merging,
     * parsing and fetching the parser or default instance. The method to run is chosen by the enum
     * value given.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProbeEvent();
            }
            // A non-null return signals that the message is initialized. This message has no
            // required fields, so the answer is always yes.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the recipient list, so a later write on this message has to copy the
                // list first.
                recipient_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ProbeEvent other = (ProbeEvent) arg1;
                // Used both to merge and to compare. Recipients are combined by the visitor, and
                // for a merge the other message's list is appended.
                recipient_ = visitor.visitIntList(
                        recipient_, other.recipient_);
                switch (other.getEventCase()) {
                    case GPS: {
                        event_ = visitor.visitOneofMessage(
                                eventCase_ == 1,
                                event_, other.event_);
                        break;
                    }
                    case EVENT_NOT_SET: {
                        visitor.visitOneofNotSet(
                                eventCase_ != 0);
                        break;
                    }
                }
                // Only a merge adopts the other message's oneof case, and only when that case is
                // set. This way, merging an empty event keeps the current GPS.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherCase = other.eventCase_;
                    if (otherCase != 0) {
                        eventCase_ = otherCase;
                    }
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tags until the input ends, which readTag reports as tag 0, or until
                    // skipField reports a group end.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, so data carrying newer field numbers
                                // still parses.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with the length-delimited wire type. If a GPS is
                            // already stored, the newly read one is merged into it, so repeated
                            // occurrences of field 1 combine instead of overwriting each other.
                            case 10: {
                                ProbeMessages.GPS.Builder subBuilder = null;
                                if (eventCase_ == 1) {
                                    subBuilder = ((ProbeMessages.GPS) event_).toBuilder();
                                }
                                event_ =
                                        input.readMessage(ProbeMessages.GPS.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ProbeMessages.GPS) event_);
                                    event_ = subBuilder.buildPartial();
                                }
                                eventCase_ = 1;
                                break;
                            }
                            // Tag 16 is field 2 as a single varint, which holds one recipient
                            // number.
                            case 16: {
                                if (!recipient_.isModifiable()) {
                                    recipient_ = GeneratedMessageLite.mutableCopy(recipient_);
                                }
                                Internal.IntList list = recipient_;
                                list.addInt(input.readInt32());
                                break;
                            }
                            // Tag 18 is field 2 in packed form: one length followed by several
                            // varints, so both encodings of field 2 are accepted.
                            case 18: {
                                if (!recipient_.isModifiable()) {
                                    recipient_ = GeneratedMessageLite.mutableCopy(recipient_);
                                }
                                // Limits reading to the packed block, then appends varints until
                                // it is used up, and popLimit restores the outer limit. For
                                // example, a length of 2 followed by bytes 01 02 appends 1 and 2.
                                int length = input.pushLimit(input.readInt32());
                                while (input.getBytesUntilLimit() > 0) {
                                    Internal.IntList list = recipient_;
                                    list.addInt(input.readInt32());
                                }
                                input.popLimit(length);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave this branch as an unchecked RuntimeException that wraps
                    // an InvalidProtocolBufferException. An IOException is first turned into one
                    // using its message.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // MERGE_FROM_STREAM falls through to here after a successful read, so both
                // branches return DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class builds the parser only once. PARSER is
                // volatile, so other threads see the finished object.
                if (PARSER == null) {
                    synchronized (ProbeEvent.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.ProbeEvent)
    public static final ProbeEvent DEFAULT_INSTANCE;

    static {
        // The default instance is frozen once at class load. It is shared by newBuilder, getGps
        // fallbacks and every parse call, so it must never change.
        DEFAULT_INSTANCE = new ProbeEvent();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ProbeEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ProbeEvent> PARSER;

    /**
     * Goes through DEFAULT_INSTANCE, which ends in the GET_PARSER branch of dynamicMethod and its
     * lazily created PARSER.
     */
    public static Parser<ProbeEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
