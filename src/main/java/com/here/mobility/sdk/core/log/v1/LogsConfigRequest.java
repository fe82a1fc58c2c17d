/*
 * Represents a protobuf lite message with five string fields and two enum fields stored as raw
 * ints, plus a Builder that edits a private copy of it. Callers get a Builder from newBuilder, set
 * fields through it, and build. Every Builder set and clear runs copyOnWrite and then forwards to
 * the private mutator of the same name. The protobuf runtime drives instance creation, merging,
 * parsing and parser lookup through dynamicMethod. writeTo and getSerializedSize encode only
 * fields that differ from their default, and DEFAULT_INSTANCE is the shared immutable prototype
 * behind builders, parsers and the clear methods.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Encoding follows the rules visible below: a string equal to "" or an enum whose number equals
 * its UNKNOWN constant's number is left out of the wire form, so reading it back yields the
 * field's default.
 */
public final class LogsConfigRequest extends GeneratedMessageLite<LogsConfigRequest, LogsConfigRequest.Builder> implements LogsConfigRequestOrBuilder {

    /**
     * Field numbers used on the wire. The parse loop's tags equal the field number shifted left by
     * three, plus the wire type. For example, APP_ID 6 as a length-delimited string gives (6 << 3)
     * | 2 = 50.
     */
    public static final int APP_ID_FIELD_NUMBER = 6;
    public static final int DEVICE_NAME_FIELD_NUMBER = 4;
    /**
     * Shared prototype with every field at its default. The static block at the end makes it
     * immutable, and builders, parsers and the clear methods all start from it.
     */
    public static final LogsConfigRequest DEFAULT_INSTANCE = new LogsConfigRequest();
    public static final int INSTALL_ID_FIELD_NUMBER = 1;
    public static final int ORIGIN_PLATFORM_FIELD_NUMBER = 2;
    /**
     * Created lazily under the class lock in dynamicMethod's GET_PARSER branch. It is volatile so
     * that a thread that reads it as non-null also sees a fully constructed parser.
     */
    public static volatile Parser<LogsConfigRequest> PARSER = null;
    public static final int PLATFORM_VERSION_NAME_FIELD_NUMBER = 3;
    public static final int PRODUCT_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_NAME_FIELD_NUMBER = 5;
    /**
     * Strings start as "" and enum numbers as 0; the clear methods restore these values, and
     * getDefaultInstance exposes them.
     */
    public String appId_ = "";
    public String deviceName_ = "";
    public String installId_ = "";
    /**
     * Enum fields keep the raw wire number rather than a constant, so a number that OriginPlatform
     * or Product does not name survives a parse and a re-encode.
     */
    public int originPlatform_ = 0;
    public int product_ = 0;
    public String platformVersionName_ = "";
    public String sdkVersionName_ = "";

