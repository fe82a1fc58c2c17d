/*
 * Holds a ride's status history as a protobuf-lite message: three millisecond timestamps, a
 * location-available flag, the current status and reason code stored as raw enum numbers, and a
 * repeated list of earlier RideStatusUpdate entries. Callers build values through the nested
 * Builder, which copies its instance on first write and forwards each setter to the private
 * mutators on the message. writeTo and getSerializedSize walk the fields in number order and skip
 * any that hold their default, so both must test the same conditions. Parsing runs from the static
 * parseFrom overloads into dynamicMethod, whose MERGE_FROM_STREAM branch decodes tags into fields.
 */
package com.here.mobility.demand.v2.common;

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
 * Every mutator here is private, so outside callers change values through Builder or by parsing,
 * while the public getters read fields directly.
 */
public final class RideStatusLog extends GeneratedMessageLite<RideStatusLog, RideStatusLog.Builder> implements RideStatusLogOrBuilder {
    /**
     * Wire field numbers; each tag matched in MERGE_FROM_STREAM is the number shifted left three
     * bits plus the wire type, e.g. field 3 as a varint gives 3<<3|0 = 24.
     */
    public static final int CLOSED_TIME_MS_FIELD_NUMBER = 3;
    public static final int CREATE_TIME_MS_FIELD_NUMBER = 2;
    public static final int CURRENT_STATUS_FIELD_NUMBER = 5;
    public static final int CURRENT_STATUS_REASON_CODE_FIELD_NUMBER = 7;
    /**
     * Shared empty message with every field at its default, frozen by the static block at the end;
     * every Builder and parser starts from it, so it must not be changed in place.
     */
    public static final RideStatusLog DEFAULT_INSTANCE = new RideStatusLog();
    public static final int IS_RIDE_LOCATION_AVAILABLE_FIELD_NUMBER = 4;
    public static final int LAST_UPDATE_TIME_MS_FIELD_NUMBER = 1;
    /**
     * Created lazily in the GET_PARSER branch; volatile so the double-checked lock there publishes
     * a fully built parser to other threads.
     */
    public static volatile Parser<RideStatusLog> PARSER = null;
    public static final int PREV_STATUSES_FIELD_NUMBER = 6;
    /**
     * Read and written only in the VISIT branch, where a merge ORs the source's bits into this
     * one.
     */
    public int bitField0_;
    /**
     * Scalars use zero or false as unset: a value of 0 is never written, so a timestamp of exactly
     * 0 ms cannot be told apart from an absent one after a round trip.
     */
    public long closedTimeMs_;
    public long createTimeMs_;
    /**
     * Enum fields hold the raw wire number rather than a constant, so numbers with no matching
     * constant survive parsing and re-serializing; the typed getters report them as UNRECOGNIZED.
     */
    public int currentStatusReasonCode_;
    public int currentStatus_;
    public boolean isRideLocationAvailable_;
    public long lastUpdateTimeMs_;
    /**
     * Starts as the shared empty list, which is not modifiable; each list mutator first calls
     * ensurePrevStatusesIsMutable so a shared or frozen list is copied rather than changed.
     */
    public Internal.ProtobufList<RideStatusUpdate> prevStatuses_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Wraps a private RideStatusLog that starts as DEFAULT_INSTANCE; each setter calls copyOnWrite
     * first so the shared default, or a message already returned by build, is cloned before the
     * change instead of being altered.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RideStatusLog, Builder> implements RideStatusLogOrBuilder {
        private Builder() {
            super(RideStatusLog.DEFAULT_INSTANCE);
        }

        /**
         * Builder getters read straight from the wrapped instance, so they reflect every earlier
         * setter call on this builder.
         */
        public long getLastUpdateTimeMs() {
            return this.instance.getLastUpdateTimeMs();
        }

        public Builder setLastUpdateTimeMs(long value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setLastUpdateTimeMs(value);
            return this;
        }

        public Builder clearLastUpdateTimeMs() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearLastUpdateTimeMs();
            return this;
        }

        public long getCreateTimeMs() {
            return this.instance.getCreateTimeMs();
        }

        public Builder setCreateTimeMs(long value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCreateTimeMs(value);
            return this;
        }

