/*
 * Shows one collection's saved places and routes as a car-screen list, and opens a route preview
 * when a row is tapped. On construction it asks the collections repository for the collection's
 * entries, passing a limit obtained from the host's ConstraintManager. The callback stores them as
 * the Success state, shows markers and calls invalidate, so the host asks onGetTemplate again.
 * onGetTemplate picks a loading template or a filled list from uiState. Lifecycle hooks redraw
 * markers and watch the marker theme on resume, and clear search results and map decorations on
 * destroy.
 */
package com.here.app.wego.auto.feature.collections.screen

import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.feature.collections.data.CollectionsItem
import com.here.app.wego.auto.feature.collections.repository.CollectionsRepository
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.data.toCarDistance
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.search.data.ResultItem
import com.here.app.wego.auto.feature.search.data.ResultType
import com.here.app.wego.auto.feature.search.data.RouteResult
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

class CollectionPlaceListScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val collectionItem: CollectionsItem,
    collectionsRepository: CollectionsRepository,
    private val recentsRepository: RecentsRepository,
    private val routeRepository: RouteRepository,
    private val preferencesRepository: PreferencesRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * Only two states: Loading until the repository callback runs, then Success holding the
     * entries in the order the repository gave them.
     */
    sealed class UiState {
        data object Loading : UiState()
        data class Success(val placeResults: List<ResultItem>) : UiState()
    }

    /**
     * Starts as Loading, so any onGetTemplate call before the callback arrives yields a spinner
     * with just the header.
     */
    private var uiState: UiState = UiState.Loading

    init {
        val contentLimit = carContext.getCarService(ConstraintManager::class.java)
            .getContentLimit(2)
        // The callback may run after construction; each call replaces uiState and redraws the
        // screen.
        collectionsRepository.getCollectionPlaces(collectionItem.collectionId, contentLimit, true) { result ->
            updateUiStateBasedOnPlaceResults(result)
        }
    }

    private fun buildCategoryIcon(categoryIconId: String?): CarIcon {
        // markerTheme is null when WeGoFlutterManager has no instance, and that null is handed on
        // to the icon lookup as is.
        val markerTheme = WeGoFlutterManager.instance?.markerTheme
        return carContext.getCarIcon(
            CarResourceManager.getCategoryIconResourceId(carContext, categoryIconId, markerTheme)
        )
    }

    /**
     * The header is built the same way as in the loading template, so the title and back action
     * stay put when the list replaces the spinner.
     */
    private fun buildInitializedTemplate(resultItems: List<ResultItem>): PlaceListNavigationTemplate {
        val header = Header.Builder()
            .setTitle(collectionItem.title)
            .setStartHeaderAction(Action.BACK)
            .build()

        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(header)
            .setItemList(convertSearchListToItemList(resultItems))
            .setLoading(false)
            .build()
    }

    private fun buildLoadingTemplate(): PlaceListNavigationTemplate {
        val header = Header.Builder()
            .setTitle(collectionItem.title)
            .setStartHeaderAction(Action.BACK)
            .build()

        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(header)
            .setLoading(true)
            .build()
    }

    private fun buildSinglePlaceItem(item: PlaceResult): Item {
        // A user-set alias wins over the place's own name.
        val title = item.place.aliasPlace ?: item.place.name
        return Row.Builder()
            .setTitle(title)
            .setImage(buildCategoryIcon(item.place.categoryIconId))
            .setDebounceOnClickListener {
                navigateToRoutePreviewScreen(item)
            }
            .apply {
                // The distance text is added only when a distance is known; otherwise the row has
                // just a title and an icon.
                if (item.distance != null) {
                    // The two leading spaces give DistanceSpan a character to cover: the span over
                    // index 0 to 1 shows the formatted distance in place of the first space,
                    // followed by " - " and the address.
                    val spannable = SpannableString("  - ${item.place.address}")
                    spannable.setSpan(
                        DistanceSpan.create(
                            item.distance.toCarDistance()
                        ),
                        0, 1, 0
                    )
                    addText(spannable)
                }
            }
            .build()
    }

    private fun buildSingleRouteItem(item: RouteResult): Item {
        // Missing route data gives an empty title rather than skipping the row.
        val title = item.routeData?.destinationTitle ?: ""
        return Row.Builder()
            .setTitle(title)
            .setImage(buildTransportModeIcon(item.route?.transportModes))
            .setDebounceOnClickListener {
                navigateToRoutePreviewScreen(item)
            }
            .apply {
                // The origin title is the first text line, or an empty line when route data is
                // missing.
                val originTitle = item.routeData?.originTitle ?: ""
                addText(SpannableString(originTitle))

                // A null or blank stop count yields a single space, which still gives the span one
                // character to cover, so only the distance shows; a count of "2" yields "  - 2".
                val travelDetails = item.routeData?.stopsCount
                    ?.ifBlank { null }
                    ?.let { "  - $it" } ?: " "

                val spannable = SpannableString(travelDetails)
                spannable.setSpan(
                    DistanceSpan.create(
                        item.routeData?.distance?.toCarDistance() ?: Distance.create(0.0, Distance.UNIT_METERS)
                    ),
                    0, 1, 0
                )
                addText(spannable)
            }
            .build()
    }

    private fun buildTransportModeIcon(mode: String?): CarIcon {
        return carContext.getCarIcon(
            CarResourceManager.getTransportModeIconResourceId(carContext, mode)
        )
    }

    /**
     * Relies on type() matching the subclass: ROUTE items are cast to RouteResult and every other
     * type to PlaceResult, so a mismatch throws ClassCastException.
     */
    private fun convertSearchListToItemList(resultItems: List<ResultItem>): ItemList {
        val itemListBuilder = ItemList.Builder()
        resultItems.forEach { resultItem ->
            when (resultItem.type()) {
                ResultType.ROUTE -> itemListBuilder.addItem(buildSingleRouteItem(resultItem as RouteResult))
                else -> itemListBuilder.addItem(buildSinglePlaceItem(resultItem as PlaceResult))
            }
        }
        return itemListBuilder.build()
    }

    private fun navigateToRoutePreviewScreen(item: PlaceResult) {
        // The place is passed straight through, with no transport modes argument.
        screenManager.push(
            RoutePreviewScreen(
                carContext,
                analyticsPlugin,
                item.place,
                routeRepository,
                autoPlugin,
                preferencesRepository,
                recentsRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler
            )
        )
    }

    private fun navigateToRoutePreviewScreen(item: RouteResult) {
        // A route with no destination makes the tap do nothing.
        val destination = item.routePlaces?.destination ?: return
        // The saved route's transport modes are forwarded with the destination; they may be null.
        val travelModes = item.route?.transportModes
        screenManager.push(
            RoutePreviewScreen(
                carContext,
                analyticsPlugin,
                destination,
                routeRepository,
                autoPlugin,
                preferencesRepository,
                recentsRepository,
                gestureListener,
                mapSettingsRepository,
                autoGestureHandler,
                navigationManagerHandler,
                travelModes
            )
        )
    }

    private fun updateUiStateBasedOnPlaceResults(placeResults: List<ResultItem>) {
        uiState = UiState.Success(placeResults)
        // Markers are shown before invalidate, so the map and the list update together.
        autoPlugin.displayMarkersOnMap()
        // invalidate makes the host call onGetTemplate, which now reads the Success state.
        invalidate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Leaving the screen clears the shown results and map decorations set up for this list.
        autoPlugin.resetActiveSearchResults()
        autoPlugin.removeMapDecorations()
    }

    override fun onResume(owner: LifecycleOwner) {
        autoPlugin.displayMarkersOnMap()
        // The listener re-invalidates so that category icons, which read the current marker theme,
        // are rebuilt after a theme change; it is set again on every resume.
        autoPlugin.setMarkerThemeChangeListener { invalidate() }
    }

    override fun onGetTemplate(): PlaceListNavigationTemplate {
        // Copying uiState into a local val lets the Success branch smart-cast, which a mutable
        // property does not allow.
        return when (val state = uiState) {
            is UiState.Loading -> buildLoadingTemplate()
            is UiState.Success -> buildInitializedTemplate(state.placeResults)
        }
    }
}
