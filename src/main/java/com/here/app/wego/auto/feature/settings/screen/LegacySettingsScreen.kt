/*
 * Builds the car settings list and keeps its toggles in step with the plugin that holds the real
 * settings. Some rows fetch data from a repository and then push a sub-screen. Toggle rows call a
 * handler that updates the local field first and then forwards the change to the plugin. Listeners
 * registered on the plugin at construction write changes made elsewhere back into the same fields
 * and call invalidate, so the next onGetTemplate call redraws the toggles. Turning offline mode on
 * runs asynchronous checks that may push a message screen instead of switching the mode on.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import com.here.app.wego.R
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.viewToast
import com.here.app.wego.auto.feature.navigation.data.GuidanceState
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.screen.map.LegacyMapSettingsScreen
import com.here.app.wego.auto.feature.settings.screen.routepreferences.LegacyRoutePreferencesScreen
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.app.wego.isOfflineModeOn
import com.here.sdk.routing.RoadFeatures

class LegacySettingsScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    private val mapSettingsRepository: MapSettingsRepository,
    private var allowedOnHighwaysEnabled: Boolean?,
    private var areVoiceCommandsEnabled: Boolean,
    private var isSpeedAlertOn: Boolean,
    private var isOfflineModeOn: Boolean,
    private var isSatelliteOn: Boolean,
    private var guidanceState: GuidanceState? = null,
    private var stopGuidanceCallback: (() -> Unit)? = null,
    private var satelliteModeEnabledCallback: ((enabled: Boolean) -> Unit)? = null,
    private var routeFeaturesAllowed: Map<RoadFeatures, Boolean>
) : Screen(carContext) {

    /**
     * Set while an offline route check is pending, so repeated taps on the offline toggle start
     * only one check; it is cleared when the check answers.
     */
    private var offlineRouteValidationInProgress = false

    /**
     * Each listener compares before writing, so an echo of a value this screen already stored does
     * not trigger another redraw.
     */
    init {
        autoPlugin.setOnOfflineModeValueChangedListener {
            if (isOfflineModeOn != it) {
                isOfflineModeOn = it
                invalidate()
            }
        }
        autoPlugin.setOnMapViewModeChangedListener {
            if (isSatelliteOn != it) {
                isSatelliteOn = it
                invalidate()
            }
        }

        autoPlugin.setPlaySpeedLimitWarningAlertValueChangedListener {
            if (isSpeedAlertOn != it) {
                isSpeedAlertOn = it
                invalidate()
            }
        }
    }

    /**
     * Stores the choice for the next template build and forwards it to the plugin unchanged.
     */
    private fun onSwitchAllowedOnHighwaysClicked(isChecked: Boolean) {
        allowedOnHighwaysEnabled = isChecked
        autoPlugin.setAllowedOnHighwaysEnabled(isChecked)
    }

    private fun onSwitchOfflineClicked(isChecked: Boolean) {
        // Switching off needs no checks and takes effect at once.
        if (!isChecked) {
            isOfflineModeOn = false
            autoPlugin.setOfflineMode(false)
        } else {
            // Switching on first asks, asynchronously, whether any offline map exists; with none,
            // the flag stays false and the no-maps message is pushed instead.
            preferencesRepository.isAnyOfflineMapInstalled {

                when {
                    (it) -> {
                        // A non-null state other than DISABLED means guidance is running, so the
                        // current route must be checked for offline use; with no guidance, offline
                        // mode turns on at once.
                        val shouldCheckIfOfflineRouteIsPossible = guidanceState != null &&
                                guidanceState != GuidanceState.DISABLED

                        if (shouldCheckIfOfflineRouteIsPossible) {
                            // A tap while a check is pending is dropped rather than starting a
                            // second check.
                            if (!offlineRouteValidationInProgress) {
                                offlineRouteValidationInProgress = true
                                preferencesRepository.
                                checkIfOfflineRouteIsPossible {
                                    // The route works offline, so the mode is turned on; if
                                    // satellite view is showing, the same toast the satellite
                                    // toggle uses when offline mode blocks it is shown.
                                    if (it) {
                                        isOfflineModeOn = true
                                        autoPlugin.setOfflineMode(isOfflineModeOn)
                                        if (isSatelliteOn) {
                                            carContext.viewToast(R.string.settings_offlinesatellite)
                                        }
                                    } else {
                                        // With no offline route, the user is asked what to do.
                                        // Only an explicit false result from the stop button ends
                                        // guidance; continuing or going back leaves guidance
                                        // running and offline mode unchanged.
                                        screenManager.pushForResult(LegacyNoOfflineRoutesFoundScreen(carContext)) {
                                            if (it == false) {
                                                stopGuidanceCallback?.invoke()
                                            }
                                        }
                                    }

                                    // Runs after either outcome so a later tap can start a new
                                    // check.
                                    offlineRouteValidationInProgress = false
                                }
                            }
                        } else {
                            isOfflineModeOn = true
                            autoPlugin.setOfflineMode(isOfflineModeOn)
                        }
                    }

                    else -> screenManager.push(LegacyNoMapsInstalledScreen(carContext))
                }
            }
        }
    }

    /**
     * Satellite view cannot be turned on while offline mode is on, as read from the car context
     * rather than from this screen's field.
     */
    private fun onSwitchSatelliteClicked(isChecked: Boolean) {
        if (isChecked) {
            if (carContext.isOfflineModeOn) {
                // reset the preference switch if offline mode is ON
                isSatelliteOn = false
                carContext.viewToast(R.string.settings_offlinesatellite)
                // The toggle already shows as checked on the head unit, so the screen is redrawn
                // to put it back to unchecked.
                invalidate()
                return
            }

            // The plugin and then the optional callback both receive the new state.
            isSatelliteOn = true
            autoPlugin.setSatellite(true)
            satelliteModeEnabledCallback?.invoke(true)
        } else {
            isSatelliteOn = false
            autoPlugin.setSatellite(false)
            satelliteModeEnabledCallback?.invoke(false)
        }
    }

    /**
     * Reads the stored voice command setting first. When it is off, a request to turn voice on is
     * refused with a toast and a redraw that unchecks the row, and a request to turn it off
     * changes nothing. When it is on, the choice is stored and sent to the plugin.
     */
    private fun onSwitchVoiceCommandsClicked(isChecked: Boolean) {
        preferencesRepository.areVoiceCommandsEnabled {
            when {
                !it -> {
                    if (isChecked) {
                        areVoiceCommandsEnabled = false
                        carContext.viewToast(R.string.settings_voicecommandsdisabled)
                        invalidate()
                    }
                }

                else -> {
                    areVoiceCommandsEnabled = isChecked
                    autoPlugin.setVoiceCommandsEnabled(isChecked)
                }
            }
        }
    }

    /**
     * Fetches the current map theme before pushing the map settings screen, so that screen opens
     * with the active theme selected.
     */
    private fun openMap(): Item {
        val rowBuilder = Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.settings_map))
            .setDebounceOnClickListener {
                mapSettingsRepository.getActualMapTheme {
                    screenManager.push(
                        LegacyMapSettingsScreen(
                            carContext,
                            mapSettingsRepository,
                            selectedMapTheme = it.mapThemeStyle,
                        )
                    )
                }
            }

        return rowBuilder.build()
    }

    private fun openRoutePreferences(): Item {
        val rowBuilder = Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.settings_routepreferences))
            .setDebounceOnClickListener {
                // The road feature list is loaded on each tap and passed along with the
                // allowed-features map held since construction.
                preferencesRepository.getRoadFeatures {
                    screenManager.push(
                        LegacyRoutePreferencesScreen(
                            carContext,
                            it,
                            autoPlugin,
                            routeFeaturesAllowed
                        )
                    )
                }
            }

        return rowBuilder.build()
    }

    private fun switchAllowedOnHighways(): Item {
        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.motorcycle_allowed_on_highway_route))
            .setToggle(
                Toggle.Builder { isChecked ->
                    onSwitchAllowedOnHighwaysClicked(isChecked)
                }.setChecked(
                    allowedOnHighwaysEnabled ?: false
                ).build()
            )

        return rowBuilder.build()
    }

    /**
     * The checked state reflects isOfflineModeOn, which turns true only after the asynchronous
     * checks in onSwitchOfflineClicked pass.
     */
    private fun switchOffline(): Item {
        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.settings_offline))
            .setToggle(
                Toggle.Builder { isChecked ->
                    onSwitchOfflineClicked(isChecked)
                }.setChecked(isOfflineModeOn)
                    .build()
            )

        return rowBuilder.build()
    }

    private fun switchSatellite(): Item {
        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.settings_satellite))
            .setToggle(
                Toggle.Builder { isChecked ->
                    onSwitchSatelliteClicked(isChecked)
                }.setChecked(isSatelliteOn)
                    .build()
            )

        return rowBuilder.build()
    }

    private fun switchSpeedAlert(): Item {
        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.settings_speedalert))
            .setToggle(
                Toggle.Builder { isChecked ->
                    isSpeedAlertOn = isChecked
                    // No extra checks here, and the plugin listener will not redraw because the
                    // field already holds the same value.
                    autoPlugin.setSpeedAlertEnabled(isChecked)
                }.setChecked(isSpeedAlertOn)
                    .build()
            )

        return rowBuilder.build()
    }

    private fun switchVoiceCommands(): Item {
        val rowBuilder = Row.Builder()
            .setTitle(carContext.getString(R.string.settings_voiceguidance))
            .setToggle(
                Toggle.Builder { isChecked ->
                    onSwitchVoiceCommandsClicked(isChecked)
                }.setChecked(areVoiceCommandsEnabled)
                    .build()
            )

        return rowBuilder.build()
    }

    /**
     * Rebuilds the list from the fields on each call, so any handler that changes state and calls
     * invalidate sees its change here.
     */
    override fun onGetTemplate(): Template {

        val listTemplateBuilder = ListTemplate.Builder()

        val itemListBuilder = ItemList.Builder()
            .addItem(openMap())

        // A null highways flag hides that row; true or false shows it second, after the map row.
        if (allowedOnHighwaysEnabled != null) {
            itemListBuilder.addItem(switchAllowedOnHighways())
        }

        // The remaining rows always appear, in this fixed order.
        itemListBuilder
            .addItem(openRoutePreferences())
            .addItem(switchVoiceCommands())
            .addItem(switchSatellite())
            .addItem(switchSpeedAlert())
            .addItem(switchOffline())

        listTemplateBuilder
            .setHeaderAction(Action.BACK)
            .setSingleList(itemListBuilder.build())
            .setTitle(carContext.getString(R.string.settings_settings))

        return listTemplateBuilder.build()
    }
}
