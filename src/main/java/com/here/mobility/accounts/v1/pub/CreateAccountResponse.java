package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with one string field, accountId. Its own setters are private, so outside code changes a
 * value only through Builder.
 */
public final class CreateAccountResponse extends d0<CreateAccountResponse, CreateAccountResponse.Builder> implements CreateAccountResponseOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    /**
     * Shared default instance: every parse starts from it, and newBuilder copies it.
     */
    public static final CreateAccountResponse DEFAULT_INSTANCE = new CreateAccountResponse();
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    public static volatile p0<CreateAccountResponse> PARSER;
    /**
     * Never null: the constructor sets it and every setter rejects null, so isEmpty() calls
     * elsewhere cannot fail.
     */
    public String accountId_;

    public static final class Builder extends d0.b<CreateAccountResponse, Builder> implements CreateAccountResponseOrBuilder {
        private Builder() {
            super(CreateAccountResponse.DEFAULT_INSTANCE);
        }

        public String getAccountId() {
            return this.instance.getAccountId();
        }

        public f.g.e.j_2 getAccountIdBytes() {
            return this.instance.getAccountIdBytes();
        }

        public Builder setAccountId(String value) {
            copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountId(value);
            return this;
        }

        public Builder setAccountIdBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountIdBytes(value);
            return this;
        }

        public Builder clearAccountId() {
            copyOnWrite();
            ((CreateAccountResponse) this.instance).clearAccountId();
            return this;
        }
    }

    public CreateAccountResponse() {
        String str = "";
        this.accountId_ = str;
    }

    public String getAccountId() {
        return this.accountId_;
    }

    public f.g.e.j_2 getAccountIdBytes() {
        return f.g.e.j_2.a(this.accountId_);
    }

    /**
     * Throws NullPointerException on null instead of storing it.
     */
    private void setAccountId(String value) {
        if (value != null) {
            this.accountId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAccountIdBytes(f.g.e.j_2 value) {
        if (value != null) {
            // The check runs before the assignment, so if it throws the field keeps its old value.
            f.g.e.a.checkByteStringIsUtf8(value);
            this.accountId_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAccountId() {
        // Resets to the default instance's value, the one the constructor sets.
        this.accountId_ = getDefaultInstance().getAccountId();
    }

    public void writeTo(f.g.e.l_2 output) throws IOException {
        // An empty id writes nothing; getSerializedSize must skip the same case, or the size will
        // not match the bytes written.
        if (!this.accountId_.isEmpty()) {
            output.a(1, getAccountId());
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached value is
        // returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2;
        if (this.accountId_.isEmpty()) {
            size2 = 0;
        } else {
            size2 = 0 + f.g.e.l_2.b(1, getAccountId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CreateAccountResponse parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAccountResponse parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateAccountResponse prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the requested operation.
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        Object obj = arg0;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                d0.m_2 visitor = (d0.m_2) obj;
                CreateAccountResponse other = (CreateAccountResponse) arg1;
                // Each side passes whether its id is non-empty along with the value itself.
                this.accountId_ = visitor.a(!this.accountId_.isEmpty(), this.accountId_, true ^ other.accountId_.isEmpty(), other.accountId_);
                return this;
            case 2:
                f.g.e.k_2 input = (f.g.e.k_2) obj;
                y extensionRegistry = (y) arg1;
                int done = 0;
                while (done == 0) {
                    try {
                        // Tag 0 ends the input. Tag 10 is field 1 with wire type 2: (1 << 3) | 2 =
                        // 10.
                        int tag = input.p();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.accountId_ = input.o();
                                continue;
                            }
                            // Other tags go to input.f; a false return ends the loop.
                            if (input.f(tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (i0 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // The IOException is wrapped in i0 with the same message, then in
                        // RuntimeException.
                        throw new RuntimeException(new i0(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Falls through to return DEFAULT_INSTANCE at the end, like case 6.
                break;
            case 3:
                return null;
            case 4:
                return new CreateAccountResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking, so only one parser is ever created.
                if (PARSER == null) {
                    synchronized (CreateAccountResponse.class) {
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
        // Runs after DEFAULT_INSTANCE is constructed, since static initializers execute in source
        // order.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateAccountResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<CreateAccountResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
