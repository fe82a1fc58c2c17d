package com.here.mobility.demand.v1.s2s;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Setters are private, so outside code changes fields only through Builder.
 */
public final class CancelRideRequest extends f.g.e.d0<CancelRideRequest, CancelRideRequest.Builder> implements CancelRideRequestOrBuilder {
    /**
     * Shared empty prototype: parsers, builders and the clear methods all start from it, so it
     * must not be mutated after the static block below.
     */
    public static final CancelRideRequest DEFAULT_INSTANCE = new CancelRideRequest();
    public static final int CANCEL_REASON_FIELD_NUMBER = 2;
    public static volatile p0<CancelRideRequest> PARSER = null;
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 3;
    public String cancelReason_ = "";
    public String rideId_ = "";
    /**
     * Null means unset. hasUserId tells this apart from a set value, while getUserId never returns
     * null.
     */
    public s0 userId_;

    static {
        // Frozen at class load, before any builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Starts on the shared default instance. Each mutator calls copyOnWrite first so that edits
     * land on a private copy and the default stays untouched.
     */
    public static final class Builder extends f.g.e.d0.b<CancelRideRequest, Builder> implements CancelRideRequestOrBuilder {
        private Builder() {
            super(CancelRideRequest.DEFAULT_INSTANCE);
        }

        public String getRideId() {
            return ((CancelRideRequest) this.instance).getRideId();
        }

        public j_2 getRideIdBytes() {
            return ((CancelRideRequest) this.instance).getRideIdBytes();
        }

        public Builder setRideId(String value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setRideId(value);
            return this;
        }

        public Builder setRideIdBytes(j_2 value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setRideIdBytes(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearRideId();
            return this;
        }

        public String getCancelReason() {
            return ((CancelRideRequest) this.instance).getCancelReason();
        }

        public j_2 getCancelReasonBytes() {
            return ((CancelRideRequest) this.instance).getCancelReasonBytes();
        }

        public Builder setCancelReason(String value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setCancelReason(value);
            return this;
        }

        public Builder setCancelReasonBytes(j_2 value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setCancelReasonBytes(value);
            return this;
        }

        public Builder clearCancelReason() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearCancelReason();
            return this;
        }

        public boolean hasUserId() {
            return ((CancelRideRequest) this.instance).hasUserId();
        }

        public s0 getUserId() {
            return ((CancelRideRequest) this.instance).getUserId();
        }

        public Builder setUserId(s0 value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserId(s0.b builderForValue) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setUserId(builderForValue);
            return this;
        }

        public Builder mergeUserId(s0 value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearUserId();
            return this;
        }
    }

    /* Maps each MethodToInvoke constant to a case number. */
    public static class MethodToInvokeSwitchMap {
        public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[f.g.e.d0.l_2.values().length];

        static {
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.IS_INITIALIZED.ordinal()] = 2;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.MAKE_IMMUTABLE.ordinal()] = 3;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.NEW_BUILDER.ordinal()] = 4;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.VISIT.ordinal()] = 5;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.MERGE_FROM_STREAM.ordinal()] = 6;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[f.g.e.d0.l_2.GET_PARSER.ordinal()] = 8;
            } catch (NoSuchFieldError unused) {
            }
        }
    }

    public String getRideId() {
        return this.rideId_;
    }

    public j_2 getRideIdBytes() {
        return j_2.a(this.rideId_);
    }

    private void setRideId(String value) {
        if (value != null) {
            this.rideId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRideIdBytes(j_2 value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 are rejected before the field is touched, so a failed
            // call keeps the old value.
            f.g.e.a.checkByteStringIsUtf8(value);
            this.rideId_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRideId() {
        // Resets to the default instance's value rather than null, because getters,
        // getSerializedSize and writeTo call isEmpty on this field.
        this.rideId_ = getDefaultInstance().getRideId();
    }

    public String getCancelReason() {
        return this.cancelReason_;
    }

    public j_2 getCancelReasonBytes() {
        return j_2.a(this.cancelReason_);
    }

    private void setCancelReason(String value) {
        if (value != null) {
            this.cancelReason_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCancelReasonBytes(j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.cancelReason_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearCancelReason() {
        this.cancelReason_ = getDefaultInstance().getCancelReason();
    }

    public boolean hasUserId() {
        return this.userId_ != null;
    }

    public s0 getUserId() {
        s0 userId = this.userId_;
        // Never null: an unset field reads as s0.b. Use hasUserId to tell the two cases apart.
        return userId == null ? s0.b : userId;
    }

    private void setUserId(s0 value) {
        if (value != null) {
            this.userId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUserId(s0.b builderForValue) {
        this.userId_ = (s0) builderForValue.build();
    }

    private void mergeUserId(s0 value) {
        s0 userId = this.userId_;
        // With nothing to merge into, the incoming value is taken as is. Otherwise its fields are
        // merged over the current ones into a new object.
        if (userId == null || userId == s0.b) {
            this.userId_ = value;
        } else {
            this.userId_ = (s0) ((f.g.e.d0.b) s0.a(this.userId_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearUserId() {
        this.userId_ = null;
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed. Later calls reuse the cached total, so it relies on no field
        // changing after the first call.
        if (size != -1) {
            return size;
        }
        size = 0;
        // Empty strings and an unset user id add no bytes. This matches writeTo, which skips the
        // same fields.
        if (!this.rideId_.isEmpty()) {
            size += f.g.e.l_2.b(1, getRideId());
        }
        if (!this.cancelReason_.isEmpty()) {
            size += f.g.e.l_2.b(2, getCancelReason());
        }
        if (this.userId_ != null) {
            size += f.g.e.l_2.b(3, getUserId());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in number order 1, 2, 3. These checks must stay in step with
        // getSerializedSize, or the cached size will not match the written bytes.
        if (!this.rideId_.isEmpty()) {
            output.a(1, getRideId());
        }
        if (!this.cancelReason_.isEmpty()) {
            output.a(2, getCancelReason());
        }
        if (this.userId_ != null) {
            output.a(3, getUserId());
        }
    }

    public static CancelRideRequest parseFrom(j_2 data) throws i0 {
        // Every parse overload builds a new message, using DEFAULT_INSTANCE as the prototype.
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelRideRequest parseFrom(j_2 data, y extensionRegistry) throws i0 {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(byte[] data) throws i0 {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelRideRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(InputStream input) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelRideRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(f.g.e.k_2 input) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return (CancelRideRequest) f.g.e.d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CancelRideRequest prototype) {
        d0.b toBuilder = DEFAULT_INSTANCE.toBuilder();
        // Copies the prototype's set fields onto a fresh builder. The prototype itself is not
        // changed.
        toBuilder.mergeFrom(prototype);
        return (Builder) toBuilder;
    }

    public final Object dynamicMethod(f.g.e.d0.l_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                d0.m_2 visitor = (d0.m_2) arg0;
                CancelRideRequest other = (CancelRideRequest) arg1;
                // Strings report presence as non-empty, and the user id reports it as non-null.
                this.rideId_ = visitor.a(!this.rideId_.isEmpty(), this.rideId_, !other.rideId_.isEmpty(), other.rideId_);
                this.userId_ = visitor.a(this.userId_, other.userId_);
                this.cancelReason_ = visitor.a(!this.cancelReason_.isEmpty(), this.cancelReason_, !other.cancelReason_.isEmpty(), other.cancelReason_);
                return this;
            }
            case 2: {
                k_2 codedInputStream = (k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 = ride_id, 18 = cancel_reason, 26 = user_id
                        int tag = codedInputStream.p();
                        // A tag is the field number shifted left 3 plus wire type 2, for example 3
                        // << 3 | 2 = 26. A tag of 0 ends the input.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.rideId_ = codedInputStream.o();
                            } else if (tag == 18) {
                                this.cancelReason_ = codedInputStream.o();
                            } else if (tag != 26) {
                                // Unknown tags are passed to f. The loop stops when f returns
                                // false for the tag.
                                if (!codedInputStream.f(tag)) {
                                    done = true;
                                }
                            } else {
                                // A user_id that appears again in the stream is merged into the
                                // earlier value rather than replacing it.
                                d0.b userIdBuilder = null;
                                if (this.userId_ != null) {
                                    userIdBuilder = (s0.b) this.userId_.toBuilder();
                                }
                                this.userId_ = (s0) codedInputStream.a(s0.parser(), extensionRegistry);
                                if (userIdBuilder != null) {
                                    userIdBuilder.mergeFrom(this.userId_);
                                    this.userId_ = (s0) userIdBuilder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Parse errors leave this method unchecked: an i0 is wrapped in a
                        // RuntimeException, and any other IOException is first wrapped in a new
                        // i0.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new CancelRideRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked creation. PARSER is volatile, so it is built once, and a thread
                // that reads a non-null value sees it fully set up.
                if (PARSER == null) {
                    synchronized (CancelRideRequest.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static CancelRideRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<CancelRideRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
