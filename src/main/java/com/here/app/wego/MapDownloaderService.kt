/*
 * Runs as a data-sync foreground service with an ongoing, low-importance notification. The start
 * action builds the notification from strings in the intent extras, and the stop action removes
 * it. Around startForeground, the event manager created in onCreate logs Started, then Completed
 * or Failed. The service cannot be bound, and every accepted command returns START_NOT_STICKY, so
 * the system does not restart it after the process is killed.
 */
package com.here.app.wego

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.IBinder

import androidx.core.app.NotificationCompat

class MapDownloaderService : Service() {

    private var foregroundServiceAmplitudeEventManager: ForegroundServiceAmplitudeEventManager? =
        null

    public override fun onCreate() {
        super.onCreate()
        foregroundServiceAmplitudeEventManager =
            ForegroundServiceAmplitudeEventManager(MapDownloaderService::class.java.simpleName)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or action only removes any foreground notification.
        if (intent == null || intent.action == null) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            return START_NOT_STICKY
        }

        when (intent.action) {
            START_FOREGROUND_ACTION -> {
                // Tapping the notification opens the app's launch intent; recent Android versions
                // require a mutability flag such as FLAG_IMMUTABLE on PendingIntent.
                val pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName),
                    PendingIntent.FLAG_IMMUTABLE
                )

                // The start action requires extras; without them this line throws.
                val bundle = intent.extras!!

                // The channel is created on every start; creating a channel with an existing id
                // updates its name, so the latest channel string wins.
                val mapDownloadChannel: NotificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    bundle.getString(BUNDLE_KEY_CHANNEL),
                    NotificationManager.IMPORTANCE_LOW
                )

                val manager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(mapDownloadChannel)

                val notificationBuilder =
                    NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_download_logo)
                        .setContentTitle(bundle.getString(BUNDLE_KEY_TITLE))
                        .setContentText(bundle.getString(BUNDLE_KEY_CONTENT))
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)

                // Color and subtext are applied only when present and non-empty; parseColor
                // accepts forms such as #RRGGBB, and it runs outside the try block.
                bundle.getString(BUNDLE_KEY_COLOR)?.let {
                    if (it.isNotEmpty()) {
                        notificationBuilder.setColor(Color.parseColor(bundle.getString(BUNDLE_KEY_COLOR)))
                        notificationBuilder.setColorized(true)
                    }
                }

                bundle.getString(BUNDLE_KEY_SUBTEXT)?.let {
                    if (it.isNotEmpty()) {
                        notificationBuilder.setSubText(bundle.getString(BUNDLE_KEY_SUBTEXT))
                    }
                }

                // If startForeground throws, for example because a foreground start is not
                // allowed, the notification is removed and Failed is logged with the exception.
                try {
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Started
                    )

                    startForeground(
                        ONGOING_NOTIFICATION_ID,
                        notificationBuilder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Completed
                    )

                } catch (e: Exception) {
                    stopForeground(
                        Service.STOP_FOREGROUND_REMOVE
                    )
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Failed,
                        e
                    )
                }
            }

            STOP_FOREGROUND_ACTION -> stopForeground(
                Service.STOP_FOREGROUND_REMOVE
            )

            else -> throw NotImplementedError()
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        /**
         * The id shared by the notification and startForeground; startForeground does not accept
         * 0.
         */
        var ONGOING_NOTIFICATION_ID = 2
        const val NOTIFICATION_CHANNEL_ID = "MAP_DOWNLOAD_CHANNEL"

        const val BUNDLE_KEY_TITLE = "title"
        const val BUNDLE_KEY_CONTENT = "content"
        const val BUNDLE_KEY_CHANNEL = "channel"
        const val BUNDLE_KEY_COLOR = "color"
        const val BUNDLE_KEY_SUBTEXT = "subtext"

        /**
         * Callers set these strings as the intent action to choose between starting and stopping.
         */
        const val START_FOREGROUND_ACTION =
            "com.here.app.wego.map_download_service.action.startforeground"

        const val STOP_FOREGROUND_ACTION =
            "com.here.app.wego.map_download_service.action.stopforeground"

    }
}
