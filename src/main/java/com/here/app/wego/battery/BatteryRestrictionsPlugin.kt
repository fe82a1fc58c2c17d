/*
 * Serves a Flutter method channel that can post a battery-restrictions notification, report
 * whether restrictions should be turned off, or open the matching settings screen. registerChannel
 * builds the channel and attaches a fresh handler that holds the given context. Only the
 * notification is built from that held context. The query and settings calls delegate to
 * BatteryRestrictionsUtils, which uses its own default application context.
 */
package com.here.app.wego.battery

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.here.app.wego.R

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The constructor is private, so instances come only from registerChannel.
 */
internal class BatteryRestrictionsPlugin private constructor(private val applicationContext: Context) :
    MethodChannel.MethodCallHandler {

  companion object {
    const val NOTIFICATION_CHANNEL_ID = "BATTERY_CHANNEL"
    const val NOTIFICATION_CHANNEL_NAME = "Battery restrictions"
    /**
     * A fixed id means a repeated notify replaces the earlier notification instead of adding a
     * second one.
     */
    val NOTIFICATION_ID = 987373337

    fun registerChannel(
        context: Context,
        messenger: BinaryMessenger,
    ) {
      // The Dart side can reach this handler only through this exact channel name.
      val channel =
          MethodChannel(
              messenger,
              "com.here.app.wego.battery_restrictions_plugin/main",
          )
      channel.setMethodCallHandler(BatteryRestrictionsPlugin(context))
    }
  }

  private fun showBatteryRestrictionsNotification() {
    val notificationManager = NotificationManagerCompat.from(applicationContext)

    val notificationChannel =
        NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        )

    // This runs on every show because the builder below refers to this channel id, so the channel
    // must exist before notify.
    notificationManager.createNotificationChannel(notificationChannel)

    val notification: Notification =
        NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download_logo)
            .setContentTitle(applicationContext.getString(R.string.battery_restriction_notification_title))
            .setContentText(applicationContext.getString(R.string.battery_restriction_notification_content))
            .setCategory("err")
            .setPriority(Notification.PRIORITY_MAX)
            .setContentIntent(BatteryRestrictionsUtils.createBatteryRestrictionsIntent(applicationContext))
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle())
            .build()

    notificationManager.notify(NOTIFICATION_ID, notification)
  }

  override fun onMethodCall(
      call: MethodCall,
      result: MethodChannel.Result,
  ) {
    when (call.method) {
      "showNotification" -> {
        showBatteryRestrictionsNotification()
        // The reply carries no value and is sent only after the notification has been posted.
        result.success(null)
      }
      "shouldDisableBatteryRestrictions" -> {
        // Replies with a Boolean that is true only when the vendor screen exists and the app is
        // not yet exempt.
        result.success(BatteryRestrictionsUtils.shouldDisableBatteryRestrictions())
      }
      "openSettings" -> {
        BatteryRestrictionsUtils.startBatteryRestrictionsIntent()
        result.success(null)
      }
      else -> {
        // Any other method name is reported back as not implemented, not as an error.
        result.notImplemented()
      }
    }
  }
}
