package com.here.mobility.demand.v2.c2s;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message carrying one ride id as a string (field 1); an empty id counts as unset.
 */
public final class GetRideLocationRequest extends d0<GetRideLocationRequest, GetRideLocationRequest.Builder> implements GetRideLocationRequestOrBuilder {
    public static final GetRideLocationRequest DEFAULT_INSTANCE = new GetRideLocationRequest();
    public static volatile p0<GetRideLocationRequest> PARSER = null;
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    /**
     * Never null: both setters reject null before assigning.
     */
    public String rideId_ = "";

    public static final class Builder extends d0.b<GetRideLocationRequest, Builder> implements GetRideLocationRequestOrBuilder {
        private Builder() {
            super(GetRideLocationRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getRideId() {
            return this.instance.getRideId();
        }

        @Override
        public j_2 getRideIdBytes() {
            return this.instance.getRideIdBytes();
        }

        public Builder setRideId(String value) {
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).setRideId(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).clearRideId();
            return this;
        }

        public Builder setRideIdBytes(j_2 value) {
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).setRideIdBytes(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public String getRideId() {
        return this.rideId_;
    }

    @Override
    public j_2 getRideIdBytes() {
        // Encodes the string again on every call.
        return j_2.a(this.rideId_);
    }

    private void setRideId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.rideId_ = value;
    }

    private void clearRideId() {
        // Resets to the default instance's value, which is this field's initial value.
        this.rideId_ = getDefaultInstance().getRideId();
    }

    private void setRideIdBytes(j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before the field changes.
        f.g.e.a.checkByteStringIsUtf8(value);
        this.rideId_ = value.f();
    }

    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        // An empty id is not written, so an empty id and a missing one parse back the same.
        if (!this.rideId_.isEmpty()) {
            output.a(1, getRideId());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the size is cached because a built message does not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.rideId_.isEmpty()) {
            size = 0 + f.g.e.l_2.b(1, getRideId());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static GetRideLocationRequest parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideLocationRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideLocationRequest parseFrom(j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideLocationRequest parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseFrom(k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetRideLocationRequest prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                return new GetRideLocationRequest();
            case 0:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 5:
                return new Builder();
            case 1:
                d0.m_2 visitor = (d0.m_2) arg0;
                GetRideLocationRequest other = (GetRideLocationRequest) arg1;
                // For a string field, present means non-empty. isEmpty() ^ true is that negation.
                this.rideId_ = visitor.a(this.rideId_.isEmpty() ^ true, this.rideId_, other.rideId_.isEmpty() ^ true, other.rideId_);
                return this;
            case 2:
                k_2 input = (k_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 = field 1 * 8 + wire type 2 (length-delimited). The extension
                        // registry in arg1 is not read here.
                        int tag = input.p();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If the id appears twice, the later value replaces the earlier one.
                            this.rideId_ = input.o();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Errors leave as unchecked exceptions; an IOException is first wrapped in
                        // i0, keeping its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            case 7:
                Class cls;
                // Created lazily. The second check under the class lock lets only one parser be
                // made, and volatile makes it visible to other threads.
                if (PARSER == null) {
                    cls = GetRideLocationRequest.class;
                    synchronized (cls) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static GetRideLocationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<GetRideLocationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
