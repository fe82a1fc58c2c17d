/*
 * Declares the asynchronous interface for reading saved collections and their places, with results
 * arriving through callbacks whose default is an empty lambda that ignores them.
 */
package com.here.app.wego.auto.feature.collections.repository

import com.here.app.wego.auto.feature.collections.data.CollectionsItem
import com.here.app.wego.auto.feature.search.data.ResultItem

interface CollectionsRepository {
    fun getCollections(
        maxItems: Int,
        callback: (collections: List<CollectionsItem>) -> Unit = {},
    )

    fun getCollectionPlaces(
        id: String,
        maxItems: Int,
        addMarkers: Boolean,
        callback: (places: List<ResultItem>) -> Unit = {},
    )
}
