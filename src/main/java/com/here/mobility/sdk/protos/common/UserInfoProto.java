package com.here.mobility.sdk.protos.common;

import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class UserInfoProto {
  /**
   * No extensions are declared here, so nothing is registered.
   */
  public static void registerAllExtensions(
      y registry) {
  }
  /**
   * <pre>
   * Information about an end user.
   * </pre>
   */
  public static final class UserInfo extends
      d0<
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
    public f.g.e.j_2
        getDeviceIdBytes() {
      return f.g.e.j_2.a(deviceId_);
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
        f.g.e.j_2 value) {
      // The bytes must be valid UTF-8 before they are stored, so a malformed sequence is rejected
      // instead of being turned into a string.
      if (value == null) {
        throw new NullPointerException();
      }
      f.g.e.a.checkByteStringIsUtf8(value);

      deviceId_ = value.f();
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
    public f.g.e.j_2
        getUserIdBytes() {
      return f.g.e.j_2.a(userId_);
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
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f.g.e.a.checkByteStringIsUtf8(value);

      userId_ = value.f();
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
    public f.g.e.j_2
        getAppIdBytes() {
      return f.g.e.j_2.a(appId_);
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
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f.g.e.a.checkByteStringIsUtf8(value);

      appId_ = value.f();
    }

    /**
     * Fields holding their default (an empty string or 0) are skipped, as in proto3. Reading such
     * a message back therefore gives the same values. The order 1 to 4 matches ascending field
     * numbers.
     */
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      if (!deviceId_.isEmpty()) {
        output.a(1, getDeviceId());
      }
      // An unrecognized raw number is written as it stands, so unknown device types from a newer
      // peer survive a round trip.
      if (deviceType_ != DeviceType.OTHER.getNumber()) {
        output.b(2, deviceType_);
      }
      if (!userId_.isEmpty()) {
        output.a(3, getUserId());
      }
      if (!appId_.isEmpty()) {
        output.a(4, getAppId());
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
        size += f.g.e.l_2.b(1, getDeviceId());
      }
      // OTHER is number 0, the proto3 default, so this test matches the one in writeTo and the
      // size always equals the bytes written. For example, ANDROID (2) costs one tag byte plus one
      // varint byte, which is 2 bytes.
      if (deviceType_ != DeviceType.OTHER.getNumber()) {
        size += f.g.e.l_2.f(2, deviceType_);
      }
      if (!userId_.isEmpty()) {
        size += f.g.e.l_2.b(3, getUserId());
      }
      if (!appId_.isEmpty()) {
        size += f.g.e.l_2.b(4, getAppId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static UserInfo parseFrom(
        f.g.e.j_2 data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
        f.g.e.j_2 data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(byte[] data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
        byte[] data,
        y extensionRegistry)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(InputStream input) throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseDelimitedFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseFrom(
        f.g.e.k_2 input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
        f.g.e.k_2 input,
        y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
        d0.b<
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
      public f.g.e.j_2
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
          f.g.e.j_2 value) {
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
      public f.g.e.j_2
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
          f.g.e.j_2 value) {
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
      public f.g.e.j_2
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
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        d0.l_2 method,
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
          d0.m_2 visitor =
              (d0.m_2) arg0;
          UserInfo other = (UserInfo) arg1;
          deviceId_ = visitor.a(
              !deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          deviceType_ = visitor.a(
              deviceType_ != 0, deviceType_,
              other.deviceType_ != 0, other.deviceType_);
          userId_ = visitor.a(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          appId_ = visitor.a(
              !appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input =
              (f.g.e.k_2) arg0;
          y extensionRegistry =
              (y) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is fieldNumber << 3 | wireType. Tag 0 means the input has no more fields.
              int tag = input.p();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any other tag goes to input.f. A false result ends the loop, and the field
                // itself is not stored on this message.
                default: {
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = 1 << 3 | 2, which is field 1 as a length-delimited string.
                case 10: {
                 String s = input.o();

                  // A repeated tag overwrites the earlier value, so the last occurrence wins.
                  deviceId_ = s;
                  break;
                }
                // 16 = 2 << 3 | 0, which is field 2 as a varint. The raw number is kept even when
                // DeviceType has no constant for it.
                case 16: {
                  int rawValue = input.j();

                  deviceType_ = rawValue;
                  break;
                }
                // 26 = 3 << 3 | 2, which is field 3 as a string.
                case 26: {
                 String s = input.o();

                  userId_ = s;
                  break;
                }
                // 34 = 4 << 3 | 2, which is field 4 as a string.
                case 34: {
                 String s = input.o();

                  appId_ = s;
                  break;
                }
              }
            } catch (i0 e) {
              // Parse errors leave this method as unchecked exceptions. An IOException is first
              // wrapped in i0, so callers always find an i0 as the cause.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(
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
                PARSER = new c_2<>(DEFAULT_INSTANCE);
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

    public static volatile p0<UserInfo> PARSER;

    public static p0<UserInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserInfoOrBuilder extends
      o0 {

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
    f.g.e.j_2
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
    f.g.e.j_2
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
    f.g.e.j_2
        getAppIdBytes();
  }
  public enum DeviceType
      implements h0.c_2 {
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

    public static h0.d_2<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookups by number go through forNumber, so unknown numbers yield null here as well.
     */
    public static final h0.d_2<
        DeviceType> internalValueMap =
          new h0.d_2<DeviceType>() {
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
