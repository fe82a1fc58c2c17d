package com.here.mobility.sdk.protos.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UserInfoProto {
  /**
   * No extensions are declared here, so nothing is registered.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   * Information about an end user.
   * </pre>
   */
  public static final class UserInfo extends
      GeneratedMessageLite<
          UserInfo, UserInfo.Builder> implements
      UserInfoOrBuilder {
    /**
     * Strings start as "" rather than null. Getters therefore never return null, and the isEmpty
     * checks in writeTo and getSerializedSize cannot throw. deviceType_ starts at 0, which is
     * OTHER.
     */
    public UserInfo() {
      deviceId_ = "";
      userId_ = "";
      appId_ = "";
    }
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    public String deviceId_;
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    private void setDeviceId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deviceId_ = value;
    }
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    private void clearDeviceId() {

      // Resets to the frozen default, which is "".
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      // The bytes must be valid UTF-8 before they are stored, so a malformed sequence is rejected
      // instead of being turned into a string.
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      deviceId_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    public static final int DEVICE_TYPE_FIELD_NUMBER = 2;
    public int deviceType_;
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    public int getDeviceTypeValue() {
      return deviceType_;
    }
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    public DeviceType getDeviceType() {
      // forNumber returns null for numbers without a constant. Such values are reported as
      // UNRECOGNIZED, while getDeviceTypeValue still gives the raw number.
      DeviceType result = DeviceType.forNumber(deviceType_);
      return result == null ? DeviceType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    private void setDeviceTypeValue(int value) {
      // Any int is accepted, including numbers DeviceType does not define. writeTo sends them
      // unchanged.
      deviceType_ = value;
    }
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    private void setDeviceType(DeviceType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deviceType_ = value.getNumber();
    }
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    private void clearDeviceType() {

      // 0 is OTHER, the value writeTo leaves out.
      deviceType_ = 0;
    }

    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    public static final int USER_ID_FIELD_NUMBER = 3;
    public String userId_;
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    public String getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    private void setUserId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      userId_ = value;
    }
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      userId_ = value.toStringUtf8();
    }

    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    public static final int APP_ID_FIELD_NUMBER = 4;
    public String appId_;
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    public String getAppId() {
      return appId_;
    }
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    private void setAppId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      appId_ = value;
    }
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    private void clearAppId() {

      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      appId_ = value.toStringUtf8();
    }

    /**
     * Fields holding their default (an empty string or 0) are skipped, as in proto3. Reading such
     * a message back therefore gives the same values. The order 1 to 4 matches ascending field
     * numbers.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!deviceId_.isEmpty()) {
        output.writeString(1, getDeviceId());
      }
      // An unrecognized raw number is written as it stands, so unknown device types from a newer
      // peer survive a round trip.
      if (deviceType_ != DeviceType.OTHER.getNumber()) {
        output.writeInt32(2, deviceType_);
      }
      if (!userId_.isEmpty()) {
        output.writeString(3, getUserId());
      }
      if (!appId_.isEmpty()) {
        output.writeString(4, getAppId());
      }
    }

    /**
     * The -1 sentinel means "not computed yet". The cached value stays valid because the setters
     * are private and reachable only through Builder, which calls copyOnWrite first, so a message
     * whose size was taken is never changed afterwards.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For example, a deviceId of "abc" costs one tag byte, one length byte and three data bytes,
      // which is 5 bytes.
      if (!deviceId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getDeviceId());
      }
      // OTHER is number 0, the proto3 default, so this test matches the one in writeTo and the
      // size always equals the bytes written. For example, ANDROID (2) costs one tag byte plus one
      // varint byte, which is 2 bytes.
      if (deviceType_ != DeviceType.OTHER.getNumber()) {
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, deviceType_);
      }
      if (!userId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getUserId());
      }
      if (!appId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getAppId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static UserInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Each builder starts from the shared default. copyOnWrite gives it its own instance before
      // the first change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserInfo prototype) {
      // The prototype is merged into a fresh builder, so later builder changes never reach the
      // prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Information about an end user.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserInfo, Builder> implements
        UserInfoOrBuilder {
      // Construct using com.here.mobility.sdk.protos.common.UserInfoProto.UserInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * The device identifier.
       * </pre>
       *
       * <code>string device_id = 1;</code>
       */
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <pre>
       * The device identifier.
       * </pre>
       *
       * <code>string device_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <pre>
       * The device identifier.
       * </pre>
       *
       * <code>string device_id = 1;</code>
       */
      public Builder setDeviceId(
          String value) {
        // The instance is copied before every mutation, so messages already built from this
        // builder stay unchanged.
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <pre>
       * The device identifier.
       * </pre>
       *
       * <code>string device_id = 1;</code>
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <pre>
       * The device identifier.
       * </pre>
       *
       * <code>string device_id = 1;</code>
       */
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The device type.
       * </pre>
       *
       * <code>DeviceType device_type = 2;</code>
       */
      public int getDeviceTypeValue() {
        return instance.getDeviceTypeValue();
      }
      /**
       * <pre>
       * The device type.
       * </pre>
       *
       * <code>DeviceType device_type = 2;</code>
       */
      public Builder setDeviceTypeValue(int value) {
        copyOnWrite();
        instance.setDeviceTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * The device type.
       * </pre>
       *
       * <code>DeviceType device_type = 2;</code>
       */
      public DeviceType getDeviceType() {
        return instance.getDeviceType();
      }
      /**
       * <pre>
       * The device type.
       * </pre>
       *
       * <code>DeviceType device_type = 2;</code>
       */
      public Builder setDeviceType(DeviceType value) {
        copyOnWrite();
        instance.setDeviceType(value);
        return this;
      }
      /**
       * <pre>
       * The device type.
       * </pre>
       *
       * <code>DeviceType device_type = 2;</code>
       */
      public Builder clearDeviceType() {
        copyOnWrite();
        instance.clearDeviceType();
        return this;
      }

      /**
       * <pre>
       * The user identifier.
       * </pre>
       *
       * <code>string user_id = 3;</code>
       */
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * The user identifier.
       * </pre>
       *
       * <code>string user_id = 3;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <pre>
       * The user identifier.
       * </pre>
       *
       * <code>string user_id = 3;</code>
       */
      public Builder setUserId(
          String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * The user identifier.
       * </pre>
       *
       * <code>string user_id = 3;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <pre>
       * The user identifier.
       * </pre>
       *
       * <code>string user_id = 3;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The application identifier.
       * </pre>
       *
       * <code>string app_id = 4;</code>
       */
      public String getAppId() {
        return instance.getAppId();
      }
      /**
       * <pre>
       * The application identifier.
       * </pre>
       *
       * <code>string app_id = 4;</code>
       */
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <pre>
       * The application identifier.
       * </pre>
       *
       * <code>string app_id = 4;</code>
       */
      public Builder setAppId(
          String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <pre>
       * The application identifier.
       * </pre>
       *
       * <code>string app_id = 4;</code>
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <pre>
       * The application identifier.
       * </pre>
       *
       * <code>string app_id = 4;</code>
       */
      public Builder setAppIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserInfo();
        }
        // No field is required, so this case always returns a non-null value.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence is judged as "non-empty" or "non-zero", so an empty or zero value in other
        // cannot be told apart from an unset one.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          UserInfo other = (UserInfo) arg1;
          deviceId_ = visitor.visitString(
              !deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          deviceType_ = visitor.visitInt(
              deviceType_ != 0, deviceType_,
              other.deviceType_ != 0, other.deviceType_);
          userId_ = visitor.visitString(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          appId_ = visitor.visitString(
              !appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is fieldNumber << 3 | wireType. Tag 0 means the input has no more fields.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any other tag goes to input.f. A false result ends the loop, and the field
                // itself is not stored on this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = 1 << 3 | 2, which is field 1 as a length-delimited string.
                case 10: {
                 String s = input.readStringRequireUtf8();

                  // A repeated tag overwrites the earlier value, so the last occurrence wins.
                  deviceId_ = s;
                  break;
                }
                // 16 = 2 << 3 | 0, which is field 2 as a varint. The raw number is kept even when
                // DeviceType has no constant for it.
                case 16: {
                  int rawValue = input.readInt32();

                  deviceType_ = rawValue;
                  break;
                }
                // 26 = 3 << 3 | 2, which is field 3 as a string.
                case 26: {
                 String s = input.readStringRequireUtf8();

                  userId_ = s;
                  break;
                }
                // 34 = 4 << 3 | 2, which is field 4 as a string.
                case 34: {
                 String s = input.readStringRequireUtf8();

                  appId_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave this method as unchecked exceptions. An IOException is first
              // wrapped in i0, so callers always find an i0 as the cause.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // MERGE_FROM_STREAM has no return and falls through to here, so a finished parse returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser at most once, even
          // under concurrent first calls.
          if (PARSER == null) {    synchronized (UserInfo.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final UserInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<UserInfo> PARSER;

    public static Parser<UserInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    String getDeviceId();
    /**
     * <pre>
     * The device identifier.
     * </pre>
     *
     * <code>string device_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    int getDeviceTypeValue();
    /**
     * <pre>
     * The device type.
     * </pre>
     *
     * <code>DeviceType device_type = 2;</code>
     */
    DeviceType getDeviceType();

    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    String getUserId();
    /**
     * <pre>
     * The user identifier.
     * </pre>
     *
     * <code>string user_id = 3;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    String getAppId();
    /**
     * <pre>
     * The application identifier.
     * </pre>
     *
     * <code>string app_id = 4;</code>
     */
    com.google.protobuf.ByteString
        getAppIdBytes();
  }
  public enum DeviceType
      implements Internal.EnumLite {
    OTHER(0),
    IOS(1),
    ANDROID(2),
    /**
     * UNRECOGNIZED has no case in forNumber, so forNumber(-1) gives null.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int OTHER_VALUE = 0;
    public static final int IOS_VALUE = 1;
    public static final int ANDROID_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * Same result as forNumber, including null for unknown numbers.
     */
    @Deprecated
    public static DeviceType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for unknown numbers. Callers such as getDeviceType map the
     * null themselves.
     */
    public static DeviceType forNumber(int value) {
      switch (value) {
        case 0: return OTHER;
        case 1: return IOS;
        case 2: return ANDROID;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookups by number go through forNumber, so unknown numbers yield null here as well.
     */
    public static final Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              return DeviceType.forNumber(number);
            }
          };


    public final int value;

    private DeviceType(int value) {
      this.value = value;
    }
  }
}
