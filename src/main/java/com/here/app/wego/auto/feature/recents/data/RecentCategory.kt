/*
 * Holds a category name and id read from an untyped map.
 */
package com.here.app.wego.auto.feature.recents.data

data class RecentCategory(
    val name: String,
    val categoryId: String
) {

    companion object {
        /**
         * Throws if a key is absent or not a String.
         */
        fun from(map: Map<String, Any?>): RecentCategory {
            return RecentCategory(
                map.getValue("name") as String,
                map.getValue("categoryId") as String
            )
        }
    }
}
