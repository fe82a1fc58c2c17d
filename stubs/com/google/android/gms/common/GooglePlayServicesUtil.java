// Stand-in for Google Play services' availability helper (outside code, not served): the static
// form of GoogleApiAvailability's check.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

  private GooglePlayServicesUtil() {
  }

  public static int isGooglePlayServicesAvailable(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
  }
}
