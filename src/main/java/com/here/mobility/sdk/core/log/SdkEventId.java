package com.here.mobility.sdk.core.log;

import com.here.mobility.sdk.common.serialization.EnumCoder;

/**
 * The kinds of SDK activity an SdkEvent can record.
 */
public enum SdkEventId {
  // SDK created / initialized
  SDK_INIT,
  // SDK crash
  SDK_CRASH,
  // Get ride offers API method invoked
  GET_RIDE_OFFERS,
  // Create ride API method invoked
  CREATE_RIDE,
  // Get ride API method invoked
  GET_RIDE,
  // Cancel ride API method invoked
  CANCEL_RIDE,
  // Get rides API method invoked
  GET_RIDES,
  // Get ride location and ETA API method invoked
  GET_RIDE_LOCATION_AND_ETA,
  // Register for rides updates API method invoked
  REGISTER_FOR_RIDES_UPDATES,
  // Unregister from rides updates API method invoked
  UNREGISTER_FROM_RIDES_UPDATES,
  // Vertical coverage
  VERTICAL_COVERAGE,
  // SDK user set API method invoked
  SET_USER,
  // SDK user logout API method invoked
  USER_LOGOUT;

  /**
   * The coder gets this explicit list, not the declaration order. Add every new constant here, and
   * append it at the end so that existing entries keep their position.
   */
  public static final EnumCoder<SdkEventId> CODER =
      new EnumCoder<>(
          SdkEventId.class,
          new SdkEventId[] {
            SDK_INIT,
            SDK_CRASH,
            GET_RIDE_OFFERS,
            CREATE_RIDE,
            GET_RIDE,
            CANCEL_RIDE,
            GET_RIDES,
            GET_RIDE_LOCATION_AND_ETA,
            REGISTER_FOR_RIDES_UPDATES,
            UNREGISTER_FROM_RIDES_UPDATES,
            VERTICAL_COVERAGE,
            SET_USER,
            USER_LOGOUT
          });
}
