/*
 * Each getter sends one call on the shared callback channel, named after the setting. A converter
 * then turns the raw answer into a typed value and hands it to the callback. fetch holds the
 * single reply path for all getters, and fetchFlag narrows it to Booleans. Errors and
 * unimplemented methods are logged under TAG and go no further.
 */
package com.here.app.wego.auto.feature.preferences.repository

import android.util.Log
import com.here.app.wego.auto.feature.navigation.screen.AudioMode
import com.here.app.wego.auto.feature.navigation.screen.camelToEnumKey
import com.here.app.wego.auto.feature.route.data.TripResult
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoadFeatureType
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Asks the Dart side for each setting. A failed or unanswered call leaves the callback uncalled.
 */
class ExternalPreferencesRepository(messenger: BinaryMessenger) : PreferencesRepository {

    companion object {
        private const val CALLBACK_METHOD_CHANNEL = "com.here.app.wego.auto/callback"
        private const val TAG = "ExternalPreferencesRepository"
    }

    private val callbackChannel = MethodChannel(messenger, CALLBACK_METHOD_CHANNEL)

    /**
     * convert runs inside success before the callback, so the callback only ever sees converted
     * values. Each call gets its own Result object, so replies to overlapping calls stay apart.
     */
    private fun <T> fetch(method: String, arguments: Any?, convert: (Any?) -> T, callback: (T) -> Unit) {
        callbackChannel.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {
                callback(convert(result))
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                Log.d(TAG, "ERROR: $errorCode, $errorMessage, $errorDetails")
            }

            override fun notImplemented() {
                Log.d(TAG, "$method not implemented")
            }
        })
    }

    /** A missing or non-Boolean answer counts as false. */
    private fun fetchFlag(method: String, callback: (Boolean) -> Unit) =
        fetch(method, null, { it == true }, callback)

    /** Dart names the mode in camel case ("alertsOnly"); an unknown name means the volume is on. */
    override fun getAudioMode(callback: (AudioMode) -> Unit) =
        fetch("getAudioMode", null, {
            (it as? String)?.let { name -> camelToEnumKey(name, AudioMode.values()) } ?: AudioMode.VOLUME_ON
        }, callback)

    /** The selected features by their RoadFeatureType names; unknown names are dropped. */
    override fun getRoadFeatures(callback: (List<RoadFeatureType>) -> Unit) =
        fetch("getRoadFeatures", null, { result ->
            (result as? List<*>).orEmpty().mapNotNull { name ->
                RoadFeatureType.values().firstOrNull { it.name == name }
            }
        }, callback)

    /**
     * Any answer that is not a String, null included, reaches the callback as null.
     */
    override fun getMarkerTheme(callback: (String?) -> Unit) =
        fetch("getMarkerTheme", null, { it as? String }, callback)

    /**
     * The cast is unchecked because of erasure, so any map passes through with its keys as they
     * are. A null or non-map answer gives an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchSettings(callback: (Map<String, Any?>) -> Unit) =
        fetch("fetchSettings", null, { (it as? Map<String, Any?>).orEmpty() }, callback)

    override fun isOfflineModeOn(callback: (Boolean) -> Unit) = fetchFlag("isOfflineModeOn", callback)

    override fun isSpeedAlertOn(callback: (Boolean) -> Unit) = fetchFlag("isSpeedAlertOn", callback)

    override fun isSatelliteOn(callback: (Boolean) -> Unit) = fetchFlag("isSatelliteOn", callback)

    override fun isVoiceGuidanceMuted(callback: (Boolean) -> Unit) =
        fetchFlag("isVoiceGuidanceMuted", callback)

    override fun areVoiceCommandsEnabled(callback: (Boolean) -> Unit) =
        fetchFlag("areVoiceCommandsEnabled", callback)

    override fun isAnyOfflineMapInstalled(callback: (Boolean) -> Unit) =
        fetchFlag("isAnyOfflineMapInstalled", callback)

    override fun checkIfOfflineRouteIsPossible(callback: (Boolean) -> Unit) =
        fetchFlag("checkIfOfflineRouteIsPossible", callback)

    override fun areActiveRoutesBlocked(callback: (Boolean) -> Unit) =
        fetchFlag("areActiveRoutesBlocked", callback)

    /**
     * Sends the trip's from and to as a map. For example, a reply of {isPreferencesViolated: true}
     * gives ActiveRoutesState(true, false), since a missing key or a non-Boolean value counts as
     * false.
     */
    override fun areActiveRoutesPreferencesViolatedAndBlocked(
        tripResult: TripResult,
        callback: (ActiveRoutesState) -> Unit
    ) = fetch(
        "areActiveRoutesPreferencesViolatedAndBlocked",
        mapOf("from" to tripResult.from, "to" to tripResult.to),
        { result ->
            val map = result as? Map<*, *>
            ActiveRoutesState(
                isPreferencesViolated = map?.get("isPreferencesViolated") == true,
                isRoadsBlocked = map?.get("isRoadsBlocked") == true
            )
        },
        callback
    )
}
