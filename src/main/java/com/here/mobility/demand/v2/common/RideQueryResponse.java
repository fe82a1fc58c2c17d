package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with a repeated rides field (1) and two millisecond times (2, 3); all changes
 * go through Builder, which copies before it writes.
 */
public final class RideQueryResponse extends d0<RideQueryResponse, RideQueryResponse.Builder> implements RideQueryResponseOrBuilder {
    public static final RideQueryResponse DEFAULT_INSTANCE = new RideQueryResponse();
    public static final int FROM_TIME_MS_FIELD_NUMBER = 2;
    public static volatile p0<RideQueryResponse> PARSER = null;
    public static final int RIDES_FIELD_NUMBER = 1;
    public static final int TO_TIME_MS_FIELD_NUMBER = 3;
    public int bitField0_;
    public long fromTimeMs_;
    /**
     * Starts as the shared empty list, so the first mutation must copy it first via
     * ensureRidesIsMutable.
     */
    public h0.i_2<Ride> rides_ = d0.emptyProtobufList();
    public long toTimeMs_;

    public static final class Builder extends d0.b<RideQueryResponse, Builder> implements RideQueryResponseOrBuilder {
        private Builder() {
            // Every builder starts from the frozen DEFAULT_INSTANCE; copyOnWrite in each setter
            // keeps that shared instance from being modified.
            super(RideQueryResponse.DEFAULT_INSTANCE);
        }

        @Override
        public List<Ride> getRidesList() {
            // Wrapped so callers cannot change the builder's list directly and skip copyOnWrite.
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

    private void ensureRidesIsMutable() {
        // a_4 is the list's mutability flag
        if (!((f.g.e.c_2) this.rides_).a_4) {
            this.rides_ = d0.mutableCopy(this.rides_);
        }
    }

    private void setRides(int index, Ride value) {
        // Rejects null before the list is copied or changed, so a failed call leaves rides
        // untouched.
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
        f.g.e.a.addAll(values, this.rides_);
    }

    private void removeRides(int index) {
        ensureRidesIsMutable();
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
        // Zero is also the default and is never serialized, so a cleared time and one never set
        // look the same on the wire.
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
    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in field-number order. Each ride is its own field-1 record, so an
        // empty list writes nothing.
        for (int i = 0; i < this.rides_.size(); i++) {
            output.a(1, this.rides_.get(i));
        }
        long j = this.fromTimeMs_;
        // Zero times are skipped; getSerializedSize must skip the same values or the cached size
        // will not match the written bytes.
        if (j != 0) {
            output.b(2, j);
        }
        j = this.toTimeMs_;
        if (j != 0) {
            output.b(3, j);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks "not yet computed"; after the first call the cached total is returned without
        // looking at the fields again.
        if (size != -1) {
            return size;
        }
        int i;
        int size2 = 0;
        for (i = 0; i < this.rides_.size(); i++) {
            size2 += f.g.e.l_2.b(1, this.rides_.get(i));
        }
        long j = this.fromTimeMs_;
        if (j != 0) {
            size2 += f.g.e.l_2.d(2, j);
        }
        j = this.toTimeMs_;
        if (j != 0) {
            size2 += f.g.e.l_2.d(3, j);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static RideQueryResponse parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideQueryResponse parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RideQueryResponse parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideQueryResponse parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RideQueryResponse parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RideQueryResponse parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RideQueryResponse prototype) {
        // Starts from the default and merges the prototype in, so the prototype itself is never
        // modified.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                d0.m_2 visitor = (d0.m_2) arg0;
                RideQueryResponse other = (RideQueryResponse) arg1;
                this.rides_ = visitor.a(this.rides_, other.rides_);
                // A time counts as present only when non-zero, so a zero in either message never
                // replaces a non-zero value.
                this.fromTimeMs_ = visitor.a(this.fromTimeMs_ != 0, this.fromTimeMs_, other.fromTimeMs_ != 0, other.fromTimeMs_);
                this.toTimeMs_ = visitor.a(this.toTimeMs_ != 0, this.toTimeMs_, other.toTimeMs_ != 0, other.toTimeMs_);
                // bitField0_ is OR-ed only for this particular visitor; any other visitor leaves
                // it unchanged.
                if (visitor == d0.k_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // tag 10: rides, 16: from_time_ms, 24: to_time_ms
                        int tag = input.p();
                        // Tag 0 ends the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (!((f.g.e.c_2) this.rides_).a_4) {
                                this.rides_ = d0.mutableCopy(this.rides_);
                            }
                            // Each ride record is appended, so repeated records build up in stream
                            // order; a repeated time field keeps only the last value read.
                            this.rides_.add(input.a(Ride.parser(), extensionRegistry));
                        } else if (tag == 16) {
                            this.fromTimeMs_ = input.k();
                        } else if (tag == 24) {
                            this.toTimeMs_ = input.k();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException is first turned into i0 with the same message, so both
                        // failure paths throw a RuntimeException wrapping an i0.
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new RideQueryResponse();
            case MAKE_IMMUTABLE:
                ((f.g.e.c_2) this.rides_).a_4 = false;
                return null;
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                // Double-checked creation; PARSER is volatile so other threads see a fully built
                // parser, and only one is ever stored.
                if (PARSER == null) {
                    synchronized (RideQueryResponse.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Freezes the shared default at class load, before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RideQueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<RideQueryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
