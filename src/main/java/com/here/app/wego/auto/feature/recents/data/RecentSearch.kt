/*
 * Models one recent search as a place, a free-text phrase or a category, with ResultType naming
 * which payload is set; from picks the matching constructor by map keys.
 */
package com.here.app.wego.auto.feature.recents.data

data class RecentSearch(
    val recentPlace: RecentPlace?,
    val searchPhrase: String?,
    val searchHref: String?,
    val category: RecentCategory?,
    val resultType: ResultType
) {
    constructor(
        recentPlace: RecentPlace
    ) : this(recentPlace, null, null, null, ResultType.PLACE)

    constructor(searchPhrase: String, searchHref: String?) : this(
        null,
        searchPhrase,
        searchHref,
        null,
        ResultType.FREE_TEXT
    )

    constructor(category: RecentCategory) : this(
        null,
        null,
        null,
        category,
        ResultType.CATEGORY
    )

    companion object {
        fun from(map: Map<String, Any?>): RecentSearch {
            // Order matters: a map holding placeId is a place even if it also has phrase or name.
            return when {
                map["placeId"] != null -> RecentSearch(RecentPlace.from(map))
                // href must exist as a key, though its value may be null.
                map["phrase"] != null -> RecentSearch(map["phrase"] as String, map.getValue("href") as String?)
                map["name"] != null -> RecentSearch(RecentCategory.from(map))
                else -> RecentSearch(null, null, null, null, ResultType.ERROR)
            }
        }
    }

    enum class ResultType {
        PLACE,
        FREE_TEXT,
        CATEGORY,
        ERROR
    }
}
