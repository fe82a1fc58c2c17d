package com.here.app.wego.auto.feature.preferences.repository

import com.here.app.wego.auto.feature.navigation.screen.AudioMode
import com.here.app.wego.auto.feature.route.data.TripResult
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoadFeatureType

/**
 * The phone app's settings as the car screens read them. Every value arrives through a callback.
 */
interface PreferencesRepository {

    fun getAudioMode(callback: (AudioMode) -> Unit)

    fun getRoadFeatures(callback: (List<RoadFeatureType>) -> Unit)

    fun getMarkerTheme(callback: (String?) -> Unit)

    fun fetchSettings(callback: (Map<String, Any?>) -> Unit)

    fun isOfflineModeOn(callback: (Boolean) -> Unit)

    fun isSpeedAlertOn(callback: (Boolean) -> Unit)

    fun isSatelliteOn(callback: (Boolean) -> Unit)

    fun isVoiceGuidanceMuted(callback: (Boolean) -> Unit)

    fun areVoiceCommandsEnabled(callback: (Boolean) -> Unit)

    fun isAnyOfflineMapInstalled(callback: (Boolean) -> Unit)

    fun checkIfOfflineRouteIsPossible(callback: (Boolean) -> Unit)

    fun areActiveRoutesBlocked(callback: (Boolean) -> Unit)

    fun areActiveRoutesPreferencesViolatedAndBlocked(
        tripResult: TripResult,
        callback: (ActiveRoutesState) -> Unit
    )
}

/**
 * Whether the calculated routes break the route preferences and whether they cross blocked roads.
 */
data class ActiveRoutesState(val isPreferencesViolated: Boolean, val isRoadsBlocked: Boolean)
