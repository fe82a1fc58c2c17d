package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fields holding their default, an empty string or zero, are left out of both the size and the
 * output, so they read back as defaults after a round trip.
 */
public final class UpgradeC2STokenResponse extends d0<UpgradeC2STokenResponse, UpgradeC2STokenResponse.Builder> implements UpgradeC2STokenResponseOrBuilder {
    public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;

    public static final UpgradeC2STokenResponse DEFAULT_INSTANCE = new UpgradeC2STokenResponse();
    /**
     * Volatile so the double-checked lazy creation under GET_PARSER publishes a fully built parser
     * to other threads.
     */
    public static volatile p0<UpgradeC2STokenResponse> PARSER;
    public int expireInSeconds_;
    public String token_ = "";
    public String refreshToken_ = "";

    public static final class Builder extends d0.b<UpgradeC2STokenResponse, Builder> implements UpgradeC2STokenResponseOrBuilder {
        private Builder() {
            super(UpgradeC2STokenResponse.DEFAULT_INSTANCE);
        }

        public Builder clearExpireInSeconds() {
            // Copies before changing the instance, so messages already built from this Builder
            // keep their values.
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearExpireInSeconds();
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearRefreshToken();
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).clearToken();
            return this;
        }

        public int getExpireInSeconds() {
            return ((UpgradeC2STokenResponse) this.instance).getExpireInSeconds();
        }

        public String getRefreshToken() {
            return ((UpgradeC2STokenResponse) this.instance).getRefreshToken();
        }

        public f.g.e.j_2 getRefreshTokenBytes() {
            return ((UpgradeC2STokenResponse) this.instance).getRefreshTokenBytes();
        }

        public String getToken() {
            return ((UpgradeC2STokenResponse) this.instance).getToken();
        }

        public f.g.e.j_2 getTokenBytes() {
            return ((UpgradeC2STokenResponse) this.instance).getTokenBytes();
        }

        public Builder setExpireInSeconds(int value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setExpireInSeconds(value);
            return this;
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshToken(value);
            return this;
        }

        public Builder setRefreshTokenBytes(f.g.e.j_2 bytes) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setRefreshTokenBytes(bytes);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(f.g.e.j_2 bytes) {
            copyOnWrite();
            ((UpgradeC2STokenResponse) this.instance).setTokenBytes(bytes);
            return this;
        }
    }

    static {
        // Frozen at class load. Every builder starts from this shared instance, and every clear
        // resets to its values.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpgradeC2STokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(UpgradeC2STokenResponse prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream inputStream, y extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static p0<UpgradeC2STokenResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExpireInSeconds(int value) {
        this.expireInSeconds_ = value;
    }

    private void setRefreshToken(String value) {
        // Null is rejected with NullPointerException; call clearRefreshToken to empty the field
        // instead.
        if (value != null) {
            this.refreshToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setToken(String value) {
        // Null is rejected with NullPointerException; call clearToken to empty the field instead.
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    // Dispatches the protobuf-lite lifecycle operations for this message type.
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        d0.m_2 visitor;
        UpgradeC2STokenResponse other;
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpgradeC2STokenResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (d0.m_2) arg0;
                other = (UpgradeC2STokenResponse) arg1;
                // Presence is judged by non-empty and non-zero, so an empty or zero value never
                // counts as set on either side.
                this.token_ = visitor.a(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.expireInSeconds_ = visitor.a(this.expireInSeconds_ != 0, this.expireInSeconds_, other.expireInSeconds_ != 0, other.expireInSeconds_);
                this.refreshToken_ = visitor.a(!this.refreshToken_.isEmpty(), this.refreshToken_, true ^ other.refreshToken_.isEmpty(), other.refreshToken_);
                return this;
            case MERGE_FROM_STREAM:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                while (!done) {
                    try {
                        // Tag = field number << 3 | wire type. 10 is field 1 length-delimited, 16
                        // is field 2 varint and 26 is field 3 length-delimited.
                        int tag = input.p();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.token_ = input.o();
                        } else if (tag == 16) {
                            this.expireInSeconds_ = input.j();
                        } else if (tag == 26) {
                            this.refreshToken_ = input.o();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Checked parse failures leave as unchecked exceptions. The I/O case keeps
                        // only the message text.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked read skips the lock once the parser exists; the second check inside
                // stops two threads from both creating it.
                if (PARSER == null) {
                    synchronized (UpgradeC2STokenResponse.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a stream merge finishes and for GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public int getExpireInSeconds() {
        return this.expireInSeconds_;
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    public f.g.e.j_2 getRefreshTokenBytes() {
        return f.g.e.j_2.a(this.refreshToken_);
    }

    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet. The cached size must match writeTo, which
        // skips the same default fields in the same order.
        if (memoized != -1) {
            return memoized;
        }
        // Zero and empty fields add nothing, so an all-default message has size 0.
        int size = !this.token_.isEmpty() ? 0 + f.g.e.l_2.b(1, getToken()) : 0;
        int expireInSeconds = this.expireInSeconds_;
        if (expireInSeconds != 0) {
            size += f.g.e.l_2.i(2, expireInSeconds);
        }
        if (!this.refreshToken_.isEmpty()) {
            size += f.g.e.l_2.b(3, getRefreshToken());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getToken() {
        return this.token_;
    }

    public f.g.e.j_2 getTokenBytes() {
        return f.g.e.j_2.a(this.token_);
    }

    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in field-number order, each only when it is not the default.
        if (!this.token_.isEmpty()) {
            output.a(1, getToken());
        }
        int expireInSeconds = this.expireInSeconds_;
        if (expireInSeconds != 0) {
            output.e(2, expireInSeconds);
        }
        if (!this.refreshToken_.isEmpty()) {
            output.a(3, getRefreshToken());
        }
    }

    private void setRefreshTokenBytes(f.g.e.j_2 bytes) {
        if (bytes != null) {
            // Rejects bytes that are not valid UTF-8 before they can reach the string field.
            f.g.e.a.checkByteStringIsUtf8(bytes);
            this.refreshToken_ = bytes.f();
            return;
        }
        throw new NullPointerException();
    }

    private void setTokenBytes(f.g.e.j_2 bytes) {
        if (bytes != null) {
            f.g.e.a.checkByteStringIsUtf8(bytes);
            this.token_ = bytes.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearExpireInSeconds() {
        this.expireInSeconds_ = 0;
    }

    private void clearRefreshToken() {
        // Resets to the default instance's value, which stays empty because nothing ever sets it.
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static UpgradeC2STokenResponse parseFrom(f.g.e.j_2 data) throws i0 {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream inputStream) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UpgradeC2STokenResponse parseFrom(InputStream inputStream, y extensionRegistry) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data) throws i0 {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpgradeC2STokenResponse parseFrom(f.g.e.k_2 input) throws IOException {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpgradeC2STokenResponse parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return (UpgradeC2STokenResponse) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
