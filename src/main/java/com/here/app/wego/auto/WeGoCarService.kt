/*
 * Android Auto entry service. onCreate reads the enable flag, prepares a Flutter engine,
 * initializes the SDK and registers this service as a Flutter listener. onCreateSession then uses
 * that flag to choose a WeGoCarSession or an EmptySession. startAALocationService promotes the
 * service to a location foreground service only when the given state is at least RESUMED and the
 * location permission is present. A failure at any point undoes the promotion, and the session's
 * destroy event removes the notification. onDestroy stops guidance when Android Auto is enabled
 * and disposes the engine for this execution type.
 */
package com.here.app.wego.auto

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ServiceInfo
import android.util.Log
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import androidx.core.app.NotificationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.ExecutionType
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.ForegroundServiceAmplitudeEventManager
import com.here.app.wego.ForegroundServiceAmplitudeEventType
import com.here.app.wego.GuidanceService
import com.here.app.wego.R
import com.here.app.wego.SDKCustomInitializer
import com.here.app.wego.WegoApplication
import com.here.app.wego.WegoCustomException
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin
import com.here.app.wego.androidAutoEnabled
import com.here.app.wego.platformchannels.handlers.PlatformsHandler
import io.flutter.plugin.common.BinaryMessenger

internal class WeGoCarService : CarAppService(), SessionEventListener, FlutterServiceListener {

  private val executionType: ExecutionType = ExecutionType.ANDROID_AUTO

  private var session: Session? = null
  /**
   * Captured once in onCreate, so a session created later keeps the value read at service
   * creation.
   */
  private var isAndroidAutoEnabled: Boolean = true
  private var foregroundServiceAmplitudeEventManager: ForegroundServiceAmplitudeEventManager? =
    null

  /**
   * Builds the ongoing notification and attempts startForeground. Amplitude events are logged as
   * Started, then Completed on success or Failed with the exception.
   */
  private fun onStartAction() {
    Log.d(TAG,"onStartAction")
    val notificationIntent: Intent? =
      applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
    // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; request code 0 is
    // fine because only one such intent is made here.
    val pendingIntent = PendingIntent.getActivity(
      this, 0,
      notificationIntent, PendingIntent.FLAG_IMMUTABLE
    )
    val channel =
      NotificationChannel(
        NOTIFICATION_CHANNEL_ID,
        NOTIFICATION_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_DEFAULT
      )
    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    // Creating a channel whose ID already exists does not duplicate it, so calling this on every
    // start is harmless.
    manager.createNotificationChannel(channel)
    val builder =
      NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_download_logo)
        .setContentTitle(getString(R.string.landingpage_appname))
        .setContentText(getString(R.string.service_infocontent))
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setContentIntent(pendingIntent)
        .setDefaults(Notification.DEFAULT_LIGHTS)
        .setVibrate(longArrayOf(-1))
        .setOngoing(true)

    try {
      foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
        type = ForegroundServiceAmplitudeEventType.Started
      )
      val permissionHandler = AutoPermissionHandlerPlugin.instance
      // A missing plugin instance counts the same as a denied permission, so the service is never
      // promoted without a handler to confirm the permission.
      if (permissionHandler == null || !permissionHandler.hasLocationPermissionForService()) {
        throw WegoCustomException.PermissionError("Location permission not granted for foreground service")
      }
      Log.e(TAG,"onStartAction: startForeground1")

