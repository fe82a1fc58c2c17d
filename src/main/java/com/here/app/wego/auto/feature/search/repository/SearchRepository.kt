/*
 * Declares the search operations the car screens use; every result comes back through a callback,
 * and discoverSearch may take an href alongside the query, which defaults to null.
 */
package com.here.app.wego.auto.feature.search.repository

import com.here.app.wego.auto.feature.search.data.AutosuggestSearchResult
import com.here.app.wego.auto.feature.search.data.PlaceResult

interface SearchRepository {
    fun autosuggest(query: String, callback: (List<AutosuggestSearchResult>) -> Unit)
    fun intentSearch(query: String, callback: (List<PlaceResult>) -> Unit)
    fun discoverSearch(query: String, href: String? = null, callback: (List<PlaceResult>) -> Unit)
    fun searchPlaceById(placeId: String, callback: (PlaceResult) -> Unit)
}
