package com.here.mobility.sdk.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Broadcast receiver that catches and logs any error thrown while handling a broadcast.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
  /**
   * Final so subclasses put their handling in onSafeReceive, which always runs inside the catch.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Catches Throwable, Errors included; the log tag is the concrete subclass name.
    try {
      onSafeReceive(context, intent);
    } catch (Throwable error) {
      Log.e(getClass().getSimpleName(), "Error receiving broadcast", error);
    }
  }

  public abstract void onSafeReceive(Context context, Intent intent);
}
