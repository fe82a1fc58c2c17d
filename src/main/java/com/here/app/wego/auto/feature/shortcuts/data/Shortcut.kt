package com.here.app.wego.auto.feature.shortcuts.data

import com.here.app.wego.auto.feature.search.data.PlaceResult

/**
 * Structural shortcut representation.
 *
 * @param title The title of the view
 * @param placeResult Place to be associated with the view
 * @param shortcutsType Type of location shortcut
 * @param showDistance Display the distance from the current location
 */
data class Shortcut(val title: String,
                    val placeResult: PlaceResult,
                    val shortcutsType: ShortcutsType,
                    val showDistance: Boolean) {

    companion object {
        /**
         * Needs keys title, type, placeResult and showDistance. A missing key throws
         * NoSuchElementException, and a wrong value type throws ClassCastException.
         */
        fun from(map: Map<String, Any>): Shortcut {
            return object {
                val title by map
                val type by map
                val placeResult by map
                val showDistance by map
                /**
                 * Uppercased first, so "home" gives HOME. An unknown name throws
                 * IllegalArgumentException.
                 */
                val shortcutsType = ShortcutsType.valueOf((type as String).uppercase())
                @Suppress("UNCHECKED_CAST")
                val shortcutPlace = PlaceResult.from(placeResult as Map<String, Any>)
                val result = Shortcut( title as String, shortcutPlace, shortcutsType, showDistance as Boolean )
            }.result
        }
    }
}
