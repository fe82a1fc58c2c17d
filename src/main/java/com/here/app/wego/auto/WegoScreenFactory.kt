/*
 * Builds the Android Auto settings and shortcuts screens and reports the traffic state, with each
 * choice made by a build-time flag in BuildConfig. The two screen builders both branch on
 * SETTINGS_WITH_MAP_ENABLED, so one build always gets either both map-based screens or both legacy
 * screens, never a mix. The object holds no state, and callers pass in every dependency and
 * initial value on each call.
 */
package com.here.app.wego.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import com.here.app.wego.BuildConfig
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.feature.navigation.data.GuidanceState
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.screen.LegacySettingsScreen
import com.here.app.wego.auto.feature.settings.screen.SettingsScreen
import com.here.app.wego.auto.feature.shortcuts.repository.ShortcutsRepository
import com.here.app.wego.auto.feature.shortcuts.screen.LegacyShortcutsScreen
import com.here.app.wego.auto.feature.shortcuts.screen.ShortcutsScreen
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.routing.RoadFeatures

object WegoScreenFactory {
    /**
     * The result is fixed at build time through BuildConfig, so it cannot change while the app
     * runs.
     */
    fun isAaTrafficToggleEnabled(): Boolean = BuildConfig.AA_TRAFFIC_TOGGLE_ENABLED

    /**
     * Invokes callback exactly once on both paths shown here: when the toggle is off it answers
     * false at once without asking autoPlugin; when it is on, the answer and its timing come from
     * autoPlugin.isTrafficOn.
     */
    fun fetchTrafficState(autoPlugin: AutoPlugin, callback: (Boolean) -> Unit) {
        if (isAaTrafficToggleEnabled()) autoPlugin.isTrafficOn { callback(it) } else callback(false)
    }

    /**
     * The nullable guidance and callback parameters default to null, so callers outside guidance
     * can leave them out; routeFeaturesAllowed has no default and must always be given.
     */
    fun settingsScreen(
        carContext: CarContext,
        autoPlugin: AutoPlugin,
        preferencesRepository: PreferencesRepository,
        mapSettingsRepository: MapSettingsRepository,
        allowedOnHighwaysEnabled: Boolean?,
        areVoiceCommandsEnabled: Boolean,
        isSpeedAlertOn: Boolean,
        isOfflineModeOn: Boolean,
        isSatelliteOn: Boolean,
        isTrafficOn: Boolean,
        guidanceState: GuidanceState? = null,
        stopGuidanceCallback: (() -> Unit)? = null,
        satelliteModeEnabledCallback: ((Boolean) -> Unit)? = null,
        routeFeaturesAllowed: Map<RoadFeatures, Boolean>,
        autoGestureHandler: AutoGestureHandler? = null,
    ): Screen =
        if (BuildConfig.SETTINGS_WITH_MAP_ENABLED) {
            // Only this map-based variant receives isTrafficOn and autoGestureHandler.
            SettingsScreen(
                carContext,
                autoPlugin,
                preferencesRepository,
                mapSettingsRepository,
                allowedOnHighwaysEnabled,
                areVoiceCommandsEnabled,
                isSpeedAlertOn,
                isOfflineModeOn,
                isSatelliteOn,
                isTrafficOn,
                guidanceState,
                stopGuidanceCallback,
                satelliteModeEnabledCallback,
                routeFeaturesAllowed,
                autoGestureHandler,
            )
        } else {
            // The legacy variant takes neither isTrafficOn nor autoGestureHandler, so when the
            // flag is off these arguments are accepted and then ignored.
            LegacySettingsScreen(
                carContext,
                autoPlugin,
                preferencesRepository,
                mapSettingsRepository,
                allowedOnHighwaysEnabled,
                areVoiceCommandsEnabled,
                isSpeedAlertOn,
                isOfflineModeOn,
                isSatelliteOn,
                guidanceState,
                stopGuidanceCallback,
                satelliteModeEnabledCallback,
                routeFeaturesAllowed,
            )
        }

    /**
     * Gated by the same settings flag as settingsScreen rather than a separate shortcuts flag, so
     * enabling map settings also switches the shortcuts screen.
     */
    fun shortcutsScreen(
        carContext: CarContext,
        analyticsPlugin: AnalyticsPlugin,
        shortcutsRepository: ShortcutsRepository,
        routeRepository: RouteRepository,
        autoPlugin: AutoPlugin,
        preferencesRepository: PreferencesRepository,
        recentsRepository: RecentsRepository,
        gestureListener: GestureListener,
        mapSettingsRepository: MapSettingsRepository,
        autoGestureHandler: AutoGestureHandler,
        navigationManagerHandler: NavigationManagerHandler,
    ): Screen =
        if (BuildConfig.SETTINGS_WITH_MAP_ENABLED) {
            // Both variants take the same eleven arguments in the same order, so adding a
            // parameter means updating both calls.
            ShortcutsScreen(
                carContext,
                analyticsPlugin,
                shortcutsRepository,
                routeRepository,
                autoPlugin,
                preferencesRepository,
                recentsRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
            )
        } else {
            LegacyShortcutsScreen(
                carContext,
                analyticsPlugin,
                shortcutsRepository,
                routeRepository,
                autoPlugin,
                preferencesRepository,
                recentsRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
            )
        }
}
