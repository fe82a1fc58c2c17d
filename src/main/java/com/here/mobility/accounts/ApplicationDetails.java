/*
 * Protocol-buffer lite message that carries an application's name (field 1), app id (field 2) and
 * platform (field 3). The message's setters are private. The nested Builder reaches them through
 * its copy of the message after calling copyOnWrite, so the shared default instance is never
 * written. writeTo and getSerializedSize skip fields left at their empty or unknown values.
 * Parsing goes through the MERGE_FROM_STREAM case of dynamicMethod, which the static parseFrom
 * overloads reach using DEFAULT_INSTANCE.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ApplicationDetails extends GeneratedMessageLite<ApplicationDetails, ApplicationDetails.Builder> implements ApplicationDetailsOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 2;
    public static final ApplicationDetails DEFAULT_INSTANCE = new ApplicationDetails();
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Built lazily by the GET_PARSER case. volatile makes the double-checked locking there publish
     * a fully built parser.
     */
    public static volatile Parser<ApplicationDetails> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public String appId_ = "";
    public String name_ = "";
    /**
     * Raw wire number of the platform. Numbers unknown to Platform are kept as-is.
     */
    public int platform_;

    /**
     * Each setter calls copyOnWrite first, so a builder never changes a message someone else
     * already holds. Getters read the builder's current copy.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ApplicationDetails, Builder> implements ApplicationDetailsOrBuilder {
        private Builder() {
            super(ApplicationDetails.DEFAULT_INSTANCE);
        }

        public String getName() {
            return ((ApplicationDetails) this.instance).getName();
        }

        public com.google.protobuf.ByteString getNameBytes() {
            return ((ApplicationDetails) this.instance).getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setNameBytes(value);
            return this;
        }

        public String getAppId() {
            return ((ApplicationDetails) this.instance).getAppId();
        }

        public com.google.protobuf.ByteString getAppIdBytes() {
            return ((ApplicationDetails) this.instance).getAppIdBytes();
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            ((ApplicationDetails) this.instance).setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(com.google.protobuf.ByteString value) {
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

    public com.google.protobuf.ByteString getNameBytes() {
        // Encodes to UTF-8 on every call. Nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        // Null is rejected with NullPointerException. An empty string is the "unset" value.
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNameBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Rejects bytes that are not valid UTF-8 before storing them as a String.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearName() {
        // Resets to the default instance's value, which is the empty string.
        this.name_ = getDefaultInstance().getName();
    }

    public String getAppId() {
        return this.appId_;
    }

    public com.google.protobuf.ByteString getAppIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.appId_);
    }

    private void setAppId(String value) {
        if (value != null) {
            this.appId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppIdBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appId_ = value.toStringUtf8();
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
     * Accepts any int, including numbers no Platform constant has.
     */
    private void setPlatformValue(int value) {
        this.platform_ = value;
    }

    public Platform getPlatform() {
        Platform result = Platform.forNumber(this.platform_);
        // An unknown stored number reads back as UNRECOGNIZED. getPlatformValue still returns the
        // raw number.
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
        // Zero is the value that VISIT and MERGE treat as "not set".
        this.platform_ = 0;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields at their empty or UNKNOWN value are not written, so a fresh message serializes to
        // zero bytes.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.appId_.isEmpty()) {
            output.writeString(2, getAppId());
        }
        if (this.platform_ != Platform.UNKNOWN.getNumber()) {
            output.writeInt32(3, this.platform_);
        }
    }

    public int getSerializedSize() {
        // -1 marks "not computed yet". After the first call the total is cached, which relies on
        // the message not changing after it has been sized.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.name_.isEmpty()) {
            // Each string costs its tag, a length prefix and the UTF-8 bytes. For example, a name
            // of "abc" takes 1 + 1 + 3 = 5 bytes.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.appId_.isEmpty()) {
            size2 += com.google.protobuf.CodedOutputStream.computeStringSize(2, getAppId());
        }
        if (this.platform_ != Platform.UNKNOWN.getNumber()) {
            size2 += com.google.protobuf.CodedOutputStream.computeEnumSize(3, this.platform_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static ApplicationDetails parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationDetails parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static ApplicationDetails parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationDetails parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationDetails parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ApplicationDetails prototype) {
        // Starts from an empty builder and merges the prototype's set fields into it.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single entry point that the lite runtime calls for construction, merging, parsing and parser
     * lookup. Cases that break out of the switch return DEFAULT_INSTANCE at the end.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApplicationDetails();
            case IS_INITIALIZED:
                // Any non-null result reports the message as initialized. No field here is
                // required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ApplicationDetails other = (ApplicationDetails) arg1;
                // Merges field by field. Each call gets a flag for whether each side is set
                // (non-empty or non-zero) and lets the visitor pick the result.
                this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.platform_ = visitor.visitInt(this.platform_ != 0, this.platform_, other.platform_ != 0, other.platform_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, ORed with the wire type. 10
                        // = 1<<3|2 (name, length-delimited), 18 = 2<<3|2 (app id), 24 = 3<<3|0
                        // (platform, varint).
                        int tag = input.readTag();
                        // Tag 0 means the input is exhausted.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.appId_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.platform_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions wrapping an
                        // InvalidProtocolBufferException. Plain IO errors are converted into one
                        // first.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: only the first caller builds the parser, and later
                // callers skip the lock.
                if (PARSER == null) {
                    synchronized (ApplicationDetails.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Parser<ApplicationDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default instance. Builders copy it before any write.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
