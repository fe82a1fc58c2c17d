/*
 * Bridges the Android Auto screens and the Dart side of the app over Flutter method channels.
 * Calls arriving on the main channel reach onMethodCall, which casts each argument and passes it
 * on in one of three ways: to the shared observers MapOrientationListener or GuidanceListener, to
 * a single listener field that a car screen set through a setter, or to an internal one-shot
 * handler. Outgoing requests go the other way through methodChannelHandler.execute, with a method
 * name and payload. Queries that answer back go through nativeMethods instead, with a callback.
 * The flags isSurfaceInitialized and isPositionAvailable run their listener lists once, the first
 * time a surface or a position arrives. registerChannel must run before instance is non-null.
 */
package com.here.app.wego.auto.plugin

import android.graphics.Rect
import android.util.Log

import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.GuidanceEvent
import com.here.app.wego.auto.common.GuidanceListener
import com.here.app.wego.auto.common.MapOrientationListener
import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode
import com.here.app.wego.auto.feature.navigation.data.GuidanceRouteProgress
import com.here.app.wego.auto.feature.route.data.Route
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.methodchannels.MethodChannelHandler
import com.here.app.wego.platformchannels.pigeons.AndroidAutoNativeMethods

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/***
 * Implementation of [MethodChannel.MethodCallHandler].
 *
 * This class forms the communication channel (bridge) between Flutter(Dart) and native(Kotlin)
 * for Android Auto.
 *
 * */
