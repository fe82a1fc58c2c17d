/*
 * Keeps a guidance notification on screen as an Android foreground service, with every request
 * arriving as an intent action in onStartCommand. The start action builds a low-importance channel
 * and a notification from bundle extras (title, content, optional color, subtext and "id#title"
 * action strings), keeps a copy, and enters the foreground with the location type only if a plugin
 * reports location permission, logging start, completion or failure to an event manager. Other
 * actions leave the foreground, replace the notification with an Android Auto one under the same
 * id, pass button taps to a plugin, or repost the stored notification. A shared atomic flag
 * records whether the foreground start succeeded and decides whether Android Auto notifications
 * are posted.
 */
package com.here.app.wego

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
import android.util.Log
import androidx.core.app.NotificationCompat
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin
import java.util.concurrent.atomic.AtomicReference

class GuidanceService : Service() {
    companion object {
        const val TAG = "GuidanceService"
        /**
         * The foreground start, the Android Auto notification and the restore all use this id, so
         * each post replaces the same notification.
         */
        var ONGOING_NOTIFICATION_ID = 1
        const val START_FOREGROUND_ACTION = "com.here.app.wego.guidance_service.action.startforeground"
        const val STOP_FOREGROUND_ACTION = "com.here.app.wego.guidance_service.action.stopforeground"
        const val AA_NOTIFICATION_ACTION = "com.here.app.wego.guidance_service.action.aanotification"
        const val ACTION_TAP_ACTION = "com.here.app.wego.guidance_service.action.tapaction"
        const val AA_DISCONNECTED_ACTION = "com.here.app.wego.guidance_service.action.aadisconnected"
        const val AA_NOTIFICATION_EXTRA_KEY = "aa_notification"
        const val BUNDLE_KEY_TITLE = "title"
        const val BUNDLE_KEY_CONTENT = "content"
        const val BUNDLE_KEY_COLOR = "color"
        const val BUNDLE_KEY_SUBTEXT = "subtext"
        const val BUNDLE_KEY_ACTIONS = "actions"
        const val BUNDLE_KEY_ACTION_ID = "action_id"
        const val NOTIFICATION_CHANNEL_NAME = "Guidance"
        const val NOTIFICATION_CHANNEL_ID = "GUIDANCE_CHANNEL"
        /**
         * Kept in the companion so it outlives any one instance; it is set true only after
         * startForeground succeeds, and set false on stop, on failed start, on a missing action
         * and in onDestroy.
         */
        private val isServiceRunning = AtomicReference<Boolean>(false)

        fun setServiceRunning(value: Boolean) {
            isServiceRunning.set(value)
        }
    }

