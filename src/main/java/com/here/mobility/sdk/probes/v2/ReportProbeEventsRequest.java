/*
 * Holds one report of probe events as a protocol buffer message: a repeated list of ProbeEvent
 * entries, two UTF-8 strings for user id and SDK version, and optional OS and Device submessages.
 * Callers change it only through the nested Builder, whose public setters call copyOnWrite and
 * then the private mutators on the message instance it wraps, so a message handed out by build
 * stays unchanged. Serialization runs through writeTo and getSerializedSize, which emit fields in
 * number order and skip empty strings and null submessages. Every parseFrom variant hands
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create an instance and
 * read fields from the stream. DEFAULT_INSTANCE is built and frozen in a static block and also
 * supplies the values the clear methods fall back to.
 */
package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ReportProbeEventsRequest extends
        GeneratedMessageLite<
                ReportProbeEventsRequest, ReportProbeEventsRequest.Builder> implements
        ReportProbeEventsRequestOrBuilder {
    /**
     * Starts both string fields at the empty string rather than null; writeTo, getSerializedSize
     * and the VISIT branch call isEmpty on them, so they must never be null, and the null checks
     * in the setters keep it that way.
     */
    public ReportProbeEventsRequest() {
        userId_ = "";
        sdkVersion_ = "";
    }

    /**
     * Presence bits; the only write shown is the OR with another message's bits in the VISIT
     * branch during a merge.
     */
    public int bitField0_;

    public static final int PROBE_EVENT_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, which is not modifiable; every write goes through
     * ensureProbeEventIsMutable or the stream reader's own copy first, so the shared list is never
     * changed.
     */
    public Internal.ProtobufList<ProbeEvent> probeEvent_ = emptyProtobufList();

    /**
     * Swaps in a modifiable copy only when the current list is frozen, such as the shared empty
     * list or a list frozen by MAKE_IMMUTABLE; after the first copy, later calls cost only the
     * isModifiable check.
     */
    private void ensureProbeEventIsMutable() {
        Internal.ProtobufList<ProbeEvent> tmp = probeEvent_;
        if (!tmp.isModifiable()) {
            probeEvent_ = mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    public List<ProbeEvent> getProbeEventList() {
        // Returns the live internal list, not a copy; the Builder wraps it in an unmodifiable view
        // before handing it out.
        return probeEvent_;
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    public List<? extends ProbeEventOrBuilder> getProbeEventOrBuilderList() {
        return probeEvent_;
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    @Override
    public int getProbeEventCount() {
        return probeEvent_.size();
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    @Override
    public ProbeEvent getProbeEvent(int index) {
        // Index must lie between zero and count minus one; the List contract throws
        // IndexOutOfBoundsException otherwise, e.g. index 3 on a two-event list.
        return probeEvent_.get(index);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    public ProbeEventOrBuilder getProbeEventOrBuilder(
            int index) {
        return probeEvent_.get(index);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void setProbeEvent(
            int index, ProbeEvent value) {
        // Null is refused up front so the list never holds a null entry, which writeTo would
        // otherwise reach when writing field 1.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProbeEventIsMutable();
        probeEvent_.set(index, value);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void setProbeEvent(
            int index, ProbeEvent.Builder builderForValue) {
        // The builder is built at this point and its result replaces the entry at index; later
        // edits to the builder do not reach this list.
        ensureProbeEventIsMutable();
        probeEvent_.set(index, builderForValue.build());
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void addProbeEvent(ProbeEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProbeEventIsMutable();
        probeEvent_.add(value);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void addProbeEvent(
            int index, ProbeEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProbeEventIsMutable();
        probeEvent_.add(index, value);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void addProbeEvent(
            ProbeEvent.Builder builderForValue) {
        ensureProbeEventIsMutable();
        probeEvent_.add(builderForValue.build());
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void addProbeEvent(
            int index, ProbeEvent.Builder builderForValue) {
        ensureProbeEventIsMutable();
        probeEvent_.add(index, builderForValue.build());
    }

    private void addAllProbeEvent(
            Iterable<? extends ProbeEvent> values) {
        ensureProbeEventIsMutable();
        // Copies first so the bulk add lands in a private list; the values are appended in
        // iteration order after any existing events.
        com.google.protobuf.AbstractMessageLite
                .addAll(values, probeEvent_);
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void clearProbeEvent() {
        // Points back at the shared empty list instead of clearing in place, so a list that a
        // built message may still share is left untouched.
        probeEvent_ = emptyProtobufList();
    }

    /**
     * <code>repeated ProbeEvent probe_event = 1;</code>
     */
    private void removeProbeEvent(int index) {
        ensureProbeEventIsMutable();
        probeEvent_.remove(index);
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    public java.lang.String userId_;

    /**
     * <code>string user_id = 2;</code>
     */
    @Override
    public java.lang.String getUserId() {
        return userId_;
    }

    /**
     * <code>string user_id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getUserIdBytes() {
        // Encodes the string to UTF-8 on every call, creating a new ByteString each time rather
        // than caching the bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }

    /**
     * <code>string user_id = 2;</code>
     */
    private void setUserId(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userId_ = value;
    }

    /**
     * <code>string user_id = 2;</code>
     */
    private void clearUserId() {

        // Resets to the default instance's value, which the constructor set to the empty string,
        // so field 2 is again skipped by writeTo.
        userId_ = getDefaultInstance().getUserId();
    }

    /**
     * <code>string user_id = 2;</code>
     */
    private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws for bytes that are not valid UTF-8 before anything is stored, so the field keeps
        // its old value on bad input.
        checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();
    }

    public static final int SDK_VERSION_FIELD_NUMBER = 3;
    public java.lang.String sdkVersion_;

    /**
     * <code>string sdk_version = 3;</code>
     */
    @Override
    public java.lang.String getSdkVersion() {
        return sdkVersion_;
    }

    /**
     * <code>string sdk_version = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getSdkVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }

    /**
     * <code>string sdk_version = 3;</code>
     */
    private void setSdkVersion(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sdkVersion_ = value;
    }

    /**
     * <code>string sdk_version = 3;</code>
     */
    private void clearSdkVersion() {

        // Same reset as clearUserId: back to the empty string, so field 3 drops out of the
        // encoding.
        sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    /**
     * <code>string sdk_version = 3;</code>
     */
    private void setSdkVersionBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        sdkVersion_ = value.toStringUtf8();
    }

    public static final int OS_FIELD_NUMBER = 4;
    /**
     * Null means field 4 is unset; hasOs reports that, and getOs substitutes the default instance
     * so readers never see null.
     */
    public OS os_;

    /**
     * <code>OS os = 4;</code>
     */
    @Override
    public boolean hasOs() {
        // Tells unset apart from set to an empty OS: after setOs with OS.getDefaultInstance() this
        // returns true and writeTo emits an empty field 4, while getOs returns the same default
        // either way.
        return os_ != null;
    }

    /**
     * <code>OS os = 4;</code>
     */
    @Override
    public OS getOs() {
        return os_ == null ? OS.getDefaultInstance() : os_;
    }

    /**
     * <code>OS os = 4;</code>
     */
    private void setOs(OS value) {
        if (value == null) {
            throw new NullPointerException();
        }
        os_ = value;
    }

    /**
     * <code>OS os = 4;</code>
     */
    private void setOs(
            OS.Builder builderForValue) {
        // No explicit null check; a null builder fails with NullPointerException on the build call
        // itself.
        os_ = builderForValue.build();
    }

    /**
     * <code>OS os = 4;</code>
     */
    private void mergeOs(OS value) {
        // Merges field by field only onto an existing non-default value; when os_ is null or the
        // shared default, value is stored as is, so merging B into an unset field leaves os_
        // referring to B itself.
        if (os_ != null &&
                os_ != OS.getDefaultInstance()) {
            // buildPartial keeps the merged result without the initialization check that build
            // would run.
            os_ =
                    OS.newBuilder(os_).mergeFrom(value).buildPartial();
        } else {
            os_ = value;
        }
    }

    /**
     * <code>OS os = 4;</code>
     */
    private void clearOs() {
        // Null rather than the default instance, so hasOs turns false and field 4 is left out of
        // the output.
        os_ = null;
    }

    public static final int DEVICE_FIELD_NUMBER = 5;
    public Device device_;

    /**
     * <code>Device device = 5;</code>
     */
    @Override
    public boolean hasDevice() {
        return device_ != null;
    }

    /**
     * <code>Device device = 5;</code>
     */
    @Override
    public Device getDevice() {
        // Substitutes the default Device when unset, so callers can read nested values without a
        // null check; use hasDevice to tell the cases apart.
        return device_ == null ? Device.getDefaultInstance() : device_;
    }

    /**
     * <code>Device device = 5;</code>
     */
    private void setDevice(Device value) {
        if (value == null) {
            throw new NullPointerException();
        }
        device_ = value;
    }

    /**
     * <code>Device device = 5;</code>
     */
    private void setDevice(
            Device.Builder builderForValue) {
        device_ = builderForValue.build();
    }

    /**
     * <code>Device device = 5;</code>
     */
    private void mergeDevice(Device value) {
        // Same rule as mergeOs: field-by-field merge only onto a present, non-default Device,
        // otherwise value is stored directly.
        if (device_ != null &&
                device_ != Device.getDefaultInstance()) {
            device_ =
                    Device.newBuilder(device_).mergeFrom(value).buildPartial();
        } else {
            device_ = value;
        }
    }

    /**
     * <code>Device device = 5;</code>
     */
    private void clearDevice() {
        // Null marks field 5 unset, dropping it from writeTo and turning hasDevice false.
        device_ = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending number order; each probe event is written as its own
        // length-delimited field 1 record, so a list of three events yields three records.
        for (int i = 0; i < probeEvent_.size(); i++) {
            output.writeMessage(1, probeEvent_.get(i));
        }
        // Empty strings are left out entirely, which matches the empty value a reader gets when
        // the field is absent.
        if (!userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
        if (!sdkVersion_.isEmpty()) {
            output.writeString(3, getSdkVersion());
        }
        // Submessages are written whenever the reference is set, even to an empty OS, which keeps
        // hasOs true after a round trip.
        if (os_ != null) {
            output.writeMessage(4, getOs());
        }
        if (device_ != null) {
            output.writeMessage(5, getDevice());
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached size is returned as is; -1 marks it as not yet computed, and the mutators do
        // not reset it, so the size is only meaningful once the message has stopped changing.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each condition below mirrors writeTo exactly; if one side changes without the other, the
        // computed size and the bytes written disagree.
        for (int i = 0; i < probeEvent_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, probeEvent_.get(i));
        }
        if (!userId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getUserId());
        }
        if (!sdkVersion_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getSdkVersion());
        }
        if (os_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getOs());
        }
        if (device_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getDevice());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ReportProbeEventsRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload passes DEFAULT_INSTANCE as the prototype; the library creates a
        // fresh instance from it and fills it through the MERGE_FROM_STREAM branch of
        // dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportProbeEventsRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed on to readMessage for the nested ProbeEvent, OS and Device
        // records.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReportProbeEventsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportProbeEventsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReportProbeEventsRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportProbeEventsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static ReportProbeEventsRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportProbeEventsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReportProbeEventsRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportProbeEventsRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default yields a builder over an empty message.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ReportProbeEventsRequest prototype) {
        // Merging the prototype into an empty builder copies all of its set fields, so the builder
        // starts equal to the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one message instance and exposes the public setters; each setter first calls
     * copyOnWrite so a message already returned by build is copied instead of changed, then calls
     * the private mutator and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReportProbeEventsRequest, Builder> implements
            ReportProbeEventsRequestOrBuilder {
        // Construct using com.here.mobility.sdk.probes.v2.ReportProbeEventsRequest.newBuilder()
        private Builder() {
            // The library creates the builder's own mutable instance from DEFAULT_INSTANCE, so
            // edits never reach the shared default.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        @Override
        public List<ProbeEvent> getProbeEventList() {
            // Wrapped read-only so callers cannot add to the list directly and bypass copyOnWrite.
            return Collections.unmodifiableList(
                    ((ReportProbeEventsRequest) instance).getProbeEventList());
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        @Override
        public int getProbeEventCount() {
            return ((ReportProbeEventsRequest) instance).getProbeEventCount();
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        @Override
        public ProbeEvent getProbeEvent(int index) {
            return ((ReportProbeEventsRequest) instance).getProbeEvent(index);
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder setProbeEvent(
                int index, ProbeEvent value) {
            // Must come before the mutator: if build already handed out the current instance, this
            // swaps in a copy so the built message keeps its events.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setProbeEvent(index, value);
            return this;
        }


        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder setProbeEvent(
                int index, ProbeEvent.Builder builderForValue) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setProbeEvent(index, builderForValue);
            return this;
        }


        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder addProbeEvent(ProbeEvent value) {
            // Null values are rejected by the message-side addProbeEvent, after the copy has been
            // made.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).addProbeEvent(value);
            return this;
        }


        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder addProbeEvent(
                int index, ProbeEvent value) {
            // Inserts at index and shifts later events up; index may equal the count to append,
            // e.g. index 2 on a two-event list.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).addProbeEvent(index, value);
            return this;
        }


        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder addProbeEvent(
                ProbeEvent.Builder builderForValue) {
            // The argument is built at the moment of the call, so later changes to that builder do
            // not reach this message.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).addProbeEvent(builderForValue);
            return this;
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder addProbeEvent(
                int index, ProbeEvent.Builder builderForValue) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).addProbeEvent(index, builderForValue);
            return this;
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder addAllProbeEvent(
                Iterable<? extends ProbeEvent> values) {
            // Appends to, rather than replaces, events already held by this builder.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).addAllProbeEvent(values);
            return this;
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder clearProbeEvent() {
            // Leaves the builder with zero events; the next add starts from a fresh modifiable
            // copy.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).clearProbeEvent();
            return this;
        }

        /**
         * <code>repeated ProbeEvent probe_event = 1;</code>
         */
        public Builder removeProbeEvent(int index) {
            // Removes the event at index and shifts later ones down by one.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).removeProbeEvent(index);
            return this;
        }


        /**
         * <code>string user_id = 2;</code>
         */
        @Override
        public java.lang.String getUserId() {
            return ((ReportProbeEventsRequest) instance).getUserId();
        }

        /**
         * <code>string user_id = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getUserIdBytes() {
            return ((ReportProbeEventsRequest) instance).getUserIdBytes();
        }

        /**
         * <code>string user_id = 2;</code>
         */
        public Builder setUserId(
                java.lang.String value) {
            // A null value throws NullPointerException from the message-side setter after
            // copyOnWrite has already run.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setUserId(value);
            return this;
        }

        /**
         * <code>string user_id = 2;</code>
         */
        public Builder clearUserId() {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).clearUserId();
            return this;
        }

        /**
         * <code>string user_id = 2;</code>
         */
        public Builder setUserIdBytes(
                com.google.protobuf.ByteString value) {
            // Bytes that are not valid UTF-8 are rejected before anything is stored.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setUserIdBytes(value);
            return this;
        }

        /**
         * <code>string sdk_version = 3;</code>
         */
        @Override
        public java.lang.String getSdkVersion() {
            return ((ReportProbeEventsRequest) instance).getSdkVersion();
        }

        /**
         * <code>string sdk_version = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getSdkVersionBytes() {
            return ((ReportProbeEventsRequest) instance).getSdkVersionBytes();
        }

        /**
         * <code>string sdk_version = 3;</code>
         */
        public Builder setSdkVersion(
                java.lang.String value) {
            // Same null rule as setUserId; an empty string is allowed but leaves field 3 out of
            // the encoding.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setSdkVersion(value);
            return this;
        }

        /**
         * <code>string sdk_version = 3;</code>
         */
        public Builder clearSdkVersion() {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).clearSdkVersion();
            return this;
        }

        /**
         * <code>string sdk_version = 3;</code>
         */
        public Builder setSdkVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setSdkVersionBytes(value);
            return this;
        }

        /**
         * <code>OS os = 4;</code>
         */
        @Override
        public OS getOs() {
            return ((ReportProbeEventsRequest) instance).getOs();
        }

        /**
         * <code>OS os = 4;</code>
         */
        public Builder setOs(OS value) {
            // Stores the given OS as is, replacing any earlier value rather than merging with it.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setOs(value);
            return this;
        }

        /**
         * <code>OS os = 4;</code>
         */
        public Builder setOs(
                OS.Builder builderForValue) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setOs(builderForValue);
            return this;
        }

        /**
         * <code>OS os = 4;</code>
         */
        public Builder mergeOs(OS value) {
            // See the message-side mergeOs for when the value is merged field by field versus
            // stored directly.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).mergeOs(value);
            return this;
        }

        /**
         * <code>OS os = 4;</code>
         */
        public Builder clearOs() {
            // After this, getOs still returns a default OS but hasOs is false.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).clearOs();
            return this;
        }

        /**
         * <code>OS os = 4;</code>
         */
        @Override
        public boolean hasOs() {
            // Reads presence from the wrapped instance; false only after clearOs or when field 4
            // was never set.
            return ((ReportProbeEventsRequest) instance).hasOs();
        }

        /**
         * <code>Device device = 5;</code>
         */
        @Override
        public Device getDevice() {
            return ((ReportProbeEventsRequest) instance).getDevice();
        }

        /**
         * <code>Device device = 5;</code>
         */
        public Builder setDevice(Device value) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setDevice(value);
            return this;
        }

        /**
         * <code>Device device = 5;</code>
         */
        public Builder setDevice(
                Device.Builder builderForValue) {
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).setDevice(builderForValue);
            return this;
        }

        /**
         * <code>Device device = 5;</code>
         */
        public Builder mergeDevice(Device value) {
            // Merges onto the current Device by the same rule as mergeOs.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).mergeDevice(value);
            return this;
        }

        /**
         * <code>Device device = 5;</code>
         */
        public Builder clearDevice() {
            // After this, getDevice returns a default Device while hasDevice is false.
            copyOnWrite();
            ((ReportProbeEventsRequest) instance).clearDevice();
            return this;
        }

        /**
         * <code>Device device = 5;</code>
         */
        @Override
        public boolean hasDevice() {
            return ((ReportProbeEventsRequest) instance).hasDevice();
        }
    }

    /**
     * Single entry point through which the protobuf lite runtime performs per-type operations,
     * chosen by method; arg0 and arg1 carry the operation's inputs and are unused by branches that
     * need none.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportProbeEventsRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes only the repeated list; strings cannot change, and the submessages are
                // replaced by the mutators, never edited in place.
                probeEvent_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReportProbeEventsRequest other = (ReportProbeEventsRequest) arg1;
                // Combines this message with other field by field; under a merge, the events of
                // other are appended, a non-empty string of other wins, and submessages are
                // merged, so user id "a" here with an empty one in other stays "a".
                probeEvent_ = visitor.visitList(probeEvent_, other.probeEvent_);
                userId_ = visitor.visitString(
                        !userId_.isEmpty(), userId_,
                        !other.userId_.isEmpty(), other.userId_);
                sdkVersion_ = visitor.visitString(
                        !sdkVersion_.isEmpty(), sdkVersion_,
                        !other.sdkVersion_.isEmpty(), other.sdkVersion_);
                os_ = (OS) visitor.visitMessage(os_, other.os_);
                device_ = (Device) visitor.visitMessage(device_, other.device_);
                // Presence bits are combined only for a merge, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number times 8 plus wire type; all five fields are
                        // length-delimited, type 2, so field 1 arrives as 10, field 2 as 18, and
                        // on up to field 5 as 42.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input has no more data, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Each occurrence of field 1 appends one event, so events
                                // accumulate in arrival order; a frozen list is copied first.
                                if (!probeEvent_.isModifiable()) {
                                    probeEvent_ = mutableCopy(probeEvent_);
                                }
                                probeEvent_.add(
                                        input.readMessage(ProbeEvent.parser(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                // Bytes that are not valid UTF-8 fail the parse; a later
                                // occurrence of field 2 replaces an earlier one.
                                java.lang.String s = input.readStringRequireUtf8();

                                userId_ = s;
                                break;
                            }
                            case 26: {
                                java.lang.String s = input.readStringRequireUtf8();

                                sdkVersion_ = s;
                                break;
                            }
                            case 34: {
                                OS.Builder subBuilder = null;
                                // When field 4 was already set, the new occurrence is merged onto
                                // the existing value rather than replacing it, so two OS records
                                // in one stream combine their fields.
                                if (os_ != null) {
                                    subBuilder = os_.toBuilder();
                                }
                                os_ = input.readMessage(OS.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(os_);
                                    os_ = (OS) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 42: {
                                Device.Builder subBuilder = null;
                                // Same merge rule for field 5: repeated Device records combine
                                // into one value.
                                if (device_ != null) {
                                    subBuilder = device_.toBuilder();
                                }
                                device_ = input.readMessage(Device.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(device_);
                                    device_ = (Device) subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception because dynamicMethod declares none;
                        // plain I/O errors are first turned into InvalidProtocolBufferException so
                        // the wrapped cause has one type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // falls through: parsing ends by returning the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so the unsynchronized first read
                // sees a fully built parser, and the lock ensures only one is created.
                if (PARSER == null) {
                    synchronized (ReportProbeEventsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only for an operation that no case handles.
        throw new UnsupportedOperationException();
    }


    public static final ReportProbeEventsRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReportProbeEventsRequest();
        // Frozen right away so the shared default, which getters and clear methods fall back to,
        // can never gain events through its list.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReportProbeEventsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ReportProbeEventsRequest> PARSER;

    public static Parser<ReportProbeEventsRequest> parser() {
        // Goes through GET_PARSER, so the parser is created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
