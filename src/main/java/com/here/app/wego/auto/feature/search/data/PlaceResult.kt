/*
 * Wraps a place search hit with an optional distance, tagged PLACE, and builds one from a
 * string-keyed map.
 */
package com.here.app.wego.auto.feature.search.data

import com.here.app.wego.auto.feature.route.data.Distance

data class PlaceResult(
    val distance: Distance?,
    val place: Place = Place(),
) : ResultItem {

    override fun type() = ResultType.PLACE

    companion object {
        fun from(map: Map<String, Any>): PlaceResult = PlaceResultFromMap(map).result
    }
}
