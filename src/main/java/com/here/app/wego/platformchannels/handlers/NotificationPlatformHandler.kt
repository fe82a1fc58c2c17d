/*
 * Bridges notification calls between Dart and Android: Dart requests arrive through the registered
 * native API and are handed to NotificationManagerHandler, while taps are pushed back to Dart
 * through a Flutter API created on first use.
 */
package com.here.app.wego.platformchannels.handlers

import android.content.Context
import com.here.app.wego.NotificationManagerHandler
import com.here.app.wego.platformchannels.pigeons.NotificationPigeonFlutterApi
import com.here.app.wego.platformchannels.pigeons.NotificationPigeonNativeApi
import com.here.app.wego.platformchannels.pigeons.ShowNotificationRequest
import io.flutter.plugin.common.BinaryMessenger

class NotificationPlatformHandler(
    private val context: Context,
    messenger: BinaryMessenger
) : NotificationPigeonNativeApi {

    init {
        NotificationPigeonNativeApi.setUp(messenger, this)
    }

    companion object {
        const val INTENT_ACTION_NOTIFICATION_TAPPED = "notification_tapped"
        const val BUNDLE_KEY_CHANNEL_ID = "channel_id"
    }

    /**
     * Created lazily, so no Flutter-side API object exists until the first tap is forwarded.
     */
    private val notificationPigeonFlutterApi: NotificationPigeonFlutterApi by lazy {
        NotificationPigeonFlutterApi(messenger)
    }

    override fun requestNotificationPermission() {
    }

    /**
     * The same toInt conversion is used here and in dismissNotification, so a notification shown
     * with a given id is dismissed by that same id.
     */
    override fun showNotification(request: ShowNotificationRequest) {
        NotificationManagerHandler.with(context).showNotification(
            title = request.title,
            content = request.message,
            channelId = request.channelId,
            channelName = request.channelName,
            notificationId = request.notificationId.toInt(),
            dismissible = request.isDismissible
        )
    }

    override fun dismissNotification(notificationId: Long) {
        NotificationManagerHandler.with(context).hideNotification(notificationId.toInt())
    }

    /**
     * The reply callback is empty, so the result of the Dart call is ignored; a null channelId is
     * passed through unchanged.
     */
    fun onNotificationTapped(channelId: String?) {
        notificationPigeonFlutterApi.onNotificationTap(channelId) {}
    }
}
