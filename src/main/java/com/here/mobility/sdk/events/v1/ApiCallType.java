/*
 * Lists the kinds of SDK API call an ApiCall event can record, each tied to a fixed wire number
 * from 0 to 12, plus UNRECOGNIZED for numbers the list does not hold. forNumber is the single
 * lookup from number to constant, and both valueOf and internalValueMap delegate to it. Number 0,
 * UNSPECIFIED_API_CALL, is the default that ApiCall leaves out when serializing.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.here.mobility.sdk.events.v1.ApiCallType}
 */
public enum ApiCallType
    implements Internal.EnumLite {
  /**
   * <pre>
   * Default value.
   * </pre>
   *
   * <code>UNSPECIFIED_API_CALL = 0;</code>
   */
  UNSPECIFIED_API_CALL(0),
  /**
   * <code>GET_RIDE_OFFERS = 1;</code>
   */
  GET_RIDE_OFFERS(1),
  /**
   * <code>CREATE_RIDE = 2;</code>
   */
  CREATE_RIDE(2),
  /**
   * <code>GET_RIDE = 3;</code>
   */
  GET_RIDE(3),
  /**
   * <code>CANCEL_RIDE = 4;</code>
   */
  CANCEL_RIDE(4),
  /**
   * <code>GET_RIDES = 5;</code>
   */
  GET_RIDES(5),
  /**
   * <code>REGISTER_FOR_RIDES_UPDATES = 6;</code>
   */
  REGISTER_FOR_RIDES_UPDATES(6),
  /**
   * <code>UNREGISTER_FROM_RIDES_UPDATES = 7;</code>
   */
  UNREGISTER_FROM_RIDES_UPDATES(7),
  /**
   * <code>SDK_INIT = 8;</code>
   */
  SDK_INIT(8),
  /**
   * <code>SET_USER = 9;</code>
   */
  SET_USER(9),
  /**
   * <code>USER_LOGOUT = 10;</code>
   */
  USER_LOGOUT(10),
  /**
   * <code>SDK_CRASH = 11;</code>
   */
  SDK_CRASH(11),
  /**
   * <code>VERTICAL_COVERAGE = 12;</code>
   */
  VERTICAL_COVERAGE(12),
  /**
   * forNumber(-1) gives null, so this constant is never found by its number. ApiCall.getApiCall
   * returns it when the stored number has no constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Default value.
   * </pre>
   *
   * <code>UNSPECIFIED_API_CALL = 0;</code>
   */
  public static final int UNSPECIFIED_API_CALL_VALUE = 0;
  /**
   * <code>GET_RIDE_OFFERS = 1;</code>
   */
  public static final int GET_RIDE_OFFERS_VALUE = 1;
  /**
   * <code>CREATE_RIDE = 2;</code>
   */
  public static final int CREATE_RIDE_VALUE = 2;
  /**
   * <code>GET_RIDE = 3;</code>
   */
  public static final int GET_RIDE_VALUE = 3;
  /**
   * <code>CANCEL_RIDE = 4;</code>
   */
  public static final int CANCEL_RIDE_VALUE = 4;
  /**
   * <code>GET_RIDES = 5;</code>
   */
  public static final int GET_RIDES_VALUE = 5;
  /**
   * <code>REGISTER_FOR_RIDES_UPDATES = 6;</code>
   */
  public static final int REGISTER_FOR_RIDES_UPDATES_VALUE = 6;
  /**
   * <code>UNREGISTER_FROM_RIDES_UPDATES = 7;</code>
   */
  public static final int UNREGISTER_FROM_RIDES_UPDATES_VALUE = 7;
  /**
   * <code>SDK_INIT = 8;</code>
   */
  public static final int SDK_INIT_VALUE = 8;
  /**
   * <code>SET_USER = 9;</code>
   */
  public static final int SET_USER_VALUE = 9;
  /**
   * <code>USER_LOGOUT = 10;</code>
   */
  public static final int USER_LOGOUT_VALUE = 10;
  /**
   * <code>SDK_CRASH = 11;</code>
   */
  public static final int SDK_CRASH_VALUE = 11;
  /**
   * <code>VERTICAL_COVERAGE = 12;</code>
   */
  public static final int VERTICAL_COVERAGE_VALUE = 12;


  /**
   * For UNRECOGNIZED this returns -1 without failing, so setting that constant on ApiCall stores
   * -1.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ApiCallType valueOf(int value) {
    // Behaves exactly like forNumber, including returning null for unlisted numbers.
    return forNumber(value);
  }

  /**
   * Numbers 0 to 12 map to their constants. Any other number, -1 included, gives null rather than
   * UNRECOGNIZED, so callers must handle null, as ApiCall.getApiCall does.
   */
  public static ApiCallType forNumber(int value) {
    switch (value) {
      case 0: return UNSPECIFIED_API_CALL;
      case 1: return GET_RIDE_OFFERS;
      case 2: return CREATE_RIDE;
      case 3: return GET_RIDE;
      case 4: return CANCEL_RIDE;
      case 5: return GET_RIDES;
      case 6: return REGISTER_FOR_RIDES_UPDATES;
      case 7: return UNREGISTER_FROM_RIDES_UPDATES;
      case 8: return SDK_INIT;
      case 9: return SET_USER;
      case 10: return USER_LOGOUT;
      case 11: return SDK_CRASH;
      case 12: return VERTICAL_COVERAGE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ApiCallType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookups by number through this map delegate to forNumber, so unknown numbers yield null here
   * too.
   */
  public static final Internal.EnumLiteMap<
      ApiCallType> internalValueMap =
        new Internal.EnumLiteMap<ApiCallType>() {
          public ApiCallType findValueByNumber(int number) {
            return ApiCallType.forNumber(number);
          }
        };



  /**
   * The wire number, set once by the constructor and returned by getNumber.
   */
  public final int value;

  private ApiCallType(int value) {
    this.value = value;
  }
}
