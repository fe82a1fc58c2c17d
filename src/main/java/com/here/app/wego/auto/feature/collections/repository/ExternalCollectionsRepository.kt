/*
 * Mirrors collections and their places from the Flutter side over the callback method channel and
 * caches them in companion-object state shared by every instance. Each read first hands the caller
 * whatever is cached, then asks Flutter and, on success, overwrites the cache and calls the
 * callback again, so a callback can fire twice. Errors and missing handlers are only logged,
 * leaving the cache and caller untouched. Construction reassigns the shared channel and warms the
 * cache by fetching every collection's places.
 */
package com.here.app.wego.auto.feature.collections.repository

import android.util.Log

import com.here.app.wego.auto.feature.collections.data.CollectionsItem
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.feature.search.data.ResultItem
import com.here.app.wego.auto.feature.search.data.RouteResult

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

@Suppress("UNCHECKED_CAST")
class ExternalCollectionsRepository(messenger: BinaryMessenger, maxItems: Int) :
    CollectionsRepository {

    companion object {
        private const val TAG = "ExternalCollectionsRepository"
        private const val CALLBACK_METHOD_CHANNEL = "com.here.app.wego.auto/callback"
        var collections: List<CollectionsItem> = mutableListOf()
        var collectionsList: MutableMap<String, List<ResultItem>> = hashMapOf()
        private lateinit var callbackChannel: MethodChannel
    }

    init {
        callbackChannel = MethodChannel(messenger, CALLBACK_METHOD_CHANNEL)

        // getCollections calls back once with the cached list, which is empty on first use, and
        // again after Flutter replies, so places are prefetched for both lists; the prefetch only
        // fills collectionsList.
        getCollections(maxItems) { collections ->
            fetchCollectionPlaces(maxItems, collections)
        }
    }

    private fun createCollectionsList(result: Any?): List<CollectionsItem>? {
        return (result as? List<Map<String, Any>>)?.map { map ->
            CollectionsItem.from(map)
        }
    }

    private fun createCollectionsPlaceList(result: Any?): List<ResultItem>? {
        return (result as? List<Map<String, Any>>)?.map { map ->
            if(map.containsKey("place")) {
                PlaceResult.from(map)
            } else {
                RouteResult.from(map)
            }
        }
    }

    private fun fetchCollectionPlaces(maxItems: Int, collections: List<CollectionsItem>) {
        for (collection in collections) {
            // This passes addMarkers false and no callback, so on this side the only effect is the
            // cache update on success.
            getCollectionPlaces(id = collection.collectionId, maxItems, false)
        }
    }

    override fun getCollectionPlaces(
        id: String,
        maxItems: Int,
        addMarkers: Boolean,
        callback: (places: List<ResultItem>) -> Unit,
    ) {
        // Deliver cached places first, then refresh them from the Flutter side.
        collectionsList[id]?.let {
            callback(it)
        }

        val args = mapOf(
            "id" to id,
            "maxItems" to maxItems,
            "addMarkers" to addMarkers
        )

        callbackChannel.invokeMethod(
            "getCollectionPlaces",
            args,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // A reply that is not a list yields an empty list, which still replaces the
                    // cached places for this id.
                    val collections = createCollectionsPlaceList(result) ?: listOf()
                    callback(collections.also { collectionsList[id] = it })
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?,
                ) {
                    Log.d(
                        TAG,
                        "ERROR: $errorCode, $errorMessage, $errorDetails",
                    )
                }

                override fun notImplemented() {
                    Log.d(TAG, "getCollectionPlaces not implemented")
                }
            },
        )
    }

    override fun getCollections(
        maxItems: Int,
        callback: (collections: List<CollectionsItem>) -> Unit,
    ) {
        callback(collections)

        callbackChannel.invokeMethod(
            "getCollections",
            maxItems,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // A non-list reply also empties the shared cache here, and later callers then
                    // see that empty list first.
                    collections =
                        createCollectionsList(result) ?: listOf()
                    callback(collections)
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?,
                ) {
                    Log.d(
                        TAG,
                        "ERROR: $errorCode, $errorMessage, $errorDetails",
                    )
                }

                override fun notImplemented() {
                    Log.d(TAG, "getCollections not implemented")
                }
            },
        )
    }
}