    /**
     * Accumulates changes in a private LogsConfigRequest held in instance. Getters read straight
     * from that instance, and each setter or clear forwards to the message's private method of the
     * same name.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LogsConfigRequest, Builder> implements LogsConfigRequestOrBuilder {
        public Builder() {
            // Starts from the immutable default; the first copyOnWrite swaps in a mutable copy
            // before any field changes.
            super(LogsConfigRequest.DEFAULT_INSTANCE);
        }

        public Builder clearAppId() {
            // copyOnWrite must run before the mutation so the builder never writes into
            // DEFAULT_INSTANCE or into a message that an earlier build already handed out.
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearAppId();
            return this;
        }

        public Builder clearDeviceName() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearDeviceName();
            return this;
        }

        public Builder clearInstallId() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearInstallId();
            return this;
        }

        public Builder clearOriginPlatform() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearOriginPlatform();
            return this;
        }

        public Builder clearPlatformVersionName() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearPlatformVersionName();
            return this;
        }

        public Builder clearProduct() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearProduct();
            return this;
        }

        public Builder clearSdkVersionName() {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).clearSdkVersionName();
            return this;
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public String getAppId() {
            // Reads the builder's current working copy, so the result reflects every set and clear
            // made so far.
            return ((LogsConfigRequest) this.instance).getAppId();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public ByteString getAppIdBytes() {
            return ((LogsConfigRequest) this.instance).getAppIdBytes();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public String getDeviceName() {
            return ((LogsConfigRequest) this.instance).getDeviceName();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public ByteString getDeviceNameBytes() {
            return ((LogsConfigRequest) this.instance).getDeviceNameBytes();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public String getInstallId() {
            return ((LogsConfigRequest) this.instance).getInstallId();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public ByteString getInstallIdBytes() {
            return ((LogsConfigRequest) this.instance).getInstallIdBytes();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public OriginPlatform getOriginPlatform() {
            return ((LogsConfigRequest) this.instance).getOriginPlatform();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public int getOriginPlatformValue() {
            return ((LogsConfigRequest) this.instance).getOriginPlatformValue();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public String getPlatformVersionName() {
            return ((LogsConfigRequest) this.instance).getPlatformVersionName();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public ByteString getPlatformVersionNameBytes() {
            return ((LogsConfigRequest) this.instance).getPlatformVersionNameBytes();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public Product getProduct() {
            return ((LogsConfigRequest) this.instance).getProduct();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public int getProductValue() {
            return ((LogsConfigRequest) this.instance).getProductValue();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public String getSdkVersionName() {
            return ((LogsConfigRequest) this.instance).getSdkVersionName();
        }

        @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
        public ByteString getSdkVersionNameBytes() {
            return ((LogsConfigRequest) this.instance).getSdkVersionNameBytes();
        }

        /**
         * A null argument makes the message's setAppId throw NullPointerException. The same holds
         * for each String, ByteString and enum-constant setter below.
         */
        public Builder setAppId(String value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setAppId(value);
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before the field changes; valid bytes are
         * stored decoded as a String.
         */
        public Builder setAppIdBytes(ByteString value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setAppIdBytes(value);
            return this;
        }

        public Builder setDeviceName(String value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setDeviceName(value);
            return this;
        }

        public Builder setDeviceNameBytes(ByteString value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setDeviceNameBytes(value);
            return this;
        }

        public Builder setInstallId(String value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setInstallId(value);
            return this;
        }

        public Builder setInstallIdBytes(ByteString value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setInstallIdBytes(value);
            return this;
        }

        public Builder setOriginPlatform(OriginPlatform value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setOriginPlatform(value);
            return this;
        }

        /**
         * Accepts any int with no range check. getOriginPlatform later reports a number with no
         * matching constant as UNRECOGNIZED.
         */
        public Builder setOriginPlatformValue(int value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setOriginPlatformValue(value);
            return this;
        }

        public Builder setPlatformVersionName(String value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setPlatformVersionName(value);
            return this;
        }

        public Builder setPlatformVersionNameBytes(ByteString value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setPlatformVersionNameBytes(value);
            return this;
        }

        public Builder setProduct(Product value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setProduct(value);
            return this;
        }

        public Builder setProductValue(int value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setProductValue(value);
            return this;
        }

        public Builder setSdkVersionName(String value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setSdkVersionName(value);
            return this;
        }

        public Builder setSdkVersionNameBytes(ByteString value) {
            copyOnWrite();
            ((LogsConfigRequest) this.instance).setSdkVersionNameBytes(value);
            return this;
        }
    }