    private var basicNotification: Notification? = null
    /**
     * Created in onCreate, which runs before any onStartCommand, so the safe calls below find it
     * set.
     */
    private var foregroundServiceAmplitudeEventManager : ForegroundServiceAmplitudeEventManager? = null;

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        foregroundServiceAmplitudeEventManager = ForegroundServiceAmplitudeEventManager(
            GuidanceService::class.java.simpleName
        )
    }

    override fun onDestroy() {
        setServiceRunning(false)
        super.onDestroy()
    }


    /**
     * Each handled action returns START_NOT_STICKY, so the system does not restart the service
     * with a null intent after killing it; an unknown action throws NotImplementedError.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action == null) {
            // Without an intent or action there is nothing to run in the foreground
            stopForeground(STOP_FOREGROUND_REMOVE)
            setServiceRunning(false)
            return START_NOT_STICKY
        }

        when (action) {
            START_FOREGROUND_ACTION -> {
                // Tapping the notification body opens the app's launcher activity; the launch
                // intent can be null if the package has none.
                val notificationIntent: Intent? = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // A start request must carry extras, because the non-null assertion throws when
                // they are absent.
                val notificationData = intent.extras!!

                // The channel is created again on every start, and creating a channel whose id
                // already exists is allowed.
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)

                val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.ic_download_logo)
                    setContentTitle(notificationData.getString(BUNDLE_KEY_TITLE))
                    setContentText(notificationData.getString(BUNDLE_KEY_CONTENT))
                    setCategory(Notification.CATEGORY_SERVICE)
                    setContentIntent(pendingIntent)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setVibrate(longArrayOf(-1))
                    setOngoing(true)
                }

                // The color string goes to Color.parseColor, so it takes forms such as "#RRGGBB"
                // or "#AARRGGBB"; an empty or missing value leaves the notification uncolored.
                val color = notificationData.getString(BUNDLE_KEY_COLOR)
                if (!color.isNullOrEmpty()) {
                    builder.apply {
                        setColor(Color.parseColor(notificationData.getString(BUNDLE_KEY_COLOR)))
                        setColorized(true)
                    }
                }

                val subText = notificationData.getString(BUNDLE_KEY_SUBTEXT)
                if (!subText.isNullOrEmpty()) {
                    builder.setSubText(notificationData.getString(BUNDLE_KEY_SUBTEXT))
                }

                val actions = notificationData.getStringArray(BUNDLE_KEY_ACTIONS)
                if (!actions.isNullOrEmpty()) {
                     // Each entry is split at '#': "reroute#Reroute" gives id "reroute" and title
                     // "Reroute", while "a#b#c" gives title "b", and an entry with no '#' has no
                     // second part, so it[1] throws.
                     notificationData.getStringArray(BUNDLE_KEY_ACTIONS)!!.map { it.split('#') }.forEachIndexed { index, it ->
                        val actionId = it[0]
                        val actionTitle = it[1]

                        // Tapping a button sends the intent back to this service as
                        // ACTION_TAP_ACTION, carrying only the action id.
                        val actionIntent = Intent(this, GuidanceService::class.java).apply {
                            this.action = ACTION_TAP_ACTION
                            putExtra(BUNDLE_KEY_ACTION_ID, actionId)
                        }
                        // Each action needs its own request code so its extras are not overwritten
                        val actionPendingIntent =
                            PendingIntent.getService(this, index, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                        builder.addAction(
                            NotificationCompat.Action.Builder(
                                null,
                                actionTitle,
                                actionPendingIntent
                            ).build()
                        )
                    }
                }

                // The copy is stored before the permission check, so AA_DISCONNECTED_ACTION can
                // repost it even if entering the foreground then fails.
                basicNotification = builder.build()
                try {
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Started
                    )
                    // With no plugin instance the result is null, which the check below treats the
                    // same as false.
                    val locationPermissionValid = AutoPermissionHandlerPlugin.instance?.hasLocationPermissionForService()
                    if (locationPermissionValid == true) {
                        startForeground(ONGOING_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                    } else {
                        // The throw sends a missing permission through the same catch path as a
                        // failure inside startForeground, so both are logged as Failed together
                        // with the exception.
                        throw WegoCustomException.PermissionError("Location permission not granted for foreground service")
                    }

                    setServiceRunning(true)
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Completed
                    )
                } catch (exception: Exception) {
                    // Leaves the foreground and clears the flag, so later Android Auto
                    // notifications are ignored until a start succeeds.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    setServiceRunning(false)
                    foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
                        ForegroundServiceAmplitudeEventType.Failed,
                      exception
                    )
                }

            }
            STOP_FOREGROUND_ACTION -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                setServiceRunning(false)
            }
            AA_NOTIFICATION_ACTION -> {
                // Android Auto notifications are posted only while the foreground start has
                // succeeded; otherwise the request is dropped.
                if (isServiceRunning.get()) {
                    try {
                        // A missing extra yields null, which the helper treats as a no-op.
                        androidAutoGuidanceNotification(
                          intent.getParcelableExtra(
                            AA_NOTIFICATION_EXTRA_KEY
                          )
                        )
                    } catch (e: IllegalStateException) {
                        Log.e(
                            "GuidanceService", "Exception during creation of notification during " +
                                "Parcelable: $e"
                        )
                    }
                }
            }
            ACTION_TAP_ACTION -> {
                val notificationData = intent.extras!!
                // Tap intents built in the start branch always carry this id; the assertion throws
                // for an intent sent without it.
                val actionId = notificationData.getString(BUNDLE_KEY_ACTION_ID)!!
                // If no plugin instance exists, the tap is dropped.
                GuidanceServicePlugin.getInstance()?.onActionTapped(actionId)
            }
            AA_DISCONNECTED_ACTION -> {
                recreateFirstNotification()
            }
            else -> throw NotImplementedError()
        }

        return START_NOT_STICKY
    }

    /**
     * Shows the given Android Auto notification under the ongoing notification id.
     */
    private fun androidAutoGuidanceNotification(notification: Notification?) {
        // A null notification is ignored, so nothing is posted.
        notification?.let{
            try {
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager?.notify(ONGOING_NOTIFICATION_ID, notification)
            } catch (e: Exception) {
                // Only these two exception types are logged; any other exception is rethrown out
                // of onStartCommand.
                if (e is IllegalStateException || e is IllegalArgumentException) {
                    Log.e("EXCEPTION", "Exception during TBT notification: $e")
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Recreate first notification, to show itself again
     */
    private fun recreateFirstNotification() {
        // Nothing is reposted until a start request has built the notification; posting under the
        // shared id replaces whatever Android Auto notification is showing.
        if( basicNotification != null) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.notify(ONGOING_NOTIFICATION_ID, basicNotification)
        }
    }

}
