/*
 * Routes a search event from the car search screen to the next screen on the Android for Cars
 * screen stack. handleSearchResult is the only public entry point. Free-text queries, category or
 * chain suggestions, and category or free-text recents push a PlaceListScreen keyed by a text
 * query. Place suggestions and place recents first look the place up by id through
 * SearchRepository, then push a RoutePreviewScreen once the lookup reports back. The constructor
 * holds the shared repositories, plugins and gesture handlers and passes the same instances to
 * whichever screen it creates.
 */
package com.here.app.wego.auto.feature.search.screen

import android.util.Log

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager

import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.feature.places.screen.PlaceListScreen
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.search.data.Suggestion
import com.here.app.wego.auto.feature.search.data.SuggestionType
import com.here.app.wego.auto.feature.search.repository.SearchRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

class SearchScreenNavigator(
    private val carContext: CarContext,
    private val screenManager: ScreenManager,
    private val analyticsPlugin: AnalyticsPlugin,
    private val recentsRepository: RecentsRepository,
    private val searchRepository: SearchRepository,
    private val routeRepository: RouteRepository,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
) {
    /**
     * Pushes a place list that runs its own search for the given text, so one path serves typed
     * queries, category names and chain titles alike.
     */
    private fun handlePlaceListRedirection(title: String) {
        screenManager.push(
            PlaceListScreen(
                carContext = carContext,
                autoPlugin = autoPlugin,
                analyticsPlugin = analyticsPlugin,
                searchQuery = title,
                searchRepository = searchRepository,
                recentsRepository = recentsRepository,
                routeRepository = routeRepository,
                preferencesRepository = preferencesRepository,
                gestureListener = gestureListener,
                mapSettingsRepository = mapSettingsRepository,
                autoGestureHandler = autoGestureHandler,
                navigationManagerHandler = navigationManagerHandler,
            )
        )
    }

    /**
     * Each result type reads a different nullable field of the recent entry, and that field must
     * be non-null for its type or the !! throws a NullPointerException; for example, a CATEGORY
     * entry whose category is null crashes here instead of opening a list.
     */
    private fun handleRecentsSearchTypeRedirection(recentSearch: RecentSearch) {
        when (recentSearch.resultType) {
            RecentSearch.ResultType.FREE_TEXT -> {
                handlePlaceListRedirection(recentSearch.searchPhrase!!)
            }

            RecentSearch.ResultType.CATEGORY -> {
                handlePlaceListRedirection(recentSearch.category!!.name)
            }

            RecentSearch.ResultType.PLACE -> {
                handleRoutePreviewRedirection(recentSearch.recentPlace!!.placeId)
            }

            // An ERROR entry is only logged and no screen is pushed, so the user stays on the
            // current screen.
            RecentSearch.ResultType.ERROR -> {
                Log.e(TAG, "handleRecentsSearchTypeRedirection: Error!")
            }
        }
    }

    /**
     * Nothing is pushed here directly; navigateToRoutePreviewScreen runs only when
     * SearchRepository invokes the callback with the resolved place.
     */
    private fun handleRoutePreviewRedirection(placeId: String) {
        searchRepository.searchPlaceById(placeId, ::navigateToRoutePreviewScreen)
    }

    /**
     * Keeps only the place from the lookup result and hands the shared dependencies on to the
     * preview screen.
     */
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
            )
        )
    }

    private fun handleSuggestionSearchResultRedirection(suggestion: Suggestion) {
        when (suggestion.suggestionType) {
            // Categories and chains both open a place list searched by the suggestion's title, not
            // by an id.
            SuggestionType.CATEGORY, SuggestionType.CHAIN -> {
                handlePlaceListRedirection(suggestion.title)
            }

            SuggestionType.PLACE -> {
                handleRoutePreviewRedirection(suggestion.place.placeId)
            }
        }
    }

    /**
     * Dispatches on the event subtype, and every branch ends either by pushing a place list at
     * once or by starting a lookup by place id.
     */
    fun handleSearchResult(searchResult: SearchEvent) {
        when (searchResult) {
            is SearchEvent.StringSearchType -> {
                handlePlaceListRedirection(searchResult.query)
            }

            is SearchEvent.SuggestionSearchType -> {
                handleSuggestionSearchResultRedirection(searchResult.suggestion)
            }

            is SearchEvent.RecentsSearchType -> {
                handleRecentsSearchTypeRedirection(searchResult.recentSearch)
            }
        }
    }

    private companion object {
        private const val TAG = "SearchScreenNavigator"
    }
}
