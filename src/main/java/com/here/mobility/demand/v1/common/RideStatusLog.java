/*
 * Holds a ride's status history as a protocol-buffers lite message: three time strings, a flag for
 * whether the ride location is available, the current status stored as a raw enum number, and a
 * repeated list of earlier RideStatusUpdate messages. The nested Builder forwards each read to a
 * wrapped instance and each write to a private mutator on that instance, after copyOnWrite has
 * run. writeTo and getSerializedSize emit the fields in field-number order and leave out default
 * values. dynamicMethod answers the runtime's requests to merge, parse, freeze and create
 * instances and parsers. The static block builds the frozen DEFAULT_INSTANCE that every builder
 * and parser starts from.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class RideStatusLog extends GeneratedMessageLite<RideStatusLog, RideStatusLog.Builder> implements RideStatusLogOrBuilder {
    /**
     * Each field number, combined with a wire type, gives the tag that dynamicMethod switches on
     * as (number << 3) | type; for closed time that is 3 << 3 | 2 = 26, with 2 meaning
     * length-delimited.
     */
    public static final int CLOSED_TIME_FIELD_NUMBER = 3;
    public static final int CREATE_TIME_FIELD_NUMBER = 2;
    public static final RideStatusLog DEFAULT_INSTANCE;
    public static final int IS_RIDE_LOCATION_AVAILABLE_FIELD_NUMBER = 4;
    public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 1;
    /**
     * Created lazily by dynamicMethod case 7 under a class lock; volatile lets other threads see
     * the published parser once it is assigned.
     */
    public static volatile Parser<RideStatusLog> PARSER = null;
    public static final int PREV_STATUSES_FIELD_NUMBER = 6;
    public static final int CURRENT_STATUS_FIELD_NUMBER = 5;
    /**
     * Only touched by the merge branch of dynamicMethod, which ORs the other message's bits into
     * it.
     */
    public int bitField0_;
    /**
     * Raw enum number, possibly one the Status enum does not know; getCurrentStatus maps such
     * numbers to UNRECOGNIZED, while getCurrentStatusValue returns them unchanged.
     */
    public int currentStatus_;
    public boolean isRideLocationAvailable_;
    /**
     * An empty string counts as unset: writeTo, getSerializedSize and merging all skip empty time
     * strings.
     */
    public String lastUpdateTime_ = "";
    public String createTime_ = "";
    public String closedTime_ = "";
    /**
     * Starts as the shared immutable empty list; ensurePrevStatusesIsMutable swaps in a private
     * copy before the first change.
     */
    public Internal.ProtobufList<RideStatusUpdate> prevStatuses_ = emptyProtobufList();

    /**
     * copyOnWrite, from the base builder, gives the builder its own instance before a change, so
     * messages already built from it are not altered by later setter calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RideStatusLog, Builder> implements RideStatusLogOrBuilder {
        private Builder() {
            // Begins from the frozen default instance, so a fresh builder holds empty strings,
            // false, status 0 and an empty list.
            super(RideStatusLog.DEFAULT_INSTANCE);
        }

        @Override
        public RideStatusUpdate getPrevStatuses(int index) {
            return ((RideStatusLog) this.instance).getPrevStatuses(index);
        }

        @Override
        public List<RideStatusUpdate> getPrevStatusesList() {
            // Wrapped so callers cannot change the instance's list directly and skip copyOnWrite.
            return Collections.unmodifiableList(((RideStatusLog) this.instance).getPrevStatusesList());
        }

        @Override
        public int getPrevStatusesCount() {
            return ((RideStatusLog) this.instance).getPrevStatusesCount();
        }

        /**
         * An index outside 0..count-1 makes the list's set throw IndexOutOfBoundsException; a null
         * value throws NullPointerException.
         */
        public Builder setPrevStatuses(int index, RideStatusUpdate value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setPrevStatuses(index, value);
            return this;
        }

        /**
         * The builder is built at call time, so later changes to builderForValue do not reach this
         * list.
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
         * Elements are appended after the existing ones in the iteration order of values.
         */
        public Builder addAllPrevStatuses(Iterable<? extends RideStatusUpdate> values) {
            copyOnWrite();
            ((RideStatusLog) this.instance).addAllPrevStatuses(values);
            return this;
        }

        /**
         * Replaces the list with the shared empty list instead of removing elements one by one.
         */
        public Builder clearPrevStatuses() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearPrevStatuses();
            return this;
        }

        public Builder removePrevStatuses(int index) {
            copyOnWrite();
            ((RideStatusLog) this.instance).removePrevStatuses(index);
            return this;
        }

        @Override
        public String getLastUpdateTime() {
            return ((RideStatusLog) this.instance).getLastUpdateTime();
        }

        @Override
        public com.google.protobuf.ByteString getLastUpdateTimeBytes() {
            return ((RideStatusLog) this.instance).getLastUpdateTimeBytes();
        }

        public Builder setLastUpdateTime(String value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setLastUpdateTime(value);
            return this;
        }

        public Builder setLastUpdateTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setLastUpdateTimeBytes(value);
            return this;
        }

        public Builder clearLastUpdateTime() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearLastUpdateTime();
            return this;
        }

        @Override
        public String getCreateTime() {
            return ((RideStatusLog) this.instance).getCreateTime();
        }

        @Override
        public com.google.protobuf.ByteString getCreateTimeBytes() {
            return ((RideStatusLog) this.instance).getCreateTimeBytes();
        }

        public Builder setCreateTime(String value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCreateTime(value);
            return this;
        }

        public Builder setCreateTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCreateTimeBytes(value);
            return this;
        }

        public Builder clearCreateTime() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearCreateTime();
            return this;
        }

        @Override
        public String getClosedTime() {
            return ((RideStatusLog) this.instance).getClosedTime();
        }

        @Override
        public com.google.protobuf.ByteString getClosedTimeBytes() {
            return ((RideStatusLog) this.instance).getClosedTimeBytes();
        }

        public Builder setClosedTime(String value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setClosedTime(value);
            return this;
        }

        public Builder setClosedTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setClosedTimeBytes(value);
            return this;
        }

        public Builder clearClosedTime() {
            copyOnWrite();
            ((RideStatusLog) this.instance).clearClosedTime();
            return this;
        }

        @Override
        public boolean getIsRideLocationAvailable() {
            return ((RideStatusLog) this.instance).getIsRideLocationAvailable();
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

        @Override
        public RideStatusUpdate.Status getCurrentStatus() {
            return ((RideStatusLog) this.instance).getCurrentStatus();
        }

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

        @Override
        public int getCurrentStatusValue() {
            return ((RideStatusLog) this.instance).getCurrentStatusValue();
        }

        /**
         * Accepts any int, including numbers outside the enum; getCurrentStatus then returns
         * UNRECOGNIZED while getCurrentStatusValue returns the stored number.
         */
        public Builder setCurrentStatusValue(int value) {
            copyOnWrite();
            ((RideStatusLog) this.instance).setCurrentStatusValue(value);
            return this;
        }
    }

    @Override
    public String getLastUpdateTime() {
        return this.lastUpdateTime_;
    }

    @Override
    public com.google.protobuf.ByteString getLastUpdateTimeBytes() {
        // Encodes the string as UTF-8 on every call, so each call builds a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(this.lastUpdateTime_);
    }

    /**
     * Null is rejected with NullPointerException; an empty string is accepted and is then treated
     * the same as unset.
     */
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
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, before the field is
        // touched.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lastUpdateTime_ = value.toStringUtf8();
    }

    private void clearLastUpdateTime() {
        // Copies the value from the default instance, which makes the field read as unset again.
        this.lastUpdateTime_ = getDefaultInstance().getLastUpdateTime();
    }

    @Override
    public String getCreateTime() {
        return this.createTime_;
    }

    @Override
    public com.google.protobuf.ByteString getCreateTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.createTime_);
    }

    private void setCreateTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.createTime_ = value;
    }

    private void setCreateTimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.createTime_ = value.toStringUtf8();
    }

    private void clearCreateTime() {
        this.createTime_ = getDefaultInstance().getCreateTime();
    }

    @Override
    public String getClosedTime() {
        return this.closedTime_;
    }

    @Override
    public com.google.protobuf.ByteString getClosedTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.closedTime_);
    }

    private void setClosedTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.closedTime_ = value;
    }

    private void setClosedTimeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.closedTime_ = value.toStringUtf8();
    }

    private void clearClosedTime() {
        this.closedTime_ = getDefaultInstance().getClosedTime();
    }

    @Override
    public boolean getIsRideLocationAvailable() {
        return this.isRideLocationAvailable_;
    }

    private void setIsRideLocationAvailable(boolean value) {
        this.isRideLocationAvailable_ = value;
    }

    private void clearIsRideLocationAvailable() {
        this.isRideLocationAvailable_ = false;
    }

    @Override
    public RideStatusUpdate.Status getCurrentStatus() {
        // forNumber returns null for a number the enum does not define, for example after
        // setCurrentStatusValue(99) or after parsing a newer status; that null becomes
        // UNRECOGNIZED.
        RideStatusUpdate.Status result = RideStatusUpdate.Status.forNumber(this.currentStatus_);
        return result == null ? RideStatusUpdate.Status.UNRECOGNIZED : result;
    }

    @Override
    public int getCurrentStatusValue() {
        return this.currentStatus_;
    }

    private void setCurrentStatus(RideStatusUpdate.Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Stores only the enum's number; getCurrentStatus turns it back into the enum.
        this.currentStatus_ = value.getNumber();
    }

    private void setCurrentStatusValue(int value) {
        this.currentStatus_ = value;
    }

    private void clearCurrentStatus() {
        // 0 is the value that merging in dynamicMethod treats as unset.
        this.currentStatus_ = 0;
    }

    @Override
    public List<RideStatusUpdate> getPrevStatusesList() {
        // Returns the backing list itself, not a copy; the Builder wraps it in an unmodifiable
        // view.
        return this.prevStatuses_;
    }

    public List<? extends RideStatusUpdateOrBuilder> getPrevStatusesOrBuilderList() {
        return this.prevStatuses_;
    }

    @Override
    public int getPrevStatusesCount() {
        return this.prevStatuses_.size();
    }

    @Override
    public RideStatusUpdate getPrevStatuses(int index) {
        return this.prevStatuses_.get(index);
    }

    public RideStatusUpdateOrBuilder getPrevStatusesOrBuilder(int index) {
        return this.prevStatuses_.get(index);
    }

    /**
     * isModifiable is false for the shared empty list and after makeImmutable; the copy is made
     * once, and later changes reuse it until the list is frozen again.
     */
    private void ensurePrevStatusesIsMutable() {
        Internal.ProtobufList<RideStatusUpdate> tmp = this.prevStatuses_;
        if (!tmp.isModifiable()) {
            this.prevStatuses_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPrevStatuses(int index, RideStatusUpdate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePrevStatusesIsMutable();
        // The mutable copy must exist before set, or the call would hit the frozen or shared list.
        this.prevStatuses_.set(index, value);
    }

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

    private void addAllPrevStatuses(Iterable<? extends RideStatusUpdate> values) {
        ensurePrevStatusesIsMutable();
        // ensurePrevStatusesIsMutable runs first so that the runtime's addAll appends to this
        // instance's own list.
        com.google.protobuf.AbstractMessageLite.addAll(values, this.prevStatuses_);
    }

    private void clearPrevStatuses() {
        // Needs no copy: the next add or remove goes through ensurePrevStatusesIsMutable and
        // copies the empty list then.
        this.prevStatuses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePrevStatuses(int index) {
        ensurePrevStatusesIsMutable();
        // Later elements shift down by one, so an index taken before the call points to the next
        // element afterwards.
        this.prevStatuses_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Default values are not written: empty strings, false and a status equal to UNKNOWN's
        // number are skipped, so a message with only defaults serializes to zero bytes.
        if (!this.lastUpdateTime_.isEmpty()) {
            output.writeString(1, getLastUpdateTime());
        }
        if (!this.createTime_.isEmpty()) {
            output.writeString(2, getCreateTime());
        }
        if (!this.closedTime_.isEmpty()) {
            output.writeString(3, getClosedTime());
        }
        // Written only when true, since false is the default.
        boolean z = this.isRideLocationAvailable_;
        if (z) {
            output.writeBool(4, z);
        }
        // Compared with UNKNOWN's number here, while merging in dynamicMethod compares with 0.
        if (this.currentStatus_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            output.writeInt32(5, this.currentStatus_);
        }
        // Each element becomes its own length-delimited field 6 entry, in list order, which is how
        // parsing rebuilds the list.
        for (int i = 0; i < this.prevStatuses_.size(); i++) {
            output.writeMessage(6, this.prevStatuses_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call the cached value is returned
        // without looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.lastUpdateTime_.isEmpty()) {
            // Mirrors writeTo field for field, so the size returned matches the bytes writeTo
            // produces.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getLastUpdateTime());
        }
        if (!this.createTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCreateTime());
        }
        if (!this.closedTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getClosedTime());
        }
        boolean z = this.isRideLocationAvailable_;
        if (z) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, z);
        }
        if (this.currentStatus_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, this.currentStatus_);
        }
        for (int i = 0; i < this.prevStatuses_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, this.prevStatuses_.get(i));
        }
        // Caching relies on the fields not changing after the size is computed.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype, and
     * malformed input ends in InvalidProtocolBufferException.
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
     * Reads a varint length prefix and then that many bytes as one message; returns null if the
     * stream is already at its end.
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

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a Builder that dynamicMethod case 5 creates.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideStatusLog prototype) {
        // Merges the prototype into an empty builder: non-default scalars are copied and its
        // prevStatuses elements are appended.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            // is initialized
            case 0:
                // A non-null result means the message is initialized; it has no required fields,
                // so it always is.
                return DEFAULT_INSTANCE;
            // visit (merge another message into this one)
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideStatusLog other = (RideStatusLog) arg1;
                // With the merge visitor, a non-empty value from other replaces this one; an empty
                // one from other keeps this value.
                this.lastUpdateTime_ = visitor.visitString(!this.lastUpdateTime_.isEmpty(), this.lastUpdateTime_, !other.lastUpdateTime_.isEmpty(), other.lastUpdateTime_);
                this.createTime_ = visitor.visitString(!this.createTime_.isEmpty(), this.createTime_, !other.createTime_.isEmpty(), other.createTime_);
                this.closedTime_ = visitor.visitString(!this.closedTime_.isEmpty(), this.closedTime_, !other.closedTime_.isEmpty(), other.closedTime_);
                boolean z = this.isRideLocationAvailable_;
                boolean z2 = other.isRideLocationAvailable_;
                // Each boolean acts as its own presence flag, so false counts as unset: merging
                // other's true sets true, and merging other's false keeps this value.
                this.isRideLocationAvailable_ = visitor.visitBoolean(z, z, z2, z2);
                // z2 is reused here as other's presence flag for the status, which is set only
                // when other's number is nonzero.
                boolean z3 = this.currentStatus_ != 0;
                int i = this.currentStatus_;
                if (other.currentStatus_ != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                // When merging, a nonzero status from other wins, and 0 from other keeps this
                // status.
                this.currentStatus_ = visitor.visitInt(z3, i, z2, other.currentStatus_);
                // When merging, other's elements are appended after this instance's elements.
                this.prevStatuses_ = visitor.visitList(this.prevStatuses_, other.prevStatuses_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ = other.bitField0_ | this.bitField0_;
                }
                return this;
            }
            // merge from stream
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tag by tag until tag 0, the end of input, or until skipField returns
                // false, which ends the group being read.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2; tags 18 and 26 follow the same
                            // rule for fields 2 and 3.
                            case 10:
                                this.lastUpdateTime_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.createTime_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.closedTime_ = input.readStringRequireUtf8();
                                break;
                            // 32 = 4 << 3 | 0, field 4 as a varint.
                            case 32:
                                this.isRideLocationAvailable_ = input.readBool();
                                break;
                            case 40:
                                // Stored as read, so status numbers the enum does not know survive
                                // parsing.
                                this.currentStatus_ = input.readInt32();
                                break;
                            case 50:
                                ensurePrevStatusesIsMutable();
                                // Each occurrence of tag 50 adds one more element, so repeated
                                // entries accumulate rather than replace each other.
                                this.prevStatuses_.add(input.readMessage(RideStatusUpdate.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown fields are skipped and not kept, so they are lost on
                                // re-serialization.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave as
                        // RuntimeException; plain I/O errors are first turned into
                        // InvalidProtocolBufferException carrying the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE.
                break;
            }
            // make immutable
            case 3:
                // Only the list needs freezing, because strings and primitives cannot change in
                // place; later changes go through ensurePrevStatusesIsMutable.
                this.prevStatuses_.makeImmutable();
                return null;
            // new mutable instance
            case 4:
                return new RideStatusLog();
            // new builder
            case 5:
                return new Builder();
            // get default instance
            case 6:
                // Leaves the switch so the final return hands back DEFAULT_INSTANCE.
                break;
            // get parser
            case 7:
                // The field is read into a local, then read again under the lock, so only one
                // parser is created and published even when threads race.
                Parser<RideStatusLog> parser = PARSER;
                if (parser == null) {
                    synchronized (RideStatusLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinals without a case here are rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static RideStatusLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RideStatusLog> parser() {
        // Goes through dynamicMethod case 7, so it returns the same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // The default instance is assigned before makeImmutable, which goes through dynamicMethod
        // case 3 and freezes its empty list. Builders and parsers then start from this frozen
        // instance.
        RideStatusLog rideStatusLog = new RideStatusLog();
        DEFAULT_INSTANCE = rideStatusLog;
        rideStatusLog.makeImmutable();
    }
}
