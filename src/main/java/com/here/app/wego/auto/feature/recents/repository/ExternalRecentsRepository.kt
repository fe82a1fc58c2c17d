/*
 * Keeps recent searches behind a Flutter MethodChannel: "fetchRecents" reads them from the Dart
 * side, and each "updateLatestRecent" call sends a place, phrase or category there. The last
 * fetched list is cached in the companion object. fetchRecents first hands that cached list to the
 * callback, then replaces the cache with the channel's answer and calls the callback again. The
 * channel and the cache live in the companion, so all instances share them, and the most recently
 * constructed instance's messenger is the one used. Constructing an instance starts a fetch with
 * the interface's default no-op callback.
 */
package com.here.app.wego.auto.feature.recents.repository

import android.util.Log
import com.here.app.wego.auto.feature.recents.data.RecentCategory
import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.search.data.Place
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class ExternalRecentsRepository(messenger: BinaryMessenger) : RecentsRepository {

    companion object {
        private const val CALLBACK_METHOD_CHANNEL = "com.here.app.wego.auto/callback"
        /**
         * Assigned in init, so any use before the first instance is built throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var callbackChannel: MethodChannel
        private const val TAG = "ExternalRecentRepository"

        /**
         * Starts empty, so the first synchronous callback after startup receives an empty list.
         */
        var recants = listOf<RecentSearch>()
        /**
         * An empty value means no place is remembered, so the next place is always sent.
         */
        private var lastPlaceUpdated = ""
    }

    init {
        callbackChannel = MethodChannel(messenger, CALLBACK_METHOD_CHANNEL)
        fetchRecents()
    }

    /**
     * Any result that is not a List, including null, yields an empty list rather than an error.
     */
    private fun createRecentsList(result: Any?) =
        (result as? List<Map<String, Any?>>)?.let { listOfHashmaps ->
            listOfHashmaps.map { hashMap -> RecentSearch.from(hashMap) }
        } ?: listOf()

    override fun fetchRecents(callback: (List<RecentSearch>) -> Unit) {
        // The callback can therefore run twice per fetch: once now with the cache, and once more
        // after the channel answers.
        callback(recants) // Return cached results synchronously
        callbackChannel.invokeMethod(
            "fetchRecents",
            null,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // The cache is replaced before the callback runs, so later fetches return this
                    // list immediately.
                    recants = createRecentsList(result)
                    callback(recants)
                }

                // Failures are only logged, and the cache and the callback are left untouched.
                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?,
                ) {
                    Log.d(TAG, "ERROR: $errorCode, $errorMessage, $errorDetails")
                }

                override fun notImplemented() {
                    Log.d(TAG, "fetchRecents not implemented")
                }
            }
        )
    }

    override fun updateLatestRecent(place: Place) {
        // The same placeId twice in a row is sent only once. The other overloads reset
        // lastPlaceUpdated, so a place repeated after a phrase or category is sent again.
        if (place.placeId != lastPlaceUpdated) {
            lastPlaceUpdated = place.placeId
            callbackChannel.invokeMethod(
                "updateLatestRecent",
                mapOf("placeId" to place.placeId),
            )
        }
    }

    override fun updateLatestRecent(searchPhrase: String, searchHref: String?) {
        lastPlaceUpdated = ""
        val arguments = mapOf("phrase" to searchPhrase, "href" to searchHref)
        callbackChannel.invokeMethod("updateLatestRecent", arguments)
    }

    override fun updateLatestRecent(recentCategory: RecentCategory) {
        lastPlaceUpdated = ""
        val arguments = mapOf(
            "categoryId" to recentCategory.categoryId,
            "categoryName" to recentCategory.name,
        )
        callbackChannel.invokeMethod("updateLatestRecent", arguments)
    }
}
