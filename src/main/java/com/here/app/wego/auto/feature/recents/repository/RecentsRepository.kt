package com.here.app.wego.auto.feature.recents.repository

import com.here.app.wego.auto.feature.recents.data.RecentCategory
import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.search.data.Place

/** Data layer, performs operations on recently used locations */
interface RecentsRepository {

    /** Updates the recents with the given place. */
    fun updateLatestRecent(place: Place)

    /** Saves a free-text search request in the recents list */
    fun updateLatestRecent(searchPhrase: String, searchHref: String? = null)

    /** Saves a category in the recents list */
    fun updateLatestRecent(recentCategory: RecentCategory)

    /** Asynchronously fetch recent searches */
    fun fetchRecents(callback: (List<RecentSearch>) -> Unit = {})
}
