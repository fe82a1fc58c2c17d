/*
 * Builds the car settings list shown over the map and turns each toggle change into a call on
 * AutoPlugin, keeping a local flag for every setting so the list can be rebuilt at any time. State
 * flows both ways: toggle handlers write the local flags and push them to the plugin, while
 * listeners registered in init pull plugin-side changes back and call invalidate only when a value
 * really differs. Offline mode, satellite, traffic and voice commands pass through checks in the
 * repositories or plugin, some asynchronous, and may revert their flag, show a toast or push a
 * follow-up screen. onGetTemplate reads the flags on each call, so a flag changed outside a toggle
 * tap only shows after invalidate.
 */
package com.here.app.wego.auto.feature.settings.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.isOfflineModeOn
import com.here.app.wego.auto.WegoScreenFactory
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.common.viewToast
import com.here.app.wego.auto.feature.navigation.data.GuidanceState
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.screen.map.MapSettingsScreen
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoutePreferencesScreen
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.routing.RoadFeatures

/**
 * The constructor flags seed the initial toggle states; a null allowedOnHighwaysEnabled hides the
 * highway row entirely, and the optional callbacks are simply skipped when absent.
 */
class SettingsScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    private val mapSettingsRepository: MapSettingsRepository,
    private var allowedOnHighwaysEnabled: Boolean?,
    private var areVoiceCommandsEnabled: Boolean,
    private var isSpeedAlertOn: Boolean,
    private var isOfflineModeOn: Boolean,
    private var isSatelliteOn: Boolean,
    private var isTrafficOn: Boolean,
    private var guidanceState: GuidanceState? = null,
    private var stopGuidanceCallback: (() -> Unit)? = null,
    private var satelliteModeEnabledCallback: ((Boolean) -> Unit)? = null,
    private var routeFeaturesAllowed: Map<RoadFeatures, Boolean>,
    private val autoGestureHandler: AutoGestureHandler? = null
): BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * Set while an offline route check is pending during guidance, so repeated taps on the offline
     * toggle do not start overlapping checks or push the fallback screen twice.
     */
    private var offlineRouteValidationInProgress = false

    init {
        // Keeps the offline toggle in step with changes made through the plugin; the equality test
        // avoids a redundant redraw when the value already matches, for example after this screen
        // set it itself.
        autoPlugin.setOnOfflineModeValueChangedListener { isEnabled ->
            if(isOfflineModeOn != isEnabled) {
                isOfflineModeOn = isEnabled
                invalidate()
            }
        }

        autoPlugin.setOnMapViewModeChangedListener { isEnabled ->
            if(isSatelliteOn != isEnabled) {
                isSatelliteOn = isEnabled
                invalidate()
            }
        }

        autoPlugin.setPlaySpeedLimitWarningAlertValueChangedListener { isEnabled ->
            if(isSpeedAlertOn != isEnabled){
                isSpeedAlertOn = isEnabled
                invalidate()
            }
        }

        // Registered only under the same flag that adds the traffic row in onGetTemplate, so the
        // listener and the row always exist together.
        if (WegoScreenFactory.isAaTrafficToggleEnabled())
            autoPlugin.setOnTrafficValueChangedListener { isEnabled ->
                if(isTrafficOn != isEnabled){
                    isTrafficOn = isEnabled
                    invalidate()
                }
            }
    }

    /**
     * No invalidate here: the host already shows the toggle in its new state, so only the local
     * flag and the plugin need updating.
     */
    private fun onSwitchAllowedOnHighwaysClicked(isEnabled: Boolean) {
        allowedOnHighwaysEnabled = isEnabled
        autoPlugin.setAllowedOnHighwaysEnabled(isEnabled)
    }
    private fun onSwitchOfflineClicked(isEnabled: Boolean) {
        if (isEnabled) {
            // The answer arrives in a callback, so the toggle may briefly show as on before this
            // check settles the real state.
            preferencesRepository.isAnyOfflineMapInstalled { isAnyOfflineMapInstalled ->
                if (isAnyOfflineMapInstalled){
                    // check if offline routes is available only in guidance state
                    if (guidanceState == null || guidanceState == GuidanceState.DISABLED) {
                        // Outside active guidance no route exists to re-check, so offline mode is
                        // switched on right after a map is found installed.
                        isOfflineModeOn = true
                        autoPlugin.setOfflineMode(true)
                    } else {
                        // A tap that arrives while a check is pending is dropped; its toggle state
                        // is corrected on the next redraw.
                        if (!offlineRouteValidationInProgress) {
                            offlineRouteValidationInProgress = true

                            preferencesRepository.checkIfOfflineRouteIsPossible { isOfflineRouteAvailable ->
                                if (isOfflineRouteAvailable) {
                                    isOfflineModeOn = true
                                    autoPlugin.setOfflineMode(true)

                                    // warn when satellite is still on while switching to offline
                                    if (isSatelliteOn)
                                        // The toast tells the driver that satellite mode stays on
                                        // alongside offline mode.
                                        carContext.viewToast(R.string.settings_offlinesatellite)
                                } else {
                                    // isOfflineModeOn is still false in this branch, so the
                                    // invalidate in the result callback redraws the toggle as off.
                                    screenManager.pushForResult(
                                        NoOfflineRoutesFoundScreen(
                                            carContext,
                                            autoGestureHandler
                                        )
                                    ) { result ->
                                        if (result != null && !(result as Boolean)) {
                                            // A result of false from the pushed screen stops
                                            // guidance; true or null (for example backing out)
                                            // only triggers the redraw.
                                            stopGuidanceCallback?.invoke()
                                        }
                                        invalidate()
                                    }
                                }
                                // Cleared inside the callback after either outcome, so a later tap
                                // can start a new check.
                                offlineRouteValidationInProgress = false
                            }
                        }
                    }
                } else{
                    // No map is installed, so offline mode stays off and the invalidate after the
                    // pushed screen closes snaps the toggle back.
                    screenManager.pushForResult(NoMapsInstalledScreen(carContext, autoGestureHandler, autoPlugin)) {
                        invalidate()
                    }
                }
            }
        } else {
            // Turning offline mode off needs no checks and applies at once.
            isOfflineModeOn = false
            autoPlugin.setOfflineMode(false)
        }
    }
    private fun onSwitchSatelliteClicked(isEnabled: Boolean) {
        if (isEnabled) {
            // Reads offline mode from the CarContext extension rather than the local
            // isOfflineModeOn field.
            if (carContext.isOfflineModeOn) {
                isSatelliteOn = false
                carContext.viewToast(R.string.settings_offlinesatellite)
                // The host already shows the toggle as checked, so the redraw is needed to put it
                // back to off after the refusal.
                invalidate()
                return
            }
            isSatelliteOn = true
            autoPlugin.setSatellite(true)
            // Notifies the owner of this screen in addition to the plugin so both see the new map
            // mode.
            satelliteModeEnabledCallback?.invoke(true)
        } else {
            isSatelliteOn = false
            autoPlugin.setSatellite(false)
            satelliteModeEnabledCallback?.invoke(false)
        }
    }

    private fun onSwitchTrafficClicked() {
        // The plugin flips traffic itself and the tapped value is ignored; on success isTrafficOn
        // is updated through the traffic listener from init, while a false result means the terms
        // were not accepted, so the flag is forced off.
        autoPlugin.toggleTraffic { result ->
            if (!result) {
                isTrafficOn = false
                carContext.viewToast(R.string.alert_notrafficagreement_message)
                invalidate()
            }
        }
    }

    private fun onSwitchVoiceCommandsClicked(isEnabled: Boolean) {
        // The callback value tells whether the terms were agreed. Example: terms not agreed and
        // the driver enables, so the flag reverts to false with a toast; terms not agreed and the
        // driver disables, so nothing changes and the plugin is not called.
        preferencesRepository.areVoiceCommandsEnabled { isAgreeTermsCompleted ->
            if (!isAgreeTermsCompleted) {
                if (isEnabled) {
                    areVoiceCommandsEnabled = false
                    carContext.viewToast(R.string.settings_voicecommandsdisabled)
                    invalidate()
                }
            } else {
                areVoiceCommandsEnabled = isEnabled;
                autoPlugin.setVoiceCommandsEnabled(isEnabled);
            }
        }
    }

    /**
     * The current map theme is fetched first and passed to the map settings screen, so the push
     * happens only once the repository answers.
     */
    private fun openMap() =
        Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.settings_map))
            .setDebounceOnClickListener {
                mapSettingsRepository.getActualMapTheme { mapTheme ->
                    screenManager.push(
                        MapSettingsScreen(
                            carContext,
                            mapSettingsRepository,
                            mapTheme.mapThemeStyle,
                            autoGestureHandler,
                            autoPlugin
                        )
                    )
                }
            }
            .build()

    private fun openRoutePreferences() =
        Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.settings_routepreferences))
            .setDebounceOnClickListener {
                // The stored road features are loaded before the route preferences screen opens,
                // and the allowed-feature map from the constructor is passed along unchanged.
                preferencesRepository.getRoadFeatures { routeFeatures ->
                    screenManager.push(
                        RoutePreferencesScreen(
                            carContext,
                            routeFeatures,
                            autoPlugin,
                            routeFeaturesAllowed,
                            autoGestureHandler
                        )
                    )
                }
            }
            .build()
    
    private fun switchAllowedOnHighways() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.motorcycle_allowed_on_highway_route))
            .setToggle(
                Toggle.Builder { isEnabled ->
                    onSwitchAllowedOnHighwaysClicked(isEnabled)
                }.setChecked(allowedOnHighwaysEnabled ?: false)
                    .build()
            )
            .build()

    private fun switchOffline() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.settings_offline))
            .setToggle(
                Toggle.Builder { isEnabled ->
                    onSwitchOfflineClicked(isEnabled)
                }.setChecked(isOfflineModeOn)
                    .build()
            )
            .build()

    private fun switchSatellite() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.settings_satellite))
            .setToggle(
                Toggle.Builder { isEnabled ->
                    onSwitchSatelliteClicked(isEnabled)
                }
                    .setChecked(isSatelliteOn)
                    .build()
            )
            .build()

    private fun switchSpeedAlert() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.settings_speedalert))
            .setToggle(
                Toggle.Builder { isEnabled ->
                    isSpeedAlertOn = isEnabled
                    // Speed alert needs no check, so the tapped value goes straight to the local
                    // flag and the plugin.
                    autoPlugin.setSpeedAlertEnabled(isEnabled)
                }
                    .setChecked(isSpeedAlertOn)
                    .build()
            )
            .build()

    private fun switchTraffic() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.settings_traffic))
            .setToggle(
                Toggle.Builder {
                    // The Toggle value is not passed on because onSwitchTrafficClicked lets the
                    // plugin flip the current state.
                    onSwitchTrafficClicked()
                }
                    .setChecked(isTrafficOn)
                    .build()
            )
            .build()

    private fun switchVoiceCommands() =
        Row.Builder()
            .setTitle(carContext.getString(R.string.settings_voiceguidance))
            .setToggle(
                Toggle.Builder {
                    onSwitchVoiceCommandsClicked(it)
                }
                    .setChecked(areVoiceCommandsEnabled)
                    .build()
            )
            .build()

    override fun onGetTemplate(): Template {
        // Rows are added in a fixed order; the list holds six rows, plus one for highways and one
        // for traffic when each applies.
        val itemListBuilder = ItemList.Builder()
            .addItem(openMap())
        // A null flag means the highway option does not apply, so its row is left out rather than
        // shown as off.
        if (allowedOnHighwaysEnabled!= null)
            itemListBuilder.addItem(switchAllowedOnHighways())
        itemListBuilder
            .addItem(openRoutePreferences())
            .addItem(switchVoiceCommands())
            .addItem(switchSatellite())
        if (WegoScreenFactory.isAaTrafficToggleEnabled())
            itemListBuilder.addItem(switchTraffic())
        itemListBuilder
            .addItem(switchSpeedAlert())
            .addItem(switchOffline())
            
        // The list is shown over the live map, and the shared gesture handler keeps map gestures
        // working while settings are open.
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                ListTemplate.Builder()
                    .setSingleList(itemListBuilder.build())
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.settings_settings))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    )
                    .build()
            )
            .build()
    }

    /**
     * Left empty on purpose: redraws here come only from onGetTemplate rereading the local flags.
     */
    override fun onInvalidate() {}

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Redraws the screen whenever the visible map area changes, only while the screen is
        // started.
        autoPlugin.addOnNativeVisibleAreaChangedListener(::invalidate)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Removed on stop so a screen that is no longer visible is not redrawn by map area
        // changes.
        autoPlugin.removeOnNativeVisibleAreaChangedListener(::invalidate)
    }
}
