/*
 * Turns one map from the Flutter side into a collection entry; a missing key makes getValue throw,
 * and a value of the wrong type fails the cast.
 */
package com.here.app.wego.auto.feature.collections.data

data class CollectionsItem(
    val title: String,
    val collectionId: String,
    val size: Int,
) {
    companion object {
        fun from(map: Map<String, Any>): CollectionsItem {
            val title = map.getValue("title") as String
            val collectionId = map.getValue("collectionId") as String
            val size = map.getValue("size") as Int
            return CollectionsItem(title, collectionId, size)
        }
    }
}
