package com.here.mobility.accounts;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with name (field 1), appId (field 2) and platform (field 3). Its setters are private, so
 * changes go through Builder.
 */
public final class ApplicationDetails extends d0<ApplicationDetails, ApplicationDetails.Builder> implements ApplicationDetailsOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 2;
    /**
     * Shared instance, made immutable in the static block. The clear methods reset fields to its
     * values.
     */
    public static final ApplicationDetails DEFAULT_INSTANCE = new ApplicationDetails();
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked lazy creation in GET_PARSER publishes a fully built
     * parser.
     */
    public static volatile p0<ApplicationDetails> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public String appId_ = "";
    public String name_ = "";
    /**
     * Raw enum number, which may have no Platform constant.
     */
    public int platform_;

    public static final class Builder extends d0.b<ApplicationDetails, Builder> implements ApplicationDetailsOrBuilder {
        private Builder() {
            super(ApplicationDetails.DEFAULT_INSTANCE);
        }

        public String getName() {
            return ((ApplicationDetails) this.instance).getName();
        }

        public f.g.e.j_2 getNameBytes() {
            return ((ApplicationDetails) this.instance).getNameBytes();
        }

        public Builder setName(String value) {
            // Each setter and clearer calls copyOnWrite before changing anything, because the
            // builder starts from the shared DEFAULT_INSTANCE.
            copyOnWrite();
            ((ApplicationDetails) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setNameBytes(value);
            return this;
        }

        public String getAppId() {
            return ((ApplicationDetails) this.instance).getAppId();
        }

        public f.g.e.j_2 getAppIdBytes() {
            return ((ApplicationDetails) this.instance).getAppIdBytes();
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setAppIdBytes(value);
            return this;
        }

        public int getPlatformValue() {
            return ((ApplicationDetails) this.instance).getPlatformValue();
        }

        public Builder setPlatformValue(int value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setPlatformValue(value);
            return this;
        }

        public Platform getPlatform() {
            return ((ApplicationDetails) this.instance).getPlatform();
        }

        public Builder setPlatform(Platform value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setPlatform(value);
            return this;
        }

        public Builder clearPlatform() {
            copyOnWrite();
            ((ApplicationDetails) this.instance).clearPlatform();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((ApplicationDetails) this.instance).clearName();
            return this;
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((ApplicationDetails) this.instance).clearAppId();
            return this;
        }
    }

    public String getName() {
        return this.name_;
    }

    public f.g.e.j_2 getNameBytes() {
        return f.g.e.j_2.a(this.name_);
    }

    /**
     * Null throws NullPointerException. An empty string is accepted and is then left out by
     * writeTo.
     */
    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The bytes must pass the UTF-8 check before they replace the stored string.
     */
    private void setNameBytes(f.g.e.j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.name_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public String getAppId() {
        return this.appId_;
    }

    public f.g.e.j_2 getAppIdBytes() {
        return f.g.e.j_2.a(this.appId_);
    }

    private void setAppId(String value) {
        if (value != null) {
            this.appId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppIdBytes(f.g.e.j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.appId_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    public int getPlatformValue() {
        return this.platform_;
    }

    /**
     * Any int is accepted, including numbers with no Platform constant. writeTo still writes them.
     */
    private void setPlatformValue(int value) {
        this.platform_ = value;
    }

    public Platform getPlatform() {
        // Unknown numbers read as UNRECOGNIZED here. getPlatformValue still returns the raw
        // number.
        Platform result = Platform.forNumber(this.platform_);
        return result == null ? Platform.UNRECOGNIZED : result;
    }

    private void setPlatform(Platform value) {
        if (value != null) {
            this.platform_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void clearPlatform() {
        // Resets to 0, which VISIT treats as unset.
        this.platform_ = 0;
    }

    /**
     * Fields at their default are skipped, so a message with empty strings and an UNKNOWN platform
     * writes nothing.
     */
    public void writeTo(f.g.e.l_2 output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.a(1, getName());
        }
        if (!this.appId_.isEmpty()) {
            output.a(2, getAppId());
        }
        if (this.platform_ != Platform.UNKNOWN.getNumber()) {
            output.b(3, this.platform_);
        }
    }

    /**
     * The result is cached, and -1 means not yet computed. The field conditions must match
     * writeTo, or the size and the written bytes disagree.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.name_.isEmpty()) {
            size2 = 0 + f.g.e.l_2.b(1, getName());
        }
        if (!this.appId_.isEmpty()) {
            size2 += f.g.e.l_2.b(2, getAppId());
        }
        if (this.platform_ != Platform.UNKNOWN.getNumber()) {
            size2 += f.g.e.l_2.f(3, this.platform_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static ApplicationDetails parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationDetails parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationDetails parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationDetails parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ApplicationDetails prototype) {
        // Starts from the default instance and merges the prototype's fields into it.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApplicationDetails();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                d0.m_2 visitor = (d0.m_2) arg0;
                ApplicationDetails other = (ApplicationDetails) arg1;
                // For each field, the visitor gets whether it is set on this and on other: a
                // non-empty string or a non-zero platform.
                this.appId_ = visitor.a(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.platform_ = visitor.a(this.platform_ != 0, this.platform_, other.platform_ != 0, other.platform_);
                this.name_ = visitor.a(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input. Each tag is the field number shifted left 3 plus
                        // the wire type: 10 = 1<<3|2, 18 = 2<<3|2, 24 = 3<<3|0.
                        int tag = input.p();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.o();
                        } else if (tag == 18) {
                            this.appId_ = input.o();
                        } else if (tag == 24) {
                            this.platform_ = input.j();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Errors are rethrown unchecked. An IOException is wrapped in i0 first,
                        // keeping its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking, so at most one parser is ever created.
                if (PARSER == null) {
                    synchronized (ApplicationDetails.class) {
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

    public static ApplicationDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<ApplicationDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default once, when the class loads.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
