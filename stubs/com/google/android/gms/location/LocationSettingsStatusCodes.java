// Stand-in for Google Play services' location settings check (outside code, not served): its
// status codes.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

  public static final int SUCCESS = 0;
  public static final int RESOLUTION_REQUIRED = 6;
  public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

  private LocationSettingsStatusCodes() {
  }
}
