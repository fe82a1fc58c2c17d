/*
 * Runs a foreground service whose ongoing notification lets the app keep using location while an
 * Android Auto session is active. Callers drive it with start intents: the start action builds the
 * notification from the intent's title and content extras and promotes the service to the
 * foreground, and the stop action removes that notification. The companion's isStarted flag
 * becomes true only once startForeground has been called, and onDestroy clears it. When the
 * service is destroyed during a running Android Auto session, it also sends a local "finishcarapp"
 * broadcast.
 */
package com.here.app.wego

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log

import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AndroidAutoLocationService: Service() {


    companion object {

        private const val TAG = "AndroidAutoLocationService"
        /**
         * Notification id passed to every startForeground call, so repeated starts update the same
         * notification.
         */
        var ONGOING_NOTIFICATION_ID: Int = 3

        const val START_FOREGROUND_ACTION: String = "com.here.app.wego.android_auto_location_service.action.startforeground"

        const val STOP_FOREGROUND_ACTION: String = "com.here.app.wego.android_auto_location_service.action.stopforeground"


        const val NOTIFICATION_CHANNEL_ID: String = "ANDROID_AUTO_LOCATION_CHANNEL"

        const val NOTIFICATION_CHANNEL_NAME: String = "Android Auto"

        const val BUNDLE_KEY_TITLE: String = "title"

        const val BUNDLE_KEY_CONTENT: String = "content"

        /**
         * Set true only at the end of onStartAction, after startForeground, and reset to false in
         * onDestroy.
         */
        var isStarted = false
    }

    /**
     * Returning null means clients cannot bind, so the service can only be driven by start
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A null intent or an intent without an action performs no start and only removes any
        // foreground notification.
        if (intent?.action == null) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            return START_NOT_STICKY
        }

        when (intent.action) {
            START_FOREGROUND_ACTION -> {
                onStartAction(intent)
            }

            STOP_FOREGROUND_ACTION -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }

            else -> {
                // An unrecognised action throws NotImplementedError out of onStartCommand.
                throw NotImplementedError()
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy isAndroidAutoRunning: ${FlutterServicePlugin.isAndroidAutoRunning()}")
        isStarted = false
        // The broadcast goes through LocalBroadcastManager, so only receivers inside this app's
        // process get "finishcarapp".
        if (FlutterServicePlugin.isAndroidAutoRunning()) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("finishcarapp"))
        }
        super.onDestroy()
    }

    private fun onStartAction(intent: Intent) {
        Log.d(TAG, "onStartAction")
        // Tapping the notification opens the app's launch activity for its own package.
        val notificationIntent: Intent? = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The start intent must carry extras, or the non-null assertion throws before any
        // notification is built.
        val bundle = intent.extras!!
        // Creating a channel whose id already exists does not duplicate it, so this can run on
        // every start.
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        val builder = NotificationCompat.Builder(
            this, NOTIFICATION_CHANNEL_ID
        )
            .setSmallIcon(R.drawable.wego_notification_icon)
            .setContentTitle(bundle.getString(BUNDLE_KEY_TITLE))
            .setContentText(bundle.getString(BUNDLE_KEY_CONTENT))
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setVibrate(longArrayOf(-1L))
            .setOngoing(true)

        // From Android Q the location service type is passed, and the method returns early without
        // entering the foreground or setting isStarted when the permission plugin is absent or
        // reports no location permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AutoPermissionHandlerPlugin.instance
                ?.hasLocationPermissionForService() != true
            ) {
                return
            }
            startForeground(
                ONGOING_NOTIFICATION_ID,
                builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(
                ONGOING_NOTIFICATION_ID,
                builder.build()
            )
        }

        isStarted = true

        Log.d(TAG, "AA LocationServiceStarted LISTENER NOTIFIED")
    }
}
