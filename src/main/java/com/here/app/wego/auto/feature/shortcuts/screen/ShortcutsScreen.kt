/*
 * Shows the user's saved shortcuts as a grid over the car map and opens a route preview when one
 * is tapped. On construction the screen logs an analytics event and asks the shortcuts repository
 * for the list. The repository's callback stores a new uiState and calls invalidate, so the host
 * calls onGetTemplate again, which picks the loading, grid or empty template from that state. Each
 * grid cell comes from buildItemSingle, which draws on buildTitle and buildIcon. When the screen
 * resumes it registers a marker theme listener that triggers a redraw, since category icons depend
 * on the current marker theme.
 */
package com.here.app.wego.auto.feature.shortcuts.screen

import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.WeGoFlutterManager
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.CarResourceManager
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.getCarIcon
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.common.setGestureHandler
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

/**
 * Most of these dependencies are held only to be handed on to RoutePreviewScreen.
 * autoGestureHandler also goes to the base class and to every template built here, analyticsPlugin
 * is also used in init, and autoPlugin is also used in onResume.
 */
class ShortcutsScreen(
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
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    /**
     * Each state maps to exactly one template in onGetTemplate. That when has no else branch, so a
     * new state will not compile until it has its own branch there.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val shortcuts: List<Shortcut>) : UiState()
        object NoResults : UiState()
    }

    /**
     * Starts as Loading so that the first template the host requests, before the repository
     * answers, is the loading grid.
     */
    private var uiState: UiState = UiState.Loading

    init {
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.SHORTCUTS_TAPPED)
        // The state changes only inside this callback; until it fires, the screen keeps showing
        // the loading template.
        shortcutsRepository.getShortcuts {
            updateUiStateBasedOnShortcuts(it)
        }
    }

    private fun updateUiStateBasedOnShortcuts(shortcuts: List<Shortcut>) {
        // An empty list becomes NoResults instead of a Success with no items, so the user sees the
        // not-found message rather than an empty grid.
        uiState = if (shortcuts.isEmpty()) {
            UiState.NoResults
        } else {
            UiState.Success(shortcuts)
        }
        // Without this call the host would keep the previously returned template and never show
        // the new state.
        invalidate()
    }

    private fun buildItemSingle(shortcut: Shortcut): Item {
        // The distance line is added only when the shortcut asks for it and a distance is known.
        // For example, showDistance true with a null distance falls through to the plain item.
        return if (shortcut.showDistance && shortcut.placeResult.distance != null) {
            // DistanceSpan has to be attached to some text, so it spans the single space from
            // index 0 to 1, and the host renders the formatted distance in place of that
            // character.
            val distanceSpan = SpannableString(" ").apply {
                setSpan(
                    DistanceSpan.create(shortcut.placeResult.distance.toCarDistance()),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            GridItem.Builder()
                .setTitle(buildTitle(shortcut))
                .setImage(buildIcon(shortcut))
                .setText(distanceSpan)
                .setDebounceOnClickListener {
                    navigateToRoutePreviewScreen(shortcut.placeResult)
                }
                .build()
        } else {
            // Same as the branch above but without setText, so the cell shows only a title and an
            // icon.
            GridItem.Builder()
                .setTitle(buildTitle(shortcut))
                .setImage(buildIcon(shortcut))
                .setDebounceOnClickListener {
                    navigateToRoutePreviewScreen(shortcut.placeResult)
                }
                .build()
        }
    }

    private fun buildTitle(shortcut: Shortcut): String {
        // Home shortcuts get the localized home label instead of their stored title; every other
        // type keeps its title.
        return if (shortcut.shortcutsType == ShortcutsType.HOME) {
            carContext.getString(R.string.landingpage_home)
        } else shortcut.title
    }

    private fun buildIcon(shortcut: Shortcut): CarIcon {
        // Home gets a fixed blue house icon; every other type takes its icon from the place's
        // category.
        return if (shortcut.shortcutsType == ShortcutsType.HOME) {
            carContext.getCarIcon(
                R.drawable.building_home,
                CarResourceManager.getCarColorBlue(carContext)
            )
        } else {
            buildCategoryIcon(shortcut.placeResult.place.categoryIconId)
        }
    }

    private fun buildCategoryIcon(categoryIconId: String?): CarIcon {
        // The safe call yields a null theme when no WeGoFlutterManager instance exists, and that
        // null is passed on as is. Because the icon depends on this theme, onResume redraws the
        // screen when the theme changes.
        val markerTheme = WeGoFlutterManager.instance?.markerTheme
        val categoryIconResourceId =
            CarResourceManager.getCategoryIconResourceId(
                carContext,
                categoryIconId,
                markerTheme
            )
        val carColor = CarResourceManager.getCarColorBlue(carContext)
        return carContext.getCarIcon(categoryIconResourceId, carColor)
    }

    /**
     * Wraps the shortcut grid in a map template with a back-button header and the shared gesture
     * handler, so the map behind it still reacts to gestures.
     */
    private fun buildInitializedTemplate(shortcuts: List<Shortcut>): MapWithContentTemplate {
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                GridTemplate.Builder()
                    .setSingleList(convertShortsListToItemList(shortcuts))
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    )
                    .build()
            )
            .build()
    }

    private fun convertShortsListToItemList(shortcuts: List<Shortcut>): ItemList {
        // Adds one item per shortcut, in the order the repository returned them.
        val favourites = ItemList.Builder()
        for (shortcut in shortcuts) {
            favourites.addItem(buildItemSingle(shortcut))
        }
        return favourites.build()
    }

    /**
     * Marks the grid as loading and gives it no item list. GridTemplate accepts either a loading
     * flag or a list, not both at once.
     */
    private fun buildLoadingTemplate(): MapWithContentTemplate {
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                GridTemplate.Builder()
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    )
                    .setLoading(true)
                    .build()
            )
            .build()
    }

    /**
     * Reuses the same header as the other states, so the title and back action stay the same
     * whichever state is shown.
     */
    private fun buildEmptyTemplate(): MapWithContentTemplate {
        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                MessageTemplate.Builder(
                    carContext.getString(R.string.shortcuts_notfound)
                )
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.landingpage_button_shortcuts))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    )
                    .setIcon(carContext.getCarIcon(R.drawable.ic_attention))
                    .build()
            )
            .build()
    }

    private fun navigateToRoutePreviewScreen(placeResult: PlaceResult) {
        // Pushes the preview onto the screen stack, so going back from it returns to this grid
        // with its state kept.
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

    override fun onGetTemplate(): Template {
        // Copies the mutable property into a local val so that Kotlin can smart cast it to Success
        // and read its shortcuts.
        return when (val uiState = uiState) {
            is UiState.Loading -> buildLoadingTemplate()
            is UiState.Success -> buildInitializedTemplate(uiState.shortcuts)
            is UiState.NoResults -> buildEmptyTemplate()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Registered again on every resume. The listener only calls invalidate, so the grid is
        // rebuilt with icons for the new marker theme.
        autoPlugin.setMarkerThemeChangeListener {
            invalidate()
        }
    }
}
