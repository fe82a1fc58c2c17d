package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class LogEventsBatch extends
    GeneratedMessageLite<LogEventsBatch, LogEventsBatch.Builder> implements
    LogEventsBatchOrBuilder {
  private LogEventsBatch() {
    // The event list starts empty, not null, so getEventCount, writeTo and the size loop never see
    // a null list.
    event_ = emptyProtobufList();
  }
  public interface MetadataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @return The enum numeric value on the wire for originPlatform.
     */
    int getOriginPlatformValue();
    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @return The originPlatform.
     */
    Metadata.OriginPlatform getOriginPlatform();

    /**
     * <code>int32 platform_version_code = 2;</code>
     * @return The platformVersionCode.
     */
    int getPlatformVersionCode();

    /**
     * <code>string platform_version_name = 3;</code>
     * @return The platformVersionName.
     */
    String getPlatformVersionName();
    /**
     * <code>string platform_version_name = 3;</code>
     * @return The bytes for platformVersionName.
     */
    com.google.protobuf.ByteString
        getPlatformVersionNameBytes();

    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @return The deviceName.
     */
    String getDeviceName();
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @return The bytes for deviceName.
     */
    com.google.protobuf.ByteString
        getDeviceNameBytes();

    /**
     * <pre>
     * What version code are we running at.
     * </pre>
     *
     * <code>int32 sdk_version_code = 5;</code>
     * @return The sdkVersionCode.
     */
    int getSdkVersionCode();

    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @return The sdkVersionName.
     */
    String getSdkVersionName();
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @return The bytes for sdkVersionName.
     */
    com.google.protobuf.ByteString
        getSdkVersionNameBytes();

    /**
     * <code>string app_id = 7;</code>
     * @return The appId.
     */
    String getAppId();
    /**
     * <code>string app_id = 7;</code>
     * @return The bytes for appId.
     */
    com.google.protobuf.ByteString getAppIdBytes();

    /**
     * <code>string install_id = 8;</code>
     * @return The installId.
     */
    String getInstallId();
    /**
     * <code>string install_id = 8;</code>
     * @return The bytes for installId.
     */
    com.google.protobuf.ByteString getInstallIdBytes();
  }
  public  static final class Metadata extends
      GeneratedMessageLite<
          Metadata, Metadata.Builder> implements
      MetadataOrBuilder {
    /**
     * Strings start as "" rather than null. The isEmpty checks in writeTo, getSerializedSize and
     * VISIT rely on that, and every string setter rejects null to keep it true.
     */
    private Metadata() {
      platformVersionName_ = "";
      deviceName_ = "";
      sdkVersionName_ = "";
      appId_ = "";
      installId_ = "";
    }
    public enum OriginPlatform
        implements Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>ANDROID_SDK = 1;</code>
       */
      ANDROID_SDK(1),
      /**
       * <code>IOS_SDK = 2;</code>
       */
      IOS_SDK(2),
      /**
       * UNRECOGNIZED has no wire value of its own. forNumber never returns it; it appears only
       * when getOriginPlatform meets a number this enum does not list.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>ANDROID_SDK = 1;</code>
       */
      public static final int ANDROID_SDK_VALUE = 1;
      /**
       * <code>IOS_SDK = 2;</code>
       */
      public static final int IOS_SDK_VALUE = 2;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static OriginPlatform valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static OriginPlatform forNumber(int value) {
        // Returns null for any number not listed, so callers must handle null; getOriginPlatform
        // maps that null to UNRECOGNIZED.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return ANDROID_SDK;
          case 2: return IOS_SDK;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-enum lookup; it answers exactly as forNumber does, null included.
       */
      public static Internal.EnumLiteMap<OriginPlatform>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final Internal.EnumLiteMap<
          OriginPlatform> internalValueMap =
            new Internal.EnumLiteMap<OriginPlatform>() {
              @Override
              public OriginPlatform findValueByNumber(int number) {
                return OriginPlatform.forNumber(number);
              }
            };

      public final int value;

      private OriginPlatform(int value) {
        this.value = value;
      }
    }

    public static final int ORIGIN_PLATFORM_FIELD_NUMBER = 1;
    public int originPlatform_;
    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @return The enum numeric value on the wire for originPlatform.
     */
    @Override
    public int getOriginPlatformValue() {
      return originPlatform_;
    }
    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @return The originPlatform.
     */
    @Override
    public OriginPlatform getOriginPlatform() {
      OriginPlatform result = OriginPlatform.forNumber(originPlatform_);
      // Numbers outside 0..2 come back as UNRECOGNIZED, while the raw value stays in
      // originPlatform_. For example, a stored 7 reads as UNRECOGNIZED here, still reads 7 through
      // getOriginPlatformValue, and is written as 7 by writeTo.
      return result == null ? OriginPlatform.UNRECOGNIZED : result;
    }
    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @param value The enum numeric value on the wire for originPlatform to set.
     */
    private void setOriginPlatformValue(int value) {
      originPlatform_ = value;
    }
    /**
     * <code>Metadata.OriginPlatform origin_platform = 1;</code>
     * @param value The originPlatform to set.
     */
    private void setOriginPlatform(OriginPlatform value) {
      if (value == null) {
        throw new NullPointerException();
      }

      originPlatform_ = value.getNumber();
    }
    private void clearOriginPlatform() {

      // 0 is UNKNOWN, the value writeTo leaves out, so a cleared platform is not serialized.
      originPlatform_ = 0;
    }

    public static final int PLATFORM_VERSION_CODE_FIELD_NUMBER = 2;
    public int platformVersionCode_;
    /**
     * <code>int32 platform_version_code = 2;</code>
     * @return The platformVersionCode.
     */
    @Override
    public int getPlatformVersionCode() {
      return platformVersionCode_;
    }
    /**
     * <code>int32 platform_version_code = 2;</code>
     * @param value The platformVersionCode to set.
     */
    private void setPlatformVersionCode(int value) {

      platformVersionCode_ = value;
    }
    private void clearPlatformVersionCode() {

      platformVersionCode_ = 0;
    }

    public static final int PLATFORM_VERSION_NAME_FIELD_NUMBER = 3;
    public String platformVersionName_;
    /**
     * <code>string platform_version_name = 3;</code>
     * @return The platformVersionName.
     */
    @Override
    public String getPlatformVersionName() {
      return platformVersionName_;
    }
    /**
     * <code>string platform_version_name = 3;</code>
     * @return The bytes for platformVersionName.
     */
    @Override
    public com.google.protobuf.ByteString
        getPlatformVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(platformVersionName_);
    }
    /**
     * <code>string platform_version_name = 3;</code>
     * @param value The platformVersionName to set.
     */
    private void setPlatformVersionName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      platformVersionName_ = value;
    }
    private void clearPlatformVersionName() {

      // The default instance's strings are "" from the constructor, so clearing equals setting the
      // empty string.
      platformVersionName_ = getDefaultInstance().getPlatformVersionName();
    }
    /**
     * <code>string platform_version_name = 3;</code>
     * @param value The bytes for platformVersionName to set.
     */
    private void setPlatformVersionNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validation runs before the assignment, so the field is only replaced once the check has
      // returned.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      platformVersionName_ = value.toStringUtf8();
    }

    public static final int DEVICE_NAME_FIELD_NUMBER = 4;
    public String deviceName_;
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @return The deviceName.
     */
    @Override
    public String getDeviceName() {
      return deviceName_;
    }
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @return The bytes for deviceName.
     */
    @Override
    public com.google.protobuf.ByteString
        getDeviceNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceName_);
    }
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @param value The deviceName to set.
     */
    private void setDeviceName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deviceName_ = value;
    }
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     */
    private void clearDeviceName() {

      deviceName_ = getDefaultInstance().getDeviceName();
    }
    /**
     * <pre>
     * What is a uniquely identifiable friendly name for this device.
     * </pre>
     *
     * <code>string device_name = 4;</code>
     * @param value The bytes for deviceName to set.
     */
    private void setDeviceNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      deviceName_ = value.toStringUtf8();
    }

    public static final int SDK_VERSION_CODE_FIELD_NUMBER = 5;
    public int sdkVersionCode_;
    /**
     * <pre>
     * What version code are we running at.
     * </pre>
     *
     * <code>int32 sdk_version_code = 5;</code>
     * @return The sdkVersionCode.
     */
    @Override
    public int getSdkVersionCode() {
      return sdkVersionCode_;
    }
    /**
     * <pre>
     * What version code are we running at.
     * </pre>
     *
     * <code>int32 sdk_version_code = 5;</code>
     * @param value The sdkVersionCode to set.
     */
    private void setSdkVersionCode(int value) {

      sdkVersionCode_ = value;
    }
    /**
     * <pre>
     * What version code are we running at.
     * </pre>
     *
     * <code>int32 sdk_version_code = 5;</code>
     */
    private void clearSdkVersionCode() {

      sdkVersionCode_ = 0;
    }

    public static final int SDK_VERSION_NAME_FIELD_NUMBER = 6;
    public String sdkVersionName_;
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @return The sdkVersionName.
     */
    @Override
    public String getSdkVersionName() {
      return sdkVersionName_;
    }
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @return The bytes for sdkVersionName.
     */
    @Override
    public com.google.protobuf.ByteString
        getSdkVersionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersionName_);
    }
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @param value The sdkVersionName to set.
     */
    private void setSdkVersionName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      sdkVersionName_ = value;
    }
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     */
    private void clearSdkVersionName() {

      sdkVersionName_ = getDefaultInstance().getSdkVersionName();
    }
    /**
     * <pre>
     * Which human readable version of the sdk are we running.
     * </pre>
     *
     * <code>string sdk_version_name = 6;</code>
     * @param value The bytes for sdkVersionName to set.
     */
    private void setSdkVersionNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      sdkVersionName_ = value.toStringUtf8();
    }

    public static final int APP_ID_FIELD_NUMBER = 7;
    public String appId_;
    /**
     * <code>string app_id = 7;</code>
     * @return The appId.
     */
    @Override
    public String getAppId() {
      return appId_;
    }
    /**
     * <code>string app_id = 7;</code>
     * @return The bytes for appId.
     */
    @Override
    public com.google.protobuf.ByteString getAppIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <code>string app_id = 7;</code>
     * @param value The appId to set.
     */
    private void setAppId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      appId_ = value;
    }
    /**
     * <code>string app_id = 7;</code>
     */
    private void clearAppId() {

      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <code>string app_id = 7;</code>
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
    }

    public static final int INSTALL_ID_FIELD_NUMBER = 8;
    public String installId_;
    /**
     * <code>string install_id = 8;</code>
     * @return The installId.
     */
    @Override
    public String getInstallId() {
      return installId_;
    }
    /**
     * <code>string install_id = 8;</code>
     * @return The bytes for installId.
     */
    @Override
    public com.google.protobuf.ByteString
        getInstallIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(installId_);
    }
    /**
     * <code>string install_id = 8;</code>
     * @param value The installId to set.
     */
    private void setInstallId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      installId_ = value;
    }
    /**
     * <code>string install_id = 8;</code>
     */
    private void clearInstallId() {

      installId_ = getDefaultInstance().getInstallId();
    }
    /**
     * <code>string install_id = 8;</code>
     * @param value The bytes for installId to set.
     */
    private void setInstallIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      installId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      // A field equal to its default (0 / UNKNOWN for numbers, "" for strings) is not written, so
      // a reader sees the same default it would get from an absent field.
      if (originPlatform_ != OriginPlatform.UNKNOWN.getNumber()) {
        output.writeInt32(1, originPlatform_);
      }
      if (platformVersionCode_ != 0) {
        output.writeUInt32(2, platformVersionCode_);
      }
      if (!platformVersionName_.isEmpty()) {
        output.writeString(3, getPlatformVersionName());
      }
      if (!deviceName_.isEmpty()) {
        output.writeString(4, getDeviceName());
      }
      if (sdkVersionCode_ != 0) {
        output.writeUInt32(5, sdkVersionCode_);
      }
      if (!sdkVersionName_.isEmpty()) {
        output.writeString(6, getSdkVersionName());
      }
      if (!appId_.isEmpty()) {
        output.writeString(7, getAppId());
      }
      if (!installId_.isEmpty()) {
        output.writeString(8, getInstallId());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. After the first call the cached value is returned
      // as is. The setters that change fields are private and reached only through the builder,
      // which calls copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      // Each condition here must match the one in writeTo for the same field, or the computed size
      // will not match the bytes actually written.
      size = 0;
      if (originPlatform_ != OriginPlatform.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, originPlatform_);
      }
      if (platformVersionCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, platformVersionCode_);
      }
      if (!platformVersionName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getPlatformVersionName());
      }
      if (!deviceName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getDeviceName());
      }
      if (sdkVersionCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(5, sdkVersionCode_);
      }
      if (!sdkVersionName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getSdkVersionName());
      }
      if (!appId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getAppId());
      }
      if (!installId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getInstallId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Metadata parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Metadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metadata parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the shared default instance; its setters call copyOnWrite before
      // changing anything.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Metadata prototype) {
      // Starts from the default instance and merges the prototype into it, so unset (default)
      // fields of the prototype stay at their defaults.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator below calls copyOnWrite before touching instance. Keep that order in any new
     * setter, so that a message obtained from this builder earlier is not changed afterwards.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Metadata, Builder> implements
        MetadataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>Metadata.OriginPlatform origin_platform = 1;</code>
       * @return The enum numeric value on the wire for originPlatform.
       */
      @Override
      public int getOriginPlatformValue() {
        return instance.getOriginPlatformValue();
      }
      /**
       * <code>Metadata.OriginPlatform origin_platform = 1;</code>
       * @param value The enum numeric value on the wire for originPlatform to set.
       * @return This builder for chaining.
       */
      public Builder setOriginPlatformValue(int value) {
        copyOnWrite();
        instance.setOriginPlatformValue(value);
        return this;
      }
      /**
       * <code>Metadata.OriginPlatform origin_platform = 1;</code>
       * @return The originPlatform.
       */
      @Override
      public OriginPlatform getOriginPlatform() {
        return instance.getOriginPlatform();
      }
      /**
       * <code>Metadata.OriginPlatform origin_platform = 1;</code>
       * @param value The originPlatform to set.
       * @return This builder for chaining.
       */
      public Builder setOriginPlatform(OriginPlatform value) {
        copyOnWrite();
        instance.setOriginPlatform(value);
        return this;
      }
      /**
       * <code>Metadata.OriginPlatform origin_platform = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOriginPlatform() {
        copyOnWrite();
        instance.clearOriginPlatform();
        return this;
      }

      /**
       * <code>int32 platform_version_code = 2;</code>
       * @return The platformVersionCode.
       */
      @Override
      public int getPlatformVersionCode() {
        return instance.getPlatformVersionCode();
      }
      /**
       * <code>int32 platform_version_code = 2;</code>
       * @param value The platformVersionCode to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformVersionCode(int value) {
        copyOnWrite();
        instance.setPlatformVersionCode(value);
        return this;
      }
      /**
       * <code>int32 platform_version_code = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatformVersionCode() {
        copyOnWrite();
        instance.clearPlatformVersionCode();
        return this;
      }

      /**
       * <code>string platform_version_name = 3;</code>
       * @return The platformVersionName.
       */
      @Override
      public String getPlatformVersionName() {
        return instance.getPlatformVersionName();
      }
      /**
       * <code>string platform_version_name = 3;</code>
       * @return The bytes for platformVersionName.
       */
      @Override
      public com.google.protobuf.ByteString
          getPlatformVersionNameBytes() {
        return instance.getPlatformVersionNameBytes();
      }
      /**
       * <code>string platform_version_name = 3;</code>
       * @param value The platformVersionName to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformVersionName(
          String value) {
        copyOnWrite();
        instance.setPlatformVersionName(value);
        return this;
      }
      /**
       * <code>string platform_version_name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatformVersionName() {
        copyOnWrite();
        instance.clearPlatformVersionName();
        return this;
      }
      /**
       * <code>string platform_version_name = 3;</code>
       * @param value The bytes for platformVersionName to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPlatformVersionNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * What is a uniquely identifiable friendly name for this device.
       * </pre>
       *
       * <code>string device_name = 4;</code>
       * @return The deviceName.
       */
      @Override
      public String getDeviceName() {
        return instance.getDeviceName();
      }
      /**
       * <pre>
       * What is a uniquely identifiable friendly name for this device.
       * </pre>
       *
       * <code>string device_name = 4;</code>
       * @return The bytes for deviceName.
       */
      @Override
      public com.google.protobuf.ByteString
          getDeviceNameBytes() {
        return instance.getDeviceNameBytes();
      }
      /**
       * <pre>
       * What is a uniquely identifiable friendly name for this device.
       * </pre>
       *
       * <code>string device_name = 4;</code>
       * @param value The deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceName(
          String value) {
        copyOnWrite();
        instance.setDeviceName(value);
        return this;
      }
      /**
       * <pre>
       * What is a uniquely identifiable friendly name for this device.
       * </pre>
       *
       * <code>string device_name = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceName() {
        copyOnWrite();
        instance.clearDeviceName();
        return this;
      }
      /**
       * <pre>
       * What is a uniquely identifiable friendly name for this device.
       * </pre>
       *
       * <code>string device_name = 4;</code>
       * @param value The bytes for deviceName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * What version code are we running at.
       * </pre>
       *
       * <code>int32 sdk_version_code = 5;</code>
       * @return The sdkVersionCode.
       */
      @Override
      public int getSdkVersionCode() {
        return instance.getSdkVersionCode();
      }
      /**
       * <pre>
       * What version code are we running at.
       * </pre>
       *
       * <code>int32 sdk_version_code = 5;</code>
       * @param value The sdkVersionCode to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionCode(int value) {
        copyOnWrite();
        instance.setSdkVersionCode(value);
        return this;
      }
      /**
       * <pre>
       * What version code are we running at.
       * </pre>
       *
       * <code>int32 sdk_version_code = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearSdkVersionCode() {
        copyOnWrite();
        instance.clearSdkVersionCode();
        return this;
      }

      /**
       * <pre>
       * Which human readable version of the sdk are we running.
       * </pre>
       *
       * <code>string sdk_version_name = 6;</code>
       * @return The sdkVersionName.
       */
      @Override
      public String getSdkVersionName() {
        return instance.getSdkVersionName();
      }
      /**
       * <pre>
       * Which human readable version of the sdk are we running.
       * </pre>
       *
       * <code>string sdk_version_name = 6;</code>
       * @return The bytes for sdkVersionName.
       */
      @Override
      public com.google.protobuf.ByteString
          getSdkVersionNameBytes() {
        return instance.getSdkVersionNameBytes();
      }
      /**
       * <pre>
       * Which human readable version of the sdk are we running.
       * </pre>
       *
       * <code>string sdk_version_name = 6;</code>
       * @param value The sdkVersionName to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionName(
          String value) {
        copyOnWrite();
        instance.setSdkVersionName(value);
        return this;
      }
      /**
       * <pre>
       * Which human readable version of the sdk are we running.
       * </pre>
       *
       * <code>string sdk_version_name = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSdkVersionName() {
        copyOnWrite();
        instance.clearSdkVersionName();
        return this;
      }
      /**
       * <pre>
       * Which human readable version of the sdk are we running.
       * </pre>
       *
       * <code>string sdk_version_name = 6;</code>
       * @param value The bytes for sdkVersionName to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionNameBytes(value);
        return this;
      }

      /**
       * <code>string app_id = 7;</code>
       * @return The appId.
       */
      @Override
      public String getAppId() {
        return instance.getAppId();
      }
      /**
       * <code>string app_id = 7;</code>
       * @return The bytes for appId.
       */
      @Override
      public com.google.protobuf.ByteString getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <code>string app_id = 7;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <code>string app_id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <code>string app_id = 7;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      /**
       * <code>string install_id = 8;</code>
       * @return The installId.
       */
      @Override
      public String getInstallId() {
        return instance.getInstallId();
      }
      /**
       * <code>string install_id = 8;</code>
       * @return The bytes for installId.
       */
      @Override
      public com.google.protobuf.ByteString
          getInstallIdBytes() {
        return instance.getInstallIdBytes();
      }
      /**
       * <code>string install_id = 8;</code>
       * @param value The installId to set.
       * @return This builder for chaining.
       */
      public Builder setInstallId(
          String value) {
        copyOnWrite();
        instance.setInstallId(value);
        return this;
      }
      /**
       * <code>string install_id = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearInstallId() {
        copyOnWrite();
        instance.clearInstallId();
        return this;
      }
      /**
       * <code>string install_id = 8;</code>
       * @param value The bytes for installId to set.
       * @return This builder for chaining.
       */
      public Builder setInstallIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInstallIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Metadata();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: Metadata holds only numbers and strings, no lists or nested messages.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Metadata other = (Metadata) arg1;
          // Presence is judged by the same zero/empty rule writeTo uses, so a field set back to
          // its default counts as absent when messages are combined.
          originPlatform_ = visitor.visitInt(originPlatform_ != 0, originPlatform_,
              other.originPlatform_ != 0, other.originPlatform_);
          platformVersionCode_ = visitor.visitInt(platformVersionCode_ != 0, platformVersionCode_,
              other.platformVersionCode_ != 0, other.platformVersionCode_);
          platformVersionName_ = visitor.visitString(!platformVersionName_.isEmpty(), platformVersionName_,
              !other.platformVersionName_.isEmpty(), other.platformVersionName_);
          deviceName_ = visitor.visitString(!deviceName_.isEmpty(), deviceName_,
              !other.deviceName_.isEmpty(), other.deviceName_);
          sdkVersionCode_ = visitor.visitInt(sdkVersionCode_ != 0, sdkVersionCode_,
              other.sdkVersionCode_ != 0, other.sdkVersionCode_);
          sdkVersionName_ = visitor.visitString(!sdkVersionName_.isEmpty(), sdkVersionName_,
              !other.sdkVersionName_.isEmpty(), other.sdkVersionName_);
          appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          installId_ = visitor.visitString(!installId_.isEmpty(), installId_,
              !other.installId_.isEmpty(), other.installId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags are the field number shifted left three bits plus the wire type. Here 8 =
                // 1<<3 | 0 (varint), 16 = 2<<3 | 0 and 40 = 5<<3 | 0. String fields use type 2: 26
                // = 3<<3 | 2, 34 = 4<<3 | 2, 50 = 6<<3 | 2, 58 = 7<<3 | 2, 66 = 8<<3 | 2. Changing
                // a *_FIELD_NUMBER constant means changing its tag here too.
                case 8:
                  // The raw number is stored without checking it against OriginPlatform, so values
                  // this enum does not list survive parsing and are written back unchanged.
                  originPlatform_ = input.readInt32();
                  break;
                case 16:
                  platformVersionCode_ = input.readInt32();
                  break;
                case 26:
                  platformVersionName_ = input.readStringRequireUtf8();
                  break;
                case 34:
                  deviceName_ = input.readStringRequireUtf8();
                  break;
                case 40:
                  sdkVersionCode_ = input.readInt32();
                  break;
                case 50:
                  sdkVersionName_ = input.readStringRequireUtf8();
                  break;
                case 58:
                  appId_ = input.readStringRequireUtf8();
                  break;
                case 66:
                  installId_ = input.readStringRequireUtf8();
                  break;
                default:
                  // Unknown fields are skipped; stop when they cannot be
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked creation: PARSER is volatile, and the local copy avoids a second volatile
        // read on the fast path. The assignment happens only under the class lock, so at most one
        // parser is ever created.
        case GET_PARSER: {
          Parser<Metadata> parser = PARSER;
          if (parser == null) {
            synchronized (Metadata.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<Metadata>(
                              DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final Metadata DEFAULT_INSTANCE;
    static {
      // The shared default instance is frozen right after creation. newBuilder,
      // getDefaultInstance, getMetadata's fallback and the clear methods all read from it.
      DEFAULT_INSTANCE = new Metadata();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Metadata> PARSER;

    public static Parser<Metadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public int bitField0_;
  public static final int METADATA_FIELD_NUMBER = 1;
  public Metadata metadata_;
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   * @return Whether the metadata field is set.
   */
  @Override
  public boolean hasMetadata() {
    // Presence is tracked by null alone. A set Metadata whose fields are all default still counts
    // as present.
    return metadata_ != null;
  }
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   * @return The metadata.
   */
  @Override
  public Metadata getMetadata() {
    // Never returns null: an absent field reads as the shared default instance. Use hasMetadata to
    // tell absent from empty.
    return metadata_ == null ? Metadata.getDefaultInstance() : metadata_;
  }
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   */
  private void setMetadata(Metadata value) {
    if (value == null) {
      throw new NullPointerException();
    }

    metadata_ = value;
  }
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   */
  private void setMetadata(
      Metadata.Builder builderForValue) {
    // The builder is built at call time. Later changes to builderForValue do not reach this field
    // unless set again.
    metadata_ = builderForValue.build();
  }
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   */
  private void mergeMetadata(Metadata value) {
    // Replacing is enough when the current value is absent or the default instance. Otherwise the
    // two are combined field by field, so non-default fields of value overwrite and the rest are
    // kept. For example, current appId "a" merged with value deviceName "d" keeps both.
    if (metadata_ != null &&
        metadata_ != Metadata.getDefaultInstance()) {
      metadata_ =
        Metadata.newBuilder(metadata_).mergeFrom(value).buildPartial();
    } else {
      metadata_ = value;
    }

  }
  /**
   * <code>LogEventsBatch.Metadata metadata = 1;</code>
   */
  private void clearMetadata() {  metadata_ = null;

  }

  public static final int EVENT_FIELD_NUMBER = 2;
  public Internal.ProtobufList<LogEvent> event_;
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  @Override
  public List<LogEvent> getEventList() {
    return event_;
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  public List<? extends LogEventOrBuilder>
      getEventOrBuilderList() {
    return event_;
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  @Override
  public int getEventCount() {
    return event_.size();
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  @Override
  public LogEvent getEvent(int index) {
    // index must lie in 0..getEventCount()-1.
    return event_.get(index);
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  public LogEventOrBuilder getEventOrBuilder(
      int index) {
    return event_.get(index);
  }
  /**
   * A list whose flag reads false is never changed in place; it is swapped for a mutable copy
   * first. Every private mutator of event_ except clearEvent must call this before touching the
   * list.
   */
  private void ensureEventIsMutable() {
    Internal.ProtobufList<LogEvent> tmp = event_;
    if (!tmp.isModifiable()) {
      event_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated LogEvent event = 2;</code>
   * @param value The event to set.
   */
  private void setEvent(
      int index, LogEvent value) {
    // null is rejected before the list is made mutable, so a failed call leaves the list
    // untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureEventIsMutable();
    event_.set(index, value);
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void setEvent(
      int index, LogEvent.Builder builderForValue) {
    ensureEventIsMutable();
    event_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   * @param value The event to add.
   */
  private void addEvent(LogEvent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureEventIsMutable();
    event_.add(value);
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void addEvent(
      int index, LogEvent value) {
    // index may range from 0 to getEventCount() inclusive; the last value appends.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureEventIsMutable();
    event_.add(index, value);
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void addEvent(
      LogEvent.Builder builderForValue) {
    ensureEventIsMutable();
    event_.add(builderForValue.build());
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void addEvent(
      int index, LogEvent.Builder builderForValue) {
    ensureEventIsMutable();
    event_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void addAllEvent(
      Iterable<? extends LogEvent> values) {
    // The list is made mutable before the bulk add writes into it.
    ensureEventIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, event_);
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void clearEvent() {
    // The list is replaced rather than cleared in place, so no copy is needed even when the
    // current list must not be changed.
    event_ = emptyProtobufList();
  }
  /**
   * <code>repeated LogEvent event = 2;</code>
   */
  private void removeEvent(int index) {
    // index must lie in 0..getEventCount()-1; later events shift down by one.
    ensureEventIsMutable();
    event_.remove(index);
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Only a null metadata is skipped. A set but empty Metadata is still written, so its presence
    // survives a round trip.
    if (metadata_ != null) {
      output.writeMessage(1, getMetadata());
    }
    // Events are written one field-2 entry each, in list order. Parsing appends them back in the
    // same order.
    for (int i = 0; i < event_.size(); i++) {
      output.writeMessage(2, event_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the first result is cached and reused on later calls.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // These conditions and the loop must mirror writeTo exactly, or the reported size will not
    // match the written bytes.
    if (metadata_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getMetadata());
    }
    for (int i = 0; i < event_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, event_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static LogEventsBatch parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LogEventsBatch parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LogEventsBatch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LogEventsBatch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LogEventsBatch parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LogEventsBatch parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LogEventsBatch parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LogEventsBatch parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LogEventsBatch parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LogEventsBatch parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LogEventsBatch prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LogEventsBatch, Builder> implements
      LogEventsBatchOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     * @return Whether the metadata field is set.
     */
    @Override
    public boolean hasMetadata() {
      return instance.hasMetadata();
    }
    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     * @return The metadata.
     */
    @Override
    public Metadata getMetadata() {
      return instance.getMetadata();
    }
    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     */
    public Builder setMetadata(Metadata value) {
      copyOnWrite();
      instance.setMetadata(value);
      return this;
      }
    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     */
    public Builder setMetadata(
        Metadata.Builder builderForValue) {
      copyOnWrite();
      instance.setMetadata(builderForValue);
      return this;
    }
    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     */
    public Builder mergeMetadata(Metadata value) {
      copyOnWrite();
      instance.mergeMetadata(value);
      return this;
    }
    /**
     * <code>LogEventsBatch.Metadata metadata = 1;</code>
     */
    public Builder clearMetadata() {  copyOnWrite();
      instance.clearMetadata();
      return this;
    }

    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    @Override
    public List<LogEvent> getEventList() {
      // Callers get a read-only view, so changes to the events go through the builder methods and
      // their copyOnWrite step.
      return Collections.unmodifiableList(
          instance.getEventList());
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    @Override
    public int getEventCount() {
      return instance.getEventCount();
    }/**
     * <code>repeated LogEvent event = 2;</code>
     */
    @Override
    public LogEvent getEvent(int index) {
      return instance.getEvent(index);
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder setEvent(
        int index, LogEvent value) {
      copyOnWrite();
      instance.setEvent(index, value);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder setEvent(
        int index, LogEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setEvent(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder addEvent(LogEvent value) {
      copyOnWrite();
      instance.addEvent(value);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder addEvent(
        int index, LogEvent value) {
      copyOnWrite();
      instance.addEvent(index, value);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder addEvent(
        LogEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addEvent(builderForValue);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder addEvent(
        int index, LogEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addEvent(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder addAllEvent(
        Iterable<? extends LogEvent> values) {
      copyOnWrite();
      instance.addAllEvent(values);
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder clearEvent() {
      copyOnWrite();
      instance.clearEvent();
      return this;
    }
    /**
     * <code>repeated LogEvent event = 2;</code>
     */
    public Builder removeEvent(int index) {
      copyOnWrite();
      instance.removeEvent(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LogEventsBatch();
      }
      // Returns a non-null value in every case; no field of this message is checked here.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezing works by clearing the same flag that ensureEventIsMutable and the field-2 parse
      // branch test. After this, the next change to the event list replaces it with a mutable copy
      // instead of writing into the frozen one.
      case MAKE_IMMUTABLE: {
        event_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        LogEventsBatch other = (LogEventsBatch) arg1;
        metadata_ = visitor.visitMessage(metadata_, other.metadata_);
        event_ = visitor.visitList(event_, other.event_);
        // bitField0_ is combined only for this one visitor; for any other visitor it keeps this
        // instance's bits.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 shifted left three bits (8) plus wire type 2 (length-delimited),
              // matching METADATA_FIELD_NUMBER.
              case 10: {
                // An already present metadata message is merged with the parsed one
                Metadata.Builder subBuilder = null;
                // The builder must be taken before metadata_ is overwritten on the next line.
                // Otherwise the earlier value is lost and a repeated field 1 in the stream
                // replaces instead of merging.
                if (metadata_ != null) {
                  subBuilder = metadata_.toBuilder();
                }
                metadata_ = input.readMessage(Metadata.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // The freshly parsed message is merged onto the older copy, so fields set in the
                  // later occurrence win and fields only the earlier one set are kept.
                  subBuilder.mergeFrom(metadata_);
                  metadata_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 18 is field 2 (16) plus wire type 2. Each occurrence appends exactly one
              // event, so events keep the order they had on the wire.
              case 18: {
                // This repeats the check in ensureEventIsMutable inline. The list may still be the
                // frozen or shared empty list from the constructor.
                if (!event_.isModifiable()) {
                  event_ = GeneratedMessageLite.mutableCopy(event_);
                }
                event_.add(input.readMessage(LogEvent.parser(), extensionRegistry));
                break;
              }
              default:
                // Unknown fields are skipped; stop when they cannot be
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Same lazy, locked, at-most-once parser creation as in Metadata.
      case GET_PARSER: {
        Parser<LogEventsBatch> parser = PARSER;
        if (parser == null) {
          synchronized (LogEventsBatch.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<LogEventsBatch>(
                            DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Frozen right after creation. MAKE_IMMUTABLE clears the flag on its empty event list, so any
   * change to it first makes a copy.
   */
  public static final LogEventsBatch DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LogEventsBatch();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static LogEventsBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<LogEventsBatch> PARSER;

  public static Parser<LogEventsBatch> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
