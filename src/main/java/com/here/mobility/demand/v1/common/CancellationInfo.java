package com.here.mobility.demand.v1.common;

import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable message with two fields: the cancelling party as a raw enum number (field 1) and a
 * free-text reason (field 2). Zero and the empty string are the defaults and are never written
 * out.
 */
public final class CancellationInfo extends d0<CancellationInfo, CancellationInfo.Builder> implements CancellationInfoOrBuilder {
    public static final int CANCELLING_PARTY_FIELD_NUMBER = 1;
    public static final int CANCEL_REASON_FIELD_NUMBER = 2;
    public static final CancellationInfo DEFAULT_INSTANCE;
    public static volatile p0<CancellationInfo> PARSER;
    public String cancelReason_;
    public int cancellingParty_;

    /**
     * Reads go to the wrapped instance. Every setter calls copyOnWrite before changing it.
     */
    public static final class Builder extends d0.b<CancellationInfo, Builder> implements CancellationInfoOrBuilder {
        private Builder() {
            super(CancellationInfo.DEFAULT_INSTANCE);
        }

        @Override
        public Party getCancellingParty() {
            return this.instance.getCancellingParty();
        }

        public Builder setCancellingParty(Party value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancellingParty(value);
            return this;
        }

        public Builder clearCancellingParty() {
            copyOnWrite();
            ((CancellationInfo) this.instance).clearCancellingParty();
            return this;
        }

        @Override
        public int getCancellingPartyValue() {
            return this.instance.getCancellingPartyValue();
        }

        /**
         * Accepts any int, including numbers Party does not list; getCancellingParty then reports
         * UNRECOGNIZED while the raw number is kept.
         */
        public Builder setCancellingPartyValue(int value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancellingPartyValue(value);
            return this;
        }

        @Override
        public String getCancelReason() {
            return this.instance.getCancelReason();
        }

        @Override
        public f.g.e.j_2 getCancelReasonBytes() {
            return this.instance.getCancelReasonBytes();
        }

        public Builder setCancelReason(String value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancelReason(value);
            return this;
        }

        public Builder setCancelReasonBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancelReasonBytes(value);
            return this;
        }

        public Builder clearCancelReason() {
            copyOnWrite();
            ((CancellationInfo) this.instance).clearCancelReason();
            return this;
        }
    }

    /**
     * forNumber never returns UNRECOGNIZED; it exists so getters can report numbers outside 0..3
     * without returning null.
     */
    public enum Party implements h0.c_2 {
        UNKNOWN(0),
        DEMANDER(1),
        SUPPLIER(2),
        PASSENGER(3),
        UNRECOGNIZED(-1);
        
        public static final int DEMANDER_VALUE = 1;
        public static final int PASSENGER_VALUE = 3;
        public static final int SUPPLIER_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        public static final h0.d_2<Party> internalValueMap;
        public final int value;

        static class ValueMap implements h0.d_2<Party> {
            ValueMap() {
            }

            @Override
            public Party findValueByNumber(int number) {
                return Party.forNumber(number);
            }
        }

        private Party(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Party valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number not listed, e.g. 7 or -1.
         */
        public static Party forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return DEMANDER;
                case 2:
                    return SUPPLIER;
                case 3:
                    return PASSENGER;
                default:
                    return null;
            }
        }

        public static h0.d_2<Party> internalGetValueMap() {
            return internalValueMap;
        }

        static {
            internalValueMap = new ValueMap();
        }
    }

    public static CancellationInfo parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancellationInfo parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancellationInfo parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancellationInfo parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancellationInfo parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancellationInfo parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancellationInfo parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CancellationInfo prototype) {
        // The prototype is merged into a fresh builder of the default instance, so fields left at
        // their defaults in the prototype stay at the defaults.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    static {
        // Assigned before makeImmutable so the Builder constructor and the parse methods can use
        // DEFAULT_INSTANCE.
        CancellationInfo defaultInstance = new CancellationInfo();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public CancellationInfo() {
        // Starts as "" rather than null, because writeTo, getSerializedSize and the merge step
        // call isEmpty on it.
        this.cancelReason_ = "";
    }

    @Override
    public int getCancellingPartyValue() {
        return this.cancellingParty_;
    }

    @Override
    public Party getCancellingParty() {
        Party result = Party.forNumber(this.cancellingParty_);
        // Maps unlisted numbers to UNRECOGNIZED; getCancellingPartyValue still returns the stored
        // number, e.g. 7.
        return result == null ? Party.UNRECOGNIZED : result;
    }

    private void setCancellingParty(Party value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancellingParty_ = value.getNumber();
    }

    private void setCancellingPartyValue(int value) {
        this.cancellingParty_ = value;
    }

    private void clearCancellingParty() {
        this.cancellingParty_ = 0;
    }

    @Override
    public String getCancelReason() {
        return this.cancelReason_;
    }

    @Override
    public f.g.e.j_2 getCancelReasonBytes() {
        return f.g.e.j_2.a(this.cancelReason_);
    }

    private void setCancelReason(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelReason_ = value;
    }

    private void setCancelReasonBytes(f.g.e.j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so if it throws, the previous reason is kept.
        f.g.e.a.checkByteStringIsUtf8(value);
        this.cancelReason_ = value.f();
    }

    private void clearCancelReason() {
        // The default instance's reason is "", so this is the same as clearing to empty.
        this.cancelReason_ = getDefaultInstance().getCancelReason();
    }

    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Skipping the default keeps the output empty for an unset field; reading it back still
        // yields 0 and "".
        if (this.cancellingParty_ != Party.UNKNOWN.getNumber()) {
            output.b(1, this.cancellingParty_);
        }
        if (!this.cancelReason_.isEmpty()) {
            output.a(2, getCancelReason());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The conditions below must match those in writeTo, or the
        // cached size will disagree with the bytes written.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.cancellingParty_ != Party.UNKNOWN.getNumber()) {
            size = 0 + f.g.e.l_2.f(1, this.cancellingParty_);
        }
        if (!this.cancelReason_.isEmpty()) {
            size += f.g.e.l_2.b(2, getCancelReason());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // merge the set fields of another message through the visitor
                d0.m_2 visitor = (d0.m_2) arg0;
                boolean z = false;
                CancellationInfo other = (CancellationInfo) arg1;
                // A field counts as set only when it is non-zero or non-empty, so an explicit 0 or
                // "" in other cannot overwrite a value here.
                this.cancellingParty_ = visitor.a(this.cancellingParty_ != 0, this.cancellingParty_, other.cancellingParty_ != 0 ? true : z, other.cancellingParty_);
                this.cancelReason_ = visitor.a(this.cancelReason_.isEmpty() ^ true, this.cancelReason_, other.cancelReason_.isEmpty() ^ true, other.cancelReason_);
                return this;
            case 2:
                // read fields from the input stream until its end or an end-group tag
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field number << 3 | wire type: (1 << 3) | 0 = 8 for the party and
                        // (2 << 3) | 2 = 18 for the reason. Tag 0 ends the input.
                        int tag = input.p();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A repeated field in the input overwrites the earlier one, so the
                            // last value wins.
                            this.cancellingParty_ = input.j();
                        } else if (tag == 18) {
                            this.cancelReason_ = input.o();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // The IOException message is wrapped in an i0 first, so callers see the
                        // same wrapper type for both failures.
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new CancellationInfo();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field ensures only one parser is ever
                // created.
                if (PARSER == null) {
                    synchronized (CancellationInfo.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 fall through to here and return the default instance.
        return DEFAULT_INSTANCE;
    }

    public static CancellationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<CancellationInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
