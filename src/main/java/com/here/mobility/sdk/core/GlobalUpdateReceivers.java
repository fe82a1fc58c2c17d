package com.here.mobility.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.utils.SafeBroadcastReceiver;

import java.util.Arrays;
import java.util.List;

/**
 * This class holds the global update receivers (package replaced, boot completed) for SDK
 * components that should be active whenever the HereMobilitySdk is active.
 */
public class GlobalUpdateReceivers {
  @NonNull public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(GlobalUpdateReceivers.class, true);

  /**
   * These method names are invoked by reflection on PERSISTENT_LOCATION_CLIENT_CLASSNAME. Renaming
   * them there breaks the calls with no compile error.
   */
  @VisibleForTesting public static final String ON_PACKAGE_REPLACED_METHOD_NAME = "onPackageReplaced";
  @VisibleForTesting public static final String ON_BOOT_COMPLETED_METHOD_NAME = "onBootCompleted";
  /**
   * Named only as a string, so this class has no compile-time reference to it; a rename or removal
   * there shows up only at run time.
   */
  @VisibleForTesting
  public static final String PERSISTENT_LOCATION_CLIENT_CLASSNAME = "com.here.mobility.sdk.sensorawareness.PersistentLocationClient";

  /** Boot completed actions, including vendor quick boot variants. */
  public static final List<String> BOOT_COMPLETED_ACTIONS =
      Arrays.asList(
          Intent.ACTION_BOOT_COMPLETED,
          "android.intent.action.QUICKBOOT_POWERON",
          "com.htc.intent.action.QUICKBOOT_POWERON");


  public static class PackageReplacedReceiver extends SafeBroadcastReceiver {
    @Override
    public void onSafeReceive(Context context, Intent intent) {
      if (!SdkInternal.isInitialized()) {
        // Not an error: an update may happen even when the SDK was not yet used
        Log.w(ON_PACKAGE_REPLACED_METHOD_NAME, "HereMobilitySdk is not yet initialized");
        return;
      }

      // Any other action delivered to this receiver is ignored.
      if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
        // Notify the persistent location client by reflection
        SdkUtils.invokeWithContext(
            PERSISTENT_LOCATION_CLIENT_CLASSNAME,
            ON_PACKAGE_REPLACED_METHOD_NAME,
            context);
      }
    }
  }

  public static class BootCompletedReceiver extends SafeBroadcastReceiver {
    @Override
    public void onSafeReceive(Context context, Intent intent) {
      if (!SdkInternal.isInitialized()) {
        // Not an error: a reboot may happen even when the SDK was not yet used
        Log.w(ON_BOOT_COMPLETED_METHOD_NAME, "HereMobilitySdk is not yet initialized");
        return;
      }

      // Actions outside the list are ignored; a null action also fails contains.
      if (BOOT_COMPLETED_ACTIONS.contains(intent.getAction())) {
        LOG.i("Boot completed");

        // Notify the persistent location client by reflection
        SdkUtils.invokeWithContext(
            PERSISTENT_LOCATION_CLIENT_CLASSNAME,
            ON_BOOT_COMPLETED_METHOD_NAME,
            context);
      }
    }
  }

}