      startForeground(
        ONGOING_NOTIFICATION_ID,
        builder.build(),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
      )
      foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
        type = ForegroundServiceAmplitudeEventType.Completed
      )
      Log.d(TAG,"AA LocationServiceStarted LISTENER NOTIFIED")

    } catch (e: Exception) {
      stopAALocationService()
      foregroundServiceAmplitudeEventManager?.logForegroundServiceStartEvent(
        type = ForegroundServiceAmplitudeEventType.Failed,
        error = e
      )
    }
  }

  private fun stopGuidanceServiceFromAndroidAuto() {
    val intentBackground = Intent(
      applicationContext,
      GuidanceService::class.java
    )
    // The GuidanceService must recognise this action string for the stop request to take effect.
    intentBackground.action         = "com.here.app.wego.guidance_service.action.aadisconnected"
    applicationContext.startService(intentBackground)
  }

  override fun createHostValidator(): HostValidator {
    // Debuggable builds accept every host; other builds accept only hosts from the allowlist
    // resource.
    return if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
    } else {
      HostValidator.Builder(applicationContext)
        .addAllowedHosts(R.array.hosts_allowlist_sample)
        .build()
    }
  }

  override fun onCreate() {
    super.onCreate()
    isAndroidAutoEnabled = androidAutoEnabled
    val tag = WeGoCarService::class.java.simpleName
    foregroundServiceAmplitudeEventManager = ForegroundServiceAmplitudeEventManager(tag)

    //CHECK FLUTTER SERVICE PLUGIN
    val fsPlugin = FlutterServicePlugin
    val flutterEngine = fsPlugin.getFlutterEngine(this,"mainfromcar")
    // The execution type is passed only when Android Auto is enabled; otherwise the engine is
    // configured with null.
    fsPlugin.configurationEngine(
      flutterEngine, this, null,if(isAndroidAutoEnabled) executionType else null
    )

    //SDK Initialization
    SDKCustomInitializer.ensureInitialized(applicationContext, WegoApplication.sdkToken)
    //run app
    fsPlugin.callQueue.enqueue("onCreate", "created")
    fsPlugin.checkRunAppWithAA()
    // Registering here makes this service receive FlutterServiceListener callbacks such as
    // stopAndroidAuto.
    fsPlugin.registerListener(this)

    val messenger: BinaryMessenger = flutterEngine.dartExecutor.binaryMessenger
    PlatformsHandler(this@WeGoCarService, messenger)
  }

  override fun onCreateSession(): Session {
    // Each call replaces the stored session, so stopAndroidAuto acts on the most recent one.
    session = if (isAndroidAutoEnabled) WeGoCarSession(this) else EmptySession()
    val androidAutoSessionLifecycle = session?.lifecycle
    androidAutoSessionLifecycle?.addObserver(
      object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          // Removes the location notification when the car session ends, even if
          // stopAALocationService was never called.
          this@WeGoCarService.stopForeground(STOP_FOREGROUND_REMOVE)
        }
      }
    )
    return session!!
  }

  override fun onDestroy() {
    Log.d(TAG,"WeGoCarService - onDestroy")
    if (isAndroidAutoEnabled) {
      stopGuidanceServiceFromAndroidAuto()
    }
    FlutterServicePlugin.disposeFlutterEngine(executionType)
    super.onDestroy()
  }

  override fun startAALocationService(currentState: Lifecycle.State) {
    // For example, STARTED fails isAtLeast(RESUMED), so the call only logs; RESUMED goes on to
    // onStartAction.
    if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
      Log.d(TAG,"AndroidAutoLocationService cannot start from background")
    }else {
      onStartAction()
    }
  }

  override fun stopAALocationService() {
    stopForeground(STOP_FOREGROUND_REMOVE)
  }

  override fun stopAndroidAuto() {
    // Does nothing when no session has been created yet.
    session?.carContext?.finishCarApp()
  }

  companion object {
    private const val TAG = "WeGoCarService"
    /**
     * startForeground needs a non-zero ID; this same ID identifies the notification that is later
     * removed.
     */
    var ONGOING_NOTIFICATION_ID: Int = 3

    var hasPermissions: Boolean = false
    const val START_FOREGROUND_ACTION =
      "com.here.app.wego.android_auto_location_service.action.startforeground"
    const val STOP_FOREGROUND_ACTION =
      "com.here.app.wego.android_auto_location_service.action.stopforeground"
    const val BUNDLE_KEY_TITLE = "title"
    const val BUNDLE_KEY_CONTENT = "content"

    /**
     * The same ID is used both to create the channel and to build the notification, so the two
     * must match.
     */
    const val NOTIFICATION_CHANNEL_ID = "ANDROID_AUTO_LOCATION_CHANNEL"
    const val NOTIFICATION_CHANNEL_NAME = "Android Auto"
  }
}