    private void clearAppId() {
        // Copies the default instance's value, the empty string, so the field is dropped from the
        // encoded form.
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void clearDeviceName() {
        this.deviceName_ = getDefaultInstance().getDeviceName();
    }

    private void clearInstallId() {
        this.installId_ = getDefaultInstance().getInstallId();
    }

    private void clearOriginPlatform() {
        // Enum fields reset to number 0 directly rather than to a named constant.
        this.originPlatform_ = 0;
    }

    private void clearPlatformVersionName() {
        this.platformVersionName_ = getDefaultInstance().getPlatformVersionName();
    }

    private void clearProduct() {
        this.product_ = 0;
    }

    private void clearSdkVersionName() {
        this.sdkVersionName_ = getDefaultInstance().getSdkVersionName();
    }

    public static LogsConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a Builder whose fields all start empty or zero.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static LogsConfigRequest parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, which lets several
        // messages share one stream.
        return (LogsConfigRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LogsConfigRequest> parser() {
        // Resolves through dynamicMethod's GET_PARSER branch, which creates the shared parser on
        // first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppId(String value) {
        // Null is refused with NullPointerException, leaving the previous value in place.
        if (value != null) {
            this.appId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppIdBytes(ByteString value) {
        if (value != null) {
            // checkByteStringIsUtf8 throws IllegalArgumentException on malformed input, so the
            // stored String is always an exact decode of the given bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setDeviceName(String value) {
        if (value != null) {
            this.deviceName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDeviceNameBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setInstallId(String value) {
        if (value != null) {
            this.installId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setInstallIdBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.installId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOriginPlatform(OriginPlatform value) {
        if (value != null) {
            // Stores the constant's wire number, which getOriginPlatform maps back through
            // forNumber.
            this.originPlatform_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void setOriginPlatformValue(int value) {
        // The raw number is stored as given, so callers can pass through values that the enum does
        // not name.
        this.originPlatform_ = value;
    }

    private void setPlatformVersionName(String value) {
        if (value != null) {
            this.platformVersionName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPlatformVersionNameBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.platformVersionName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setProduct(Product value) {
        if (value != null) {
            this.product_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void setProductValue(int value) {
        this.product_ = value;
    }

    private void setSdkVersionName(String value) {
        if (value != null) {
            this.sdkVersionName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSdkVersionNameBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sdkVersionName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Fresh mutable message that builders and parsers fill as their target.
                return new LogsConfigRequest();
            case IS_INITIALIZED:
                // Returns a non-null value without checking any field, so every message of this
                // type counts as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing needs freezing, because no field holds a mutable collection; strings and
                // ints are already immutable.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // Visits the fields in field-number order, pairing each with other's. Presence for
                // both sides is judged as a non-empty string or a non-zero number, so an empty or
                // zero value counts as unset. The visitor picks each field's result from these
                // flags.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LogsConfigRequest other = (LogsConfigRequest) arg1;
                this.installId_ = visitor.visitString(!this.installId_.isEmpty(), this.installId_, !other.installId_.isEmpty(), other.installId_);
                this.originPlatform_ = visitor.visitInt(this.originPlatform_ != 0, this.originPlatform_, other.originPlatform_ != 0, other.originPlatform_);
                this.platformVersionName_ = visitor.visitString(!this.platformVersionName_.isEmpty(), this.platformVersionName_, !other.platformVersionName_.isEmpty(), other.platformVersionName_);
                this.deviceName_ = visitor.visitString(!this.deviceName_.isEmpty(), this.deviceName_, !other.deviceName_.isEmpty(), other.deviceName_);
                this.sdkVersionName_ = visitor.visitString(!this.sdkVersionName_.isEmpty(), this.sdkVersionName_, !other.sdkVersionName_.isEmpty(), other.sdkVersionName_);
                this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.product_ = visitor.visitInt(this.product_ != 0, this.product_, other.product_ != 0, other.product_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until tag 0 signals the end of input, or until a tag cannot be
                // skipped.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | wire type. For example, 10 is field 1
                        // length-delimited, 16 is field 2 varint, and 56 is field 7 varint.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException for
                                // malformed UTF-8; the handler below wraps that error.
                                this.installId_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                // Read as a plain int32 with no mapping, so an unnamed enum number
                                // is kept and still visible through getOriginPlatformValue.
                                this.originPlatform_ = input.readInt32();
                                break;
                            case 26:
                                this.platformVersionName_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.deviceName_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.sdkVersionName_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.appId_ = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.product_ = input.readInt32();
                                break;
                            default:
                                // Unknown tags are skipped; stop once a tag can't be skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in an unchecked exception because dynamicMethod declares no
                        // checked exceptions; the original parse error stays as the cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // carrying the same message, then wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking. The unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (LogsConfigRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public String getAppId() {
        return this.appId_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public ByteString getAppIdBytes() {
        // Encodes a new UTF-8 ByteString on each call rather than caching one.
        return ByteString.copyFromUtf8(this.appId_);
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public String getDeviceName() {
        return this.deviceName_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public ByteString getDeviceNameBytes() {
        return ByteString.copyFromUtf8(this.deviceName_);
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public String getInstallId() {
        return this.installId_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public ByteString getInstallIdBytes() {
        return ByteString.copyFromUtf8(this.installId_);
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public OriginPlatform getOriginPlatform() {
        // forNumber returns null for a number with no constant; that case is reported as
        // UNRECOGNIZED, while getOriginPlatformValue still gives the raw number.
        OriginPlatform result = OriginPlatform.forNumber(this.originPlatform_);
        return result == null ? OriginPlatform.UNRECOGNIZED : result;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public int getOriginPlatformValue() {
        return this.originPlatform_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public String getPlatformVersionName() {
        return this.platformVersionName_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public ByteString getPlatformVersionNameBytes() {
        return ByteString.copyFromUtf8(this.platformVersionName_);
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public Product getProduct() {
        Product result = Product.forNumber(this.product_);
        return result == null ? Product.UNRECOGNIZED : result;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public int getProductValue() {
        return this.product_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public String getSdkVersionName() {
        return this.sdkVersionName_;
    }

    @Override // com.here.mobility.sdk.core.log.v1.LogsConfigRequestOrBuilder
    public ByteString getSdkVersionNameBytes() {
        return ByteString.copyFromUtf8(this.sdkVersionName_);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that, calls return
        // the stored total without recounting.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if (!this.installId_.isEmpty()) {
            // Each string costs one tag byte, a varint length and its UTF-8 bytes. For example,
            // installId "abc" adds 1 + 1 + 3 = 5.
            size = 0 + CodedOutputStream.computeStringSize(1, getInstallId());
        }
        // An enum equal to its UNKNOWN constant's number is omitted here and in writeTo alike.
        if (this.originPlatform_ != OriginPlatform.UNKNOWN_PLATFORM.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.originPlatform_);
        }
        if (!this.platformVersionName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getPlatformVersionName());
        }
        if (!this.deviceName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getDeviceName());
        }
        if (!this.sdkVersionName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getSdkVersionName());
        }
        if (!this.appId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getAppId());
        }
        if (this.product_ != Product.UNKNOWN_PRODUCT.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, this.product_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the fields in ascending field-number order with the same skip conditions as
        // getSerializedSize, so the bytes written match the computed size.
        if (!this.installId_.isEmpty()) {
            output.writeString(1, getInstallId());
        }
        if (this.originPlatform_ != OriginPlatform.UNKNOWN_PLATFORM.getNumber()) {
            output.writeEnum(2, this.originPlatform_);
        }
        if (!this.platformVersionName_.isEmpty()) {
            output.writeString(3, getPlatformVersionName());
        }
        if (!this.deviceName_.isEmpty()) {
            output.writeString(4, getDeviceName());
        }
        if (!this.sdkVersionName_.isEmpty()) {
            output.writeString(5, getSdkVersionName());
        }
        if (!this.appId_.isEmpty()) {
            output.writeString(6, getAppId());
        }
        if (this.product_ != Product.UNKNOWN_PRODUCT.getNumber()) {
            output.writeEnum(7, this.product_);
        }
    }

    public static Builder newBuilder(LogsConfigRequest prototype) {
        // Starts from the default instance and merges in prototype's set fields, giving a builder
        // that reproduces prototype's field values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static LogsConfigRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LogsConfigRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogsConfigRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to the library with DEFAULT_INSTANCE as the prototype.
        // The registry is passed along, but the MERGE_FROM_STREAM branch never reads it.
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogsConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogsConfigRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogsConfigRequest parseFrom(InputStream input) throws IOException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogsConfigRequest parseFrom(CodedInputStream input) throws IOException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogsConfigRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LogsConfigRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        // Freezes the prototype when the class loads, before any builder or parser can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
