// Stand-in for Google Play services' location settings check (outside code, not served): the
// location requests whose settings are checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {

  final List<LocationRequest> requests;

  public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow,
      boolean needBle, Object configuration) {
    this.requests = new ArrayList<>(requests);
  }
}
