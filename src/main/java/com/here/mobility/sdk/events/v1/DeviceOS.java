/*
 * Holds six optional text fields describing a device and converts them to and from the protobuf
 * binary wire format. Callers create instances through newBuilder or one of the parseFrom methods.
 * The Builder starts from the shared DEFAULT_INSTANCE and calls copyOnWrite before each change,
 * which is why the private setters here can mutate fields directly. writeTo and getSerializedSize
 * skip every empty string, so an empty value and an unset value encode identically. dynamicMethod
 * is the single entry point the protobuf runtime calls to merge, parse, copy or create instances,
 * selected by the ordinal of the requested operation.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class DeviceOS extends GeneratedMessageLite<DeviceOS, DeviceOS.Builder> implements DeviceOSOrBuilder {
    /**
     * Shared empty message used by getDefaultInstance, by the clear methods and as the starting
     * point of every Builder; the static block at the end freezes it, so it must never be
     * modified.
     */
    public static final DeviceOS DEFAULT_INSTANCE = new DeviceOS();
    public static final int FIRMWARE_FIELD_NUMBER = 2;
    public static final int LOCALE_FIELD_NUMBER = 6;
    public static final int MODEL_FIELD_NUMBER = 3;
    public static final int OS_FIELD_NUMBER = 1;
    public static final int OS_VERSION_FIELD_NUMBER = 4;
    /**
     * Created on first use in dynamicMethod under a lock; volatile makes the fully built parser
     * visible to threads that skip the synchronized block.
     */
    public static volatile Parser<DeviceOS> PARSER = null;
    public static final int SUB_MODEL_ID_FIELD_NUMBER = 5;
    /**
     * Every string field starts as "" and can never become null, because all setters reject null
     * and parsing assigns only the strings it reads.
     */
    public String firmware_ = "";
    public String locale_ = "";
    public String model_ = "";
    public String osVersion_ = "";
    public String os_ = "";
    public String subModelId_ = "";

    /**
     * Mutable front end for DeviceOS: getters read the wrapped instance, and setters and clear
     * methods call copyOnWrite first and then delegate to the message's private mutators.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceOS, Builder> implements DeviceOSOrBuilder {
        private Builder() {
            // The builder initially wraps the frozen shared default; copyOnWrite swaps in a
            // private copy before the first change, so DEFAULT_INSTANCE is never altered.
            super(DeviceOS.DEFAULT_INSTANCE);
        }

        public Builder clearOs() {
            // Must run before every mutation; omitting it would write straight into the shared
            // default instance.
            copyOnWrite();
            ((DeviceOS) this.instance).clearOs();
            return this;
        }

        @Override
        public String getOs() {
            return ((DeviceOS) this.instance).getOs();
        }

        @Override
        public ByteString getOsBytes() {
            return ((DeviceOS) this.instance).getOsBytes();
        }

        public Builder setOs(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setOs(value);
            return this;
        }

        public Builder setOsBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setOsBytes(value);
            return this;
        }

        public Builder clearFirmware() {
            copyOnWrite();
            ((DeviceOS) this.instance).clearFirmware();
            return this;
        }

        @Override
        public String getFirmware() {
            return ((DeviceOS) this.instance).getFirmware();
        }

        @Override
        public ByteString getFirmwareBytes() {
            return ((DeviceOS) this.instance).getFirmwareBytes();
        }

        public Builder setFirmware(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setFirmware(value);
            return this;
        }

        public Builder setFirmwareBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setFirmwareBytes(value);
            return this;
        }

        public Builder clearModel() {
            copyOnWrite();
            ((DeviceOS) this.instance).clearModel();
            return this;
        }

        @Override
        public String getModel() {
            return ((DeviceOS) this.instance).getModel();
        }

        @Override
        public ByteString getModelBytes() {
            return ((DeviceOS) this.instance).getModelBytes();
        }

        public Builder setModel(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setModel(value);
            return this;
        }

        public Builder setModelBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setModelBytes(value);
            return this;
        }

        public Builder clearOsVersion() {
            copyOnWrite();
            ((DeviceOS) this.instance).clearOsVersion();
            return this;
        }

        @Override
        public String getOsVersion() {
            return ((DeviceOS) this.instance).getOsVersion();
        }

        @Override
        public ByteString getOsVersionBytes() {
            return ((DeviceOS) this.instance).getOsVersionBytes();
        }

        public Builder setOsVersion(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setOsVersion(value);
            return this;
        }

        public Builder setOsVersionBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setOsVersionBytes(value);
            return this;
        }

        public Builder clearSubModelId() {
            copyOnWrite();
            ((DeviceOS) this.instance).clearSubModelId();
            return this;
        }

        @Override
        public String getSubModelId() {
            return ((DeviceOS) this.instance).getSubModelId();
        }

        @Override
        public ByteString getSubModelIdBytes() {
            return ((DeviceOS) this.instance).getSubModelIdBytes();
        }

        public Builder setSubModelId(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setSubModelId(value);
            return this;
        }

        public Builder setSubModelIdBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setSubModelIdBytes(value);
            return this;
        }

        public Builder clearLocale() {
            copyOnWrite();
            ((DeviceOS) this.instance).clearLocale();
            return this;
        }

        @Override
        public String getLocale() {
            return ((DeviceOS) this.instance).getLocale();
        }

        @Override
        public ByteString getLocaleBytes() {
            return ((DeviceOS) this.instance).getLocaleBytes();
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setLocale(value);
            return this;
        }

        public Builder setLocaleBytes(ByteString value) {
            copyOnWrite();
            ((DeviceOS) this.instance).setLocaleBytes(value);
            return this;
        }
    }

    @Override
    public String getOs() {
        return this.os_;
    }

    @Override
    public ByteString getOsBytes() {
        // Encodes the current string as UTF-8 each time it is called, so every call returns a new
        // ByteString rather than a cached one.
        return ByteString.copyFromUtf8(this.os_);
    }

    /**
     * Rejects null so the invariant that fields are never null holds; writeTo and
     * getSerializedSize call isEmpty() on these fields without any null check.
     */
    private void setOs(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.os_ = value;
    }

    private void setOsBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, so only text that
        // can later be written as a string field is stored.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.os_ = value.toStringUtf8();
    }

    private void clearOs() {
        // Resets to the default instance's value, which is always "" because that instance is
        // frozen before it can be changed.
        this.os_ = getDefaultInstance().getOs();
    }

    @Override
    public String getFirmware() {
        return this.firmware_;
    }

    @Override
    public ByteString getFirmwareBytes() {
        return ByteString.copyFromUtf8(this.firmware_);
    }

    private void setFirmware(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.firmware_ = value;
    }

    private void setFirmwareBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.firmware_ = value.toStringUtf8();
    }

    private void clearFirmware() {
        this.firmware_ = getDefaultInstance().getFirmware();
    }

    @Override
    public String getModel() {
        return this.model_;
    }

    @Override
    public ByteString getModelBytes() {
        return ByteString.copyFromUtf8(this.model_);
    }

    private void setModel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.model_ = value;
    }

    private void setModelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.model_ = value.toStringUtf8();
    }

    private void clearModel() {
        this.model_ = getDefaultInstance().getModel();
    }

    @Override
    public String getOsVersion() {
        return this.osVersion_;
    }

    @Override
    public ByteString getOsVersionBytes() {
        return ByteString.copyFromUtf8(this.osVersion_);
    }

    private void setOsVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.osVersion_ = value;
    }

    private void setOsVersionBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.osVersion_ = value.toStringUtf8();
    }

    private void clearOsVersion() {
        this.osVersion_ = getDefaultInstance().getOsVersion();
    }

    @Override
    public String getSubModelId() {
        return this.subModelId_;
    }

    @Override
    public ByteString getSubModelIdBytes() {
        return ByteString.copyFromUtf8(this.subModelId_);
    }

    private void setSubModelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subModelId_ = value;
    }

    private void setSubModelIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.subModelId_ = value.toStringUtf8();
    }

    private void clearSubModelId() {
        this.subModelId_ = getDefaultInstance().getSubModelId();
    }

    @Override
    public String getLocale() {
        return this.locale_;
    }

    @Override
    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    private void setLocale(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locale_ = value;
    }

    private void setLocaleBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.locale_ = value.toStringUtf8();
    }

    private void clearLocale() {
        this.locale_ = getDefaultInstance().getLocale();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order from 1 to 6, each as a length-delimited string;
        // an empty field writes nothing at all.
        if (!this.os_.isEmpty()) {
            output.writeString(1, getOs());
        }
        if (!this.firmware_.isEmpty()) {
            output.writeString(2, getFirmware());
        }
        if (!this.model_.isEmpty()) {
            output.writeString(3, getModel());
        }
        if (!this.osVersion_.isEmpty()) {
            output.writeString(4, getOsVersion());
        }
        if (!this.subModelId_.isEmpty()) {
            output.writeString(5, getSubModelId());
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(6, getLocale());
        }
    }

    @Override
    public int getSerializedSize() {
        // The value -1 means the size has not been computed yet; after the first call the cached
        // size is returned without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.os_.isEmpty()) {
            // Each term is tag bytes plus length varint plus UTF-8 bytes; for example, the string
            // "abc" in field 1 costs 1 + 1 + 3 = 5 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getOs());
        }
        if (!this.firmware_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getFirmware());
        }
        if (!this.model_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getModel());
        }
        if (!this.osVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getOsVersion());
        }
        if (!this.subModelId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getSubModelId());
        }
        if (!this.locale_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getLocale());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads pass DEFAULT_INSTANCE to the runtime, which creates a new instance
     * through dynamicMethod and fills it by reading fields; malformed input is reported as
     * InvalidProtocolBufferException.
     */
    public static DeviceOS parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceOS parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceOS parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceOS parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceOS parseFrom(InputStream input) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceOS parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static DeviceOS parseDelimitedFrom(InputStream input) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceOS parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceOS parseFrom(CodedInputStream input) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceOS parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceOS) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Each call returns a new Builder wrapping the shared default; nothing is copied until the
        // first setter runs.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceOS prototype) {
        // Merges the prototype into a new builder; because emptiness counts as absence, only
        // non-empty fields of the prototype are copied.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime picks an operation by ordinal; cases that break rather than return fall
        // through to the shared return of DEFAULT_INSTANCE at the end.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceOS other = (DeviceOS) arg1;
                // For each field, non-empty serves as the presence flag passed to the visitor,
                // which decides from those flags and both values what the field becomes on this
                // instance.
                this.os_ = visitor.visitString(!this.os_.isEmpty(), this.os_, !other.os_.isEmpty(), other.os_);
                this.firmware_ = visitor.visitString(!this.firmware_.isEmpty(), this.firmware_, !other.firmware_.isEmpty(), other.firmware_);
                this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !other.model_.isEmpty(), other.model_);
                this.osVersion_ = visitor.visitString(!this.osVersion_.isEmpty(), this.osVersion_, !other.osVersion_.isEmpty(), other.osVersion_);
                this.subModelId_ = visitor.visitString(!this.subModelId_.isEmpty(), this.subModelId_, !other.subModelId_.isEmpty(), other.subModelId_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop; a tag
                        // combines field number and wire type as (number << 3) | 2 for strings.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; the
                            // following tags 18, 26, 34, 42 and 50 map to fields 2 through 6 the
                            // same way. If a field appears more than once, the last value read is
                            // kept.
                            this.os_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.firmware_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.model_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.osVersion_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.subModelId_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.locale_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // unknown field that could not be skipped ends the message
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in an unchecked exception with the original as its cause.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so every wrapped cause has the same type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // Returns a new, empty mutable instance that is not shared with anyone else.
                return new DeviceOS();
            case 5:
                // Builder's constructor is private, so this case is how builders are created,
                // through toBuilder in newBuilder.
                return new Builder();
            case 6:
                // Falls through to the final return and so yields DEFAULT_INSTANCE.
                break;
            case 7:
                // Double-checked locking creates at most one parser per class even if several
                // threads arrive here together.
                if (PARSER == null) {
                    synchronized (DeviceOS.class) {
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

    public static DeviceOS getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceOS> parser() {
        // Returns the same lazily created parser through the runtime, which obtains it from case 7
        // of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs once when the class loads, after DEFAULT_INSTANCE is constructed, so every builder
        // and clear method afterwards sees a frozen default.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
