/*
 * Drives the car screen shown during turn-by-turn guidance. On creation it starts or resumes
 * guidance through the plugin, then collects guidance events from a shared flow into two fields:
 * the current guidance state and the latest route progress. Each event that changes them calls
 * invalidate, and onGetTemplate rebuilds a NavigationTemplate from those fields. The template
 * shows a loading view, a go-to-route step, a step built from the first one or two progress
 * maneuvers, or a fallback step naming the destination. Action strip buttons toggle voice mode or
 * camera mode, open settings or end guidance, and map orientation updates rotate the compass icon
 * while the screen is started.
 */
package com.here.app.wego.auto.feature.navigation.screen

import android.text.BidiFormatter
import android.text.SpannableString
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import com.here.app.wego.R
import com.here.app.wego.auto.WegoScreenFactory
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.GuidanceEvent
import com.here.app.wego.auto.common.GuidanceListener
import com.here.app.wego.auto.common.MapOrientationListener
import com.here.app.wego.auto.common.MapOrientationObserver
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.Utils
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.getDrawableIdByCamelcaseName
import com.here.app.wego.auto.common.getRotatedCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.viewToast
import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode
import com.here.app.wego.auto.feature.navigation.data.GuidanceManeuver
import com.here.app.wego.auto.feature.navigation.data.GuidanceRouteProgress
import com.here.app.wego.auto.feature.navigation.data.GuidanceState
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.route.data.Route
import com.here.app.wego.auto.feature.route.data.toCarDistance
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RouteNotFoundScreen
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.screen.routepreferences.RoadFeatureType
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.app.wego.distanceSystem
import com.here.app.wego.isLastUsedGuidanceCameraMode
import com.here.sdk.routing.RoadFeatures

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Converts a camelCase name to upper snake case and returns the first entry of enumValues with
 * exactly that name, or null when none matches. The regex inserts an underscore only between a
 * lowercase letter and the uppercase letter after it, so "allowedOnHighways" becomes
 * "ALLOWED_ON_HIGHWAYS". Digits and runs of capitals are not split.
 */
fun <E : Enum<E>> camelToEnumKey(name: String, enumValues: Array<E>): E? {
    val regexPattern = "([a-z])([A-Z])".toRegex()
    val snakeCaseString = regexPattern.replace(name, "$1_$2").uppercase()
    enumValues.forEach { enumValue ->
        if (enumValue.name == snakeCaseString) {
            return enumValue
        }
    }
    return null
}

/**
 * Constructing the screen has side effects: init starts or resumes guidance, so each instance
 * stands for one guidance session. isHandover selects resuming guidance that is already running on
 * the phone instead of starting a new one for route and place.
 */
