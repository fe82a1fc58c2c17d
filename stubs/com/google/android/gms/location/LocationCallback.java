// Stand-in for Google Play services' fused location provider (outside code, not served): what
// receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

  public void onLocationResult(LocationResult result) {
  }
}
