/*
 * Suggestion.from picks a kind by its position here, so reordering these constants changes how
 * stored indices decode.
 */
package com.here.app.wego.auto.feature.search.data

enum class SuggestionType {
    CATEGORY,
    CHAIN,
    PLACE,
}
