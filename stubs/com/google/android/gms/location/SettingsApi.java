// Stand-in for Google Play services' location settings check (outside code, not served): checks
// the requests against the platform's location providers. A request is met when its provider (GPS
// for high accuracy, else the network provider or GPS) is enabled; otherwise the user can turn a
// provider the device has on in the location settings screen; a device without it can't.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class SettingsApi {

  public PendingResult<LocationSettingsResult> checkLocationSettings(
      GoogleApiClient client, LocationSettingsRequest request) {
    return new PendingResult<>(() -> new LocationSettingsResult(check(client.getContext(), request)));
  }

  private static Status check(Context context, LocationSettingsRequest request) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    List<String> present = manager.getAllProviders();
    boolean resolvable = true;
    boolean met = true;
    for (LocationRequest locationRequest : request.requests) {
      boolean gpsOnly = locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
      if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
          || !gpsOnly && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        continue;
      }
      met = false;
      resolvable &= present.contains(LocationManager.GPS_PROVIDER)
          || !gpsOnly && present.contains(LocationManager.NETWORK_PROVIDER);
    }
    if (met) {
      return new Status(LocationSettingsStatusCodes.SUCCESS, null);
    } else if (!resolvable) {
      return new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, null);
    }
    Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
        PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE));
  }
}
