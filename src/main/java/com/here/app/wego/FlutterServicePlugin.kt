package com.here.app.wego

import android.content.Context
import android.util.Log
import com.here.app.wego.auto.FlutterServiceListener
import com.here.app.wego.auto.common.FlutterLifecycleListener
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AndroidAutoPlugin
import com.here.app.wego.auto.plugin.AndroidInfoPlugin
import com.here.app.wego.auto.plugin.AutoPermissionHandlerPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.app.wego.tracking.TrackingForegroundService
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Owns the one Flutter engine that the phone activity and the car service share. Each host
 * configures it with its execution type; the engine is disposed when the last host is gone.
 * Calls to Dart made before the engine is configured wait in [callQueue].
 */
object FlutterServicePlugin : MethodChannel.MethodCallHandler {
    private const val TAG = "FlutterServicePlugin"
    private const val CHANNEL = "com.here.app.wego.flutter_service_plugin"

    val callQueue = CallQueue()
    lateinit var channel: MethodChannel
        private set

    var lowMemoryCalled = false
    var lowMemoryCause = ""
    var darkModeOn = false
        private set

    private var flutterEngine: FlutterEngine? = null
    private var configuredEngine: FlutterEngine? = null
    private val executions = mutableSetOf<ExecutionType>()
    private var activityCallback: MainActivityCallback? = null
    private var serviceListener: FlutterServiceListener? = null
    private val lifecycleListeners = mutableSetOf<FlutterLifecycleListener>()
    private var flutterEngineInitAck = false
    private var launchParamsJsonString: String? = null

    /**
     * The shared engine, made on first use. The entrypoint names the Dart function a host starts;
     * the engine runs one Dart program whichever host comes first.
     */
    fun getFlutterEngine(context: Context, entrypoint: String = "main"): FlutterEngine =
        flutterEngine ?: FlutterEngine(context.applicationContext ?: context).also {
            Log.d(TAG, "engine created for $entrypoint")
            flutterEngine = it
        }

    /**
     * Registers a host. A null execution type (the car app while it is disabled) registers no
     * host. The channels and the shared plugins are set up once per engine; the activity
     * registers its own plugins each time.
     */
    fun configurationEngine(
        flutterEngine: FlutterEngine,
        context: Context,
        callback: MainActivityCallback?,
        executionType: ExecutionType?
    ) {
        executionType?.let { executions.add(it) }
        if (executionType == ExecutionType.MAIN_ACTIVITY) activityCallback = callback
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        if (configuredEngine !== flutterEngine) {
            configuredEngine = flutterEngine
            channel = MethodChannel(messenger, CHANNEL).apply { setMethodCallHandler(this@FlutterServicePlugin) }
            callQueue.connect(channel)
            WeGoFlutterManager.registerChannel(flutterEngine)
            val appContext = context.applicationContext ?: context
            LowMemoryPlugin.registerChannel(messenger)
            AndroidInfoPlugin.registerChannel(messenger)
            AutoPlugin.registerChannel(messenger)
            AnalyticsPlugin.registerChannel(messenger)
            AutoPermissionHandlerPlugin.registerChannel(appContext, messenger)
            AndroidAutoPlugin.createInstance(messenger)
            GuidanceServicePlugin.registerChannel(appContext, messenger)
            MapDownloaderServicePlugin.registerChannel(appContext, messenger)
            MapDownloaderServicePlugin.registerChannel(
                appContext, messenger, TrackingForegroundService::class.java, "tracking_foreground_service"
            )
        }
        callback?.registerPlugins(messenger)
    }

    fun disconnectActivity() {
        activityCallback = null
    }

    /** Unregisters the host; the engine goes once no host is left. */
    fun disposeFlutterEngine(executionType: ExecutionType) {
        executions.remove(executionType)
        if (executions.isEmpty()) {
            flutterEngine?.destroy()
            flutterEngine = null
            configuredEngine = null
            flutterEngineInitAck = false
        }
    }

    fun isAndroidAutoRunning() = ExecutionType.ANDROID_AUTO in executions

    fun isMobileAppRunning() = ExecutionType.MAIN_ACTIVITY in executions

    /** The Dart side has reported that it is initialized (the listeners are told at that moment). */
    fun isFlutterEngineInitialized() = flutterEngineInitAck

    /** The Dart side has reported that it is ready. */
    fun isFlutterEngineInitAck() = flutterEngineInitAck

    /** Tells Dart which hosts are running, so it starts the app for the car, the phone or both. */
    fun checkRunAppWithAA() {
        callQueue.enqueue(
            "runAppWithAA",
            mapOf("androidAuto" to isAndroidAutoRunning(), "mobileApp" to isMobileAppRunning())
        )
    }

    fun onPermissionsGranted() = callQueue.enqueue("onPermissionsGranted", null)

    fun setLaunchParamsJsonString(json: String) {
        launchParamsJsonString = json
    }

    fun subscribeTo(listener: FlutterLifecycleListener) {
        lifecycleListeners.add(listener)
    }

    fun unsubscribeTo(listener: FlutterLifecycleListener) {
        lifecycleListeners.remove(listener)
    }

    fun registerListener(listener: FlutterServiceListener) {
        serviceListener = listener
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "flutterInitialized" -> {
                flutterEngineInitAck = true
                result.success(null)
                lifecycleListeners.toList().forEach { it.onFlutterInitialized() }
            }
            "setDarkMode" -> {
                darkModeOn = call.arguments == true
                result.success(null)
            }
            "getLaunchParamsJsonString" -> result.success(launchParamsJsonString)
            "stopAndroidAuto" -> {
                serviceListener?.stopAndroidAuto()
                result.success(null)
            }
            "initializeMapView" -> activityCallback?.initializeMapView(result)
                ?: result.error("NO_ACTIVITY", "The phone app is not running", null)
            "sendToBackground" ->
                result.success(activityCallback?.sendToBackground(call.arguments == true) ?: false)
            "getInstallerPackageName" -> result.success(activityCallback?.getInstallerPackageName())
            "launchUrl" ->
                result.success(activityCallback?.launchUrlIntent(call.arguments as String) ?: false)
            else -> result.notImplemented()
        }
    }
}
