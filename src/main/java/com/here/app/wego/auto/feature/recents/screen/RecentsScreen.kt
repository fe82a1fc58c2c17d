/*
 * Shows recent places, categories and free-text searches as a car list template. The screen starts
 * in Loading and asks the repository for recents during construction. Each callback result moves
 * it to Success and invalidates the screen, so onGetTemplate rebuilds the list. Every recent
 * becomes one row chosen by its result type. A place row looks up the place by id and pushes
 * RoutePreviewScreen. Category and free-text rows push PlaceListScreen with their text as the
 * query. On resume the map recenters, and a marker theme change redraws the rows, because place
 * icons depend on that theme.
 */
package com.here.app.wego.auto.feature.recents.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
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
import com.here.app.wego.auto.feature.places.screen.PlaceListScreen
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.data.RecentPlace
import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.recents.data.RecentSearch.ResultType
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.search.repository.SearchRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * This screen displays the recently used locations, searches and categories to search
 * for places and initiating routing
 */
class RecentsScreen(
    carContext: CarContext,
    private val analyticsPlugin: AnalyticsPlugin,
    private val routeRepository: RouteRepository,
    private val searchRepository: SearchRepository,
    private val recentsRepository: RecentsRepository,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * With a repository that answers synchronously from a cache, this is already Success before
     * the first template is requested.
     */
    private var uiState: UiState = Loading

    init {
        // The callback may arrive more than once, and each call replaces the shown list with the
        // newer one.
        recentsRepository.fetchRecents(::updateUiStateBasedOnRecentSearches)
    }

    /**
     * The icon resource depends on both the category id and the current marker theme, and the
     * theme is passed as null when no manager instance exists.
     */
    private fun buildCategoryIcon(categoryIconId: String?) = carContext.getCarIcon(
        CarResourceManager.getCategoryIconResourceId(
            carContext,
            categoryIconId,
            WeGoFlutterManager.instance?.markerTheme,
        )
    )

    /**
     * Tapping runs a text search for the category's name, not a lookup by category id.
     */
    private fun buildCategoryItem(categoryName: String): Item {
        return Row.Builder()
            .setTitle(categoryName)
            .setImage(carContext.getCarIcon(R.drawable.ic_search_loupe))
            .setBrowsable(true)
            .setDebounceOnClickListener {
                searchPlacesByQuery(categoryName)
            }
            .build()
    }

    /**
     * The title is wrapped in quotes to mark it as typed text; for example, coffee is shown as
     * "coffee".
     */
    private fun buildFreeTextItem(freeTextRecentQuery: String) =
        Row.Builder()
            .setTitle("\"$freeTextRecentQuery\"")
            .setBrowsable(true)
            .setImage(carContext.getCarIcon(R.drawable.ic_search_loupe))
            .setDebounceOnClickListener {
                searchPlacesByQuery(freeTextRecentQuery)
            }
            .build()

    private fun buildInitializedTemplate(recentSearches: List<RecentSearch>): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.landingpage_button_recents))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .setItemList(convertRecentsListToItemList(recentSearches))
            .setLoading(false)
            .build()
    }

    /**
     * Uses the same header as the loaded template but sets no item list, because the template only
     * shows a spinner while loading.
     */
    private fun buildLoadingTemplate() =
        PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.landingpage_button_recents))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .setLoading(true)
            .build()

    /**
     * A tap resolves the place by id asynchronously and opens the route preview only once the
     * search callback delivers the full result.
     */
    private fun buildPlaceItem(recentPlace: RecentPlace) =
        Row.Builder()
            .setTitle(recentPlace.name)
            .setBrowsable(true)
            .setImage(buildCategoryIcon(recentPlace.categoryIconId))
            .addText(recentPlace.address)
            .setDebounceOnClickListener {
                searchRepository.searchPlaceById(recentPlace.placeId) {
                    navigateToRoutePreviewScreen(it)
                }
            }
            .build()

    /**
     * checkNotNull throws IllegalStateException when the field that matches the type is null.
     * ERROR entries reach this point only with a place, because of the filter in
     * convertRecentsListToItemList.
     */
    private fun buildSingleItem(recentSearch: RecentSearch): Item {
        return when (recentSearch.resultType) {
            ResultType.PLACE, ResultType.ERROR -> {
                buildPlaceItem(checkNotNull(recentSearch.recentPlace))
            }
            ResultType.CATEGORY -> {
                buildCategoryItem(checkNotNull(recentSearch.category).name)
            }
            ResultType.FREE_TEXT -> {
                buildFreeTextItem(checkNotNull(recentSearch.searchPhrase))
            }
        }
    }

    private fun convertRecentsListToItemList(recentsList: List<RecentSearch>) =
        ItemList.Builder()
            .setNoItemsMessage(carContext.getString(R.string.recents_noresults))
            .apply {
                // ERROR entries without a place are dropped. If nothing remains, the template
                // shows the no-results message.
                recentsList.filter {
                    it.resultType != ResultType.ERROR || it.recentPlace != null
                }.forEach { recentSearch ->
                    addItem(buildSingleItem(recentSearch))
                }
            }.build()

    /**
     * The preview is pushed on top of this screen, so going back returns to the recents list.
     */
    private fun navigateToRoutePreviewScreen(placeResult: PlaceResult) {
        val place = placeResult.place
        screenManager.push(
            RoutePreviewScreen(
                carContext,
                analyticsPlugin,
                place,
                routeRepository,
                autoPlugin,
                preferencesRepository,
                recentsRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
            ),
        )
    }

    private fun searchPlacesByQuery(query: String) {
        screenManager.push(
            PlaceListScreen(
                carContext,
                autoPlugin,
                analyticsPlugin,
                query,
                searchRepository,
                recentsRepository,
                routeRepository,
                preferencesRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
            ),
        )
    }

    /**
     * No comparison is made with the previous state, so every callback, even one with an identical
     * list, triggers a rebuild.
     */
    private fun updateUiStateBasedOnRecentSearches(recentSearches: List<RecentSearch>) {
        uiState = Success(recentSearches)
        invalidate()
    }

    override fun onGetTemplate(): Template {
        // Copying the property into a local val lets the compiler smart-cast it to Success.
        return when (val uiState = uiState) {
            is Loading -> buildLoadingTemplate()
            is Success -> {
                buildInitializedTemplate(uiState.recentSearches)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The map recenters on each resume, including when returning from the pushed screens.
        autoPlugin.centerOnCurrentLocation()
        // A theme change alters the category icons that buildCategoryIcon chooses, so the template
        // is rebuilt.
        autoPlugin.setMarkerThemeChangeListener {
            invalidate()
        }
    }

    /**
     * Being sealed lets the when in onGetTemplate cover every state without an else branch.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val recentSearches: List<RecentSearch>) : UiState()
    }
}

/**
 * These aliases let the file name the states without the RecentsScreen.UiState prefix.
 */
private typealias Loading = RecentsScreen.UiState.Loading

private typealias Success = RecentsScreen.UiState.Success
