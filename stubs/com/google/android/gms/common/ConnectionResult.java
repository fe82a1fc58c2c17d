// Stand-in for Google Play services (outside code, not served): the result codes of a
// connection to Play services and, where the user can mend the cause, the screen that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ConnectionResult {

  public static final int SUCCESS = 0;
  public static final int API_UNAVAILABLE = 16;

  private final int errorCode;
  private final PendingIntent resolution;

  public ConnectionResult(int errorCode, PendingIntent resolution) {
    this.errorCode = errorCode;
    this.resolution = resolution;
  }

  public boolean hasResolution() {
    return resolution != null;
  }

  public void startResolutionForResult(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (hasResolution()) {
      activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
  }
}
