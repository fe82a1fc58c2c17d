package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class UpgradeC2STokenRequest extends
    d0<UpgradeC2STokenRequest, UpgradeC2STokenRequest.Builder> implements
    UpgradeC2STokenRequestOrBuilder {
    public static final int CODE_FIELD_NUMBER = 2;
    public static final UpgradeC2STokenRequest DEFAULT_INSTANCE = new UpgradeC2STokenRequest();
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    public static volatile p0<UpgradeC2STokenRequest> PARSER;
    public String code_ = "";
    public String phoneNumber_ = "";

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    @Override
    public j_2 getPhoneNumberBytes() {
        return j_2.a(this.phoneNumber_);
    }

    private void setPhoneNumber(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phoneNumber_ = value;
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    private void setPhoneNumberBytes(j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        this.phoneNumber_ = value.f();
    }

    @Override
    public String getCode() {
        return this.code_;
    }

    @Override
    public j_2 getCodeBytes() {
        return j_2.a(this.code_);
    }

    private void setCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.code_ = value;
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        this.code_ = value.f();
    }

    public static UpgradeC2STokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<UpgradeC2STokenRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.phoneNumber_.isEmpty()) {
            size = 0 + f.g.e.l_2.b(1, getPhoneNumber());
        }
        if (!this.code_.isEmpty()) {
            size += f.g.e.l_2.b(2, getCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        if (!this.phoneNumber_.isEmpty()) {
            output.a(1, getPhoneNumber());
        }
        if (!this.code_.isEmpty()) {
            output.a(2, getCode());
        }
    }

    public static UpgradeC2STokenRequest parseFrom(j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenRequest parseFrom(j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenRequest parseFrom(k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenRequest parseFrom(k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpgradeC2STokenRequest prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeC2STokenRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case MERGE_FROM_STREAM:
                k_2 input = (k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.p();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.phoneNumber_ = input.o();
                        } else if (tag == 18) {
                            this.code_ = input.o();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e2) {
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new i0(e.getMessage()));
                    }
                }
                break;
            case VISIT:
                d0.m_2 visitor = (d0.m_2) arg0;
                UpgradeC2STokenRequest other = (UpgradeC2STokenRequest) arg1;
                this.phoneNumber_ = visitor.a(!this.phoneNumber_.isEmpty(), this.phoneNumber_, !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                this.code_ = visitor.a(!this.code_.isEmpty(), this.code_, !other.code_.isEmpty(), other.code_);
                return this;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (UpgradeC2STokenRequest.class) {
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

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends d0.b<UpgradeC2STokenRequest, Builder>
        implements UpgradeC2STokenRequestOrBuilder {
        private Builder() {
            super(UpgradeC2STokenRequest.DEFAULT_INSTANCE);
        }

        public Builder clearCode() {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).clearCode();
            return this;
        }

        public Builder clearPhoneNumber() {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).clearPhoneNumber();
            return this;
        }

        @Override
        public String getCode() {
            return instance.getCode();
        }

        @Override
        public j_2 getCodeBytes() {
            return instance.getCodeBytes();
        }

        @Override
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }

        @Override
        public j_2 getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }

        public Builder setCode(String value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setCode(value);
            return this;
        }

        public Builder setCodeBytes(j_2 value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setCodeBytes(value);
            return this;
        }

        public Builder setPhoneNumber(String value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setPhoneNumber(value);
            return this;
        }

        public Builder setPhoneNumberBytes(j_2 value) {
            copyOnWrite();
            ((UpgradeC2STokenRequest) instance).setPhoneNumberBytes(value);
            return this;
        }
    }
}
