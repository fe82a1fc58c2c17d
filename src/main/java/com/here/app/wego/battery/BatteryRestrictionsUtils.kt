/*
 * Chooses which battery settings screen to show. If the device resolves the powerkeeper
 * hidden-apps activity, that screen is used with this app's name attached; otherwise the system
 * list of battery optimization exemptions is used. The same choice is either wrapped in a
 * PendingIntent for a notification or started directly. shouldDisableBatteryRestrictions pairs the
 * resolve check with the power manager's exemption state.
 */
package com.here.app.wego.battery

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings

import com.here.app.wego.WegoApplication

internal class BatteryRestrictionsUtils {
  companion object {
    private fun hasBatteryRestrictions(context: Context): Boolean {
      val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
      // isIgnoringBatteryOptimizations is true when the app is exempt, so the result is negated to
      // mean restricted.
      return !powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    private fun isBlacklistedDevice(context: Context): Boolean {
      // Here "blacklisted" means only that the powerkeeper activity resolves; no other device
      // check is made.
      return isIntentResolved(context, xiaomiMiuiIntent())
    }

    private fun isIntentResolved(
        context: Context,
        intent: Intent,
    ): Boolean {
      // A null result means nothing on the device handles the intent.
      return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    /** Hidden apps battery settings screen of Xiaomi MIUI. */
    private fun xiaomiMiuiIntent(): Intent {
      return Intent().apply {
        component =
            ComponentName(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity",
            )
      }
    }

    fun createBatteryRestrictionsIntent(context: Context): PendingIntent {
      var intent = xiaomiMiuiIntent()
      val blacklistedDevice: Boolean = isIntentResolved(context, intent)
      if (blacklistedDevice) {
        // Only the powerkeeper branch carries extras: this app's package name and label. The
        // system settings intent gets none.
        intent.putExtra("package_name", context.packageName)
        intent.putExtra("package_label", context.applicationInfo.loadLabel(context.packageManager))
      } else {
        intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
      }

      // Request code 1 is fixed, so equal intents map to the same PendingIntent. FLAG_IMMUTABLE
      // keeps the receiver from changing the intent.
      return PendingIntent.getActivity(
          context.applicationContext,
          1,
          intent,
          PendingIntent.FLAG_IMMUTABLE,
      )
    }

    /**
     * && short-circuits, so a device without the powerkeeper screen returns false without asking
     * the power manager.
     */
    fun shouldDisableBatteryRestrictions(context: Context = WegoApplication.applicationContext()): Boolean {
      return isBlacklistedDevice(context) && hasBatteryRestrictions(context)
    }

    fun startBatteryRestrictionsIntent(context: Context = WegoApplication.applicationContext()) {
      var intent = xiaomiMiuiIntent()
      val blacklistedDevice: Boolean = isIntentResolved(context, intent)
      if (blacklistedDevice) {
        intent.putExtra("package_name", context.packageName)
        intent.putExtra("package_label", context.applicationInfo.loadLabel(context.packageManager))
      } else {
        intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
      }
      // NEW_TASK is needed because the default context is an application context, not an activity.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    }
  }
}
