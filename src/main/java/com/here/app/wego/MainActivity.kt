/*
 * Hosts the Flutter UI on a transparent background and puts a native map view beneath it, inside a
 * FrameLayout that setContentView wraps around the Flutter view. The Flutter engine comes from
 * FlutterServicePlugin through provideFlutterEngine, and configureFlutterEngine builds the
 * PlatformsHandler that notification taps rely on. onCreate runs setup, which initializes the SDK,
 * creates the map controller through initializeMapView and routes the launch intent; later intents
 * reach the same handleIntent through onNewIntent. The companion fields are shared static state:
 * map creation writes the map ids, and the lifecycle methods write the visibility flag.
 */
package com.here.app.wego

import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.here.app.wego.auto.plugin.AndroidAutoPlugin
import com.here.app.wego.platformchannels.handlers.PlatformsHandler
import com.here.app.wego.share.WegoFileImportExportPlugin
import com.here.sdk.mapview.MapSurface

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel


class MainActivity : FlutterActivity(), MainActivityCallback {
    /**
     * Passed to both configurationEngine and disposeFlutterEngine, so engine setup and teardown
     * name the same host.
     */
    private val executionType = ExecutionType.MAIN_ACTIVITY

    companion object {
        private const val TAG = "MainActivity"
        /**
         * initializeMapView reads this and then increments it, so the first map gets id 0 and a
         * recreated map gets id 1.
         */
        var mapViewId = 0
        /**
         * Set only when a map surface reports ready, and reset to null in onDestroy.
         */
        var initializedMapViewId: Int? = null
        /**
         * True between onResume and onPause.
         */
        var isActivityVisible = false
    }

    private var mapController: MapController? = null
    private var platformsHandler: PlatformsHandler? = null

    private var storeLinkLocator: StoreLinkLocator? = null

    private var container: FrameLayout? = null
    private var mainView: View? = null

    /**
     * Runs when the instance is constructed, before onCreate and before setup initializes the SDK.
     */
    init {
        System.loadLibrary("heresdk")
    }

    /**
     * Handles three actions: plain-text shares, notification taps and launch parameters; a null
     * intent or any other action is ignored.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.action == Intent.ACTION_SEND) {
                if ("text/plain" == intent.type) {
                    val sharedText: String? = intent.getStringExtra(Intent.EXTRA_TEXT)
                    FlutterServicePlugin.callQueue.enqueue("onIntent", mapOf("action" to intent.action, "text" to sharedText))
                }

            } else if (intent.action == "notification_tapped") {
                val channelId = intent.extras?.getString("channel_id")
                // Returns early if configureFlutterEngine has not yet created platformsHandler,
                // and the tap is then dropped.
                val notificationPlatformHandler =
                    platformsHandler?.notificationPlatformHandler ?: return
                notificationPlatformHandler.onNotificationTapped(channelId)
            } else if (intent.action == "android.intent.action.LAUNCH_WITH_PARAMS") {
                val launchParamsJsonString = intent.getStringExtra("launch_params_json")
                // A missing or empty string sets nothing.
                if (launchParamsJsonString != null && launchParamsJsonString.isNotEmpty()) {
                    FlutterServicePlugin.setLaunchParamsJsonString(launchParamsJsonString)
                }
            }
        }
    }

    /**
     * Called from the map's ready callback and does nothing unless Android Auto is running and the
     * engine is initialized.
     */
    private fun initAutoLanding() {
        if (FlutterServicePlugin.isAndroidAutoRunning() && FlutterServicePlugin.isFlutterEngineInitialized())
            flutterEngine?.dartExecutor?.binaryMessenger?.let {
                AppInitialisationHandler.setupAndNotifyAppCreated(it)
            }
    }

    private fun onPermissionsGranted() = FlutterServicePlugin.onPermissionsGranted()

