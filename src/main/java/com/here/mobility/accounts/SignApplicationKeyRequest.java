package com.here.mobility.accounts;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with a single string field, the application key, as field 1. The empty string counts as
 * unset and is not written.
 */
public final class SignApplicationKeyRequest extends d0<SignApplicationKeyRequest, SignApplicationKeyRequest.Builder> implements SignApplicationKeyRequestOrBuilder {
    public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
    public static final SignApplicationKeyRequest DEFAULT_INSTANCE = new SignApplicationKeyRequest();
    /**
     * Volatile so that the double-checked creation in dynamicMethod hands other threads a fully
     * built parser.
     */
    public static volatile p0<SignApplicationKeyRequest> PARSER;
    /**
     * Never null through the setters or clear, which lets writeTo and getSerializedSize use
     * isEmpty directly.
     */
    public String applicationKey_ = "";

    /**
     * Mutators call copyOnWrite first because the builder starts on DEFAULT_INSTANCE, which is
     * made immutable.
     */
    public static final class Builder extends d0.b<SignApplicationKeyRequest, Builder> implements SignApplicationKeyRequestOrBuilder {
        private Builder() {
            super(SignApplicationKeyRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getApplicationKey() {
            return ((SignApplicationKeyRequest) this.instance).getApplicationKey();
        }

        public Builder setApplicationKey(String value) {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).setApplicationKey(value);
            return this;
        }

        public Builder clearApplicationKey() {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).clearApplicationKey();
            return this;
        }

        @Override
        public f.g.e.j_2 getApplicationKeyBytes() {
            return ((SignApplicationKeyRequest) this.instance).getApplicationKeyBytes();
        }

        public Builder setApplicationKeyBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((SignApplicationKeyRequest) this.instance).setApplicationKeyBytes(value);
            return this;
        }
    }

    @Override
    public String getApplicationKey() {
        return this.applicationKey_;
    }

    private void setApplicationKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.applicationKey_ = value;
    }

    private void clearApplicationKey() {
        this.applicationKey_ = getDefaultInstance().getApplicationKey();
    }

    @Override
    public f.g.e.j_2 getApplicationKeyBytes() {
        return f.g.e.j_2.a(this.applicationKey_);
    }

    private void setApplicationKeyBytes(f.g.e.j_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Checked before assignment, so invalid UTF-8 throws and the previous key stays.
        f.g.e.a.checkByteStringIsUtf8(value);
        this.applicationKey_ = value.f();
    }

    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        // An empty key writes no bytes at all.
        if (!this.applicationKey_.isEmpty()) {
            output.a(1, getApplicationKey());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not computed yet. The first computed size is cached and returned
        // afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // This must use the same empty test as writeTo. Under the wire format a 10-byte key takes
        // 1 tag byte, 1 length byte and 10 data bytes, 12 in total.
        if (!this.applicationKey_.isEmpty()) {
            size = 0 + f.g.e.l_2.b(1, getApplicationKey());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static SignApplicationKeyRequest parseFrom(f.g.e.j_2 data) throws i0 {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyRequest parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(byte[] data) throws i0 {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SignApplicationKeyRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(InputStream input) throws IOException {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (SignApplicationKeyRequest) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SignApplicationKeyRequest parseFrom(f.g.e.k_2 input) throws IOException {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SignApplicationKeyRequest parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return (SignApplicationKeyRequest) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SignApplicationKeyRequest prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches directly on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        p0<SignApplicationKeyRequest> parser;
        // Branches are chosen by enum ordinal, so the order of that enum's constants decides which
        // one runs.
        switch (method.ordinal()) {
            case 4:
                return new SignApplicationKeyRequest();
            case 5:
                return new Builder();
            case 3:
                return null;
            case 6:
                break;
            case 7:
                parser = PARSER;
                if (parser == null) {
                    // Re-reading PARSER under the lock keeps two racing threads from building two
                    // parsers.
                    synchronized (SignApplicationKeyRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new d0.c_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                d0.m_2 visitor = (d0.m_2) arg0;
                SignApplicationKeyRequest other = (SignApplicationKeyRequest) arg1;
                // z starts true and becomes false only when the other message's key is empty,
                // mirroring z2 for this message.
                boolean z = true;
                String str = this.applicationKey_;
                boolean z2 = !this.applicationKey_.isEmpty();
                if (other.applicationKey_.isEmpty()) {
                    z = false;
                }
                this.applicationKey_ = visitor.a(z2, str, z, other.applicationKey_);
                return this;
            case 2:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                // Tag 10 comes from field 1 shifted left by 3, ORed with wire type 2. A tag of 0
                // ends the loop.
                while (!done) {
                    try {
                        // Tag 10 is field 1.
                        int tag = input.p();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            this.applicationKey_ = input.o();
                        } else if (!input.f(tag)) {
                            // Other tags go to input.f, and a false result stops the loop.
                            done = true;
                        }
                    } catch (i0 e) {
                        // Both kinds of failure leave as RuntimeException. An IOException is first
                        // wrapped in i0 with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is initialised above, so it exists by the time this block freezes it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static SignApplicationKeyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<SignApplicationKeyRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
