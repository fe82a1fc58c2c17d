// Stand-in for Google Play services' location settings check (outside code, not served): the
// answer of a check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {

  private final Status status;

  LocationSettingsResult(Status status) {
    this.status = status;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
