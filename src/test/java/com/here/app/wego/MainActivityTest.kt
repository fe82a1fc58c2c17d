/*
 * Starts MainActivity under Robolectric for each test and talks to the plugins it registers over
 * Flutter method channels on the shared engine's messenger. Setup stores credentials and installs
 * a Dart listener on the engine before the activity is built, so toDart captures every message the
 * native side sends from the first lifecycle step. call sends one method and collects its replies,
 * sent filters the captured messages by channel, and runStarted builds the service the app last
 * asked Android to start. After each test the activity is closed if it is still alive and every
 * host is disposed, because the engine is static in FlutterServicePlugin.
 */
package com.here.app.wego

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import com.here.app.wego.battery.BatteryRestrictionsPlugin
import com.here.app.wego.tracking.TrackingForegroundService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder

/**
 * The phone app's activity under its own application: Flutter's UI over a native map view, and the
 * plugins it registers, called as the Dart side calls them. Its package is instrumented so that
 * Robolectric skips the native SDK library it loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WegoApplication::class, instrumentedPackages = ["com.here.app.wego"])
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds the messages sent to Dart, in order, each with its channel shortened by the common
     * package prefix, so tests match short names such as "guidance_service_plugin/callback".
     */
    private val toDart = mutableListOf<Pair<String, MethodCall>>()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startThePhoneApp() {
        // The credentials go in before setup(), so they are already stored when the activity
        // starts.
        StoredCredentials.store(app, "test-key-id", "test-key-secret")
        // The listener must be in place before setup(); otherwise the onCreate message sent while
        // the activity is created would not be captured.
        FlutterServicePlugin.getFlutterEngine(app).dartExecutor.setDartListener { channel, message ->
            toDart += channel.removePrefix("com.here.app.wego.") to message as MethodCall
        }
        // setup() takes the activity through create, start and resume, so each test begins with
        // the phone app in the foreground.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun closeThePhoneApp() {
        // One test destroys the activity itself, so here it is closed only while it is still
        // alive.
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        ExecutionType.values().forEach { FlutterServicePlugin.disposeFlutterEngine(it) }
    }

    /** Calls the platform as Dart does; the replies fill the list as they come. */
    private fun call(channel: String, method: String, arguments: Any? = null): List<Any?> {
        // The list is returned at once and can still be empty; the share and pick tests read it
        // only after the reply arrives. An error is stored as "error <code>" and an unknown method
        // as "not implemented", so every outcome compares as a plain list entry.
        val replies = mutableListOf<Any?>()
        MethodChannel(FlutterServicePlugin.getFlutterEngine(app).dartExecutor.dartMessenger, "com.here.app.wego.$channel")
            .invokeMethod(method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    replies += result
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    replies += "error $errorCode"
                }

                override fun notImplemented() {
                    replies += "not implemented"
                }
            })
        return replies
    }

    /**
     * Gives method and argument pairs for one channel; in the lifecycle test,
     * sent("flutter_service_plugin") starts with ("onCreate", "created").
     */
    private fun sent(channel: String) = toDart.filter { it.first == channel }.map { it.second.method to it.second.arguments }

    /** Runs the service that the app started, as Android does. */
    private fun <T : Service> runStarted(service: Class<T>): T =
        Robolectric.buildService(service, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()

    @Test
    fun theMapViewLiesBeneathTheFlutterViewAndDartFollowsTheAppsLifecycle() {
        assertTrue(FlutterServicePlugin.isMobileAppRunning())
        // This is the first child of the content view, the container that holds both layers.
        val container = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as FrameLayout
        assertEquals(2, container.childCount)
        // The map's SurfaceView sits at index 0, so the Flutter view added after it draws on top.
        assertTrue(container.getChildAt(0) is SurfaceView)
        assertEquals(listOf(null), call("flutter_service_plugin", "flutterInitialized"))
        // An unknown method on a plugin channel gets notImplemented instead of an error.
        assertEquals(listOf("not implemented"), call("flutter_service_plugin", "noSuchMethod"))

        controller.pause().stop()
        // Pausing and stopping adds setIsPhoneScreenOn false after the start-up messages, and
        // runAppWithAA reports the phone host running with no car host.
        assertEquals(listOf("onCreate" to "created", "setIsPhoneScreenOn" to true,
            "runAppWithAA" to mapOf("androidAuto" to false, "mobileApp" to true), "setIsPhoneScreenOn" to false),
            sent("flutter_service_plugin"))
        controller.destroy()
        assertFalse(FlutterServicePlugin.isMobileAppRunning())
    }

    @Test
    fun guidanceShowsItsForegroundNotificationOnlyWithTheLocationPermission() {
        // Each entry in actions pairs an id and a label with "#"; the notification shows only the
        // label, here "Stop".
        val guidance = mapOf("title" to "Guidance", "content" to "Turn left", "actions" to listOf("stop#Stop"))
        // Without the location permission the plugin still replies with the method name but starts
        // no service.
        assertEquals(listOf("startForegroundService"), call("guidance_service_plugin/main", "startForegroundService", guidance))
        assertNull(shadowOf(app).nextStartedService)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        call("guidance_service_plugin/main", "startForegroundService", guidance)
        // runStarted creates the service from the start request and delivers its start command,
        // which is when it posts its foreground notification.
        val shown = shadowOf(runStarted(GuidanceService::class.java)).lastForegroundNotification
        assertEquals("Turn left", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Stop", shown.actions.single().title)
        call("guidance_service_plugin/main", "stopForegroundService")
        assertEquals(GuidanceService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Each start and stop is also reported back to Dart on the plugin's callback channel, with
        // null arguments.
        assertEquals(listOf("onStarted" to null, "onStopped" to null), sent("guidance_service_plugin/callback"))
    }

    @Test
    fun mapDownloadsAndTrackingEachKeepTheirServiceInTheForeground() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Both services follow the same start and stop protocol, so one loop checks each one, with
        // channel names built from the service name.
        for ((name, service) in listOf("map_download_service" to MapDownloaderService::class.java,
                "tracking_foreground_service" to TrackingForegroundService::class.java)) {
            call("${name}_plugin/main", "startForegroundService", mapOf("channel" to name, "title" to name, "content" to "on"))
            val shown = shadowOf(runStarted(service)).lastForegroundNotification
            assertEquals(name, shown.extras.getString(Notification.EXTRA_TITLE))
            call("${name}_plugin/main", "stopForegroundService")
            assertEquals(service.name, shadowOf(app).nextStoppedService.component!!.className)
            assertEquals(listOf("onStarted" to null, "onStopped" to null), sent("${name}_plugin/callback"))
        }
    }

    @Test
    fun aFileInTheAppsCacheIsSharedThroughTheDeclaredProvider() {
        // The file is written under cache/files, the place whose files the plugin shares.
        val file = File(app.cacheDir, "files/route.json").apply { parentFile!!.mkdirs(); writeText("{}") }
        assertEquals(listOf("error Share01"), call("share_plugin/main", "shareFile", emptyMap<String, Any>()))
        // A missing filePath gives code Share01, and a path outside the app's own files gives
        // Share02.
        assertEquals(listOf("error Share02"), call("share_plugin/main", "shareFile", mapOf("filePath" to "/etc/hosts")))

        val shared = call("share_plugin/main", "shareFile", mapOf("filePath" to file.path))
        // The plugin starts a chooser whose EXTRA_INTENT holds the send intent, and its stream URI
        // is read back through the content resolver to show that the provider serves the file.
        val send = shadowOf(controller.get()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/json", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("{}", app.contentResolver.openInputStream(uri)!!.reader().readText())
        // The chosen app arrives as a broadcast carrying EXTRA_CHOSEN_COMPONENT; the pending reply
        // completes only after the main looper runs, with the component's package as selectedApp.
        app.sendBroadcast(Intent("WEGO_SHARE_ACTION")
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("status" to "success", "selectedApp" to "com.example.mail")), shared)
    }

    @Test
    fun aPickedDocumentIsCopiedIntoTheAppsCache() {
        val picked = File(app.filesDir, "picked.gpx").apply { writeText("<gpx/>") }
        // Without allowedExtensions the pick fails with code Error and opens no picker.
        assertEquals(listOf("error Error"), call("share_plugin/main", "pickDocument"))

        val copied = call("share_plugin/main", "pickDocument", mapOf("allowedExtensions" to "gpx"))
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        // Feeding the picker's result back by hand completes the call: the picked file from
        // filesDir is copied into cache/files under its own name, and its path is the reply.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals(File(app.cacheDir, "files/picked.gpx").path, copied.single())
        assertEquals("<gpx/>", File(copied.single() as String).readText())
    }

    @Test
    fun batteryRestrictionsAreNotifiedAndOpenTheMiuiScreenWhereItExists() {
        // With no known restriction activity installed the check replies false, and openSettings
        // falls back to the platform's battery-optimization settings.
        assertEquals(listOf(false), call("battery_restrictions_plugin/main", "shouldDisableBatteryRestrictions"))
        call("battery_restrictions_plugin/main", "showNotification")
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(BatteryRestrictionsPlugin.NOTIFICATION_ID)
        assertEquals(app.getString(R.string.battery_restriction_notification_title), shown.extras.getString(Notification.EXTRA_TITLE))
        call("battery_restrictions_plugin/main", "openSettings")
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        val miui = ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        // Registering the power-keeper activity changes both answers: the check becomes true, and
        // openSettings opens that activity with the app's package name as an extra.
        shadowOf(app.packageManager).addActivityIfNotPresent(miui)
        assertEquals(listOf(true), call("battery_restrictions_plugin/main", "shouldDisableBatteryRestrictions"))
        call("battery_restrictions_plugin/main", "openSettings")
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.getStringExtra("package_name"))
    }

    @Test
    fun bluetoothAudioOutputsAreReportedOnceThePluginIsInitiated() {
        // Before initiatePlugin, connectedDevices fails with BE01.
        assertEquals(listOf("error BE01"), call("bluetooth_info_plugin/main", "connectedDevices"))
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
        assertEquals(listOf(true), call("bluetooth_info_plugin/main", "initiatePlugin"))
        // A built-in speaker is not reported, so the list is empty.
        assertEquals(listOf(emptyList<String>()), call("bluetooth_info_plugin/main", "connectedDevices"))

        audio.addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build(), true)
        // Idling the looper delivers the device-added callback; after that the list has one entry
        // and Dart has received exactly one onDeviceConnected.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (call("bluetooth_info_plugin/main", "connectedDevices").single() as List<*>).size)
        assertEquals("onDeviceConnected", sent("bluetooth_info_plugin/callback").single().first)
    }

    @Test
    fun aMemoryTrimIsReportedWithItsCause() {
        controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        // The trim is reported as a map from true to the level's name, here running_low for
        // TRIM_MEMORY_RUNNING_LOW.
        assertEquals(listOf(mapOf(true to "running_low")), call("low_memory_plugin", "isLowMemory"))
    }

    @Test
    fun theScreenStaysOnWhileDartAsks() {
        val keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        call("screen_sleep_preventer_plugin", "enableScreenAlwaysOn")
        // Only the keep-screen-on bit is compared, because other window flags may be set too.
        assertEquals(keepOn, controller.get().window.attributes.flags and keepOn)
        call("screen_sleep_preventer_plugin", "disableScreenAlwaysOn")
        assertEquals(0, controller.get().window.attributes.flags and keepOn)
    }

    @Test
    fun aNativeFeatureFlagIsStoredUnderItsNameAndListedUnderItsKey() {
        // Without isEnabled the call replies false; with isEnabled true it replies true.
        assertEquals(listOf(false), call("native_feature_flag_manager", "setHsdkMapView"))
        assertEquals(listOf(true), call("native_feature_flag_manager", "setHsdkMapView", mapOf("isEnabled" to true)))
        assertTrue(app.getSharedPreferences("Native_prefs", Context.MODE_PRIVATE).getBoolean("HsdkMapView", false))
        // The flag is stored under HsdkMapView in Native_prefs but listed under the key
        // hsdk-mapview.
        assertEquals(listOf(mapOf("hsdk-mapview" to true)), call("native_feature_flag_manager", "getAllFeatureFlags"))
    }
}
