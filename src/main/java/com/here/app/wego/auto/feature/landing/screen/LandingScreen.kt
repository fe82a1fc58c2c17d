/*
 * Shows the car app's landing screen: a place-list navigation template with three browsable rows
 * (shortcuts, recents, collections) and an action strip for search and settings, each of which
 * pushes a screen built from the injected repositories. Construction registers listeners for
 * surface availability, guidance resumption, phone handover and privacy updates. Once the surface
 * is ready, the screen either takes over guidance running on the phone or routes an intent query.
 * An intent waits for a first position, pops to root, then pushes a route preview or place list
 * 250 ms later through the main-thread handler, which also delays the gesture handler reset.
 */
package com.here.app.wego.auto.feature.landing.screen

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.R
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.WegoScreenFactory
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AmplitudeProperty
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.feature.collections.repository.CollectionsRepository
import com.here.app.wego.auto.feature.collections.screen.CollectionsScreen
import com.here.app.wego.auto.feature.navigation.screen.NavigationScreen
import com.here.app.wego.auto.feature.places.screen.PlaceListScreen
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.recents.screen.RecentsScreen
import com.here.app.wego.auto.feature.route.data.Route
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.feature.search.repository.SearchRepository
import com.here.app.wego.auto.feature.search.screen.SearchScreen
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.shortcuts.repository.ShortcutsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * An empty intentQuery, the default, means no intent, so the init block tries a phone-guidance
 * handover instead of a search.
 */
class LandingScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,

    private val searchRepository: SearchRepository,
    private val recentsRepository: RecentsRepository,
    private val routeRepository: RouteRepository,
    private val preferencesRepository: PreferencesRepository,
    private val shortcutsRepository: ShortcutsRepository,
    private val collectionsRepository: CollectionsRepository,
    private val mapSettingsRepository: MapSettingsRepository,
    private val gestureListener: GestureListener,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,

    private val intentQuery: String = ""
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * While true, the template shows only its header and loading state, with no rows, action strip
     * or gesture handler.
     */
    private var isLoading: Boolean = false //TODO: check if it is actually required anymore?
    /**
     * Shared by the delayed gesture reset and pushScreenDelayed, and pushScreenDelayed clears
     * every pending callback on it, so a pending gesture reset is cancelled too.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The first surface callback waits 500 ms before resetting gestures, and every later one
     * resets at once.
     */
    private var isAutoGestureHandlerReInitialized = false

    init {

        // Apply the stored marker theme.
        preferencesRepository.getMarkerTheme {
            // The safe call means the theme is only applied when a Flutter manager instance
            // exists.
            WeGoFlutterManager.instance?.markerTheme = it
        }

        // Log the start event.
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.STARTED)

        // Once the surface is available, reset the gesture handler and apply the map theme.
        autoPlugin.addOnSurfaceAvailableListener {
            // Resets gestures to landing mode only when this screen is on top, so a surface
            // returning under another screen keeps that screen's gesture setup.
            if (screenManager.top is LandingScreen) {
                // Example: the first surface event posts the reset with a 500 ms delay and sets
                // the flag inside it; the next event finds the flag true and posts with 0 ms.
                handler.postDelayed({
                    autoGestureHandler.resetWith(isLandingScreen = true)
                    isAutoGestureHandlerReInitialized = true
                }, if (isAutoGestureHandlerReInitialized) 0 else 500)
            }

            // Runs on every surface event, whichever screen is on top.
            setMapTheme()
        }

        // If the surface is already up, the intent or handover is handled now; otherwise a second
        // surface listener defers it.
        if (autoPlugin.isSurfaceInitialized) {
            // An empty string marks the absence of an intent.
            if (intentQuery == "") {
                startHandoverGuidanceIfGuidingOnPhone()
            }
            else {
                handleIntentSearchQuery(intentQuery)
            }
        } else {
            autoPlugin.addOnSurfaceAvailableListener {
                if (intentQuery == "") {
                    startHandoverGuidanceIfGuidingOnPhone()
                }
                else {
                    handleIntentSearchQuery(intentQuery)
                }
            }

        }

        // Inform Flutter too that the app is resumed.
        WeGoFlutterManager.instance?.flutterEngine?.lifecycleChannel?.appIsResumed()

        // Registered on the static AutoPlugin instance rather than the injected one, so nothing is
        // registered if that instance is null.
        AutoPlugin.instance?.setOnDisplayResumeGuidanceListener { resumeTripAddress: String ->
                Log.d(TAG, "DisplayResumeGuidanceListener triggered " + resumeTripAddress)
                // An empty address is ignored by openPopups.
                openPopups(resumeTripAddress)
        }
        // Guidance that starts on the phone while the car is connected is handed over too.
        autoPlugin.setOnPrepareHandoverGuidanceListener(::startHandoverGuidance)
        // Dart asks the driver to read the changed privacy notice; the screen closes itself.
        autoPlugin.setOnShowPrivacyUpdateDialog {
            // Stops a second privacy screen from stacking on top of one already shown.
            if (screenManager.top !is ShowPrivacyUpdateScreen) {
                screenManager.push(ShowPrivacyUpdateScreen(carContext, autoPlugin))
            }
        }
    }

    /**
     * Stores the current theme's style as Flutter's initial map style, then sets map brightness
     * from the system dark-mode flag.
     */
    private fun setMapTheme() {
        mapSettingsRepository.getActualMapTheme {
            WeGoFlutterManager.instance?.initialMapStyle = it.mapThemeStyle
            mapSettingsRepository.setMapBrightnessAsPerSystemPrefs(
                FlutterServicePlugin.darkModeOn)
        }
    }

    // Handle the intent query once a position is available.
    private fun handleIntentSearchQuery(intentQuery: String) {
        // Routing needs a position, so the screen is built on the first position fix if none has
        // arrived yet.
        if (!autoPlugin.isPositionAvailable) {
            autoPlugin.addOnFirstPositionReceived {
                createAndPushIntentScreen(intentQuery)
            }
        } else {
            createAndPushIntentScreen(intentQuery)
        }
    }

    private fun createAndPushIntentScreen(intentQuery: String) {
        // Popping to root discards any screens the driver had open, so the intent screen sits
        // directly above the landing screen.
        screenManager.popToRoot()

        // Example: "geo:52.5,13.4" gives COORDS with content "52.5,13.4", which fills both string
        // fields after the empty first one of the Place.
        val navigationIntent = parseActionNavigateQuery(intentQuery)
        when (navigationIntent.type) {
            // Nothing is pushed, but the stack has already been popped to root.
            NavigationActionType.EMPTY -> { return }

            NavigationActionType.COORDS -> {
                pushScreenDelayed(
                    RoutePreviewScreen(
                        carContext, analyticsPlugin,
                        place = Place("", navigationIntent.content, navigationIntent.content),
                        routeRepository,
                        autoPlugin,
                        preferencesRepository, recentsRepository,
                        gestureListener, mapSettingsRepository,
                        autoGestureHandler,
                        navigationManagerHandler
                    )
                )
            }

            NavigationActionType.QUERY -> {
                pushScreenDelayed(
                    PlaceListScreen(
                        carContext,
                        autoPlugin, analyticsPlugin, navigationIntent.content,
                        searchRepository, recentsRepository,
                        routeRepository, preferencesRepository,
                        gestureListener, mapSettingsRepository,
                        autoGestureHandler,
                        navigationManagerHandler,
                        fromIntent = true
                    )
                )
            }
        }
    }


    /**
     * The order of checks matters: "geo:0,0?q=coffee+shop" contains "?q=", so it becomes QUERY
     * "coffee shop" rather than COORDS.
     */
    private fun parseActionNavigateQuery(intentQuery : String?) : NavigationIntent {
        if (intentQuery == null)
            return NavigationIntent(NavigationActionType.EMPTY, "")

        // Search text passed after "?q=", with "+" standing for spaces.
        if (intentQuery.contains("?q=")) {
            // Everything after the first "?q=" is kept, including any later parameters; only "+"
            // is turned into a space.
            return NavigationIntent(
                NavigationActionType.QUERY,
                intentQuery
                    .substring(intentQuery.indexOf("?q=") + "?q=".length)
                    .replace("+", " ")
            )
        }

        // Coordinates given as a geo: URI.
        if (intentQuery.startsWith("geo:")) {
            // The text after "geo:" is passed on unchanged, with no check that it holds
            // coordinates.
            return NavigationIntent(
                NavigationActionType.COORDS,
                intentQuery.substring("geo:".length)
            )
        }

        // just generic search
        return NavigationIntent(NavigationActionType.QUERY, intentQuery)
    }

    /**
     * Dart gives the phone's guidance as destination, route and whether the car takes it over
     * (isIVISupported, unless false); while the phone doesn't guide it gives none and the landing
     * screen stays.
     */
    private fun startHandoverGuidanceIfGuidingOnPhone() {
        // Destructuring reads the first three list elements, and the screen is only pushed when
        // the first two have the expected types.
        autoPlugin.getHandoverGuidanceParameters { parameters ->
            val (place, route, isIviSupported) = parameters as List<*>
            if (place is Place && route is Route) {
                startHandoverGuidance(place, route, isIviSupported as Boolean? ?: true)
            }
        }
    }

    /**
     * Clearing pending callbacks first means that when two intents arrive within 250 ms, only the
     * latest screen is pushed.
     */
    private fun pushScreenDelayed(screen: Screen) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            screenManager.push(screen)
        }, 250)
    }

    /**
     * The row opens the shortcuts screen from the factory.
     */
    private fun buildShortcuts(): Item {
        return Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
            .setImage(carContext.getCarIcon(R.drawable.ic_route))
            .setDebounceOnClickListener { openShortcuts() }
            .build()
    }

    /**
     * The row opens the recent searches screen.
     */
    private fun buildRecents(): Item {
        return Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.landingpage_button_recents))
            .setImage(carContext.getCarIcon(R.drawable.ic_time))
            .setDebounceOnClickListener {
                // The tap is logged before the recents screen is pushed.
                analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.RECENTLY_SEARCHED_TAPPED)
                navigateToRecentsScreen()
            }
            .build()
    }

    /**
     * The row opens the saved collections screen.
     */
    private fun buildCollections(): Item {
        return Row.Builder()
            .setBrowsable(true)
            .setTitle(carContext.getString(R.string.landingpage_button_collections))
            .setImage(carContext.getCarIcon(R.drawable.ic_star_filled))
            .setDebounceOnClickListener { openCollections() }
            .build()
    }

    /**
     * Search screen opened from the action strip's search icon.
     */
    private fun handleSearchClick() {
        screenManager.push(
            SearchScreen(
                carContext,
                autoPlugin, analyticsPlugin,
                searchRepository, recentsRepository,
                routeRepository, preferencesRepository,
                gestureListener, mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler
            )
        )
    }


    private fun openShortcuts() {
        screenManager.push(
            WegoScreenFactory.shortcutsScreen(
                carContext, analyticsPlugin, shortcutsRepository, routeRepository,
                autoPlugin, preferencesRepository,
                recentsRepository,
                gestureListener, mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
            )
        )
    }

    private fun navigateToRecentsScreen() {
        screenManager.push(
            RecentsScreen(
                carContext, analyticsPlugin,
                routeRepository, searchRepository, recentsRepository,
                autoPlugin, preferencesRepository,
                gestureListener, mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler)
        )
    }

    private fun openCollections() {
        screenManager.push(
            CollectionsScreen(
                carContext,
                autoPlugin, analyticsPlugin,
                collectionsRepository,
                recentsRepository, routeRepository, preferencesRepository,
                gestureListener, mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler
            )
        )
    }

    /**
     * An empty address means there is no trip to resume, and a top AlertScreen means the prompt is
     * already showing.
     */
    private fun openPopups(resumeTripAddress: String) {
        if (resumeTripAddress.isEmpty()) return

        if (screenManager.top is AlertScreen) return

        screenManager.push(AlertScreen(carContext, autoPlugin, resumeTripAddress, autoGestureHandler))
    }

    /**
     * The rows appear in this order: shortcuts, recents, collections.
     */
    private fun buildCommands(): ItemList {
        return ItemList.Builder()
            .addItem(buildShortcuts())
            .addItem(buildRecents())
            .addItem(buildCollections())
            .build()
    }

    /**
     * Builds two actions: search, then settings.
     */
    private fun getActionStrip(): ActionStrip {
        val actionStripBuilder = ActionStrip.Builder()
            .addAction(
                Action.Builder()
                    .setIcon(carContext.getCarIcon(R.drawable.ic_search))
                    .setDebounceOnClickListener { handleSearchClick() }
                    .build()
            )
            .addAction(
                Action.Builder()
                    .setDebounceOnClickListener {
                        // The settings screen needs offline, speed-alert, satellite and
                        // voice-command flags plus traffic state, so each is read in a nested
                        // callback and the screen is pushed only after all have answered.
                        preferencesRepository.isOfflineModeOn { isOfflineOn ->
                            preferencesRepository.isSpeedAlertOn { isSpeedAlertOn ->
                                preferencesRepository.isSatelliteOn { isSatelliteOn ->
                                    analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.SETTINGS_TAPPED, AmplitudeProperty.SCREEN_LANDING)
                                    // The analytics event is logged after three preferences are
                                    // read and before the voice-command and traffic reads.
                                    preferencesRepository.areVoiceCommandsEnabled { voiceCommands ->
                                        WegoScreenFactory.fetchTrafficState(autoPlugin, { isOnline ->
                                            screenManager.push(
                                                WegoScreenFactory.settingsScreen(
                                                    carContext, autoPlugin, preferencesRepository,
                                                    mapSettingsRepository,
                                                    null, voiceCommands, isSpeedAlertOn, isOfflineOn,
                                                    isSatelliteOn, isOnline, null, null,
                                                    null, mapOf(), autoGestureHandler
                                                )
                                            )
                                        })
                                    }
                                }
                            }
                        }
                    }
                    .setIcon(carContext.getCarIcon(R.drawable.ic_settings))
                    .build()
            )

        return actionStripBuilder.build()
    }

    /**
     * The header always shows the app name and icon, even while loading.
     */
    private fun getPlaceListNavigationTemplate(): Template {
        val placeListNavigationTemplateBuilder = PlaceListNavigationTemplate.Builder()
            .setLoading(isLoading)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.landingpage_appname))
                    .setStartHeaderAction(Action.APP_ICON)
                    .build()
            )

        // Rows, actions and gestures are attached only when not loading.
        if (!isLoading) {
            placeListNavigationTemplateBuilder
                .setItemList(buildCommands())
                .setActionStrip(getActionStrip())
                .setGestureHandler(autoGestureHandler)
        }

        return placeListNavigationTemplateBuilder.build()
    }

    /**
     * Also registered as the handover listener; the audio mode is read first, so the navigation
     * screen is pushed inside that callback.
     */
    fun startHandoverGuidance(place: Place, route: Route, isHandover: Boolean = true) {
        preferencesRepository.getAudioMode {
            screenManager.push(
                NavigationScreen(
                    carContext, autoPlugin, analyticsPlugin,
                    routeRepository, place, route, audioMode = it,
                    preferencesRepository = preferencesRepository,
                    autoGestureHandler, mapSettingsRepository, navigationManagerHandler,
                    isHandover = isHandover
                )
            )
        }
    }

    /**
     * The template is built fresh on each call, reflecting the current isLoading value.
     */
    override fun onGetTemplate(): Template {
        return getPlaceListNavigationTemplate()
    }

    /**
     * Resets gestures at once, unlike the delayed reset in the surface listener.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "LandingScreen.onCreate")

        autoGestureHandler.resetWith(isLandingScreen = true)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(TAG, "LandingScreen.onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d(TAG, "LandingScreen.onStop")
    }

    /**
     * Public entry point for a new intent while this screen exists; it waits for a position but,
     * unlike init, does not check that the surface is ready.
     */
    fun setIntentQuery(intentQuery: String) {
        this.handleIntentSearchQuery(intentQuery)
    }

    companion object {
        /**
         * Tag for this screen's debug logs.
         */
        private const val TAG = "LandingScreen"
    }

}
