package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class SignApplicationKeyResponse extends
    d0<SignApplicationKeyResponse, SignApplicationKeyResponse.Builder> implements
    SignApplicationKeyResponseOrBuilder {
    public static final SignApplicationKeyResponse DEFAULT_INSTANCE = new SignApplicationKeyResponse();
    public static final int APPLICATION_KEY_SIGNED_FIELD_NUMBER = 1;
    public static volatile p0<SignApplicationKeyResponse> PARSER;
    public String applicationKeySigned_;

    public SignApplicationKeyResponse() {
        this.applicationKeySigned_ = "";
    }

    @Override
    public String getApplicationKeySigned() {
        return this.applicationKeySigned_;
    }

    @Override
    public j_2 getApplicationKeySignedBytes() {
        return j_2.a(this.applicationKeySigned_);
    }

    private void setApplicationKeySigned(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.applicationKeySigned_ = value;
    }

    private void clearApplicationKeySigned() {
        this.applicationKeySigned_ = getDefaultInstance().getApplicationKeySigned();
    }

    private void setApplicationKeySignedBytes(j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        this.applicationKeySigned_ = value.f();
    }

    public static SignApplicationKeyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<SignApplicationKeyResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.applicationKeySigned_.isEmpty()) {
            size = f.g.e.l_2.b(1, getApplicationKeySigned()) + 0;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        if (!this.applicationKeySigned_.isEmpty()) {
            output.a(1, getApplicationKeySigned());
        }
    }

    public static SignApplicationKeyResponse parseFrom(j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyResponse parseFrom(j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyResponse parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyResponse parseFrom(k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyResponse parseFrom(k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SignApplicationKeyResponse prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignApplicationKeyResponse();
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
                        if (tag != 0) {
                            if (tag != 10) {
                                if (!input.f(tag)) {
                                    done = true;
                                }
                            } else {
                                this.applicationKeySigned_ = input.o();
                            }
                        } else {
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
                SignApplicationKeyResponse other = (SignApplicationKeyResponse) arg1;
                this.applicationKeySigned_ = visitor.a(!this.applicationKeySigned_.isEmpty(), this.applicationKeySigned_, !other.applicationKeySigned_.isEmpty(), other.applicationKeySigned_);
                return this;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (SignApplicationKeyResponse.class) {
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

    public static final class Builder extends d0.b<SignApplicationKeyResponse, Builder>
        implements SignApplicationKeyResponseOrBuilder {
        private Builder() {
            super(SignApplicationKeyResponse.DEFAULT_INSTANCE);
        }

        public Builder clearApplicationKeySigned() {
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).clearApplicationKeySigned();
            return this;
        }

        @Override
        public String getApplicationKeySigned() {
            return instance.getApplicationKeySigned();
        }

        @Override
        public j_2 getApplicationKeySignedBytes() {
            return instance.getApplicationKeySignedBytes();
        }

        public Builder setApplicationKeySigned(String value) {
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).setApplicationKeySigned(value);
            return this;
        }

        public Builder setApplicationKeySignedBytes(j_2 value) {
            copyOnWrite();
            ((SignApplicationKeyResponse) instance).setApplicationKeySignedBytes(value);
            return this;
        }
    }
}
