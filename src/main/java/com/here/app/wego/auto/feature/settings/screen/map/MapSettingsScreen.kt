/*
 * Shows the map-theme picker as a list drawn over the live map, so the user can switch between
 * day, night and automatic themes while the map stays visible. onGetTemplate rebuilds the rows
 * each time it runs and wraps them in a map-with-content template with the screen's optional
 * gesture handler. Every selection is written to the map settings repository. While the screen is
 * started, it subscribes to the plugin's native visible-area changes and invalidates itself on
 * each one, so the host asks for a fresh template.
 */
package com.here.app.wego.auto.feature.settings.screen.map

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.LifecycleOwner
import com.here.app.wego.R
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.BaseMapGestureScreen
import com.here.app.wego.auto.common.setGestureHandler
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.repository.MapThemeStyle
import com.here.app.wego.auto.plugin.AutoPlugin

class MapSettingsScreen(
    carContext: CarContext,
    private val mapSettingsRepository: MapSettingsRepository,
    private val selectedMapTheme: MapThemeStyle,
    private val autoGestureHandler: AutoGestureHandler? = null,
    private val autoPlugin: AutoPlugin
) : BaseMapGestureScreen(carContext, autoGestureHandler) {

    private val themeList: List<MapThemeStyle> =
        listOf(MapThemeStyle.DAY, MapThemeStyle.NIGHT, MapThemeStyle.AUTO)

    /**
     * Kept apart from the constructor value because onGetTemplate can run many times for one
     * instance, for example once after each visible-area change.
     */
    private var currentMapTheme: MapThemeStyle = selectedMapTheme

    private fun buildThemeRow(title: String): Item {
        return Row.Builder()
            .setTitle(title)
            .build()
    }

    private fun getStringForTheme(mapThemeStyle: MapThemeStyle): String {
        return when (mapThemeStyle) {
            MapThemeStyle.DAY -> carContext.getString(R.string.settingsmap_day)
            MapThemeStyle.NIGHT -> carContext.getString(R.string.settingsmap_night)
            MapThemeStyle.AUTO -> carContext.getString(R.string.settingsmap_auto)
        }
    }

    override fun onGetTemplate(): Template {
        val ratList = ItemList.Builder().apply {
            themeList.forEach { addItem(buildThemeRow(getStringForTheme(it))) }
        }

        // The host's index maps back through themeList, so index 2 gives AUTO. The preselected row
        // starts from the constructor value and then follows the latest selection.
        val listPane = ratList.setOnSelectedListener { index ->
            currentMapTheme = themeList[index]
            // The repository write happens on every selection callback. The screen does not
            // invalidate itself here.
            mapSettingsRepository.setMapViewOption(themeList[index])
        }.setSelectedIndex(themeList.indexOf(currentMapTheme)).build()

        return MapWithContentTemplate.Builder()
            .setGestureHandler(autoGestureHandler)
            .setContentTemplate(
                ListTemplate.Builder()
                    .setSingleList(listPane)
                    .setHeader(
                        Header.Builder()
                            .setTitle(carContext.getString(R.string.settings_map))
                            .setStartHeaderAction(Action.BACK)
                            .build()
                    ).build()
            )
            .build()
    }

    override fun onInvalidate() {
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // The listener is added in onStart and removed in onStop using a bound reference to the
        // same invalidate function. As a result, visible-area changes only rebuild the template
        // between those two calls.
        autoPlugin.addOnNativeVisibleAreaChangedListener(::invalidate)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        autoPlugin.removeOnNativeVisibleAreaChangedListener(::invalidate)
    }
}
