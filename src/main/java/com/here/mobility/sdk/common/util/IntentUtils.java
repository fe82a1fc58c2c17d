/*
 * Wraps two Android calls: building an explicit broadcast PendingIntent for a receiver class, and
 * switching a manifest component on or off.
 */
package com.here.mobility.sdk.common.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class IntentUtils {

  public static PendingIntent getBroadcast(
          @NonNull Context context,
          @NonNull Class receiverClass,
          int flags
  ) {
    Intent intent = new Intent(context, receiverClass);
    // The request code is always 0, so the receiver class and the flags decide which PendingIntent
    // is returned or updated.
    return PendingIntent.getBroadcast(context, 0, intent, flags);
  }

  /**
   * Enables or disables given component.
   */
  public static void setComponentEnabled(
          @NonNull Context context,
          @NonNull Class<?> component,
          boolean enabled
  ) {
    PackageManager pm = context.getPackageManager();
    // DONT_KILL_APP keeps the app process alive when the state changes.
    pm.setComponentEnabledSetting(
            new ComponentName(context, component),
            enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
    );
  }
}
