/*
 * Holds a protobuf-lite message made of a repeated list of Ride entries and two int64 millisecond
 * values, fromTimeMs and toTimeMs, and converts it to and from the wire format. Each Builder
 * mutator calls copyOnWrite, delegates to the matching private mutator on the wrapped instance,
 * and returns the builder. The static parseFrom methods hand DEFAULT_INSTANCE to the library,
 * which calls dynamicMethod with MERGE_FROM_STREAM to fill a new instance. writeTo and
 * getSerializedSize walk the fields in ascending number and omit zero times. DEFAULT_INSTANCE is
 * frozen at class load and is the prototype for builders and parsers.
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

public final class RideQueryResponse extends GeneratedMessageLite<RideQueryResponse, RideQueryResponse.Builder> implements RideQueryResponseOrBuilder {
    /**
     * Shared prototype that is frozen in the static block and passed to every parse and builder
     * call, so it must not be mutated.
     */
    public static final RideQueryResponse DEFAULT_INSTANCE = new RideQueryResponse();
    public static final int FROM_TIME_MS_FIELD_NUMBER = 2;
    /**
     * Created lazily under the class lock in the GET_PARSER branch; volatile so the double-checked
     * null test sees a fully built parser.
     */
    public static volatile Parser<RideQueryResponse> PARSER = null;
    public static final int RIDES_FIELD_NUMBER = 1;
    public static final int TO_TIME_MS_FIELD_NUMBER = 3;
    /**
     * Only changed during a merge visit, where the other message's bits are ORed in.
     */
    public int bitField0_;
    /**
     * Zero means unset for both time fields: writeTo skips it and the visit branch passes nonzero
     * as the presence flag.
     */
    public long fromTimeMs_;
    /**
     * Starts as the library's shared empty list, which cannot be modified, so the first add, set
     * or remove goes through ensureRidesIsMutable to swap in a private copy.
     */
    public Internal.ProtobufList<Ride> rides_ = GeneratedMessageLite.emptyProtobufList();
    public long toTimeMs_;

    /**
     * Each mutator calls copyOnWrite before touching the wrapped instance, so the library can copy
     * that instance before it changes.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RideQueryResponse, Builder> implements RideQueryResponseOrBuilder {
        private Builder() {
            super(RideQueryResponse.DEFAULT_INSTANCE);
        }

        @Override
        public List<Ride> getRidesList() {
            // Wrapped read-only so callers cannot edit the instance's list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((RideQueryResponse) this.instance).getRidesList());
        }

        @Override
        public int getRidesCount() {
            return ((RideQueryResponse) this.instance).getRidesCount();
        }

        @Override
        public Ride getRides(int i) {
            return ((RideQueryResponse) this.instance).getRides(i);
        }

        public Builder setRides(int i, Ride value) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).setRides(i, value);
            return this;
        }

        /**
         * Calls build() at once, so later changes to builderForValue do not reach the stored
         * entry.
         */
        public Builder setRides(int i, Ride.Builder builderForValue) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).setRides(i, builderForValue);
            return this;
        }

        public Builder addRides(Ride value) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).addRides(value);
            return this;
        }

        public Builder addRides(int i, Ride value) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).addRides(i, value);
            return this;
        }

        public Builder addRides(Ride.Builder builderForValue) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).addRides(builderForValue);
            return this;
        }

        public Builder addRides(int i, Ride.Builder builderForValue) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).addRides(i, builderForValue);
            return this;
        }

        public Builder addAllRides(Iterable<? extends Ride> values) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).addAllRides(values);
            return this;
        }

        public Builder removeRides(int i) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).removeRides(i);
            return this;
        }

        @Override
        public long getFromTimeMs() {
            return ((RideQueryResponse) this.instance).getFromTimeMs();
        }

        public Builder setFromTimeMs(long value) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).setFromTimeMs(value);
            return this;
        }

        public Builder clearFromTimeMs() {
            copyOnWrite();
            ((RideQueryResponse) this.instance).clearFromTimeMs();
            return this;
        }

        @Override
        public long getToTimeMs() {
            return ((RideQueryResponse) this.instance).getToTimeMs();
        }

        public Builder setToTimeMs(long value) {
            copyOnWrite();
            ((RideQueryResponse) this.instance).setToTimeMs(value);
            return this;
        }

        public Builder clearToTimeMs() {
            copyOnWrite();
            ((RideQueryResponse) this.instance).clearToTimeMs();
            return this;
        }
    }

    @Override
    public List<Ride> getRidesList() {
        return this.rides_;
    }

    /**
     * Returns the same list typed as RideOrBuilder; only built Ride messages are ever stored in
     * it.
     */
    public List<? extends RideOrBuilder> getRidesOrBuilderList() {
        return this.rides_;
    }

    @Override
    public int getRidesCount() {
        return this.rides_.size();
    }

    @Override
    public Ride getRides(int index) {
        return this.rides_.get(index);
    }

    public RideOrBuilder getRidesOrBuilder(int index) {
        return this.rides_.get(index);
    }

    /**
     * Copies only when the current list is frozen, such as the initial empty list or one frozen by
     * MAKE_IMMUTABLE; once a copy is made, later calls find it modifiable and do nothing.
     */
    private void ensureRidesIsMutable() {
        // a_4 is the list's mutability flag
        if (!this.rides_.isModifiable()) {
            this.rides_ = GeneratedMessageLite.mutableCopy(this.rides_);
        }
    }

    private void setRides(int index, Ride value) {
        // Rejects null here so a null Ride is never stored in the list.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRidesIsMutable();
        this.rides_.set(index, value);
    }

    private void setRides(int index, Ride.Builder builderForValue) {
        ensureRidesIsMutable();
        this.rides_.set(index, builderForValue.build());
    }

    private void addRides(Ride value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRidesIsMutable();
        this.rides_.add(value);
    }

    private void addRides(int index, Ride value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRidesIsMutable();
        this.rides_.add(index, value);
    }

    private void addRides(Ride.Builder builderForValue) {
        ensureRidesIsMutable();
        this.rides_.add(builderForValue.build());
    }

    private void addRides(int index, Ride.Builder builderForValue) {
        ensureRidesIsMutable();
        this.rides_.add(index, builderForValue.build());
    }

    private void addAllRides(Iterable<? extends Ride> values) {
        ensureRidesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.rides_);
    }

    private void removeRides(int index) {
        ensureRidesIsMutable();
        // Later rides shift down one index; an out-of-range index throws
        // IndexOutOfBoundsException.
        this.rides_.remove(index);
    }

    @Override
    public long getFromTimeMs() {
        return this.fromTimeMs_;
    }

    private void setFromTimeMs(long value) {
        this.fromTimeMs_ = value;
    }

    private void clearFromTimeMs() {
        this.fromTimeMs_ = 0;
    }

    @Override
    public long getToTimeMs() {
        return this.toTimeMs_;
    }

    private void setToTimeMs(long value) {
        this.toTimeMs_ = value;
    }

    private void clearToTimeMs() {
        this.toTimeMs_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Each ride is written as its own length-delimited submessage under field 1 in list order;
        // an empty list writes nothing.
        for (int i = 0; i < this.rides_.size(); i++) {
            output.writeMessage(1, this.rides_.get(i));
        }
        long j = this.fromTimeMs_;
        // Zero is the default and is not written, so a message with no rides and both times zero
        // serializes to zero bytes.
        if (j != 0) {
            output.writeInt64(2, j);
        }
        j = this.toTimeMs_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first full pass the total is cached in
        // memoizedSerializedSize and returned directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i;
        int size2 = 0;
        for (i = 0; i < this.rides_.size(); i++) {
            size2 += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.rides_.get(i));
        }
        long j = this.fromTimeMs_;
        if (j != 0) {
            // For fromTimeMs_ = 1000 this adds 1 tag byte plus 2 varint bytes, since 1000 needs 10
            // bits at 7 bits per byte, giving 3; a negative value takes a 10-byte varint.
            size2 += com.google.protobuf.CodedOutputStream.computeInt64Size(2, j);
        }
        j = this.toTimeMs_;
        if (j != 0) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt64Size(3, j);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static RideQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Every overload passes DEFAULT_INSTANCE as the prototype; the library creates a fresh
        // instance and fills it through MERGE_FROM_STREAM.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideQueryResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideQueryResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, so several messages can be read one after another
        // from one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideQueryResponse prototype) {
        // Starts from an empty builder and merges prototype in, which appends its rides and copies
        // its nonzero times.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RideQueryResponse other = (RideQueryResponse) arg1;
                // Rides from other are combined with this list, and each time value is passed with
                // a nonzero test as its presence flag, so a zero in other is treated as absent.
                this.rides_ = visitor.visitList(this.rides_, other.rides_);
                this.fromTimeMs_ = visitor.visitLong(this.fromTimeMs_ != 0, this.fromTimeMs_, other.fromTimeMs_ != 0, other.fromTimeMs_);
                this.toTimeMs_ = visitor.visitLong(this.toTimeMs_ != 0, this.toTimeMs_, other.toTimeMs_ != 0, other.toTimeMs_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Each tag is field number times 8 plus wire type, so 10 = 1*8+2
                // (length-delimited), 16 = 2*8+0 and 24 = 3*8+0 (varint); the loop ends on tag 0
                // or when skipField returns false.
                while (!done) {
                    try {
                        // tag 10: rides, 16: from_time_ms, 24: to_time_ms
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The list may be frozen, so it is copied before the first add; rides
                            // are appended in stream order.
                            if (!this.rides_.isModifiable()) {
                                this.rides_ = GeneratedMessageLite.mutableCopy(this.rides_);
                            }
                            this.rides_.add(input.readMessage(Ride.parser(), extensionRegistry));
                        } else if (tag == 16) {
                            // A repeated occurrence of a time tag overwrites the earlier one, so
                            // the last value in the stream wins.
                            this.fromTimeMs_ = input.readInt64();
                        } else if (tag == 24) {
                            this.toTimeMs_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown wrapped in RuntimeException; other I/O errors
                        // are first turned into InvalidProtocolBufferException carrying only the
                        // message text.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new RideQueryResponse();
            case MAKE_IMMUTABLE:
                // Freezes the rides list so any later ensureRidesIsMutable call copies it instead
                // of changing it in place.
                this.rides_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RideQueryResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the prototype's list before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RideQueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RideQueryResponse> parser() {
        // Returns the parser created lazily in the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
