package com.here.mobility.sdk.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/** Whether the app holds runtime permissions. */
public final class PermissionUtils {

  private PermissionUtils() {
  }

  /**
   * ContextCompat reports the grant state, and only PERMISSION_GRANTED counts as held.
   */
  public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * True if either fine or coarse location is granted, so a caller that needs precise positions
   * must still check fine location on its own.
   */
  public static boolean hasAnyLocationPermissions(@NonNull Context context) {
    return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
  }
}
