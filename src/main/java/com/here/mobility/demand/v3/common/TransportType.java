package com.here.mobility.demand.v3.common;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Api supported Transport types.
 * </pre>
 *
 * Protobuf enum {@code com.here.mobility.demand.v3.common.TransportType}
 */
public enum TransportType
    implements Internal.EnumLite {
  /**
   * <pre>
   * The unknown transport type.
   * </pre>
   *
   * <code>UNKNOWN_TRANSPORT_TYPE = 0;</code>
   */
  UNKNOWN_TRANSPORT_TYPE(0),
  /**
   * <pre>
   * The TAXI type.
   * </pre>
   *
   * <code>TAXI = 1;</code>
   */
  TAXI(1),
  /**
   * <pre>
   * The public transport type.
   * </pre>
   *
   * <code>PUBLIC_TRANSPORT = 2;</code>
   */
  PUBLIC_TRANSPORT(2),
  /**
   * Stands for numbers outside this enum. forNumber never returns it, and getNumber gives -1 for
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * The unknown transport type.
   * </pre>
   *
   * <code>UNKNOWN_TRANSPORT_TYPE = 0;</code>
   */
  public static final int UNKNOWN_TRANSPORT_TYPE_VALUE = 0;
  /**
   * <pre>
   * The TAXI type.
   * </pre>
   *
   * <code>TAXI = 1;</code>
   */
  @SuppressWarnings("unused")
  public static final int TAXI_VALUE = 1;
  /**
   * <pre>
   * The public transport type.
   * </pre>
   *
   * <code>PUBLIC_TRANSPORT = 2;</code>
   */
  @SuppressWarnings("unused")
  public static final int PUBLIC_TRANSPORT_VALUE = 2;


  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static TransportType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number not listed, including -1. These cases must stay in step with the
   * constructor values and the _VALUE constants.
   */
  public static TransportType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_TRANSPORT_TYPE;
      case 1: return TAXI;
      case 2: return PUBLIC_TRANSPORT;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TransportType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<TransportType>
      internalValueMap =
        new Internal.EnumLiteMap<TransportType>() {
          @Override
          public TransportType findValueByNumber(int number) {
            return TransportType.forNumber(number);
          }
        };


  public final int value;

  private TransportType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:com.here.mobility.demand.v3.common.TransportType)
}
