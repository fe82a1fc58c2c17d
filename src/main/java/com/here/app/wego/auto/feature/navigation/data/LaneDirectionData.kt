/*
 * Parses lane direction entries, each an asset name with a highlight flag, from maps, keeping the
 * order of rows and entries.
 */
package com.here.app.wego.auto.feature.navigation.data

data class LaneDirectionData(
    val asset: String,
    val highlight: Boolean
) {
    companion object {
        fun from(map: Map<String, Any?>) = LaneDirectionData(
            asset = map.getValue("asset") as String,
            highlight = map.getValue("highlight") as Boolean
        )

        /**
         * Example: rows holding three maps and one map give two lists of sizes three and one.
         */
        fun parseLanesDirectionsList(list: List<List<Map<String, Any?>>>) =
            list
                .map {
                    it.map {
                        LaneDirectionData.from(
                            it
                        )
                    }
                }
    }
}
