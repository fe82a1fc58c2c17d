package com.here.mobility.sdk.events.v1;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Different types of measures used to calculate a location
 * </pre>
 */
public enum MeasureType implements Internal.EnumLite {
  /**
   * <code>UNSPECIFIED_MEASURE = 0;</code>
   */
  UNSPECIFIED_MEASURE(0),
  /**
   * <pre>
   * no valid location measures as it is not allowed to collect them
   * </pre>
   *
   * <code>NOT_ALLOWED = 1;</code>
   */
  NOT_ALLOWED(1),
  /**
   * <pre>
   * no valid location measures available because not possible
   * </pre>
   *
   * <code>NOT_AVAILABLE = 2;</code>
   */
  NOT_AVAILABLE(2),
  GPS(3),
  NETWORK(4),
  /**
   * UNRECOGNIZED has no wire number of its own. forNumber never returns it, and its getNumber()
   * gives -1.
   */
  UNRECOGNIZED(-1);

  /**
   * <code>UNSPECIFIED_MEASURE = 0;</code>
   */
  public static final int UNSPECIFIED_MEASURE_VALUE = 0;
  /**
   * <pre>
   * no valid location measures as it is not allowed to collect them
   * </pre>
   *
   * <code>NOT_ALLOWED = 1;</code>
   */
  public static final int NOT_ALLOWED_VALUE = 1;
  /**
   * <pre>
   * no valid location measures available because not possible
   * </pre>
   *
   * <code>NOT_AVAILABLE = 2;</code>
   */
  public static final int NOT_AVAILABLE_VALUE = 2;
  /**
   * These constants must equal the numbers given to the entries above. Renumbering breaks data
   * encoded earlier.
   */
  public static final int GPS_VALUE = 3;
  public static final int NETWORK_VALUE = 4;


  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static MeasureType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static MeasureType forNumber(int value) {
    // Numbers outside 0 to 4, including -1, give null, and callers must handle that.
    switch (value) {
      case 0: return UNSPECIFIED_MEASURE;
      case 1: return NOT_ALLOWED;
      case 2: return NOT_AVAILABLE;
      case 3: return GPS;
      case 4: return NETWORK;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<MeasureType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      MeasureType> internalValueMap =
        new Internal.EnumLiteMap<MeasureType>() {
          @java.lang.Override
          public MeasureType findValueByNumber(int number) {
            // Unknown numbers give null here too, because this only delegates to forNumber.
            return MeasureType.forNumber(number);
          }
        };


  public final int value;

  private MeasureType(int value) {
    this.value = value;
  }

}
