package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.Internal;

/**
 * <pre>
 * All available client platforms.
 * </pre>
 *
 * Protobuf enum {@code com.here.mobility.accounts.v1.pub.Platform}
 */
public enum Platform
    implements Internal.EnumLite {
  /**
   * <pre>
   * Default unknown platform.
   * </pre>
   *
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <pre>
   * Android platform.
   * </pre>
   *
   * <code>ANDROID = 1;</code>
   */
  ANDROID(1),
  /**
   * <pre>
   * iOS platform.
   * </pre>
   *
   * <code>IOS = 2;</code>
   */
  IOS(2),
  /**
   * <pre>
   * Web platform.
   * </pre>
   *
   * <code>WEB = 3;</code>
   */
  WEB(3),
  /**
   * <pre>
   * Internal requests.
   * </pre>
   *
   * <code>INTERNAL = 4;</code>
   */
  INTERNAL(4),
  /**
   * UNRECOGNIZED has no _VALUE constant, and forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Default unknown platform.
   * </pre>
   *
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * Android platform.
   * </pre>
   *
   * <code>ANDROID = 1;</code>
   */
  public static final int ANDROID_VALUE = 1;
  /**
   * <pre>
   * iOS platform.
   * </pre>
   *
   * <code>IOS = 2;</code>
   */
  public static final int IOS_VALUE = 2;
  /**
   * <pre>
   * Web platform.
   * </pre>
   *
   * <code>WEB = 3;</code>
   */
  public static final int WEB_VALUE = 3;
  /**
   * <pre>
   * Internal requests.
   * </pre>
   *
   * <code>INTERNAL = 4;</code>
   */
  public static final int INTERNAL_VALUE = 4;


  @Override
  public final int getNumber() {
    // For UNRECOGNIZED this returns -1, which forNumber maps to null rather than back to
    // UNRECOGNIZED.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Platform valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only 0 to 4 map to constants. Any other number, -1 included, gives null, so callers must
   * handle null; for example, forNumber(5) returns null.
   */
  public static Platform forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ANDROID;
      case 2: return IOS;
      case 3: return WEB;
      case 4: return INTERNAL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Platform>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup goes through forNumber, so unknown numbers give null here as well.
   */
  public static final Internal.EnumLiteMap<
      Platform> internalValueMap =
        new Internal.EnumLiteMap<Platform>() {
          @Override
          public Platform findValueByNumber(int number) {
            return Platform.forNumber(number);
          }
        };



  public final int value;

  private Platform(int value) {
    this.value = value;
  }

}
