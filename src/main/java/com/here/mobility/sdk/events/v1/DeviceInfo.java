/*
 * Holds a device record made of a creation time, a device identifier and optional OS, storage and
 * SDK sub-messages, and converts it to and from the protobuf binary wire format. Readers use the
 * getters declared by DeviceInfoOrBuilder, while every change goes through Builder, which calls
 * copyOnWrite and then the private setters on its own instance. The base GeneratedMessageLite
 * drives parsing, merging and building through dynamicMethod, which creates instances and
 * builders, runs the tag-by-tag read loop and hands out one lazily made shared parser.
 * Serialization writes only fields that differ from their defaults, in ascending field-number
 * order, and getSerializedSize caches its total.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@code DeviceInfo} object contains the information of the device where the SDK is running.
 * <br/>
 * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceInfo}
 */
public final class DeviceInfo extends
        GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements
        DeviceInfoOrBuilder {

    /**
     * Field number used in the wire tag, where the tag is the number shifted left three bits plus
     * the wire type: 1 << 3 | 0 (varint) gives the tag 8 matched in the read loop.
     */
    public static final int CREATE_TIME_FIELD_NUMBER = 1;
    /**
     * Zero stands for unset: writeTo and getSerializedSize skip it, and VISIT passes zero as
     * absent.
     */
    public long createTime_;
    /**
     * <code>uint64 create_time = 1;</code>
     */
    public long getCreateTime() {
        return createTime_;
    }
    /**
     * <code>uint64 create_time = 1;</code>
     */
    private void setCreateTime(long value) {
        
        createTime_ = value;
    }
    /**
     * <code>uint64 create_time = 1;</code>
     */
    private void clearCreateTime() {
        
        // Resetting to zero makes the field drop out of serialization entirely.
        createTime_ = 0L;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    /**
     * Never null: both setters reject null, and parsing only assigns strings already decoded from
     * UTF-8, so isEmpty checks elsewhere are safe.
     */
    public String deviceId_ = "";
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    public String getDeviceId() {
        return deviceId_;
    }
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
        // Encodes on every call, so each call returns a new ByteString built from the current
        // string.
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    private void setDeviceId(
        String value) {
        // Rejects null so that deviceId_ keeps its non-null rule.
        if (value == null) {
    throw new NullPointerException();
  }
  
        deviceId_ = value;
    }
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    private void clearDeviceId() {
        
        // Restores the initial value held by DEFAULT_INSTANCE, after which writeTo skips the field
        // because it is empty.
        deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, before decoding, so deviceId_ only ever
  // holds text that decodes cleanly.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  
        deviceId_ = value.toStringUtf8();
    }

    public static final int OS_FIELD_NUMBER = 3;
    /**
     * Null means the sub-message is absent; hasOs tests exactly that.
     */
    public DeviceOS os_;
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    public boolean hasOs() {
        return os_ != null;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    public DeviceOS getOs() {
        // Substitutes the shared default so callers never receive null, even when hasOs is false.
        return os_ == null ? DeviceOS.getDefaultInstance() : os_;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    private void setOs(DeviceOS value) {
        if (value == null) {
    throw new NullPointerException();
  }
  os_ = value;
        
        }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    private void setOs(
            DeviceOS.Builder builderForValue) {
        // Takes a built snapshot, so later changes to builderForValue do not reach os_.
        os_ = builderForValue.build();
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    private void mergeOs(DeviceOS value) {
        // Merges only into a real existing value: if os_ is null or the shared default, value is
        // taken as is; otherwise a builder copy of os_ absorbs value, so fields set in value
        // overwrite and unset ones keep os_'s values.
        if (os_ != null &&
                os_ != DeviceOS.getDefaultInstance()) {
            os_ =
                DeviceOS.newBuilder(os_).mergeFrom(value).buildPartial();
        } else {
            os_ = value;
        }
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    private void clearOs() {  os_ = null;
        
    }

    public static final int STORAGE_FIELD_NUMBER = 4;
    /**
     * Same presence rule as os_: null is absent, and the getter falls back to the default
     * instance.
     */
    public DeviceStorage storage_;
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    public boolean hasStorage() {
        return storage_ != null;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    public DeviceStorage getStorage() {
        return storage_ == null ? DeviceStorage.getDefaultInstance() : storage_;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    private void setStorage(DeviceStorage value) {
        if (value == null) {
    throw new NullPointerException();
  }
  storage_ = value;
        
        }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    private void setStorage(
            DeviceStorage.Builder builderForValue) {
        storage_ = builderForValue.build();
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    private void mergeStorage(DeviceStorage value) {
        // Follows the same merge rule as mergeOs, so a stored storage value is combined with the
        // new one rather than replaced.
        if (storage_ != null &&
                storage_ != DeviceStorage.getDefaultInstance()) {
            storage_ =
                DeviceStorage.newBuilder(storage_).mergeFrom(value).buildPartial();
        } else {
            storage_ = value;
        }
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    private void clearStorage() {  storage_ = null;
        
    }

    public static final int SDK_FIELD_NUMBER = 5;
    /**
     * Same presence rule as os_ and storage_; a null sdk_ is left out of serialization.
     */
    public SDK sdk_;
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    public boolean hasSdk() {
        return sdk_ != null;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    public SDK getSdk() {
        return sdk_ == null ? SDK.getDefaultInstance() : sdk_;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    private void setSdk(SDK value) {
        if (value == null) {
    throw new NullPointerException();
  }
  sdk_ = value;
        
        }
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    private void setSdk(
            SDK.Builder builderForValue) {
        sdk_ = builderForValue.build();
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    private void mergeSdk(SDK value) {
        if (sdk_ != null &&
                sdk_ != SDK.getDefaultInstance()) {
            sdk_ =
                SDK.newBuilder(sdk_).mergeFrom(value).buildPartial();
        } else {
            sdk_ = value;
        }
        
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    private void clearSdk() {  sdk_ = null;
        
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending number order and skips default values, so an empty message
        // serializes to zero bytes.
        if (createTime_ != 0L) {
            // Uses int64 encoding for the uint64 field; both encode the same 64 bits as one
            // varint, so the bytes are identical.
            output.writeInt64(1, createTime_);
        }
        if (!deviceId_.isEmpty()) {
            output.writeString(2, getDeviceId());
        }
        if (os_ != null) {
            output.writeMessage(3, getOs());
        }
        if (storage_ != null) {
            output.writeMessage(4, getStorage());
        }
        if (sdk_ != null) {
            output.writeMessage(5, getSdk());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the cached total
        // is returned at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each check mirrors one in writeTo, so the size matches exactly the bytes writeTo would
        // emit.
        if (createTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, createTime_);
        }
        if (!deviceId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getDeviceId());
        }
        if (os_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getOs());
        }
        if (storage_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getStorage());
        }
        if (sdk_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getSdk());
        }
        // Caches the total so later size requests and writes do not walk the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    public static DeviceInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload hands DEFAULT_INSTANCE to the base class as a prototype, which makes
        // a fresh instance and fills it by running MERGE_FROM_STREAM.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
            com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
            byte[] data,
                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
            InputStream input,
                ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another in a single stream.
     */
    public static DeviceInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
            InputStream input,
                ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder reaches NEW_BUILDER in dynamicMethod, and the Builder constructor takes a
        // fresh mutable instance from the default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceInfo prototype) {
        // mergeFrom copies the prototype's set fields into the new builder through the VISIT case.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

 
    /**
     * <pre>
     * A {@code DeviceInfo} object contains the information of the device where the SDK is running.
     * </pre>
     *
     * Protobuf type {@code com.here.mobility.sdk.events.v1.DeviceInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<DeviceInfo, Builder> implements
            DeviceInfoOrBuilder {
        // Construct using com.here.mobility.sdk.events.v1.DeviceInfo.newBuilder()
        private Builder() {
            // The base builder uses DEFAULT_INSTANCE to create the mutable instance that this
            // builder edits.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 create_time = 1;</code>
         */
        public long getCreateTime() {
            // Reads go straight to the builder's current instance, with no copy.
            return instance.getCreateTime();
        }
        /**
         * <code>uint64 create_time = 1;</code>
         */
        public Builder setCreateTime(long value) {
            // Gives the builder a private instance before the change, so messages already returned
            // by build() are not altered.
            copyOnWrite();
            instance.setCreateTime(value);
            return this;
        }
        /**
         * <code>uint64 create_time = 1;</code>
         */
        public Builder clearCreateTime() {
            copyOnWrite();
            instance.clearCreateTime();
            return this;
        }

        /**
         * <pre>
         * Device Identifier.
         * </pre>
         *
         * <code>string device_id = 2;</code>
         */
        public String getDeviceId() {
            return instance.getDeviceId();
        }
        /**
         * <pre>
         * Device Identifier.
         * </pre>
         *
         * <code>string device_id = 2;</code>
         */
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }
        /**
         * <pre>
         * Device Identifier.
         * </pre>
         *
         * <code>string device_id = 2;</code>
         */
        public Builder setDeviceId(
                String value) {
            // The null check happens in the instance setter, after copyOnWrite has already run.
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }
        /**
         * <pre>
         * Device Identifier.
         * </pre>
         *
         * <code>string device_id = 2;</code>
         */
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }
        /**
         * <pre>
         * Device Identifier.
         * </pre>
         *
         * <code>string device_id = 2;</code>
         */
        public Builder setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public boolean hasOs() {
            return instance.hasOs();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public DeviceOS getOs() {
            return instance.getOs();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public Builder setOs(DeviceOS value) {
            copyOnWrite();
            instance.setOs(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public Builder setOs(
                DeviceOS.Builder builderForValue) {
            copyOnWrite();
            instance.setOs(builderForValue);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public Builder mergeOs(DeviceOS value) {
            // Merges under the same rule as the instance mergeOs: a new value is taken whole only
            // when no real os value is stored yet.
            copyOnWrite();
            instance.mergeOs(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
         */
        public Builder clearOs() {
            copyOnWrite();
            instance.clearOs();
            return this;
        }

        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public boolean hasStorage() {
            return instance.hasStorage();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public DeviceStorage getStorage() {
            return instance.getStorage();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public Builder setStorage(DeviceStorage value) {
            copyOnWrite();
            instance.setStorage(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public Builder setStorage(
                DeviceStorage.Builder builderForValue) {
            copyOnWrite();
            instance.setStorage(builderForValue);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public Builder mergeStorage(DeviceStorage value) {
            copyOnWrite();
            instance.mergeStorage(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
         */
        public Builder clearStorage() {
            copyOnWrite();
            instance.clearStorage();
            return this;
        }

        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public boolean hasSdk() {
            return instance.hasSdk();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public SDK getSdk() {
            return instance.getSdk();
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public Builder setSdk(SDK value) {
            copyOnWrite();
            instance.setSdk(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public Builder setSdk(
                SDK.Builder builderForValue) {
            copyOnWrite();
            instance.setSdk(builderForValue);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public Builder mergeSdk(SDK value) {
            copyOnWrite();
            instance.mergeSdk(value);
            return this;
        }
        /**
         * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
         */
        public Builder clearSdk() {
            copyOnWrite();
            instance.clearSdk();
            return this;
        }

    }
    /**
     * Single entry point through which the base class performs instance creation, building,
     * merging, parsing and parser lookup, chosen by the method argument.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke
            method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new mutable instance starts with every field at its default: zero, an empty id
                // and null sub-messages.
                return new DeviceInfo();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value, which the base class reads as initialized, since no
                // field is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no list or map fields, so there is nothing further to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 supplies the visitor and arg1 the other message; the same pass serves
                // merging and comparison, with each field's result assigned back.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceInfo other = (DeviceInfo) arg1;
                // Scalar fields pass presence as nonzero or non-empty, so a zero time or empty id
                // in other counts as not set.
                createTime_ = visitor.visitLong(createTime_ != 0, createTime_,
                        other.createTime_ != 0, other.createTime_);
                deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                        !other.deviceId_.isEmpty(), other.deviceId_);
                // Sub-messages pass the references themselves; null marks an absent field.
                os_= visitor.visitMessage(os_, other.os_);
                storage_= visitor.visitMessage(storage_, other.storage_);
                sdk_= visitor.visitMessage(sdk_, other.sdk_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                // Reads tags until the end of input or an end-group tag; each tag selects which
                // field to fill.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 means the input is exhausted.
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint.
                            case 8: {

                                createTime_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // Tag 18 is 2 << 3 | 2, a length-delimited field; invalid UTF-8
                                // makes the read throw.
                                String s = input.readStringRequireUtf8();

                                deviceId_ = s;
                                break;
                            }
                            case 26: {
                                // Tag 26 is field 3; when os_ already holds a value, the newly
                                // read message is merged into it instead of replacing it, so a
                                // field repeated in the input combines its contents.
                                DeviceOS.Builder subBuilder = null;
                                if (os_ != null) {
                                    subBuilder = os_.toBuilder();
                                }
                                os_ = input.readMessage(DeviceOS.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(os_);
                                    os_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 34: {
                                // Tag 34 is field 4, merged into any existing storage_ the same
                                // way as os_.
                                DeviceStorage.Builder subBuilder = null;
                                if (storage_ != null) {
                                    subBuilder = storage_.toBuilder();
                                }
                                storage_ = input.readMessage(DeviceStorage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(storage_);
                                    storage_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 42: {
                                // Tag 42 is field 5, merged into any existing sdk_ the same way as
                                // os_.
                                SDK.Builder subBuilder = null;
                                if (sdk_ != null) {
                                    subBuilder = sdk_.toBuilder();
                                }
                                sdk_ = input.readMessage(SDK.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sdk_);
                                    sdk_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown tags are skipped so that newer senders' fields do not
                                // break parsing; skipField returns false on an end-group tag,
                                // which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException carrying the
                        // original message before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            }
            // The finished read loop has no return of its own, so control falls into this case,
            // which returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER makes sure only one parser is
                // created, even when threads race.
                if (PARSER == null) {    synchronized (DeviceInfo.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    public static final DeviceInfo DEFAULT_INSTANCE;
    static {
        // Built once when the class loads and shared by the parse methods, newBuilder and the
        // getters as the all-defaults value.
        DEFAULT_INSTANCE = new DeviceInfo();
        // Freezing the shared default keeps it from being changed through any reference.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser stored under the lock is fully visible to threads that read it
     * without locking.
     */
    public static volatile Parser<DeviceInfo> PARSER;

    public static Parser<DeviceInfo> parser() {
        // Goes through getParserForType to the GET_PARSER case, so the first call creates the
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
