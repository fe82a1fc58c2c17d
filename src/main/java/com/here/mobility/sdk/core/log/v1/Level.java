package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.Internal;

/**
 * Severity level of a log entry.
 */
public enum Level
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN_LEVEL = 0;</code>
   */
  UNKNOWN_LEVEL(0),
  /**
   * <code>VERBOSE = 1;</code>
   */
  VERBOSE(1),
  /**
   * <code>DEBUG = 2;</code>
   */
  DEBUG(2),
  /**
   * <code>INFO = 3;</code>
   */
  INFO(3),
  /**
   * <code>WARN = 4;</code>
   */
  WARN(4),
  /**
   * <code>ERROR = 5;</code>
   */
  ERROR(5),
  /**
   * <code>ASSERT = 6;</code>
   */
  ASSERT(6),
  /**
   * <code>FATAL = 7;</code>
   */
  FATAL(7),
  /**
   * <code>UNRECOGNIZED = -1;</code>
   */
  UNRECOGNIZED(-1);

  /**
   * <code>UNKNOWN_LEVEL = 0;</code>
   */
  public static final int UNKNOWN_LEVEL_VALUE = 0;
  /**
   * <code>VERBOSE = 1;</code>
   */
  public static final int VERBOSE_VALUE = 1;
  /**
   * <code>DEBUG = 2;</code>
   */
  public static final int DEBUG_VALUE = 2;
  /**
   * <code>INFO = 3;</code>
   */
  public static final int INFO_VALUE = 3;
  /**
   * <code>WARN = 4;</code>
   */
  public static final int WARN_VALUE = 4;
  /**
   * <code>ERROR = 5;</code>
   */
  public static final int ERROR_VALUE = 5;
  /**
   * <code>ASSERT = 6;</code>
   */
  public static final int ASSERT_VALUE = 6;
  /**
   * <code>FATAL = 7;</code>
   */
  public static final int FATAL_VALUE = 7;


  /**
   * UNRECOGNIZED returns -1 here, which forNumber maps to null, not back to UNRECOGNIZED.
   */
  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Level valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers, including -1 and anything above 7, return null, so callers must handle null.
   */
  public static Level forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_LEVEL;
      case 1:
        return VERBOSE;
      case 2:
        return DEBUG;
      case 3:
        return INFO;
      case 4:
        return WARN;
      case 5:
        return ERROR;
      case 6:
        return ASSERT;
      case 7:
        return FATAL;
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap<Level> internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Number lookup that delegates to forNumber, so unknown numbers also yield null here.
   */
  public static final Internal.EnumLiteMap<
      Level> internalValueMap =
        new Internal.EnumLiteMap<Level>() {
          public Level findValueByNumber(int number) {
            return Level.forNumber(number);
          }
        };

  /**
   * Matches the *_VALUE constant for each level; -1 only for UNRECOGNIZED.
   */
  public final int value;

  Level(int value) {
    this.value = value;
  }
}
