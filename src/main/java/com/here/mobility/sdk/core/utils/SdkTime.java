package com.here.mobility.sdk.core.utils;

/**
 * The central SDK time source. Using it instead of the system clock directly allows for easier
 * testing of time sensitive behavior.
 */
public class SdkTime {

  /**
   * The time to be used for events, logs, data and as a standard UTC-time.
   *
   * @return milliseconds since January 1, 1970 GMT (Unix epoch)
   */
  public long currentTimeMillis() {
    // Wall-clock time that can jump when the device clock changes. Tests override this method.
    return System.currentTimeMillis();
  }
}