class AutoPlugin private constructor(messenger: BinaryMessenger) :
    MethodChannel.MethodCallHandler {

    /**
     * Every outgoing request to Dart passes through this handler under a string method name, so
     * each name used in this class must match the name Dart listens for.
     */
    private val methodChannelHandler = MethodChannelHandler(messenger)
    private val nativeMethods = AndroidAutoNativeMethods(messenger)

    /**
     * Each listener field holds at most one callback: calling its setter replaces the previous
     * one, and an incoming call that arrives while the field is null is dropped without a reply.
     */
    private var onTrafficValueChanged: ((isTrafficOn: Boolean) -> Unit)? =
        null
    private var onOfflineModeValueChanged: ((isOfflineModeOn: Boolean) -> Unit)? =
        null
    private var onMapViewChanged: ((mapViewOn: Boolean) -> Unit)? =
        null
    private var onDisplayResumeGuidanceListener: ((String) -> Unit)? = null
    private var onRouteOptionsViolationStatusChanged: ((Boolean) -> Unit)? = null
    private var onResumeBannerDismissedListener: (() -> Unit)? = null
    private var onPrepareHandoverGuidanceListener: ((Place, Route, Boolean) -> Unit)? = null
    private var onDismissPrivacyUpdateDialog: (() -> Unit)? = null
    private var onShowPrivacyUpdateDialog: (() -> Unit)? = null

    private var playSpeedLimitWarningAlertValueChanged: ((isPlaySpeedLimitWarningAlertOn: Boolean) -> Unit)? =
        null
    private var onFtuCompleteValueChanged: ((isFtuComplete: Boolean) -> Unit)? = null
    private var markerThemeChangeListener: (() -> Unit)? = null

    /**
     * A listener that is invoked when the map surface is ready
     * */
    private val onSurfaceInitializedListeners: MutableList<() -> Unit> = mutableListOf()

    /**
     * A listener that is invoked when the current location is available
     * */
    private val onPositionAvailableListeners: MutableList<() -> Unit> = mutableListOf()

    /**
     * These listeners run on every notifyVisibleAreaChanged, not once. Removal matches by
     * equality, so a caller must pass the same lambda instance it added.
     */
    private val nativeVisibleAreaChangedListeners: MutableList<() -> Unit> = mutableListOf()

    /**
     * indicates if the map surface is initialized (based on [notifyMapAvailable] method call)
     * */
    var isSurfaceInitialized = false
        /**
         * Only notifyMapAvailable sets this flag, and nothing sets it back to false, so surface
         * listeners run at most once for each AutoPlugin instance.
         */
        private set

    /**
     * indicates first position (based on [positionAvailable] method call)
     * */
    var isPositionAvailable = false
        /**
         * Only positionAvailable sets this flag, and only ever to true.
         */
        private set

    companion object {
        const val CALLBACK_METHOD_CHANNEL = "com.here.app.wego.auto/callback"
        private const val MAIN_METHOD_CHANNEL = "com.here.app.wego.auto/main"

        /**
         * Holds the plugin made by the latest registerChannel call and is null before that, so
         * callers reach it with instance?. A second registration swaps in a new object with empty
         * listeners and cleared flags.
         */
        var instance: AutoPlugin? = null
            private set

        /**
         * Registers the main [MethodChannel] using [messenger].
         * */
        fun registerChannel(messenger: BinaryMessenger) {
            // The channel object is not stored. The new instance is its handler, and that instance
            // builds its own MethodChannelHandler and native methods from the same messenger.
            MethodChannel(messenger, MAIN_METHOD_CHANNEL)
                .apply {
                    instance = AutoPlugin(messenger)
                    setMethodCallHandler(instance)
                }
        }
    }

    /**
     * Only "isDarkMode" replies with a value, and unknown names get notImplemented. The other
     * handled names invoke a listener or observer and do not answer through result. Every argument
     * is cast directly, so a payload of the wrong type throws inside this handler.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "isDarkMode" -> result.success(FlutterServicePlugin.darkModeOn)

            "mapOrientationChanged" -> MapOrientationListener.notifyObservers((call.arguments as Double).toFloat())

            // start region: navigation
            "guidanceStateChanged" -> {
                // The argument must be a String; the state text is wrapped in a GuidanceEvent
                // without further checks.
                GuidanceListener.send(GuidanceEvent.GuidanceStateChanged(call.arguments as String))
            }
            "guidanceRouteProgress" -> {
                // The map from Dart is cast without checks and parsed by
                // GuidanceRouteProgress.from before it is sent as a RouteProgress event.
                GuidanceListener.send(
                    GuidanceEvent.RouteProgress(
                        GuidanceRouteProgress.from(
                        call.arguments as Map<String, Any>
                    ))
                )
            }
            "guidanceStoppedFromNotification" -> {
                GuidanceListener.send(GuidanceEvent.GuidanceStoppedFromNotification)
            }
            "destinationReached" -> {
                GuidanceListener.send(GuidanceEvent.DestinationReached)
            }
            // end region: navigation

            "positionAvailable" -> positionAvailable()

            "setMarkerTheme" -> {
                // The listener runs only when the theme differs from what the manager holds.
                val markerTheme = call.arguments as String
                // If WeGoFlutterManager.instance is null, the check reads null != markerTheme,
                // which is true. For "dark", the assignment is skipped by ?. but the log line and
                // the listener still run, so the listener fires on every such call.
                if (WeGoFlutterManager.instance?.markerTheme != markerTheme){
                    WeGoFlutterManager.instance?.markerTheme = markerTheme
                    Log.d("AutoPlugin", "new marker theme detected -> $markerTheme")
                    markerThemeChangeListener?.invoke()
                }
            }
            "SatelliteModeValueChanged" -> onMapViewChanged?.invoke(call.arguments<Boolean>() ?: false)
            "OfflineModeValueChanged" -> onOfflineModeValueChanged?.invoke(call.arguments<Boolean>() ?: false)
            "ftuCompleteValueChanged" -> onFtuCompleteValueChanged?.invoke(call.arguments<Boolean>() ?: false)
            "playSpeedLimitWarningAlertValueChanged" -> playSpeedLimitWarningAlertValueChanged?.invoke(
                call.arguments<Boolean>() ?: false
            )
            "showResumeGuidance" -> {
                // The nullable cast lets a null argument skip the listener, but a non-String value
                // still throws.
                val displayText = call.arguments as String?
                displayText?.let {
                    onDisplayResumeGuidanceListener?.invoke(it)
                }
            }
            "isRouteOptionsViolated" -> {
                // A null argument counts as false, so the listener always receives a definite
                // status.
                val status = call.arguments<Boolean>() ?: false
                onRouteOptionsViolationStatusChanged?.invoke(status)
            }
            "dismissResumeTripBanner" -> {
                onResumeBannerDismissedListener?.invoke()
            }
            "prepareHandoverGuidance" -> {
                // The whole MethodCall is passed on; the helper reads its arguments as a list.
                prepareHandoverGuidance(arguments = call)
            }
            "showPrivacyUpdateDialog" -> onShowPrivacyUpdateDialog?.invoke()
            "dismissPrivacyUpdateDialog" -> onDismissPrivacyUpdateDialog?.invoke()
            else -> result.notImplemented()
        }
    }

    /**
     * Notifies dart that Android Auto has disconnected.
     * */
    fun onAndroidAutoDisconnect() {
        methodChannelHandler.execute("onAndroidAutoDisconnect")
    }

    /**
     * Notify flutter that map is available.
     * */
    fun notifyMapAvailable(mapViewId: Int, width: Int, height: Int, dpi: Int) {
        // The order is id, dpi, width, height, and every value except the id is sent as a Double.
        // For example, notifyMapAvailable(3, 800, 480, 160) sends [3, 160.0, 800.0, 480.0].
        val args = listOf(
            mapViewId,
            dpi.toDouble(),
            width.toDouble(),
            height.toDouble(),
        )
        // mapReady is sent on every call, for example when the surface is created again, while the
        // listeners below run only the first time.
        methodChannelHandler.execute("mapReady", args)

        if (!isSurfaceInitialized) {
            // The flag is set before the loop, so a listener that calls notifyMapAvailable again
            // does not start the loop a second time.
            isSurfaceInitialized = true
            onSurfaceInitializedListeners.forEach { listener ->
                listener()
            }
        }
    }

    /**
     * Notify flutter that map's visible area.
     * */
    fun notifyVisibleAreaChanged(visibleArea: Rect) {
        // The Rect is sent as its four edges in left, top, right, bottom order, not as a size:
        // Rect(0, 50, 800, 480) becomes [0.0, 50.0, 800.0, 480.0].
        val visibleAreaParams = listOf(
            visibleArea.left.toDouble(),
            visibleArea.top.toDouble(),
            visibleArea.right.toDouble(),
            visibleArea.bottom.toDouble()
        )
        methodChannelHandler.execute("visibleAreaChanged", visibleAreaParams)
        // Native listeners run after execute returns, on every change.
        nativeVisibleAreaChangedListeners.forEach { it() }
    }

    private fun positionAvailable() {
        // Reached only through the "positionAvailable" method call. Repeated calls do nothing once
        // the flag is true.
        if (!isPositionAvailable) {
            isPositionAvailable = true
            onPositionAvailableListeners.forEach { listener ->
                listener()
            }
        }
    }

    private fun prepareHandoverGuidance(arguments: MethodCall) {
        // Expects a list of three maps: place data, route data, and a map that holds the
        // "isIVISupported" flag. A shorter list throws on indexing. A missing flag fails the
        // Boolean cast, and nothing here catches parse errors, unlike
        // getHandoverGuidanceParameters.
        val guidanceArgs = arguments.arguments as List<Map<String, Any>>
        val destinationPlace = Place.from(guidanceArgs[0])
        val route = Route.from(guidanceArgs[1])
        val isIviSupported = guidanceArgs[2]["isIVISupported"] as Boolean
        onPrepareHandoverGuidanceListener?.invoke(destinationPlace, route, isIviSupported)
    }

    //region map gestures methods

    fun scrollMap(xOffset: Float, yOffset: Float) {
        // Gesture floats are widened to Double and sent under named keys, which Dart reads by the
        // same names.
        methodChannelHandler.execute("scrollMap", mapOf(
            "xOffset" to xOffset.toDouble(),
            "yOffset" to yOffset.toDouble()
        ))
    }

    fun scaleMap(focusX: Float, focusY: Float, scaleFactor: Float) {
        methodChannelHandler.execute("scaleMap", mapOf(
            "focusX" to focusX.toDouble(),
            "focusY" to focusY.toDouble(),
            "scaleFactor" to scaleFactor.toDouble()
        ))
    }

    fun flingMap(velocityX: Float, velocityY: Float) {
        methodChannelHandler.execute("flingMap", mapOf(
            "velocityX" to velocityX.toDouble(),
            "velocityY" to velocityY.toDouble()
        ))
    }
    //endregion

    //region settings methods
    fun isTrafficOn(callback: (Boolean) -> Unit) {
        // Asks the native side and answers through the callback. getOrDefault(false) turns a reply
        // that has no value into false.
        nativeMethods.isTrafficOn { data ->
            callback(data.getOrDefault(false))
        }
    }

    fun toggleTraffic(callback: (Boolean) -> Unit) {
        nativeMethods.toggleTrafficDisplay { data ->
            callback(data.getOrDefault(false))
        }
    }

    /**
     * This listener is fired only through onTrafficValueChangedFromDart, not from onMethodCall.
     */
    fun setOnTrafficValueChangedListener(onTrafficValueChanged: (isTrafficOn: Boolean) -> Unit) {
        this.onTrafficValueChanged = onTrafficValueChanged
    }

    fun onTrafficValueChangedFromDart(isTrafficOn: Boolean) {
        onTrafficValueChanged?.invoke(isTrafficOn)
    }

    fun setMarkerThemeChangeListener(markerThemeChangeListener: () -> Unit) {
        this.markerThemeChangeListener = markerThemeChangeListener
    }

    fun setOfflineMode(isOfflineModeEnabled: Boolean) {
        methodChannelHandler.execute("setOfflineMode", isOfflineModeEnabled)
    }

    fun setOnOfflineModeValueChangedListener(listenerForOfflineModeValue: (isOfflineModeOn: Boolean) -> Unit) {
        this.onOfflineModeValueChanged = listenerForOfflineModeValue
    }

    fun setOnMapViewModeChangedListener(listenerForSatelliteModeValue: (isMapViewChangedOn: Boolean) -> Unit){
        this.onMapViewChanged = listenerForSatelliteModeValue
    }

    fun setOnFtuCompleteValueChanged(onFtuCompleteValueChanged: (isFtuComplete: Boolean) -> Unit) {
        this.onFtuCompleteValueChanged = onFtuCompleteValueChanged
    }

    fun setPlaySpeedLimitWarningAlertValueChangedListener(
        onPlaySpeedLimitWarningAlertValueChanged: (isPlaySpeedLimitWarningAlertOn: Boolean) -> Unit
    ) {
        this.playSpeedLimitWarningAlertValueChanged = onPlaySpeedLimitWarningAlertValueChanged
    }

    fun setVoiceCommandsEnabled(isVoiceGuidanceEnabled: Boolean) {
        methodChannelHandler.execute("setVoiceCommandsEnabled", isVoiceGuidanceEnabled)
    }

    fun setAllowedOnHighwaysEnabled(value: Boolean) {
        // The Dart method name is "setAllowedOnHighway", which differs from this Kotlin name.
        methodChannelHandler.execute("setAllowedOnHighway", value)
    }

    fun setSatellite(value: Boolean) {
        // Sent to Dart as "setMapSatellite"; the matching change notification comes back as
        // "SatelliteModeValueChanged".
        methodChannelHandler.execute("setMapSatellite", value)
    }

    fun setRoadFeatures(roadFeatures: List<String>) {
        methodChannelHandler.execute("setRoadFeatures", roadFeatures)
    }

    fun resumeGuidanceFromPhone(){
        methodChannelHandler.execute("resumeGuidanceFromPhone")
    }

    // Asks dart to turn GPS simulation on or off
    fun setSimulateGPS(simulateGPS: Boolean) {
        methodChannelHandler.execute("setSimulateGPS", simulateGPS)
    }

    fun setSpeedAlertEnabled(isSpeedAlertEnabled: Boolean) {
        methodChannelHandler.execute("setSpeedAlertEnabled", isSpeedAlertEnabled)
    }

    fun setMuteVoiceGuidance(isVoiceGuidanceMuted: Boolean) {
        methodChannelHandler.execute("setMuteVoiceGuidance", isVoiceGuidanceMuted)
    }

    fun onVoiceGuidanceButtonTapped() {
        methodChannelHandler.execute("onVoiceGuidanceButtonTapped")
    }

    fun settingButtonClicked() {
        // The reply callback is empty, so the result of this call is ignored.
        nativeMethods.settingButtonClicked { }
    }
    //endregion

    //region map decoration methods
    fun removeMapDecorations() {
        methodChannelHandler.execute("removeMapDecorations")
    }

    fun zoomMap(zoomDirection: ZoomDirection) {
        // Sends the string form of zoomDirection, so Dart must match that exact text.
        methodChannelHandler.execute("zoomMap", zoomDirection.toString())
    }

    fun displayMarkersOnMap() {
        methodChannelHandler.execute("displayMarkersOnMap")
    }

    fun centerOnCurrentLocation() {
        methodChannelHandler.execute("centerOnCurrentLocation")
    }

    fun setGuidanceCameraMode(
        mode: GuidanceCameraMode,
        fromLanding: Boolean,
        instantChange: Boolean = false,
        recenterFlow: Boolean = false
    ) {
        // The camera mode goes over as its ordinal, so reordering GuidanceCameraMode constants
        // changes the number Dart receives; the third constant sends 2.
        methodChannelHandler.execute(
            "setGuidanceCameraMode",
            mapOf(
                "cameraMode" to mode.ordinal,
                "fromLanding" to fromLanding,
                "instantChange" to instantChange,
                "recenterFlow" to recenterFlow
            )
        )
    }

    fun settingsClosed() {
        // Like settingButtonClicked, the reply is ignored.
        nativeMethods.settingsClosed { }
    }

    fun setOnDisplayResumeGuidanceListener(onDisplayResumeGuidanceListener: (text: String) -> Unit) {
        this.onDisplayResumeGuidanceListener = onDisplayResumeGuidanceListener
    }

    fun setOnRouteOptionsViolationStatusChangedListener(onRouteOptionsViolationStatusChanged: (status: Boolean) -> Unit) {
        this.onRouteOptionsViolationStatusChanged = onRouteOptionsViolationStatusChanged
    }

    fun setOnResumeBannerDismissedListener(onResumeBannerDismissedListener: () -> Unit) {
        this.onResumeBannerDismissedListener = onResumeBannerDismissedListener
    }

    fun setOnDismissPrivacyUpdateDialog(onDismissPrivacyUpdateDialog: () -> Unit) {
        this.onDismissPrivacyUpdateDialog = onDismissPrivacyUpdateDialog
    }

    fun setOnShowPrivacyUpdateDialog(onShowPrivacyUpdateDialog: () -> Unit) {
        this.onShowPrivacyUpdateDialog = onShowPrivacyUpdateDialog
    }

    fun privacyUpdateDialogAck(isAccept: Boolean) {
        methodChannelHandler.execute("privacyUpdateDialogAck", isAccept)
    }

    /** Tells Dart whether the car screen shows the app. */
    fun setIsAndroidAutoScreenOn(isOn: Boolean) {
        methodChannelHandler.execute("setIsAndroidAutoScreenOn", isOn)
    }

    fun setOnPrepareHandoverGuidanceListener(onPrepareHandoverGuidanceListener: (Place, Route, Boolean) -> Unit) {
        this.onPrepareHandoverGuidanceListener = onPrepareHandoverGuidanceListener
    }

    fun getHandoverGuidanceParameters(callback: (Any?) -> Unit) {
        // The trailing lambda turns the reply list into [Place, Route, flag]. Only the Place and
        // Route parsing is inside the try; if it fails, the list becomes [null, null, flag]. The
        // list cast and the indexing happen before the try, so a short or mistyped reply still
        // throws. The flag is passed on uncast.
        methodChannelHandler.execute("getHandoverGuidanceParameters", callback) { result ->
            val guidanceArgs = result as List<Map<String, Any>>
            val placeArgs = guidanceArgs[0]
            val routeArgs = guidanceArgs[1]
            val isIviSupported = guidanceArgs[2]["isIVISupported"]
            try {
                listOf(
                    Place.from(placeArgs),
                    Route.from(routeArgs),
                    isIviSupported
                )
            } catch (e: Exception) {
                listOf(null, null, isIviSupported)
            }
        }
    }

    /**
     * It asks dart to stop active guidance.
     * */
    fun stopGuidance() {
        methodChannelHandler.execute("stopGuidance")
    }

    /**
     * It asks dart to start guidance on new route
     *
     */
    fun startGuidance(routeIndex: Int, placeId: String, routeStickiness: Boolean) {
        // The payload uses the keys routeIndex, placeId and routeStickiness, which Dart reads by
        // name.
        methodChannelHandler.execute(
            "startGuidance",
            mapOf(
                "routeIndex" to routeIndex,
                "placeId" to placeId,
                "routeStickiness" to routeStickiness
            )
        )
    }

    /**
     * It asks dart to resume guidance from a former saved trip.
     * */
    fun onResumeTrip(isResumeTrip: Boolean) {
        // The Boolean selects one of two Dart methods, "resumeTrip" or "cancelTrip", rather than
        // being sent as an argument.
        methodChannelHandler.execute(if (isResumeTrip) "resumeTrip" else "cancelTrip")
    }

    /**
     * Registers a listener that is invoked once the map surface is initialized
     * (see [isSurfaceInitialized] and [notifyMapAvailable]).
     * */
    fun addOnSurfaceAvailableListener(onSurfaceInitializedListener: () -> Unit) {
        // The list is read only on the first notifyMapAvailable call, so a listener added after
        // the surface is ready never runs; callers should check isSurfaceInitialized first.
        this.onSurfaceInitializedListeners.add(onSurfaceInitializedListener)
    }

    /**
     * @see [addOnSurfaceAvailableListener]
     * */
    fun addOnFirstPositionReceived(onPositionAvailable: () -> Unit) {
        // Same rule as the surface listeners: a listener added after the first position has
        // arrived is never run, so check isPositionAvailable.
        this.onPositionAvailableListeners.add(onPositionAvailable)
    }

    fun addOnNativeVisibleAreaChangedListener(listener: () -> Unit) {
        nativeVisibleAreaChangedListeners.add(listener)
    }

    fun removeOnNativeVisibleAreaChangedListener(listener: () -> Unit) {
        // Does nothing if the listener was never added or was already removed.
        nativeVisibleAreaChangedListeners.remove(listener)
    }

    fun resetActiveSearchResults() {
        methodChannelHandler.execute("resetActiveSearchResults")
    }
    //endregion
}
