/*
 * Holds one search suggestion and rebuilds it from a loosely typed map, handing the nested "place"
 * map to Place.from and decoding the type from an integer index.
 */
package com.here.app.wego.auto.feature.search.data

data class Suggestion(
    val title: String = "",
    val href: String? = "",
    val place: Place = Place(),
    val suggestionType: SuggestionType = SuggestionType.PLACE,
) {
    companion object {
        /**
         * getValue throws if any of the four keys is absent, and the casts throw on wrong types;
         * suggestionType is an ordinal, so 1 decodes to CHAIN, while an index outside 0..2 throws.
         */
        fun from(map: Map<String, Any?>): Suggestion {
            return Suggestion(
                place = Place.from(map.getValue("place") as Map<String, Any>),
                suggestionType = SuggestionType.values()[(map.getValue("suggestionType") as Int)],
                title = map.getValue("title") as String,
                href = map.getValue("href") as String?,
            )
        }
    }
}