    /**
     * Copies the map surface frame rate into the window's preferred refresh rate; a null
     * controller surface or frame rate leaves the window unchanged.
     */
    private fun setFps(mapSurface: MapSurface?) {
        val frameRate = mapSurface?.frameRate ?: return
        with(activity.window) {
            // Assigning attributes back to the window is what makes the window apply the new
            // value.
            attributes = attributes.apply {
                preferredRefreshRate = frameRate
            }
        }
    }

    private fun setIsPhoneScreenOn(isOn: Boolean) {
        FlutterServicePlugin.channel.invokeMethod("setIsPhoneScreenOn", isOn)
    }


    /**
     * Runs after super.onCreate, so the engine already exists and initializeMapView can reach its
     * dartExecutor; without the engine, mapController would stay null.
     */
    private fun setup() {
        window.statusBarColor = Color.TRANSPARENT
        SDKCustomInitializer.ensureInitialized(applicationContext, WegoApplication.sdkToken)
        // success is called from the surface-ready callback, so the Android Auto landing waits for
        // the first map surface.
        initializeMapView(object : CustomMethodChannelResult() {
            override fun success(result: Any?) {
                initAutoLanding()
            }
        })
        FlutterServicePlugin.callQueue.enqueue("onCreate", "created")

        storeLinkLocator = StoreLinkLocator(packageManager, packageName)

        handleIntent(intent)
    }

