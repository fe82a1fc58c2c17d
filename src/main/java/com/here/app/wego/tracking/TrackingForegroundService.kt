/*
 * Shows an ongoing, low-importance notification and makes this service a location-type foreground
 * service when started with the start action. It detaches from the foreground on the stop action
 * or when the intent or action is missing. The channel name, title, text, optional color and
 * subtext come from the start intent's extras under the companion keys. The service goes to the
 * foreground only if AutoPermissionHandlerPlugin.instance exists and reports location permission
 * for the service.
 */
package com.here.app.wego.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.here.app.wego.R
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin

class TrackingForegroundService : Service() {
    /**
     * Binding is not supported, so callers drive the service only through start intents carrying
     * one of the action constants.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or action only detaches the notification; START_NOT_STICKY means the
        // system will not restart the service with a null intent after killing it.
        if (intent?.action == null) {
            stopForeground(STOP_FOREGROUND_DETACH)
            return START_NOT_STICKY
        }
        when (intent.action) {
            START_FOREGROUND_ACTION -> {
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName),
                        PendingIntent.FLAG_IMMUTABLE
                )
                // The start action requires extras, so a start intent without any throws here.
                val bundleExtras = intent.extras!!
                // Re-creating a channel with an existing ID updates its name rather than adding a
                // second channel.
                val channel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        bundleExtras.getString(BUNDLE_KEY_CHANNEL),
                        NotificationManager.IMPORTANCE_LOW
                )
                val service = getSystemService(Context.NOTIFICATION_SERVICE)
                val manager = service as NotificationManager
                manager.createNotificationChannel(channel)
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_download_logo)
                        .setContentTitle(bundleExtras.getString(BUNDLE_KEY_TITLE))
                        .setContentText(bundleExtras.getString(BUNDLE_KEY_CONTENT))
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                // Color is applied only when the extra is present and non-empty; Color.parseColor
                // accepts forms such as "#FF0000" and throws on unparsable text.
                if (bundleExtras.getString(BUNDLE_KEY_COLOR)?.isEmpty() == false){
                    builder.setColor(Color.parseColor(bundleExtras.getString(BUNDLE_KEY_COLOR)))
                            .setColorized(true)
                }
                if (bundleExtras.getString(BUNDLE_KEY_SUBTEXT)?.isEmpty() == false){
                    builder.setSubText(bundleExtras.getString(BUNDLE_KEY_SUBTEXT))
                }
                // If the plugin instance is null or the permission check is not true,
                // startForeground is skipped and no notification is posted.
                val autoPermissionHandlerPlugin: AutoPermissionHandlerPlugin? = AutoPermissionHandlerPlugin.instance
                val hasLocationPermission = autoPermissionHandlerPlugin?.hasLocationPermissionForService()
                if (hasLocationPermission == true) {
                    startForeground(ONGOING_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                }
            }
            // Detaching leaves the notification visible but no longer bound to the service, and
            // the service itself keeps running.
            STOP_FOREGROUND_ACTION -> stopForeground(STOP_FOREGROUND_DETACH)
            else -> throw NotImplementedError()
        }
        return START_NOT_STICKY
    }

    companion object {
        const val START_FOREGROUND_ACTION: String = "com.here.app.wego.tracking_foreground_service.action.startforeground"
        const val STOP_FOREGROUND_ACTION: String = "com.here.app.wego.tracking_foreground_service.action.stopforeground"
        /**
         * Using one fixed ID means each start replaces the same notification instead of stacking
         * new ones.
         */
        const val ONGOING_NOTIFICATION_ID: Int = 5
        const val NOTIFICATION_CHANNEL_ID: String = "TRACKING_CHANNEL"
        const val TAG = "TrackingForegroundService"
        /**
         * These keys are read from the start intent's extras.
         */
        const val BUNDLE_KEY_TITLE: String = "title"
        const val BUNDLE_KEY_CONTENT: String = "content"
        const val BUNDLE_KEY_COLOR: String = "color"
        const val BUNDLE_KEY_SUBTEXT: String = "subtext"
        const val BUNDLE_KEY_CHANNEL: String = "channel"
    }
}
