/*
 * Shows the user's shortcuts as a car grid and opens a route preview for the one tapped.
 * Construction logs an analytics event and asks the repository for shortcuts. Each answer sets
 * uiState and invalidates the screen, and onGetTemplate turns that state into a loading grid, a
 * filled grid or a not-found message. Each grid item is built from a shortcut's type, title,
 * distance and icon. Tapping an item pushes a RoutePreviewScreen that carries the dependencies
 * handed to this screen.
 */
package com.here.app.wego.auto.feature.shortcuts.screen

import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.data.toCarDistance
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.route.screen.RoutePreviewScreen
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.shortcuts.data.Shortcut
import com.here.app.wego.auto.feature.shortcuts.data.ShortcutsType
import com.here.app.wego.auto.feature.shortcuts.repository.ShortcutsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

internal class LegacyShortcutsScreen(
    carContext: CarContext,
    private val analyticsPlugin: AnalyticsPlugin,
    private val shortcutsRepository: ShortcutsRepository,
    private val routeRepository: RouteRepository,
    private val autoPlugin: AutoPlugin,
    private val preferencesRepository: PreferencesRepository,
    private val recentsRepository: RecentsRepository,
    private val gestureListener: GestureListener,
    private val mapSettingsRepository: MapSettingsRepository,
    private val autoGestureHandler: AutoGestureHandler,
    private val navigationManagerHandler: NavigationManagerHandler
) : Screen(
    carContext
),
    DefaultLifecycleObserver {

    /**
     * UI state of the Screen
     *
     * 1-Loading after the screen is created
     * 2-Success when list of shortcuts is returned from the flutter side
     * 3-NoResults when an empty list of shortcuts is returned from the flutter side
     */
    sealed class UiState {
        /** The default state when the screen is created. */
        object Loading : UiState()

        /** Shows a error message */
        object NoResults : UiState()

        /**
         * Holds the list of shortcuts to display.
         */
        data class Success(val shortcuts: List<Shortcut>) : UiState()
    }

    /**
     * Starts as Loading. Only updateUiStateBasedOnShortcuts changes it, and onGetTemplate reads it
     * on every redraw.
     */
    private var uiState: UiState = UiState.Loading

    init {
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.SHORTCUTS_TAPPED)
        // The callback may run more than once, for example from a cache and then from a fresh
        // fetch. Each run replaces uiState, so the last list shown wins.
        shortcutsRepository.getShortcuts { shortcuts ->
            updateUiStateBasedOnShortcuts(shortcuts)
        }
    }

    /**
     * Picks a category drawable for the current marker theme, which is null when there is no
     * WeGoFlutterManager instance, and tints it blue.
     */
    private fun buildCategoryIcon(categoryIconId: String?): CarIcon {
        val resourceId = CarResourceManager.getCategoryIconResourceId(
            carContext, categoryIconId, WeGoFlutterManager.instance?.markerTheme
        )
        return carContext.getCarIcon(resourceId, CarResourceManager.getCarColorBlue(carContext))
    }

    /**
     * Used for NoResults. It keeps the grid's title and back action so the header stays the same
     * across states.
     */
    private fun buildEmptyGrid(): MessageTemplate {
        return MessageTemplate.Builder(carContext.getString(R.string.shortcuts_notfound))
            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
            .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
            .setHeaderAction(Action.BACK).setLoading(false).build()
    }

    private fun buildIcon(shortcut: Shortcut): CarIcon {
        // Home shortcuts always get the fixed house icon; all others use their place's category
        // icon.
        return if (shortcut.shortcutsType == ShortcutsType.HOME) {
            carContext.getCarIcon(R.drawable.building_home, CarResourceManager.getCarColorBlue(carContext))
        } else {
            buildCategoryIcon(shortcut.placeResult.place.categoryIconId)
        }
    }

    private fun buildInitializedGrid(shortcuts: List<Shortcut>): Template {
        return GridTemplate.Builder()
            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
            .setHeaderAction(Action.BACK).setSingleList(convertShortsListToItemList(shortcuts))
            .setLoading(false).build()
    }

    private fun buildItemSingle(shortcut: Shortcut): Item {
        // Distance is shown only when the shortcut asks for it and a distance exists. Otherwise
        // the item has a title and an image only.
        return if (shortcut.showDistance && shortcut.placeResult.distance != null) {
            // The single space carries the DistanceSpan over index 0 to 1, so the host draws the
            // formatted distance in place of that one character.
            val spannableTitle = SpannableString(" ")
            spannableTitle.setSpan(
                DistanceSpan.create(shortcut.placeResult.distance.toCarDistance()),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            GridItem.Builder().setTitle(buildTitle(shortcut)).setImage(buildIcon(shortcut))
                .setText(spannableTitle).setDebounceOnClickListener {
                    navigateToRoutePreviewScreen(shortcut.placeResult)
                }.build()
        } else {
            GridItem.Builder().setTitle(buildTitle(shortcut)).setImage(buildIcon(shortcut))
                .setDebounceOnClickListener {
                    navigateToRoutePreviewScreen(shortcut.placeResult)
                }.build()
        }
    }

    /**
     * Sets no item list, because a loading GridTemplate is built without one.
     */
    private fun buildLoadingGrid(): GridTemplate {
        return GridTemplate.Builder()
            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
            .setHeaderAction(Action.BACK).setLoading(true).build()
    }

    private fun buildTitle(shortcut: Shortcut): String {
        // Home uses a localized label instead of shortcut.title.
        return if (shortcut.shortcutsType == ShortcutsType.HOME) {
            carContext.getString(R.string.landingpage_home)
        } else {
            shortcut.title
        }
    }

    /**
     * Converts a List of Shortcut to a ItemList class
     */
    private fun convertShortsListToItemList(shortcut: List<Shortcut>): ItemList {
        // Items are added in list order, so the grid keeps the repository's order. An empty list
        // never reaches this method, because it becomes NoResults first.
        return shortcut.fold(ItemList.Builder()) { builder, item -> builder.addItem(buildItemSingle(item)) }
            .build()
    }

    private fun navigateToRoutePreviewScreen(placeResult: PlaceResult) {
        // Pushing onto the screen stack means back returns to this grid. Only the place inside
        // placeResult is passed on.
        screenManager.push(
            RoutePreviewScreen(
                carContext,
                analyticsPlugin,
                placeResult.place,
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

    /**
     * Updates the UI based on the result of getShortcuts.
     */
    private fun updateUiStateBasedOnShortcuts(shortcuts: List<Shortcut>) {
        // Example: an empty list gives NoResults and the message template, while three shortcuts
        // give Success and a three-item grid.
        uiState = when {
            shortcuts.isEmpty() ->
                UiState.NoResults

            else ->
                UiState.Success(shortcuts)
        }
        // Asks the host to call onGetTemplate again so the new state is drawn.
        invalidate()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onGetTemplate(): Template {
        // Binding uiState to a local lets the smart cast to Success hold for reading shortcuts. No
        // else branch is needed, because the sealed class lists every state.
        return when (val state = uiState) {
            is UiState.Success ->
                buildInitializedGrid(state.shortcuts)

            is UiState.Loading ->
                buildLoadingGrid()

            is UiState.NoResults ->
                buildEmptyGrid()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // A marker theme change triggers invalidate, so category icons, whose drawables depend on
        // the theme, are rebuilt.
        autoPlugin.setMarkerThemeChangeListener { invalidate() }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