internal class NavigationScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val routeRepository: RouteRepository,
    private val place: Place,
    private var route: Route,
    private var audioMode: AudioMode,
    private val preferencesRepository: PreferencesRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val mapSettingsRepository: MapSettingsRepository,
    private val navigationManagerHandler: NavigationManagerHandler,
    private val routePreviewScreenToRemove: Screen? = null,
    private val routeStickiness: Boolean = true,
    isHandover: Boolean = false
) : BaseMapGestureScreen(carContext, autoGestureHandler), MapOrientationObserver {
    /**
     * Map action strip reused across template builds. onInvalidate clears it, and the next
     * getTemplateBuilder call fetches it again from the gesture handler.
     */
    private var cachedMapActionStrip: ActionStrip? = null
    /**
     * Last guidance state seen. init seeds it from the navigation manager, and after that only
     * GuidanceStateChanged events that differ from it replace it.
     */
    private var guidanceState: GuidanceState = GuidanceState.DISABLED
    /**
     * Latest progress from the guidance flow. It is null until the first RouteProgress event, and
     * onGetTemplate builds maneuver steps only once it is set.
     */
    private var guidanceRouteProgress: GuidanceRouteProgress? = null
    private var roadRoutePreferences: List<RoadFeatureType>? = null
    /**
     * Latest map orientation reported by MapOrientationListener, used to rotate the compass icon.
     */
    private var mapOrientation = 0f

    /**
     * States that take priority over route progress in onGetTemplate. GO_TO_ROUTE is here but not
     * in loadingStates, so it is the only one that gets the custom go-to-route step.
     */
    private val statesToHandle = setOf(
        GuidanceState.GO_TO_ROUTE,
        GuidanceState.ROUTING,
        GuidanceState.REROUTING
    )
    private val loadingStates = setOf(GuidanceState.ROUTING, GuidanceState.REROUTING)

    // Depart maneuver icon name used for the Go To Route state.
    private val departManeuverAction = "depart"

    init {
        // Order in init: leave route preview with toGuidance set, hand the initial camera mode to
        // the gesture handler, then read the manager's current state so the first template can be
        // state-based before any event arrives.
        routeRepository.exitRoutePreview(toGuidance = true)
        autoGestureHandler.onGuidanceStart(readGuidanceCameraMode())
        guidanceState = navigationManagerHandler.currentGuidanceState()

        // Handover resumes guidance already running on the phone. It also pushes an empty dialog
        // screen after 200 ms and pops it 300 ms later. The coroutine runs in the lifecycle scope,
        // so it is cancelled if the screen is destroyed first.
        if (isHandover) {
            autoPlugin.resumeGuidanceFromPhone()
                lifecycle.coroutineScope.launch {
                    delay(200)
                    screenManager.push(DismissibleDialogScreen(carContext))
                    delay(300)
                    screenManager.pop()
                }
        } else {
            // A fresh start passes the route index, the destination place id and routeStickiness
            // to the plugin, and only this path logs GUIDANCE_STARTED.
            autoPlugin.startGuidance(route.index, place.placeId, routeStickiness)
            analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.GUIDANCE_STARTED)
        }
        preferencesRepository.getRoadFeatures { roadRoutePreferences = it }
        showHighDataConsumptionWarning()
        // The callback is tied to this screen's lifecycle. Back press therefore ends guidance only
        // while the screen is at least started, and the callback is removed when the screen is
        // destroyed.
        carContext.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishGuidance()
                }
            }
        )
        // Reports the start toward place to the navigation manager; finishGuidance reports the
        // matching end.
        navigationManagerHandler.setNavigationStarted(place)
        // When the plugin reports violated route options, pushes RouteNotFoundScreen in navigation
        // mode and also toasts if active routes are blocked. A false status does nothing here.
        autoPlugin.setOnRouteOptionsViolationStatusChangedListener { isViolated ->
            if (isViolated) {
                screenManager.push(RouteNotFoundScreen(carContext, isNavigationFlow = true))
                preferencesRepository.areActiveRoutesBlocked { isRouteBlocked ->
                    showRouteBlockedToast(carContext, isRouteBlocked)
                }
            }
        }

        // Collects the shared guidance flow for the screen's lifetime; onDestroy cancels
        // lifecycleScope, which ends the collection.
        lifecycleScope.launch {
            GuidanceListener.guidanceFlow.collect { guidanceEvent ->
                onGuidanceEvent(guidanceEvent)
            }
        }
    }

    /**
     * Asks preferences whether satellite mode is on and passes the answer to the warning check.
     */
    private fun showHighDataConsumptionWarning() {
        preferencesRepository.isSatelliteOn { satelliteModeEnabled ->
            showHighDataConsumptionWarningIfNeeded(satelliteModeEnabled)
        }
    }

    /**
     * The shown flag lives in the companion object, so all NavigationScreen instances share it. A
     * new guidance session with satellite still on shows no second toast. Turning satellite off
     * resets the flag, so the toast appears again the next time satellite is on. The settings
     * screen also calls this method.
     */
    private fun showHighDataConsumptionWarningIfNeeded(satelliteModeEnabled: Boolean) {
        if (satelliteModeEnabled) {
            if (!highConsumptionDataToastShown) {
                carContext.viewToast(R.string.toast_satelitehighdataconsumption)
                highConsumptionDataToastShown = true
            }
        } else {
            highConsumptionDataToastShown = false
        }
    }

    /**
     * Starts in GUIDANCE camera mode when the context's last-used guidance camera flag is set, and
     * in TRACKING otherwise.
     */
    private fun readGuidanceCameraMode(): GuidanceCameraMode =
        when {
            carContext.isLastUsedGuidanceCameraMode -> GuidanceCameraMode.GUIDANCE
            else -> GuidanceCameraMode.TRACKING
        }

    /**
     * Precondition: guidanceRouteProgress is non-null and has at least one maneuver. onGetTemplate
     * guarantees the first, and first() throws NoSuchElementException on an empty list. The
     * distance to the current step is the first maneuver's distance.
     */
    private fun buildInitializedTemplate(): NavigationTemplate =
        getTemplateBuilder()
            .setNavigationInfo(buildNavigationInfo(getCurrentStep(), guidanceRouteProgress!!.maneuvers.first().distance.toCarDistance()))
            .setDestinationTravelEstimate(navigationManagerHandler.getTravelEstimate(guidanceRouteProgress!!))
            .build()

    private fun getCurrentStep(): Step {
        val currentManeuver = guidanceRouteProgress!!.maneuvers.first()
        // The text direction comes from the first configured locale, not from the text itself.
        val isRtl =
            carContext
                .resources
                .configuration
                .locales[0]
                .let { locale ->
                    TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
                }
        val bidiFormatter = BidiFormatter.getInstance(isRtl)

        // With an exit sign, the title is the localized highway exit label, a space, the sign
        // text, a slash separator and the message. Each part is bidi-wrapped so mixed directions
        // render in order, and in RTL locales the separator is flanked by right-to-left marks.
        // Without a sign, the title is just the message.
        val title =
            if (currentManeuver.exitSignText != null) {
                buildString {
                    currentManeuver.exitSignText?.let { roadNumber ->
                        append(
                            bidiFormatter.unicodeWrap(
                                carContext.getString(R.string.guidance_highwayexit),
                                TextDirectionHeuristics.RTL
                            )
                        )
                        append(" ")
                        append(
                            bidiFormatter.unicodeWrap(
                                roadNumber,
                                TextDirectionHeuristics.LTR
                            )
                        )
                        append(if (isRtl) "\u200f / \u200f" else " / ")
                        // A null message adds an empty string in this branch.
                        append(
                            bidiFormatter.unicodeWrap(
                                currentManeuver.message ?: "",
                                TextDirectionHeuristics.LTR
                            )
                        )
                    }
                }
            } else {
                "${currentManeuver.message}"
            }
        // The navigation manager assembles the step itself, including its use of the lane
        // directions list.
        return navigationManagerHandler.buildCurrentStep(
            maneuver = currentManeuver,
            maneuverMessage = SpannableString(title),
            lanesDirectionsList = guidanceRouteProgress!!.lanesDirectionsList
        )
    }

    /**
     * True only when progress exists, it has at least two maneuvers and its lane directions list
     * is empty. Example: three maneuvers with no lanes gives true; two maneuvers with one lane
     * entry gives false.
     */
    private fun shouldNextManeuverBeDisplayed(): Boolean {
        if (guidanceRouteProgress != null &&
            guidanceRouteProgress!!.maneuvers.size > 1 &&
            guidanceRouteProgress!!.lanesDirectionsList.isEmpty()
        ) {
            return true
        }
        return false
    }

    /**
     * Wraps the current step with its distance. The next step, taken from maneuvers[1], is added
     * only when shouldNextManeuverBeDisplayed holds, and that check also guarantees index 1
     * exists.
     */
    private fun buildNavigationInfo(
        currentStep: Step,
        distanceToCurrentStep: Distance
    ): RoutingInfo {
        val builder = RoutingInfo.Builder().setCurrentStep(currentStep, distanceToCurrentStep)
        if (shouldNextManeuverBeDisplayed()) builder.setNextStep(getNextStep())
        return builder.build()
    }

    private fun getNextStep(): Step {
        val nextManeuver = guidanceRouteProgress!!.maneuvers[1]
        return Step
            .Builder(getNextManeuverMessage(nextManeuver))
            .setManeuver(buildManeuver(nextManeuver))
            .build()
    }

    /**
     * The message is a single space whose only character carries a DistanceSpan, so the next-step
     * text shows just the host-formatted distance to that maneuver.
     */
    private fun getNextManeuverMessage(nextStep: GuidanceManeuver): SpannableString {
        val spannableString = SpannableString(" ")
        val distanceSpan =
            DistanceSpan.create(
                nextStep.distance.toCarDistance()
            )
        spannableString.setSpan(distanceSpan, 0, 1, 0)
        return spannableString
    }

    /**
     * Roundabout maneuvers that have an exit number get a roundabout type and that exit number.
     * Every other maneuver is TYPE_UNKNOWN and relies on its icon. An icon id of 0 means no
     * drawable matched iconName, and then no icon is set.
     */
    private fun buildManeuver(maneuver: GuidanceManeuver): Maneuver {
        // Roundabout maneuver types by driving direction.
        fun getManeuverType(): Int {
            if (maneuver.isRoundabout() && maneuver.exitNumber != null) {
                // Action names containing "right" in any case pick 32; all other roundabout
                // actions pick 34.
                if (maneuver.actionName.contains("right", ignoreCase = true)) {
                    return 32
                }

                return 34
            }
            return Maneuver.TYPE_UNKNOWN
        }

        val iconId = carContext.getDrawableIdByCamelcaseName(maneuver.iconName)
        return Maneuver
            .Builder(getManeuverType())
            .also {
                if (iconId != 0) {
                    it.setIcon(carContext.getCarIcon(iconId))
                }
                // Uses the same condition as getManeuverType, so the exit number is set exactly
                // when a roundabout type was chosen.
                if (maneuver.isRoundabout() && maneuver.exitNumber != null) {
                    it.setRoundaboutExitNumber(maneuver.exitNumber!!)
                }
            }.build()
    }

    /**
     * Priority: a state in statesToHandle wins even when progress exists, then route progress,
     * then a placeholder built from the destination.
     */
    override fun onGetTemplate(): Template =
        if (statesToHandle.contains(guidanceState)) {
            buildStateBasedTemplate(guidanceState)
        } else if (guidanceRouteProgress != null) {
            buildInitializedTemplate()
        } else {
            buildEmptyTemplate()
        }

    /**
     * Before any progress arrives, shows the destination name as the step, with the whole route
     * distance. No next step is added because progress is still null.
     */
    private fun buildEmptyTemplate(): NavigationTemplate =
        getTemplateBuilder()
            .setNavigationInfo(
                buildNavigationInfo(
                    buildInitialStep(place),
                    route.distance.toCarDistance()
                )
            )
            .build()

    private fun buildInitialStep(place: Place): Step =
        Step
            .Builder(SpannableString(place.name))
            .build()

    private fun buildLoadingManeuverInfo(): RoutingInfo =
        RoutingInfo
            .Builder()
            .setLoading(true)
            .build()

    // Builds a maneuver that only carries an icon, used for state-based steps.
    private fun buildManeuverUsingIconName(iconName: String): Maneuver.Builder {
        val iconId = carContext.getDrawableIdByCamelcaseName(iconName)

        return Maneuver
            .Builder(Maneuver.TYPE_UNKNOWN)
            .also {
                if (iconId != 0) {
                    it.setIcon(carContext.getCarIcon(iconId))
                }
            }
    }

    /**
     * Loading states show the host loading indicator with no step. GO_TO_ROUTE shows the custom
     * step at distance zero, in the unit that matches the app's distance system.
     */
    private fun buildStateBasedTemplate(guidanceState: GuidanceState): NavigationTemplate =
        if (loadingStates.contains(guidanceState)) {
            getTemplateBuilder()
                .setNavigationInfo(buildLoadingManeuverInfo())
                .build()
        } else {
            getTemplateBuilder()
                .setNavigationInfo(
                    buildNavigationInfo(
                        buildStateBasedCustomStep(guidanceState),
                        Distance.create(
                            0.0,
                            // distance meters or miles according to app settings
                            Utils.getDefaultUnitTypeBasedOnDistanceSystem(carContext.distanceSystem)
                        )
                    )
                )
                .build()
        }

    /**
     * onGetTemplate routes only GO_TO_ROUTE here, since ROUTING and REROUTING take the loading
     * branch. Any other state would leave both the text and the icon name empty.
     */
    private fun buildStateBasedCustomStep(state: GuidanceState): Step {
        var stepString = ""
        var stepIcon = ""

        // Change step string and icon according to guidanceState.
        when (state) {
            GuidanceState.GO_TO_ROUTE -> {
                stepString = carContext.getString(R.string.guidance_go_to_route)
                stepIcon = departManeuverAction
            }
            else -> {}
        }

        return Step
            .Builder(stepString)
            .setManeuver(buildManeuverUsingIconName(stepIcon).build())
            .build()
    }

    /**
     * Both overloads wrap the listener in a 100 ms debounce; this one shows an icon and the next
     * shows a text title.
     */
    private fun buildAction(
        onClickListener: OnClickListener,
        carIcon: CarIcon
    ) = Action
        .Builder()
        .setDebounceOnClickListener(NAVIGATION_DEBOUNCE_TIME) {
            onClickListener.onClick()
        }
        .setIcon(carIcon)
        .build()

    private fun buildAction(
        onClickListener: OnClickListener,
        title: String
    ) = Action
        .Builder()
        .setDebounceOnClickListener(NAVIGATION_DEBOUNCE_TIME) {
            onClickListener.onClick()
        }
        .setTitle(title)
        .build()

    /**
     * Builds the common template shell: the cached map action strip, pan mode forwarded to the
     * gesture handler, and a freshly built action strip. Because the strip is rebuilt on every
     * call, the voice and compass icons reflect the current audioMode, camera mode and
     * orientation.
     */
    private fun getTemplateBuilder(): NavigationTemplate.Builder {
        if (cachedMapActionStrip == null) {
            cachedMapActionStrip = autoGestureHandler.getMapActionStrip()
        }
        return NavigationTemplate
            .Builder()
            .setMapActionStrip(cachedMapActionStrip!!)
            .setPanModeListener { isInPanMode -> autoGestureHandler.observePanMode(isInPanMode) }
            .setActionStrip(
                getActionStrip(
                    onCompassClicked = ::compassClicked,
                    onStopNavigation = ::finishGuidance,
                    onChangeVoiceGuidanceStatus = ::changeVoiceGuidanceStatus,
                    onSettingsClicked = ::settingsClicked
                )
            ).setBackgroundColor(CarResourceManager.getCarColorManeuvers(carContext))
    }

    /**
     * Actions are added in this order: voice guidance, compass, settings, then the text End
     * button.
     */
    private fun getActionStrip(
        onCompassClicked: OnClickListener,
        onStopNavigation: OnClickListener,
        onChangeVoiceGuidanceStatus: OnClickListener,
        onSettingsClicked: OnClickListener
    ): ActionStrip =
        ActionStrip.Builder().apply {
            addAction(buildAction(onChangeVoiceGuidanceStatus, getVoiceGuidanceActionIcon()))
            addAction(buildAction(onCompassClicked, getCompassActionIcon()))
            addAction(
                buildAction(
                    onSettingsClicked,
                    carContext.getCarIcon(R.drawable.ic_settings)
                )
            )
            addAction(
                buildAction(
                    onStopNavigation,
                    carContext.getString(R.string.routecard_button_end)
                )
            )
        }.build()

    /**
     * In TRACKING the north icon is unrotated; in the other three camera modes it is rotated by
     * the latest map orientation.
     */
    private fun getCompassActionIcon(): CarIcon =
        when (autoGestureHandler.cameraMode) {
            GuidanceCameraMode.USER,
            GuidanceCameraMode.COMPASS,
            GuidanceCameraMode.GUIDANCE
            -> {
                carContext.getRotatedCarIcon(
                    drawableRes = R.drawable.ic_north,
                    rotation = mapOrientation
                )
            }

            GuidanceCameraMode.TRACKING -> {
                carContext.getCarIcon(R.drawable.ic_north)
            }
        }

    private fun getVoiceGuidanceActionIcon(): CarIcon =
        when (audioMode) {
            AudioMode.VOLUME_OFF -> { carContext.getCarIcon(R.drawable.ic_volume_off) }
            AudioMode.ALERTS_ONLY -> { carContext.getCarIcon(R.drawable.ic_volume_alert) }
            AudioMode.VOLUME_ON -> { carContext.getCarIcon(R.drawable.ic_volume_high) }
        }

    /**
     * Computes the toggled mode and applies it both as the current camera mode and as the user's
     * chosen mode. It then invalidates so the compass icon updates.
     */
    private fun compassClicked() {
        val cameraMode = toggleGuidanceCameraMode()
        autoGestureHandler.updateCameraModeOnCompassPress(cameraMode)
        autoGestureHandler.updateUserChosenGuidanceCameraModeByCompassPress(cameraMode)
        invalidate()
    }

    /**
     * TRACKING and USER switch to GUIDANCE, while COMPASS and GUIDANCE switch to TRACKING.
     * Repeated presses therefore alternate between GUIDANCE and TRACKING.
     */
    private fun toggleGuidanceCameraMode() =
        when (autoGestureHandler.cameraMode) {
            GuidanceCameraMode.TRACKING, GuidanceCameraMode.USER ->
                GuidanceCameraMode.GUIDANCE

            GuidanceCameraMode.COMPASS, GuidanceCameraMode.GUIDANCE ->
                GuidanceCameraMode.TRACKING
        }

    /**
     * The plugin changes the voice setting, and audioMode is then refreshed from preferences
     * through a callback. The voice icon is read from audioMode whenever the template is rebuilt.
     */
    private fun changeVoiceGuidanceStatus() {
        autoPlugin.onVoiceGuidanceButtonTapped()
        preferencesRepository.getAudioMode {
            audioMode = it
        }
        invalidate()
    }

    private fun settingsClicked() {
        autoPlugin.settingButtonClicked()
        // Settings arrive as a key-value map. An entry goes into routeFeaturesAllowed only when
        // its camelCase key names a RoadFeatures entry and its value is a Boolean; other entries
        // are dropped. If two keys map to the same entry, the later one wins in toMap.
        preferencesRepository.fetchSettings { result ->
            val map =
                buildList {
                    for ((key, value) in result) {
                        val enumKey = camelToEnumKey(key, EntriesMappings.entries.toTypedArray())
                        val enumValue = value as? Boolean
                        val pair = enumKey?.let { key -> enumValue?.let { value -> key to value } }
                        if (pair != null) add(pair)
                    }
                }.toMap()
            // Named settings read from the same map default to false when absent or not Boolean,
            // except allowedOnHighways, which stays nullable. Traffic is reported on only when the
            // traffic toggle is enabled and the stored value is exactly true.
            screenManager.pushForResult(
                WegoScreenFactory.settingsScreen(
                    carContext = carContext,
                    autoPlugin = autoPlugin,
                    preferencesRepository = preferencesRepository,
                    mapSettingsRepository = mapSettingsRepository,
                    allowedOnHighwaysEnabled = result["allowedOnHighways"] as? Boolean,
                    areVoiceCommandsEnabled = result["areVoiceCommandsEnabled"] as? Boolean ?: false,
                    isSpeedAlertOn = result["isSpeedAlertEnabled"] as? Boolean ?: false,
                    isOfflineModeOn = result["isOfflineModeEnabled"] as? Boolean ?: false,
                    isSatelliteOn = result["satellite"] as? Boolean ?: false,
                    isTrafficOn = when {
                        WegoScreenFactory.isAaTrafficToggleEnabled() -> {
                            result["traffic"] as? Boolean == true
                        }

                        else -> false
                    },
                    guidanceState = guidanceState,
                    stopGuidanceCallback = { finishGuidance() },
                    satelliteModeEnabledCallback = ::showHighDataConsumptionWarningIfNeeded,
                    routeFeaturesAllowed = map,
                    autoGestureHandler = autoGestureHandler
                )
            ) {
                // Runs when the settings screen returns its result: notifies the plugin, then
                // re-checks whether voice guidance is muted.
                autoPlugin.settingsClosed()
                checkAndChangeVoiceOptions()
            }
        }
    }

    /**
     * Forces VOLUME_OFF only when muted; an unmuted answer leaves audioMode unchanged.
     */
    private fun checkAndChangeVoiceOptions() {
        preferencesRepository.isVoiceGuidanceMuted { muted ->
            if (muted) {
                audioMode = AudioMode.VOLUME_OFF
            }
        }
    }

    /**
     * Ends guidance in this order: reports the end to the navigation manager, stops plugin
     * guidance, logs GUIDANCE_ENDED, then pops the stack back to the screen marked
     * "landingscreen". Back press, the End action and the settings screen's stop callback all use
     * it.
     */
    fun finishGuidance() {
        Log.d(TAG, "finishGuidance")
        navigationManagerHandler.setNavigationEnded()
        autoPlugin.stopGuidance()
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.GUIDANCE_ENDED)
        screenManager.popTo("landingscreen")
    }

    /**
     * Stops guidance handling in the gesture handler and cancels lifecycleScope, which ends the
     * guidance flow collection and any pending handover coroutine.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "NavigationScreen.onDestroy")
        autoGestureHandler.onGuidanceStop()
        lifecycleScope.cancel()
    }

    /**
     * RouteProgress always replaces the progress and redraws. A state change redraws only when the
     * parsed state differs from the current one. GuidanceState.valueOf throws
     * IllegalArgumentException for a name that is not an entry. Other events are ignored.
     */
    internal fun onGuidanceEvent(event: GuidanceEvent) {
        Log.d(TAG, "onGuidanceEvent called with event = ${event::class.java.simpleName}")
        when (event) {
            is GuidanceEvent.RouteProgress -> {
                guidanceRouteProgress = event.routeProgress
                invalidate()
            }
            is GuidanceEvent.GuidanceStateChanged -> {
                val newGuidanceState = GuidanceState.valueOf(event.state)
                if (guidanceState != newGuidanceState) {
                    guidanceState = newGuidanceState
                    invalidate()
                }
            }
            else -> {}
        }
    }

    // Drops the cached map action strip so the next template builds a new one.
    override fun onInvalidate() {
        cachedMapActionStrip = null
        super.onInvalidate()
    }

    /**
     * Called by MapOrientationListener while the screen is started; each change redraws so the
     * compass icon follows the rotation.
     */
    override fun onMapOrientationChanged(orientation: Float) {
        mapOrientation = orientation
        invalidate()
    }

    /**
     * Registers for orientation updates only between start and stop, so the compass stops updating
     * while the screen is not visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        MapOrientationListener.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        MapOrientationListener.removeObserver(this)
    }

    private companion object {
        private const val NAVIGATION_DEBOUNCE_TIME = 100L
        private const val TAG = "NavigationScreen"
        private const val DESATURATED_LANE_ALPHA = 100
        private var highConsumptionDataToastShown = false

        /**
         * Toasts only when isRouteBlocked is true.
         */
        fun showRouteBlockedToast(carContext: CarContext, isRouteBlocked: Boolean) {
            if (isRouteBlocked) {
                carContext.viewToast(R.string.route_routeblocked)
            }
        }
    }

    /**
     * Minimal screen pushed and popped during handover: a message template with a single-space
     * message and a back header action.
     */
    class DismissibleDialogScreen(carContext: CarContext) : Screen(carContext) {
        override fun onGetTemplate(): Template =
            MessageTemplate
                .Builder(" ")
                .setHeaderAction(Action.BACK)
                .build()
    }

    /**
     * Enum entries that settingsClicked matches the converted settings keys against.
     */
    object EntriesMappings {
        val entries = RoadFeatures.entries
    }
}