        public Builder clearCreateTimeMs() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearCreateTimeMs();
            return this;
        }

        public long getClosedTimeMs() {
            return this.instance.getClosedTimeMs();
        }

        public Builder setClosedTimeMs(long value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setClosedTimeMs(value);
            return this;
        }

        public Builder clearClosedTimeMs() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearClosedTimeMs();
            return this;
        }

        public boolean getIsRideLocationAvailable() {
            return this.instance.getIsRideLocationAvailable();
        }

        public Builder setIsRideLocationAvailable(boolean value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setIsRideLocationAvailable(value);
            return this;
        }

        public Builder clearIsRideLocationAvailable() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearIsRideLocationAvailable();
            return this;
        }

        public int getCurrentStatusValue() {
            return this.instance.getCurrentStatusValue();
        }

        /**
         * Stores any int without checking it; a number with no matching Status is kept and later
         * reported by getCurrentStatus as UNRECOGNIZED.
         */
        public Builder setCurrentStatusValue(int value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCurrentStatusValue(value);
            return this;
        }

        public RideStatusUpdate.Status getCurrentStatus() {
            return this.instance.getCurrentStatus();
        }

        /**
         * Null is rejected with NullPointerException by the message's setter, after copyOnWrite
         * has already run.
         */
        public Builder setCurrentStatus(RideStatusUpdate.Status value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCurrentStatus(value);
            return this;
        }

        public Builder clearCurrentStatus() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearCurrentStatus();
            return this;
        }

        /**
         * Wrapped read-only so callers cannot edit the instance's list directly and skip
         * copyOnWrite.
         */
        public List<RideStatusUpdate> getPrevStatusesList() {
            return Collections.unmodifiableList(((RideStatusLog) this.instance).getPrevStatusesList());
        }

        public int getPrevStatusesCount() {
            return this.instance.getPrevStatusesCount();
        }

        public RideStatusUpdate getPrevStatuses(int index) {
            return this.instance.getPrevStatuses(index);
        }

        /**
         * index must be in 0..count-1; an out-of-range index fails in the list's set call.
         */
        public Builder setPrevStatuses(int index, RideStatusUpdate value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setPrevStatuses(index, value);
            return this;
        }

        /**
         * The RideStatusUpdate is built at once, so later changes to builderForValue are not seen
         * in this list.
         */
        public Builder setPrevStatuses(int index, RideStatusUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setPrevStatuses(index, builderForValue);
            return this;
        }

        public Builder addPrevStatuses(RideStatusUpdate value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addPrevStatuses(value);
            return this;
        }

        public Builder addPrevStatuses(int index, RideStatusUpdate value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addPrevStatuses(index, value);
            return this;
        }

        public Builder addPrevStatuses(RideStatusUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addPrevStatuses(builderForValue);
            return this;
        }

        public Builder addPrevStatuses(int index, RideStatusUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addPrevStatuses(index, builderForValue);
            return this;
        }

        /**
         * Appends the values in iteration order after any existing entries.
         */
        public Builder addAllPrevStatuses(Iterable<? extends RideStatusUpdate> values) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addAllPrevStatuses(values);
            return this;
        }

        /**
         * Later entries shift down by one index.
         */
        public Builder removePrevStatuses(int index) {
            copyOnWrite();
            ((RideStatusLog) this.instance).removePrevStatuses(index);
            return this;
        }

        /**
         * Points the field back at the shared empty list instead of clearing in place, so a frozen
         * list held by another message keeps its contents.
         */
        public Builder clearPrevStatuses() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearPrevStatuses();
            return this;
        }

        public RideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode() {
            return this.instance.getCurrentStatusReasonCode();
        }

        public int getCurrentStatusReasonCodeValue() {
            return this.instance.getCurrentStatusReasonCodeValue();
        }

        public Builder setCurrentStatusReasonCode(RideStatusUpdate.StatusReasonCode value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCurrentStatusReasonCode(value);
            return this;
        }

        public Builder clearCurrentStatusReasonCode() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearCurrentStatusReasonCode();
            return this;
        }

        /**
         * Like setCurrentStatusValue, any int is stored unchecked and read back unchanged by
         * getCurrentStatusReasonCodeValue.
         */
        public Builder setCurrentStatusReasonCodeValue(int value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCurrentStatusReasonCodeValue(value);
            return this;
        }
    }

    public long getLastUpdateTimeMs() {
        return this.lastUpdateTimeMs_;
    }

    /**
     * Private: reached through Builder.setLastUpdateTimeMs, which has already run copyOnWrite.
     */
    private void setLastUpdateTimeMs(long value) {
        this.lastUpdateTimeMs_ = value;
    }

    private void clearLastUpdateTimeMs() {
        this.lastUpdateTimeMs_ = 0;
    }

    public long getCreateTimeMs() {
        return this.createTimeMs_;
    }

    private void setCreateTimeMs(long value) {
        this.createTimeMs_ = value;
    }

    private void clearCreateTimeMs() {
        this.createTimeMs_ = 0;
    }

    public long getClosedTimeMs() {
        return this.closedTimeMs_;
    }

    private void setClosedTimeMs(long value) {
        this.closedTimeMs_ = value;
    }

    private void clearClosedTimeMs() {
        this.closedTimeMs_ = 0;
    }

    public boolean getIsRideLocationAvailable() {
        return this.isRideLocationAvailable_;
    }

    private void setIsRideLocationAvailable(boolean value) {
        this.isRideLocationAvailable_ = value;
    }

    private void clearIsRideLocationAvailable() {
        this.isRideLocationAvailable_ = false;
    }

    public int getCurrentStatusValue() {
        return this.currentStatus_;
    }

    private void setCurrentStatusValue(int value) {
        this.currentStatus_ = value;
    }

    /**
     * forNumber returns null for numbers the enum lacks; e.g. a stored 99 with no constant yields
     * UNRECOGNIZED here, while getCurrentStatusValue still returns 99.
     */
    public RideStatusUpdate.Status getCurrentStatus() {
        RideStatusUpdate.Status result = RideStatusUpdate.Status.forNumber(this.currentStatus_);
        return result == null ? RideStatusUpdate.Status.UNRECOGNIZED : result;
    }

    private void setCurrentStatus(RideStatusUpdate.Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.currentStatus_ = value.getNumber();
    }

    private void clearCurrentStatus() {
        this.currentStatus_ = 0;
    }

    /**
     * Returns the backing list itself; after MAKE_IMMUTABLE it rejects changes, so callers must
     * not try to edit a built message's list.
     */
    public List<RideStatusUpdate> getPrevStatusesList() {
        return this.prevStatuses_;
    }

    public List<? extends RideStatusUpdateOrBuilder> getPrevStatusesOrBuilderList() {
        return this.prevStatuses_;
    }

    public int getPrevStatusesCount() {
        return this.prevStatuses_.size();
    }

    public RideStatusUpdate getPrevStatuses(int index) {
        return this.prevStatuses_.get(index);
    }

    public RideStatusUpdateOrBuilder getPrevStatusesOrBuilder(int index) {
        return this.prevStatuses_.get(index);
    }

    // Replaces a frozen list with a mutable copy before it is changed.
    private void ensurePrevStatusesIsMutable() {
        // isModifiable is false for the shared empty list and for any list frozen by
        // MAKE_IMMUTABLE; mutableCopy leaves the original untouched, so messages sharing it keep
        // their entries.
        Internal.ProtobufList<RideStatusUpdate> tmp = this.prevStatuses_;
        if (!tmp.isModifiable()) {
            this.prevStatuses_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPrevStatuses(int index, RideStatusUpdate value) {
        // The null check runs before the copy and the set, so a rejected value leaves the list
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.set(index, value);
    }

    /**
     * A null builderForValue fails on build() after the list has already been copied.
     */
    private void setPrevStatuses(int index, RideStatusUpdate.Builder builderForValue) {
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.set(index, builderForValue.build());
    }

    private void addPrevStatuses(RideStatusUpdate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.add(value);
    }

    /**
     * index may equal the count to append at the end; anything larger fails in the list's add
     * call.
     */
    private void addPrevStatuses(int index, RideStatusUpdate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.add(index, value);
    }

    private void addPrevStatuses(RideStatusUpdate.Builder builderForValue) {
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.add(builderForValue.build());
    }

    private void addPrevStatuses(int index, RideStatusUpdate.Builder builderForValue) {
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.add(index, builderForValue.build());
    }

    /**
     * Entries are appended after existing ones; the list stays mutable afterwards until
     * MAKE_IMMUTABLE freezes it.
     */
    private void addAllPrevStatuses(Iterable<? extends RideStatusUpdate> values) {
        ensurePrevStatusesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.prevStatuses_);
    }

    private void removePrevStatuses(int index) {
        ensurePrevStatusesIsMutable();
        this.prevStatuses_.remove(index);
    }

    private void clearPrevStatuses() {
        this.prevStatuses_ = GeneratedMessageLite.emptyProtobufList();
    }

    public RideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode() {
        // Same mapping as getCurrentStatus: an unknown stored number gives UNRECOGNIZED, not null.
        RideStatusUpdate.StatusReasonCode result = RideStatusUpdate.StatusReasonCode.forNumber(this.currentStatusReasonCode_);
        return result == null ? RideStatusUpdate.StatusReasonCode.UNRECOGNIZED : result;
    }

    public int getCurrentStatusReasonCodeValue() {
        return this.currentStatusReasonCode_;
    }

    private void setCurrentStatusReasonCode(RideStatusUpdate.StatusReasonCode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.currentStatusReasonCode_ = value.getNumber();
    }

    private void clearCurrentStatusReasonCode() {
        this.currentStatusReasonCode_ = 0;
    }

    private void setCurrentStatusReasonCodeValue(int value) {
        this.currentStatusReasonCode_ = value;
    }

    /**
     * Fields are written in ascending number and each scalar is skipped when it is zero, false or
     * its UNKNOWN constant; these tests must stay in step with getSerializedSize or length
     * prefixes written for this message would be wrong. E.g. lastUpdateTimeMs_ = 1000 writes tag 8
     * then varint bytes 0xE8 0x07, three bytes in all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (this.lastUpdateTimeMs_ != 0) {
            output.writeInt64(1, this.lastUpdateTimeMs_);
        }
        if (this.createTimeMs_ != 0) {
            output.writeInt64(2, this.createTimeMs_);
        }
        if (this.closedTimeMs_ != 0) {
            output.writeInt64(3, this.closedTimeMs_);
        }
        if (this.isRideLocationAvailable_) {
            output.writeBool(4, this.isRideLocationAvailable_);
        }
        // Compared with UNKNOWN's number, while MERGE_FROM_STREAM and VISIT treat 0 as unset, so
        // all three agree as long as UNKNOWN's number is 0.
        if (this.currentStatus_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            output.writeInt32(5, this.currentStatus_);
        }
        // Each entry is written as its own length-delimited record under field 6, so list order is
        // kept on the wire and restored when parsed.
        for (int i = 0; i < this.prevStatuses_.size(); i++) {
            output.writeMessage(6, this.prevStatuses_.get(i));
        }
        if (this.currentStatusReasonCode_ != RideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
            output.writeInt32(7, this.currentStatusReasonCode_);
        }
    }

    /**
     * -1 marks a size not yet computed; the first call stores the total in memoizedSerializedSize
     * and later calls return it unchanged, so the fields must not change once the size has been
     * asked for.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.lastUpdateTimeMs_ != 0) {
            // size is still 0 here, so plain assignment gives the same result as adding.
            size = 0 + com.google.protobuf.CodedOutputStream.computeInt64Size(1, this.lastUpdateTimeMs_);
        }
        if (this.createTimeMs_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, this.createTimeMs_);
        }
        if (this.closedTimeMs_ != 0) {
            // Each long costs one tag byte plus its varint length; a negative value always takes
            // ten varint bytes, so closedTimeMs_ = -1 costs 11 bytes.
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, this.closedTimeMs_);
        }
        if (this.isRideLocationAvailable_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, this.isRideLocationAvailable_);
        }
        if (this.currentStatus_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, this.currentStatus_);
        }
        for (int i = 0; i < this.prevStatuses_.size(); i++) {
            // Counts the tag, the length prefix and the entry's own size, e.g. an entry of 5 bytes
            // adds 1 + 1 + 5 = 7.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, this.prevStatuses_.get(i));
        }
        if (this.currentStatusReasonCode_ != RideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, this.currentStatusReasonCode_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload starts from DEFAULT_INSTANCE and fills a new instance through
     * MERGE_FROM_STREAM; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static RideStatusLog parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideStatusLog parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideStatusLog parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideStatusLog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideStatusLog parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusLog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static RideStatusLog parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusLog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideStatusLog parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideStatusLog parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the frozen default, so its first setter triggers the clone in
     * copyOnWrite.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging goes through the VISIT branch: prototype's non-default scalars overwrite the empty
     * builder's and its prevStatuses entries are appended.
     */
    public static Builder newBuilder(RideStatusLog prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static RideStatusLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RideStatusLog> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single entry point the protobuf-lite runtime calls for creating instances, freezing,
     * merging, parsing and parser lookup; branches that break fall through to return
     * DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RideStatusLog();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the other fields are primitives.
                this.prevStatuses_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Each visit call gets a has-flag and value for this and for other; with the merge
            // visitor a field set in other (non-zero, true or non-empty) replaces this one's and
            // lists are appended, e.g. two and three prevStatuses entries merge to five.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideStatusLog other = (RideStatusLog) arg1;
                this.lastUpdateTimeMs_ = visitor.visitLong(this.lastUpdateTimeMs_ != 0, this.lastUpdateTimeMs_, other.lastUpdateTimeMs_ != 0, other.lastUpdateTimeMs_);
                this.createTimeMs_ = visitor.visitLong(this.createTimeMs_ != 0, this.createTimeMs_, other.createTimeMs_ != 0, other.createTimeMs_);
                this.closedTimeMs_ = visitor.visitLong(this.closedTimeMs_ != 0, this.closedTimeMs_, other.closedTimeMs_ != 0, other.closedTimeMs_);
                this.isRideLocationAvailable_ = visitor.visitBoolean(this.isRideLocationAvailable_, this.isRideLocationAvailable_, other.isRideLocationAvailable_, other.isRideLocationAvailable_);
                this.currentStatus_ = visitor.visitInt(this.currentStatus_ != 0, this.currentStatus_, other.currentStatus_ != 0, other.currentStatus_);
                this.prevStatuses_ = visitor.visitList(this.prevStatuses_, other.prevStatuses_);
                this.currentStatusReasonCode_ = visitor.visitInt(this.currentStatusReasonCode_ != 0, this.currentStatusReasonCode_, other.currentStatusReasonCode_ != 0, other.currentStatusReasonCode_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input or skipField returns false on an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags are field number << 3 | wire type: 8, 16, 24, 32, 40 and 56 are
                            // fields 1 to 5 and 7 as varints, and 50 is field 6 length-delimited
                            // (6<<3|2).
                            case 8:
                                this.lastUpdateTimeMs_ = input.readInt64();
                                break;
                            case 16:
                                this.createTimeMs_ = input.readInt64();
                                break;
                            case 24:
                                this.closedTimeMs_ = input.readInt64();
                                break;
                            case 32:
                                this.isRideLocationAvailable_ = input.readBool();
                                break;
                            case 40:
                                // Reads a raw int so a status number with no matching constant is
                                // kept, not rejected.
                                this.currentStatus_ = input.readInt32();
                                break;
                            case 50:
                                // The same copy-before-change step as ensurePrevStatusesIsMutable,
                                // since the list may still be the shared empty one.
                                if (!this.prevStatuses_.isModifiable()) {
                                    this.prevStatuses_ = GeneratedMessageLite.mutableCopy(this.prevStatuses_);
                                }
                                // Repeated occurrences append in stream order, while a second
                                // occurrence of a scalar tag simply overwrites the earlier value.
                                this.prevStatuses_.add(input.readMessage(RideStatusUpdate.parser(), extensionRegistry));
                                break;
                            case 56:
                                this.currentStatusReasonCode_ = input.readInt32();
                                break;
                            default:
                                // Tags this message does not know are skipped and their data
                                // dropped.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException; IO errors are first turned into
                        // InvalidProtocolBufferException so one error type sits inside.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (RideStatusLog.class) {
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
        // Frozen at class load so the shared default's list cannot be modified; builders and
        // mutators copy it instead.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
