/*
 * Holds a numeric distance with unit name and abbreviation, read from a string-keyed map.
 */
package com.here.app.wego.auto.feature.route.data

data class Distance(
    val distance: Number,
    val unit: String,
    val unitAbbreviation: String
) {
    companion object {
        /**
         * Throws if a key is absent or a value has the wrong type.
         */
        fun from(map: Map<String, Any>) =
            Distance(
                distance = map.getValue("distance") as Number,
                unit = map.getValue("unit") as String,
                unitAbbreviation = map.getValue("unitAbbreviation") as String
            )
    }
}
