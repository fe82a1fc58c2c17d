package com.here.app.wego.battery

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import c0.i_2
import c0.l_2

import com.here.app.wego.R

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The constructor is private, so handlers are created only through registerChannel.
 */
internal class BatteryRestrictionsPlugin private constructor(private val applicationContext: Context) :
    MethodChannel.MethodCallHandler {

  companion object {
    const val NOTIFICATION_CHANNEL_ID = "BATTERY_CHANNEL"
    const val NOTIFICATION_CHANNEL_NAME = "Battery restrictions"
    val NOTIFICATION_ID = 987373337

    /**
     * Every call builds a new channel under the same name with a fresh handler, so the later
     * registration replaces the earlier one on this messenger.
     */
    fun registerChannel(
        context: Context,
        messenger: BinaryMessenger,
    ) {
      val channel =
          MethodChannel(
              messenger,
              "com.here.app.wego.battery_restrictions_plugin/main",
          )
      channel.setMethodCallHandler(BatteryRestrictionsPlugin(context))
    }
  }

  private fun showBatteryRestrictionsNotification() {
    val notificationManager = l_2.n(applicationContext)

    val notificationChannel =
        NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        )

    // The channel is created again with the same ID and name on every showNotification call.
    notificationManager.e(notificationChannel)

    val notification: Notification =
        i_2.d_2(applicationContext, NOTIFICATION_CHANNEL_ID)
            .y(R.drawable.ic_download_logo)
            .o(applicationContext.getString(R.string.battery_restriction_notification_title))
            .n(applicationContext.getString(R.string.battery_restriction_notification_content))
            .i("err")
            .x(Notification.PRIORITY_MAX)
            .m(BatteryRestrictionsUtils.createBatteryRestrictionsIntent(applicationContext))
            .p(Notification.DEFAULT_LIGHTS)
            .h(true)
            .z(i_2.b_2())
            .c()

    // The same fixed ID is passed on every call, so repeated calls target the same notification.
    notificationManager.A(NOTIFICATION_ID, notification)
  }

  override fun onMethodCall(
      call: MethodCall,
      result: MethodChannel.Result,
  ) {
    when (call.method) {
      "showNotification" -> {
        showBatteryRestrictionsNotification()
      }
      "shouldDisableBatteryRestrictions" -> {
        // The default application context from WegoApplication is used here, not the context this
        // handler was built with.
        result.success(BatteryRestrictionsUtils.shouldDisableBatteryRestrictions())
      }
      "openSettings" -> {
        BatteryRestrictionsUtils.startBatteryRestrictionsIntent()
      }
      else -> {
        // Any method name not listed above is answered with notImplemented.
        result.notImplemented()
      }
    }
  }
}
