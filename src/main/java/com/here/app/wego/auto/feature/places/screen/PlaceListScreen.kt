/*
 * Shows search results for searchQuery as a place list over the map. On creation it runs one
 * search, an intent search or a discover search depending on fromIntent. The callback stores the
 * results in uiState, reacts to special cases and invalidates. onGetTemplate shows a loading list
 * until results arrive, then one row per result. No results toasts and finishes the screen, a
 * single result pushes the route preview straight away, and tapping a row pushes the same preview.
 */
package com.here.app.wego.auto.feature.places.screen

import android.text.SpannableString

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.R
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.common.viewToast
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.data.toCarDistance
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.search.repository.SearchRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

@Suppress("LongParameterList")
class PlaceListScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val searchQuery: String,
    searchRepository: SearchRepository,
    private val recentsRepository: RecentsRepository,
    private val routeRepository: RouteRepository,
    private val preferencesRepository: PreferencesRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
    fromIntent: Boolean = false,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * Mutable holder read by onGetTemplate. specialCase stays null when there are two or more
     * results.
     */
    data class UiState(
        var specialCase: SpecialCase? = null,
        var initialization: Initialization = Initialization.Loading,
    ) {
        sealed class SpecialCase {
            object NoResults : SpecialCase()
            data class OnlyOneResult(val placeResult: PlaceResult) : SpecialCase()
        }

        sealed class Initialization {
            object Loading : Initialization()
            data class Success(val placeResults: List<PlaceResult>) : Initialization()
        }
    }

    private val uiState = UiState()

    /**
     * Both branches record the query as the latest recent only when it found something, even if
     * the screen was destroyed meanwhile. Marker and UI work is skipped once the screen is
     * destroyed.
     */
    init {
        if (fromIntent) {
            searchRepository.intentSearch(
                query = searchQuery,
                callback = { placeResults ->
                    if (placeResults.isNotEmpty()) {
                        recentsRepository.updateLatestRecent(searchQuery)
                    }
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@intentSearch
                    autoPlugin.displayMarkersOnMap()
                    updateUiStateBasedOnPlaceResults(placeResults)
                },
            )
        } else {
            searchRepository.discoverSearch(
                query = searchQuery,
                callback = { placeResults ->
                    if (placeResults.isNotEmpty()) {
                        recentsRepository.updateLatestRecent(searchQuery)
                    }
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@discoverSearch
                    autoPlugin.displayMarkersOnMap()
                    updateUiStateBasedOnPlaceResults(placeResults)
                },
            )
        }
    }

    /**
     * Clears the active search results and the markers shown for them.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        autoPlugin.resetActiveSearchResults()
        autoPlugin.removeMapDecorations()
    }

    /**
     * Shows the markers again on each resume and redraws when the marker theme changes, so
     * category icons match the theme.
     */
    override fun onResume(owner: LifecycleOwner) {
        autoPlugin.displayMarkersOnMap()
        autoPlugin.setMarkerThemeChangeListener { invalidate() }
    }

    override fun onGetTemplate(): PlaceListNavigationTemplate =
        when (val state = uiState.initialization) {
            is UiState.Initialization.Loading -> buildLoadingTemplate()
            is UiState.Initialization.Success -> buildInitializedTemplate(state.placeResults)
        }

    /**
     * The icon resource depends on the category and the current marker theme; when the manager
     * instance is null, a null theme is passed.
     */
    private fun buildCategoryIcon(categoryIconId: String?): CarIcon {
        return carContext.getCarIcon(
            CarResourceManager.getCategoryIconResourceId(
                carContext,
                categoryIconId,
                WeGoFlutterManager.instance?.markerTheme,
            ),
        )
    }

    private fun buildInitializedTemplate(placeResults: List<PlaceResult>): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(searchQuery)
                    .setStartHeaderAction(Action.BACK)
                    .build(),
            )
            .setItemList(convertSearchListToItemList(placeResults))
            .setLoading(false).build()
    }

    private fun buildLoadingTemplate(): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(searchQuery)
                    .setStartHeaderAction(Action.BACK)
                    .build(),
            )
            .setLoading(true)
            .build()
    }

    /**
     * With a distance, the text is "  - " plus the address, and the DistanceSpan covers its first
     * character. The host therefore shows the distance in place of that space, followed by " -
     * address". Without a distance, the row has only its title and icon.
     */
    private fun buildSingleItem(placeResult: PlaceResult): Item {
        val rowBuilder = Row.Builder()
            .setTitle(placeResult.place.name)
            .setImage(buildCategoryIcon(placeResult.place.categoryIconId))
            .setDebounceOnClickListener { navigateToRoutePreviewScreen(placeResult) }
        val distance = placeResult.distance
        if (distance != null) {
            val distText = SpannableString("  - " + placeResult.place.address)
            val distSpan = DistanceSpan.create(distance.toCarDistance())
            distText.setSpan(distSpan, 0, 1, 0)
            rowBuilder.addText(distText)
        }
        return rowBuilder.build()
    }

    private fun convertSearchListToItemList(placeResults: List<PlaceResult>): ItemList {
        val list = ItemList.Builder()
        placeResults.forEach { item ->
            list.addItem(buildSingleItem(item))
        }
        return list.build()
    }

    /**
     * Toasts, then pops this screen.
     */
    private fun exitWithNoResults() {
        carContext.viewToast(R.string.searchscreen_message_noresults)
        finish()
    }

    private fun navigateToRoutePreviewScreen(placeResult: PlaceResult) {
        screenManager.push(
            RoutePreviewScreen(
                carContext = carContext,
                analyticsPlugin = analyticsPlugin,
                place = placeResult.place,
                routeRepository = routeRepository,
                autoPlugin = autoPlugin,
                preferencesRepository = preferencesRepository,
                recentsRepository = recentsRepository,
                gestureListener = gestureListener,
                mapSettingsRepository = mapSettingsRepository,
                autoGestureHandler = autoGestureHandler,
                navigationManagerHandler = navigationManagerHandler,
            ),
        )
    }

    /**
     * NoResults leaves the screen. OnlyOneResult pushes the route preview on top, leaving this
     * list underneath for back navigation.
     */
    private fun updateUiBasedOnSpecialCase() {
        when (val searchCase = uiState.specialCase) {
            is UiState.SpecialCase.NoResults -> {
                exitWithNoResults()
            }
            is UiState.SpecialCase.OnlyOneResult -> {
                navigateToRoutePreviewScreen(searchCase.placeResult)
            }
            else -> { }
        }
    }

    /**
     * Example: an empty list sets NoResults, one result sets OnlyOneResult, and three results
     * leave specialCase unchanged. Initialization becomes Success in every case, so the template
     * after invalidate is a list, possibly an empty one.
     */
    private fun updateUiStateBasedOnPlaceResults(placeResults: List<PlaceResult>) {
        if (placeResults.isEmpty()) {
            uiState.specialCase = UiState.SpecialCase.NoResults
        } else if (placeResults.size == 1) {
            uiState.specialCase = UiState.SpecialCase.OnlyOneResult(placeResults.first())
        }
        uiState.initialization = UiState.Initialization.Success(placeResults)
        updateUiBasedOnSpecialCase()
        invalidate()
    }
}
