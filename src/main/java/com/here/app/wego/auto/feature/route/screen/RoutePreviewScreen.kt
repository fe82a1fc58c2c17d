/*
 * Shows the calculated routes to one place in a car route-preview template and hands the chosen
 * route to turn-by-turn navigation. Construction records the place as recent and requests a route.
 * The route callback runs a preferences check, stores a special case that may show a toast or
 * replace the screen, then stores the trip result and invalidates. onGetTemplate renders a loading
 * template until that result arrives, then a list with one row per route, each row built from
 * spannable strings whose placeholder spaces are replaced by duration, distance, traffic and icon
 * spans. The selected index is shared by list selection, the map preview drawn through the route
 * repository and the Continue action, which pushes the navigation screen and removes this one.
 */
package com.here.app.wego.auto.feature.route.screen

import android.text.SpannableString
import android.text.TextUtils
import android.view.View.LAYOUT_DIRECTION_RTL

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.CarSpan
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ForegroundCarColorSpan
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.BuildConfig
import com.here.app.wego.R
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.DateTimeUtils
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.common.toForegroundColor
import com.here.app.wego.auto.common.viewToast
import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode
import com.here.app.wego.auto.feature.navigation.screen.NavigationScreen
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.data.Route
import com.here.app.wego.auto.feature.route.data.Traffic
import com.here.app.wego.auto.feature.route.data.TrafficSeverity
import com.here.app.wego.auto.feature.route.data.TripResult
import com.here.app.wego.auto.feature.route.data.toCarDistance
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.search.data.Place
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Displays a list of [Route]s to the given [Place].
 *
 * @param carContext an Android [CarContext]
 * @param analyticsPlugin an [AnalyticsPlugin]
 * @param place a place represented by a [Place]
 * @param routeRepository a [RouteRepository]
 * @param autoPlugin an [AutoPlugin]
 * @param preferencesRepository a [PreferencesRepository]
 * @param recentsRepository a [RecentsRepository]
 * @param autoGestureHandler an [AutoGestureHandler]
 * @param mapSettingsRepository a [MapSettingsRepository]
 * @param navigationManagerHandler a [NavigationManagerHandler]
 * @param gestureListener a [GestureListener]
 * @param transportMode optional transport mode, defaults to null
 */