    /**
     * Called from onStop: while Android Auto is running, it reports the engine as resumed so
     * Flutter stays in the resumed state after the phone activity stops.
     */
    private fun startManualPumpingOnAndroidAuto() {
        if (FlutterServicePlugin.isAndroidAutoRunning() && FlutterServicePlugin.isFlutterEngineInitialized()) {
            WeGoFlutterManager.instance?.flutterEngine?.lifecycleChannel?.appIsResumed()
        }
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)
        Log.d(TAG, "cleanUpFlutterEngine")
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        Log.d(TAG, "configureFlutterEngine")
        FlutterServicePlugin.configurationEngine(flutterEngine, this, this, executionType)
        platformsHandler = PlatformsHandler(this, flutterEngine.dartExecutor.binaryMessenger)
    }

    /**
     * Returns null until setup has created storeLinkLocator.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getInstallerPackageName(): String? {
        return storeLinkLocator?.getInstallerPackageName()
    }

    /**
     * Transparent rendering lets the map view beneath the Flutter view show through.
     */
    override fun getTransparencyMode(): TransparencyMode {
        return TransparencyMode.transparent
    }

    /**
     * Disposes any previous controller and removes its view, builds a new controller with a fresh
     * id, places it behind the Flutter view and passes it, possibly null, to AndroidAutoPlugin.
     */
    override fun initializeMapView(result: MethodChannel.Result?) {
        Log.d(TAG, "initMapView, [      MAIN] initializeMapView result is null: ${result == null}")

        mapController?.let {
            container?.removeView(it.container)
            it.dispose()
        }
        val aMapViewId = mapViewId++
        val dartExecutor: DartExecutor? = flutterEngine?.dartExecutor
        mapController = dartExecutor?.let {
            Log.d(TAG, "initMapView, [      MAIN] inside Dart executor")

            // The lambda runs once the surface is ready: it records the id, returns it to Dart
            // through result and applies the surface's frame rate.
            MapViewController(aMapViewId, context, dartExecutor.binaryMessenger) { surfaceReady ->
                initializedMapViewId = aMapViewId
                result?.success(aMapViewId)
                Log.d(TAG, "onSurfaceReady $surfaceReady with mapId $aMapViewId")
                setFps(mapController?.mapSurface)
            }
        }
        mapController?.let {
            // Index 0 draws the map beneath the Flutter view that setContentView added; if
            // setContentView has not run, container is null and the map is not shown.
            container?.addView(it.container, 0)
        }
        AndroidAutoPlugin.updateMapController(mapController)
    }

    /**
     * Returns false only when no activity can handle the URL; any other exception propagates.
     */
    override fun launchUrlIntent(urlString: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlString)

            // In split screen, the URL opens in the adjacent window instead of covering the app.
            if (isInMultiWindowMode) {
                intent.flags = Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
            }

            startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "Error while launching url intent: ${e.message}")
            return false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 2001 and 45678 are forwarded; other codes are ignored.
        when (requestCode) {
            2001, 45678 ->
                WegoFileImportExportPlugin.getInstance()
                    ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        setup()
    }

    /**
     * The engine is disposed last, after the activity disconnects and the map controller is
     * released and cleared from Android Auto.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
        FlutterServicePlugin.disconnectActivity()
        mapController?.dispose()
        AndroidAutoPlugin.updateMapController(null)
        initializedMapViewId = null
        Log.d(TAG, "mapController disposed")
        FlutterServicePlugin.disposeFlutterEngine(executionType)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        isActivityVisible = false
        // Forwards the pause only when a surface exists and is still valid.
        if (mapController?.mapSurface != null && mapController?.mapSurface?.isValid == true) {
            mapController?.mapSurface?.onPause()
        }
        super.onPause()
    }


    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Holds the first PERMISSION_DENIED entry, so null means nothing was denied, including an
        // empty array; the log therefore prints true when a denial exists.
        val isGranted: Int? = grantResults.firstOrNull { it == PackageManager.PERMISSION_DENIED }

        Log.d(
            TAG, "onRequestPermissionsResult with code: $requestCode and isGranted: ${
                isGranted != null
            }"
        )

        // Code 25 acts only when nothing was denied, while code 1001 is forwarded whatever the
        // results.
        if (requestCode == 25) {
            if (isGranted == null) {
                onPermissionsGranted()
            }
        }
        if (requestCode == 1001) {
            PluginRegistrant.getInstance()?.onRequestPermissionsResult(requestCode, grantResults)
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        isActivityVisible = true
        if (mapController?.mapSurface != null && mapController?.mapSurface?.isValid == true) {
            mapController?.mapSurface?.onResume()
        }
    }

    override fun onStart() {
        Log.d(TAG, "onStart")
        super.onStart()
        setIsPhoneScreenOn(true)
        FlutterServicePlugin.checkRunAppWithAA()
    }

    override fun onStop() {
        Log.d(TAG, "onStop")
        super.onStop()
        setIsPhoneScreenOn(false)
        // Runs after Dart is told the screen is off.
        startManualPumpingOnAndroidAuto()
    }

    override fun onTrimMemory(level: Int) {
        FlutterServicePlugin.lowMemoryCalled = true
        // Any trim level sets the flag; an unlisted level such as 7 records "Error Code 7".
        FlutterServicePlugin.lowMemoryCause = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> {
                "running_low"
            }

            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                "complete"
            }

            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                "background"
            }

            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                "moderate"
            }

            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                "running_critical"
            }

            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> {
                "running_moderate"
            }

            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                "ui_hidden"
            }

            else -> {
                "Error Code $level"
            }
        }
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return FlutterServicePlugin.getFlutterEngine(this)
    }


    override fun registerPlugins(messenger: BinaryMessenger) {
        PluginRegistrant.registerPlugins(context, this, messenger)
        ScreenSleepPreventerPlugin.registerChannel(this, messenger)
        WegoFileImportExportPlugin.registerChannel(context, messenger, this)
    }


    /**
     * Moves the user to the home screen in a new task; nonRoot is only logged, and the method
     * returns true whenever startActivity does not throw.
     */
    override fun sendToBackground(nonRoot: Boolean): Boolean {
        Log.d(TAG, "sendToBackground ${nonRoot}")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        return true
    }

    /**
     * The white FrameLayout initially holds only the Flutter view; initializeMapView later inserts
     * the map at index 0 beneath it.
     */
    override fun setContentView(view: View) {
        mainView = view
        container = FrameLayout(this).apply {
            setBackgroundColor(Color.WHITE)
            addView(mainView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        super.setContentView(container)
    }
}
