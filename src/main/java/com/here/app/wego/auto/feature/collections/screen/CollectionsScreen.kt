package com.here.app.wego.auto.feature.collections.screen

import androidx.car.app.CarContext
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.LifecycleOwner

import com.here.app.wego.R
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.toDirectionalNumber
import com.here.app.wego.auto.feature.collections.data.CollectionsItem
import com.here.app.wego.auto.feature.collections.repository.CollectionsRepository
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class CollectionsScreen(
    carContext: CarContext,
    private val autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val collectionsRepository: CollectionsRepository,
    private val recentsRepository: RecentsRepository,
    private val routeRepository: RouteRepository,
    private val preferencesRepository: PreferencesRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler,
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    private var uiState: UiState = UiState.Loading

    /**
     * The host's place-list item limit. It is passed to the repository as the fetch limit and also
     * caps the count shown in each row.
     */
    private val placeItemsLimit = carContext.getCarService(ConstraintManager::class.java).getContentLimit(
        ConstraintManager.CONTENT_LIMIT_TYPE_PLACE_LIST)

    init {
        // Logged each time the screen is constructed, which happens once per push onto the screen
        // stack.
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.COLLECTIONS_TAPPED)
        // Until this callback runs, the screen shows the loading template. Each call replaces the
        // whole list and triggers a redraw.
        collectionsRepository.getCollections(placeItemsLimit) { collections ->
            updateUiStateBasedOnCollections(collections)
        }
    }

    override fun onGetTemplate(): PlaceListNavigationTemplate {
        // Copying uiState into a local val allows the smart cast to Success, because uiState is a
        // mutable property.
        return when (val currentState = uiState) {
            is UiState.Loading -> buildLoadingTemplate()
            is UiState.Success -> {
                // Blocks the calling thread for 700 ms on every render of the loaded state, not
                // only the first, and the template is returned only after the pause. Changing the
                // delay changes how long each refresh takes.
                runBlocking { delay(700) }
                return buildInitializedTemplate(currentState.collections)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, including the return from the place list screen, so the map
        // recenters each time.
        autoPlugin.centerOnCurrentLocation()
    }

    /**
     * builds the template for the collections list screen with the given list of collections.
     *
     * @param collections List of [CollectionsItem] to populate the collections list.
     * @return a [PlaceListNavigationTemplate] representing the collections list UI.
     */
    private fun buildInitializedTemplate(collections: List<CollectionsItem>): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate
            .Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.landingpage_button_collections))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .setItemList(convertCollectionsToItemList(collections))
            .setLoading(false)
            .build()
    }

    /**
     * builds the template for the collections list screen while data is being fetched from the repository.
     *
     * @return a [PlaceListNavigationTemplate] representing the loading state of the UI.
     */
    private fun buildLoadingTemplate(): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setHeader(
                Header.Builder()
                    .setTitle(carContext.getString(R.string.landingpage_button_collections))
                    .setStartHeaderAction(Action.BACK)
                    .build()
            )
            .setLoading(true)
            .build()
    }

    /**
     * converts a single [CollectionsItem] into a [Row] element.
     * The [Row] displays the title and the number of places in the collection.
     *
     * @param collectionsItem [CollectionsItem] to be converted.
     * @return a [Row] representing the collection.
     */
    private fun buildSingleItem(collectionsItem: CollectionsItem): Row {
        val infoTitle = carContext.getString(R.string.collections_placesinformations)
        // The displayed count never exceeds placeItemsLimit. With a limit of 6, a collection of
        // size 12 shows "6" and one of size 4 shows "4".
        val infoText = if (collectionsItem.size > placeItemsLimit) placeItemsLimit.toString().toDirectionalNumber(carContext) else collectionsItem.size.toString().toDirectionalNumber(carContext)
        // The title and count are joined with no separator, so any spacing must come from the
        // string resource.
        val text = "$infoTitle$infoText"
        val rowBuilder = Row.Builder()
            .setTitle(collectionsItem.title)
            .addText(text)
            .setBrowsable(true)
        val row = rowBuilder
            .setDebounceOnClickListener {
                openPlaceListScreen(collectionsItem)
            }.build()
        return row
    }

    /**
     * converts a list of [CollectionsItem] into an [ItemList] element.
     * Each item in the list is converted to a [Row] element.
     *
     * @param collections List of [CollectionsItem] to be converted.
     * @return an [ItemList] representing the list of collections.
     */
    private fun convertCollectionsToItemList(collections: List<CollectionsItem>): ItemList {
        val itemListBuilder = ItemList.Builder()
        // An empty collection list shows this message instead of rows.
        itemListBuilder.setNoItemsMessage(carContext.getString(R.string.recents_noresults))
        collections.forEach { item ->
            itemListBuilder.addItem(buildSingleItem(item))
        }
        return itemListBuilder.build()
    }

    /**
     * navigates to the [CollectionPlaceListScreen], passing the selected collection.
     *
     * @param collectionsItem the [CollectionsItem] whose places should be displayed on the next screen.
     */
    private fun openPlaceListScreen(collectionsItem: CollectionsItem) {
        // The new screen receives the same shared dependencies. Popping it returns here without
        // refetching.
        screenManager.push(CollectionPlaceListScreen(
            carContext,
            autoPlugin,
            analyticsPlugin,
            collectionsItem,
            collectionsRepository,
            recentsRepository,
            routeRepository,
            preferencesRepository,
            gestureListener,
            mapSettingsRepository,
            autoGestureHandler,
            navigationManagerHandler))
    }

    /**
     * updates the UI state to [UiState.Success] with the given list of collections and refreshes the screen.
     *
     * @param collections The list of collections to display.
     */
    private fun updateUiStateBasedOnCollections(collections: List<CollectionsItem>) {
        // The state must be set before invalidate() so that the next onGetTemplate call reads the
        // new list.
        uiState = UiState.Success(collections)
        invalidate()
    }

    /**
     * UI states for the collections list screen:
     *
     * Loading: UI state when the data is still being fetched from the repository.
     *
     * Success: UI state when the data has been successfully fetched.
     * @param collections the list of available collections to display.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val collections: List<CollectionsItem>) : UiState()
    }
}