class RoutePreviewScreen(
    carContext: CarContext,
    private val analyticsPlugin: AnalyticsPlugin,
    private val place: Place,
    private val routeRepository: RouteRepository,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    recentsRepository: RecentsRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
    private val transportMode: String? = null,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * Defines the state of the UI of the screen.
     */
    data class UiState(
        var specialCase: SpecialCase? = null,
        var initialization: Initialization = Initialization.Loading
    ) {

        /**
         * Loading until the route callback has stored a result; Success carries the trip result
         * whose routes fill the list, and nothing in this screen sets it back to Loading.
         */
        sealed class Initialization {

            data class Success(val tripResult: TripResult) : Initialization()
            object Loading : Initialization()
        }

        /**
         * Defines special cases that can occur.
         */
        sealed class SpecialCase {

            /**
             * Happens if the preferences are violated, see [PreferencesRepository].
             */
            object PreferencesViolated : SpecialCase()

            /**
             * Happens if the roads are blocked, see [PreferencesRepository].
             */
            object RoadsBlocked : SpecialCase()

            /**
             * Happens if the routes returned from [RouteRepository] are empty.
             */
            object NoResults : SpecialCase()
        }
    }

    /**
     * Mutable state shared by the route callback, which writes it, and onGetTemplate, which reads
     * it whenever the host asks for a template.
     */
    private val uiState = UiState()
    /**
     * Set once the Continue action is clicked; from then on onInvalidate no longer redraws the
     * route preview on the map.
     */
    private var isNavigating = false

    /**
     * Index into tripResult.routes of the highlighted route. Rows are added in route order, so the
     * list index, the map preview id and the route handed to navigation all use this one value. It
     * starts at 0, the first route.
     */
    private var selectRouteIndex = 0
    /**
     * Becomes true only when the list reports a first visible item past index 0, meaning it was
     * scrolled; it is passed to the stickiness handler together with the selected index.
     */
    private var isRouteListInteracted = false

    /**
     * Guards the one-time pause and map preview that precede the first Success template.
     */
    private var isInitialRouteDisplay = true

    /**
     * Runs at construction. The route request answers asynchronously, so the screen first renders
     * the loading template until updateUiStateBasedOnTripResult stores a result.
     */
    init {
        recentsRepository.updateLatestRecent(place)
        // A null trip result is replaced by TripResult.empty(), so the following checks always
        // receive a non-null object.
        routeRepository.calculateRoute(place.coordinates, transportMode) { tripResult ->
            updateUiStateBasedOnTripResult(tripResult ?: TripResult.empty())
        }

        // Registered with this screen as lifecycle owner, so the callback is tied to the screen's
        // lifecycle.
        carContext.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Ends the repository's route preview before the screen is popped from the
                    // stack.
                    routeRepository.exitRoutePreview(false)
                    screenManager.pop()
                }
            }
        )
    }

    /**
     * @see [androidx.car.app.model.Template]
     */
    @Synchronized
    override fun onGetTemplate(): RoutePreviewNavigationTemplate {

        // The template depends only on uiState.initialization; the special case does not change
        // it, since it is handled by a toast or by leaving the screen.
        return when (val initialization = uiState.initialization) {
            is UiState.Initialization.Loading -> {
                buildLoadingTemplate()
            }

            is UiState.Initialization.Success -> {
                // The flag is cleared before waiting, so only the first Success render pauses;
                // later invalidations build the template straight away.
                if (isInitialRouteDisplay) {
                    isInitialRouteDisplay = false
                    // Short pause before the first route preview is shown on the map
                    runBlocking {
                        // runBlocking holds the thread that asked for the template, together with
                        // the monitor taken by @Synchronized, for 700 ms before the route is drawn
                        // and the template returned.
                        delay(700)
                        // Draws the route at selectRouteIndex, which is 0 unless a row was already
                        // selected, before the list appears.
                        routeRepository.displayRoutePreviewForRouteId(selectRouteIndex)
                        buildInitializedTemplate(initialization.tripResult)
                    }
                } else {
                    buildInitializedTemplate(initialization.tripResult)
                }
            }
        }
    }

    /**
     * @see [DefaultLifecycleObserver]
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Logged once per screen creation, before any route result arrives.
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.ROUTE_REQUESTED)
    }

    /**
     * @see [Screen]
     */
    override fun onInvalidate() {
        // Redraws the selected route on every invalidation, except after Continue was pressed or
        // while the gesture handler's camera mode is USER.
        if (!isNavigating && autoGestureHandler.cameraMode != GuidanceCameraMode.USER) {
            routeRepository.displayRoutePreviewForRouteId(selectRouteIndex)
        }
        super.onInvalidate()
    }

    /**
     * Builds the result template: the route list, the Continue action bound to this trip result,
     * and the same header as the loading template.
     */
    private fun buildInitializedTemplate(tripResult: TripResult): RoutePreviewNavigationTemplate {
        return RoutePreviewNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setItemList(buildItemListFromTripResult(tripResult))
            .setNavigateAction(buildNavigateAction(tripResult))
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.route_title))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .build()
    }

    /**
     * The list opens with selectRouteIndex highlighted, so a rebuilt template keeps the current
     * choice.
     */
    private fun buildItemListFromTripResult(tripResult: TripResult): ItemList {
        val itemListBuilder = ItemList.Builder()
            .setOnSelectedListener { onRouteSelected(it) }
            .setSelectedIndex(selectRouteIndex)
            .setOnItemsVisibilityChangedListener { startIndex, _ ->
                // list scrolled from default position
                if (startIndex > 0) isRouteListInteracted = true
            }

        // An empty route list gives an empty ItemList; that case is also flagged as NoResults,
        // which leaves the screen.
        for (route in tripResult.routes) {
            itemListBuilder.addItem(buildRowFromRoute(route, tripResult.transportMode))
        }
        return itemListBuilder.build()
    }

    /**
     * Shown while the route request is pending: a header with back action and a loading indicator,
     * but no list or navigate action.
     */
    private fun buildLoadingTemplate(): RoutePreviewNavigationTemplate {
        return RoutePreviewNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.route_title))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .setLoading(true)
            .build()
    }

    private fun buildNavigateAction(tripResult: TripResult): Action {
        return Action.Builder()
            .setTitle(carContext.getString(R.string.route_button_continue))
            .setDebounceOnClickListener {
                // Set before the asynchronous audio-mode lookup, so invalidations that happen
                // meanwhile already stop redrawing the preview.
                isNavigating = true
                // Navigation starts only once the audio mode is returned. The route handed over is
                // the one at selectRouteIndex at that moment, and the stickiness handler gets the
                // same index and the scroll flag.
                preferencesRepository.getAudioMode { audioMode ->
                    screenManager.push(
                        NavigationScreen(
                            carContext,
                            autoPlugin,
                            analyticsPlugin,
                            routeRepository,
                            place,
                            tripResult.routes[selectRouteIndex],
                            audioMode,
                            preferencesRepository,
                            autoGestureHandler,
                            mapSettingsRepository,
                            navigationManagerHandler,
                            this,
                            RouteStickinessHandler(selectRouteIndex, isRouteListInteracted).routeStickiness,
                        )
                    )
                    // Removes this preview screen after the navigation screen is pushed, so it is
                    // no longer on the stack beneath navigation.
                    screenManager.remove(this)
                }
            }.build()
    }

    /**
     * Assembles one row from a title line and a text line whose contents depend on whether traffic
     * is shown. Example: without traffic and with the icon flag off, the title is a single
     * duration span and the text a single distance span.
     */
    private fun buildRowFromRoute(
        route: Route,
        transportMode: String? = this.transportMode
    ): Row {
        val distanceSpan = DistanceSpan.create(route.distance.toCarDistance())
        // Duration is rounded to whole minutes before it becomes a span; the traffic line does the
        // same with trafficDuration.
        val durationSpan = DurationSpan.create(DateTimeUtils.roundToFullMin(route.duration).toLong())

        // A build flag decides whether the transport icon appears; when it is off, the null span
        // selects the icon-free string layouts.
        val transportModeSpan = if (BuildConfig.TRANSPORTATION_MODE_ICON_ENABLED) {
            buildTransportModeSpan(transportMode)
        } else {
            null
        }

        val firstLineWithTraffic: SpannableString
        val secondLineWithTraffic: SpannableString

        if (shouldTrafficBeDisplayed(route.traffic)) {
            firstLineWithTraffic = getFirstLineWithTraffic(durationSpan, distanceSpan, transportModeSpan)
            // The non-null assertion holds because shouldTrafficBeDisplayed has just returned
            // true, which requires traffic to be non-null.
            secondLineWithTraffic = getSecondLineWithTraffic(route.traffic!!)
        } else {
            firstLineWithTraffic = getFirstLineWithoutTraffic(durationSpan, transportModeSpan)
            secondLineWithTraffic = getSecondLineWithoutTraffic(distanceSpan)
        }

        return Row.Builder()
            .setTitle(firstLineWithTraffic)
            .addText(secondLineWithTraffic)
            .build()
    }

    /**
     * Resolves the icon for the given mode, which may be null, and wraps it in a span centered on
     * the text line.
     */
    private fun buildTransportModeSpan(transportMode: String?): CarSpan {
        val transportModeDrawable =
            CarResourceManager.getTransportModeIcon(carContext, transportMode)
        return CarIconSpan.create(transportModeDrawable, CarIconSpan.ALIGN_CENTER)
    }

    /**
     * Pushes the not-found screen and then finishes this one, so this screen is no longer on the
     * stack beneath it.
     */
    private fun exitToRouteNotFoundScreen() {
        screenManager.push(RouteNotFoundScreen(carContext))
        finish()
    }

    /**
     * Each space in the string is a placeholder that one span covers, and the middle dot separates
     * duration from distance. Left to right with icon, seven characters: icon at 0, duration at 2,
     * dot at 4, distance at 6. Right to left the spans take the reverse character order: distance
     * at 0, dot at 2, duration at 4, icon at 6.
     */
    private fun getFirstLineWithTraffic(
        durationSpan: DurationSpan,
        distanceSpan: DistanceSpan,
        transportModeSpan: CarSpan?
    ): SpannableString {
        // The direction comes from the default locale and is read again for every row.
        val layoutDir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        val isRTL = layoutDir == LAYOUT_DIRECTION_RTL
        return if (transportModeSpan != null) {
            if (isRTL) {
                SpannableString("  \u00b7    ").apply {
                    setSpan(distanceSpan, 0, 1, 0)
                    setSpan(durationSpan, 4, 5, 0)
                    setSpan(transportModeSpan, 6, 7, 0)
                }
            } else {
                SpannableString("    \u00b7  ").apply {
                    setSpan(transportModeSpan, 0, 1, 0)
                    setSpan(durationSpan, 2, 3, 0)
                    setSpan(distanceSpan, 6, 7, 0)
                }
            }
        } else {
            if (isRTL) {
                // Without the icon both directions use the same five-character string and only
                // swap which end holds duration and which holds distance.
                SpannableString("  \u00b7  ").apply {
                    setSpan(distanceSpan, 0, 1, 0)
                    setSpan(durationSpan, 4, 5, 0)
                }
            } else {
                SpannableString("  \u00b7  ").apply {
                    setSpan(durationSpan, 0, 1, 0)
                    setSpan(distanceSpan, 4, 5, 0)
                }
            }
        }
    }

    /**
     * Title when traffic is not shown: the duration alone, or the duration and the icon separated
     * by the space at index 1, with the icon first in character order for left to right.
     */
    private fun getFirstLineWithoutTraffic(
        durationSpan: DurationSpan,
        transportModeSpan: CarSpan?
    ): SpannableString {
        val layoutDir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        val isRTL = layoutDir == LAYOUT_DIRECTION_RTL
        return if (transportModeSpan != null) {
            if (isRTL) {
                SpannableString("   ").apply {
                    setSpan(durationSpan, 0, 1, 0)
                    setSpan(transportModeSpan, 2, 3, 0)
                }
            } else {
                SpannableString("   ").apply {
                    setSpan(transportModeSpan, 0, 1, 0)
                    setSpan(durationSpan, 2, 3, 0)
                }
            }
        } else {
            SpannableString(" ").apply {
                setSpan(durationSpan, 0, 1, 0)
            }
        }
    }

    /**
     * Builds the traffic line from a localized string whose '*' marks where the traffic duration
     * span goes, so that string must contain the character. The whole line, not just the duration,
     * takes the color derived from the traffic severity.
     */
    private fun getSecondLineWithTraffic(traffic: Traffic): SpannableString {
        val secondLineWithTraffic =
            SpannableString(carContext.getString(R.string.route_traffictime))
        val trafficDurationSpan = DurationSpan.create(DateTimeUtils.roundToFullMin(traffic.trafficDuration).toLong())
        val durationIndex = secondLineWithTraffic.indexOf('*')
        val trafficSeverityColorSpan =
            ForegroundCarColorSpan.create(traffic.trafficSeverity.toForegroundColor())

        secondLineWithTraffic.setSpan(trafficDurationSpan, durationIndex, durationIndex + 1, 0)
        secondLineWithTraffic.setSpan(
            trafficSeverityColorSpan,
            0,
            secondLineWithTraffic.length,
            0
        )
        return secondLineWithTraffic
    }

    /**
     * Second line when traffic is not shown: the distance alone, which otherwise sits in the
     * title.
     */
    private fun getSecondLineWithoutTraffic(distanceSpan: DistanceSpan): SpannableString {
        return SpannableString(" ").apply {
            setSpan(distanceSpan, 0, 1, 0)
        }
    }

    /**
     * Called by the list on selection. It updates the map at once but does not invalidate, so the
     * new index reaches the list the next time a template is built.
     */
    private fun onRouteSelected(index: Int) {
        selectRouteIndex = index
        routeRepository.displayRoutePreviewForRouteId(selectRouteIndex)
    }

    /**
     * Traffic is shown only when data exists and its severity is other than NONE.
     */
    private fun shouldTrafficBeDisplayed(traffic: Traffic?) =
        traffic != null && traffic.trafficSeverity != TrafficSeverity.NONE

    /**
     * Swaps the loading state for Success and asks the host for a new template.
     */
    private fun updateInitialization(tripResult: TripResult) {
        uiState.initialization = UiState.Initialization.Success(tripResult)
        invalidate()
    }

    /**
     * Priority: blocked roads win over violated preferences, which win over an empty result.
     * Example: both flags true with three routes gives RoadsBlocked; both false with zero routes
     * gives NoResults.
     */
    private fun updateSpecialCase(
        tripResult: TripResult,
        preferencesViolated: Boolean,
        roadsBlocked: Boolean
    ) {
        uiState.specialCase = when {
            roadsBlocked -> UiState.SpecialCase.RoadsBlocked
            preferencesViolated -> UiState.SpecialCase.PreferencesViolated
            tripResult.routes.isEmpty() -> UiState.SpecialCase.NoResults
            else -> null
        }
    }

    /**
     * The two warnings only show a toast and keep the screen; NoResults leaves for the not-found
     * screen.
     */
    private fun updateUiBasedOnSpecialCase() {
        when (uiState.specialCase) {
            is UiState.SpecialCase.PreferencesViolated ->
                carContext.viewToast(R.string.route_preferencesviolated)

            is UiState.SpecialCase.RoadsBlocked ->
                carContext.viewToast(R.string.route_routeblocked)

            is UiState.SpecialCase.NoResults ->
                exitToRouteNotFoundScreen()

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Entry point of the route callback. The preferences check answers asynchronously, and the
     * steps inside run in fixed order: special case, its UI effect, then the Success state and
     * invalidation.
     */
    private fun updateUiStateBasedOnTripResult(tripResult: TripResult) {
        preferencesRepository.areActiveRoutesPreferencesViolatedAndBlocked(tripResult) {
            updateSpecialCase(
                tripResult,
                it.isPreferencesViolated,
                it.isRoadsBlocked
            )
            updateUiBasedOnSpecialCase()
            updateInitialization(tripResult)
        }
    }
}
