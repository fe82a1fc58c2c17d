/*
 * Names the three ways a user can start a search, by free text, a recent entry or a suggestion,
 * each carrying the data it needs.
 */
package com.here.app.wego.auto.feature.search.screen

import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.search.data.Suggestion

sealed class SearchEvent {
    data class StringSearchType(val query: String) : SearchEvent()
    data class RecentsSearchType(val recentSearch: RecentSearch) : SearchEvent()
    data class SuggestionSearchType(val suggestion: Suggestion) : SearchEvent()
}
