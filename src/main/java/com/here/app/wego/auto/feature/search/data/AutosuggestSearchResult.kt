/*
 * Wraps one Suggestion built from an untyped platform map.
 */
package com.here.app.wego.auto.feature.search.data

data class AutosuggestSearchResult(
    val suggestion : Suggestion
) {
    companion object {
        fun from(map : Map<String, Any>) : AutosuggestSearchResult {
            // getValue throws if the "suggestion" key is absent, and the cast throws if its value
            // is not a Map.
            val suggestion = Suggestion.from(map.getValue("suggestion") as Map<String, Any>)
            return AutosuggestSearchResult(suggestion = suggestion)
        }
    }
}
