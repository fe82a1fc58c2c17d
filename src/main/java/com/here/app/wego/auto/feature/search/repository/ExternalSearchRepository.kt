/*
 * Forwards search requests to the Flutter side through a MethodChannelHandler and turns the raw
 * replies into search data objects. Each public method builds an argument value and picks a
 * converter and a fallback. It hands these, with the caller's callback, to the handler's execute.
 * The list searches give a fallback that passes an empty list to the callback, while the place
 * lookup gives one that does nothing.
 */
package com.here.app.wego.auto.feature.search.repository

import com.here.app.wego.auto.feature.search.data.AutosuggestSearchResult
import com.here.app.wego.auto.feature.search.data.PlaceResult
import com.here.app.wego.auto.methodchannels.MethodChannelHandler
import io.flutter.plugin.common.BinaryMessenger

class ExternalSearchRepository(
    messenger: BinaryMessenger,
) : SearchRepository {

    private val methodChannelHandler = MethodChannelHandler(messenger)

    /**
     * Expects the reply to be a list of non-null maps, and a null entry fails at the non-null
     * assertion.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createAutosuggestSearchResults(result: Any?): List<AutosuggestSearchResult> =
        mutableListOf<AutosuggestSearchResult>().apply {
            (result as List<Map<String, Any>?>).forEach { item ->
                add(AutosuggestSearchResult.from(item!!))
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun createPlaceSearchResults(result: Any?): List<PlaceResult> =
        mutableListOf<PlaceResult>().apply {
            // Any reply that is not a list gives an empty result instead of failing, though each
            // element must still be a map.
            if (result is List<*>) {
                result.forEach {
                    val item = it as Map<String, Any>
                    add(PlaceResult.from(item))
                }
            }
        }

    override fun autosuggest(query: String, callback: (List<AutosuggestSearchResult>) -> Unit) {
        val nullCallback = { _: String, _: String?, _: Any? -> callback(emptyList()) }
        val arguments = mapOf("query" to query)
        methodChannelHandler.execute(
            "autosuggest", callback, nullCallback, arguments, ::createAutosuggestSearchResults
        )
    }

    override fun discoverSearch(
        query: String,
        href: String?,
        callback: (List<PlaceResult>) -> Unit
    ) {
        val nullCallback = { _: String, _: String?, _: Any? -> callback(emptyList()) }
        // The href is passed even when it is null, so the key is always present in the arguments.
        val arguments = mapOf("query" to query, "href" to href)

        methodChannelHandler.execute(
            "discoverSearch", callback, nullCallback, arguments, ::createPlaceSearchResults
        )
    }

    override fun intentSearch(query: String, callback: (List<PlaceResult>) -> Unit) {
        val nullCallback = { _: String, _: String?, _: Any? -> callback(emptyList()) }
        val arguments = mapOf("query" to query)

        methodChannelHandler.execute(
            "intentSearch", callback, nullCallback, arguments, ::createPlaceSearchResults
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun searchPlaceById(placeId: String, callback: (PlaceResult) -> Unit) {
        // Unlike the list searches, this fallback does nothing, so the callback does not run on
        // that path; the place id itself is the argument, not wrapped in a map.
        val nullCallback = { _: String, _: String?, _: Any? -> }
        methodChannelHandler.execute(
            "searchPlaceById", callback, nullCallback, placeId
        ) { PlaceResult.from(it as Map<String, Any>) }
    }
}
