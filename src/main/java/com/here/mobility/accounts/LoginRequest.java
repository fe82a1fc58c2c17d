package com.here.mobility.accounts;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds email (field 1) and password (field 2). Neither is ever null, because both start as "" and
 * every setter rejects null. An empty string counts as unset, so it is left out of writeTo and
 * getSerializedSize.
 */
public final class LoginRequest extends d0<LoginRequest, LoginRequest.Builder> implements LoginRequestOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    /**
     * Shared by builders, parsers and the clear methods. The static block below makes it immutable
     * once the class loads.
     */
    public static final LoginRequest DEFAULT_INSTANCE = new LoginRequest();
    public static volatile p0<LoginRequest> PARSER = null;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public String email_ = "";
    public String password_ = "";

    /**
     * Each setter calls copyOnWrite before it mutates, so the change does not land on the shared
     * DEFAULT_INSTANCE that the builder was created from.
     */
    public static final class Builder extends d0.b<LoginRequest, Builder> implements LoginRequestOrBuilder {
        private Builder() {
            super(LoginRequest.DEFAULT_INSTANCE);
        }

        public Builder clearEmail() {
            copyOnWrite();
            ((LoginRequest) this.instance).clearEmail();
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            ((LoginRequest) this.instance).clearPassword();
            return this;
        }

        public String getEmail() {
            return this.instance.getEmail();
        }

        public f.g.e.j_2 getEmailBytes() {
            return this.instance.getEmailBytes();
        }

        public String getPassword() {
            return this.instance.getPassword();
        }

        public f.g.e.j_2 getPasswordBytes() {
            return this.instance.getPasswordBytes();
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setEmail(value);
            return this;
        }

        public Builder setEmailBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setEmailBytes(value);
            return this;
        }

        public Builder setPassword(String value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setPassword(value);
            return this;
        }

        public Builder setPasswordBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((LoginRequest) this.instance).setPasswordBytes(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearEmail() {
        // The default is "", so clearing makes email unset and it drops out of the encoded output.
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    public static LoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginRequest prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static LoginRequest parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRequest parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginRequest parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static p0<LoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A null value throws NullPointerException and leaves email_ as it was.
     */
    private void setEmail(String value) {
        if (value != null) {
            this.email_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setEmailBytes(f.g.e.j_2 value) {
        if (value != null) {
            // The UTF-8 check runs before the assignment. If it throws, email_ keeps its old
            // value.
            f.g.e.a.checkByteStringIsUtf8(value);
            this.email_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void setPassword(String value) {
        if (value != null) {
            this.password_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPasswordBytes(f.g.e.j_2 value) {
        if (value != null) {
            // The check runs before the assignment, as in setEmailBytes.
            f.g.e.a.checkByteStringIsUtf8(value);
            this.password_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Dispatches on the requested operation, and any operation not listed throws
     * UnsupportedOperationException. The stream-merge case breaks out of the switch and returns
     * DEFAULT_INSTANCE.
     */
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                d0.m_2 visitor = (d0.m_2) arg0;
                LoginRequest other = (LoginRequest) arg1;
                // Presence is passed as "non-empty", so an empty string on either side counts as
                // unset.
                this.email_ = visitor.a(this.email_.isEmpty() ^ true, this.email_, other.email_.isEmpty() ^ true, other.email_);
                this.password_ = visitor.a(this.password_.isEmpty() ^ true, this.password_, other.password_.isEmpty() ^ true, other.password_);
                return this;
            case MERGE_FROM_STREAM:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        int tag = input.p();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 = (1 << 3) | 2, which is field 1 with the length-delimited
                            // wire type, i.e. email. A repeated tag overwrites the field, so the
                            // last value in the input wins.
                            case 10:
                                this.email_ = input.o();
                                break;
                            // Tag 18 = (2 << 3) | 2, the password field.
                            case 18:
                                this.password_ = input.o();
                                break;
                            default:
                                // A false result ends the loop the same way tag 0 does.
                                if (input.f(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (i0 e) {
                        // Failures leave as unchecked exceptions. A plain IOException is first
                        // wrapped in i0 with its message, so callers see one cause type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER means concurrent first calls
                // create only one parser.
                if (PARSER == null) {
                    synchronized (LoginRequest.class) {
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

    public String getEmail() {
        return this.email_;
    }

    public f.g.e.j_2 getEmailBytes() {
        return f.g.e.j_2.a(this.email_);
    }

    public String getPassword() {
        return this.password_;
    }

    public f.g.e.j_2 getPasswordBytes() {
        return f.g.e.j_2.a(this.password_);
    }

    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the size is cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // These empty checks must match the ones in writeTo, or the computed size will disagree
        // with the bytes written.
        if (!this.email_.isEmpty()) {
            size = 0 + f.g.e.l_2.b(1, getEmail());
        }
        if (!this.password_.isEmpty()) {
            size += f.g.e.l_2.b(2, getPassword());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in field-number order, and only when non-empty.
        if (!this.email_.isEmpty()) {
            output.a(1, getEmail());
        }
        if (!this.password_.isEmpty()) {
            output.a(2, getPassword());
        }
    }
}
