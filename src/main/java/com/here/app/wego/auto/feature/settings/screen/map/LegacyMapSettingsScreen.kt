/*
 * Shows a car-screen list for choosing the map theme among day, night and automatic, with the
 * current theme preselected and each pick written straight to the map settings repository.
 * onGetTemplate builds a list template with one titled section from buildMapSettingsSection. That
 * section converts between row positions and themes through themeList, in both directions.
 */
package com.here.app.wego.auto.feature.settings.screen.map

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.feature.settings.repository.MapThemeStyle

class LegacyMapSettingsScreen(
    carContext: CarContext,
    private val mapSettingsRepository: MapSettingsRepository,
    private val selectedMapTheme: MapThemeStyle,
) : Screen(carContext) {

    /**
     * Row order and the index mapping both come from this list: DAY is 0, NIGHT is 1, AUTO is 2.
     * Reordering it moves the rows and their meaning together.
     */
    private val themeList: List<MapThemeStyle> =
        listOf(MapThemeStyle.DAY, MapThemeStyle.NIGHT, MapThemeStyle.AUTO)

    private fun buildMapSettingsSection(selectedMapTheme: MapThemeStyle): SectionedItemList {
        val ratList = ItemList.Builder().apply {
            themeList.forEach { addItem(buildThemeRow(getStringForTheme(it))) }
        }

        // The host reports the tapped row's position, and it is converted before being stored; for
        // example, index 1 becomes NIGHT. The preselected row is the theme passed in, which
        // onGetTemplate always takes from the constructor.
        val section = ratList.setOnSelectedListener { index ->
            mapSettingsRepository.setMapViewOption(convertThemeSettingIndexToMapThemeStyle(index))
        }.setSelectedIndex(convertMapThemeStyleToThemeSettingIndex(selectedMapTheme)).build()

        return SectionedItemList.create(
            section,
            carContext.getString(R.string.settingsmap_style)
        )
    }

    private fun buildThemeRow(title: String): Item {
        return Row.Builder()
            .setTitle(title)
            .build()
    }

    /**
     * getStringForTheme's when covers DAY, NIGHT and AUTO with no else branch, so every theme is
     * in themeList and indexOf does not return -1 here.
     */
    private fun convertMapThemeStyleToThemeSettingIndex(mapThemeStyle: MapThemeStyle): Int =
        themeList.indexOf(mapThemeStyle)

    private fun convertThemeSettingIndexToMapThemeStyle(itemIndex: Int): MapThemeStyle =
        themeList[itemIndex]

    private fun getStringForTheme(mapThemeStyle: MapThemeStyle): String {
        return when (mapThemeStyle) {
            MapThemeStyle.DAY -> carContext.getString(R.string.settingsmap_day)
            MapThemeStyle.NIGHT -> carContext.getString(R.string.settingsmap_night)
            MapThemeStyle.AUTO -> carContext.getString(R.string.settingsmap_auto)
        }
    }

    override fun onGetTemplate(): Template {
        return ListTemplate.Builder()
            .addSectionedList(buildMapSettingsSection(selectedMapTheme))
            .setTitle(carContext.getString(R.string.settings_map))
            .setHeaderAction(Action.BACK)
            .build()
    }
}
