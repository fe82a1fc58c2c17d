/*
 * Holds a waypoint's text and two optional coordinate pairs, built from a loosely typed map where
 * each pair may arrive either as text or as a list. Unlike Suggestion.from, this parsing is
 * lenient: a malformed pair becomes null and missing text becomes empty.
 */
package com.here.app.wego.auto.feature.search.data

data class Waypoint(
    val mappedPosition: Pair<Double, Double>? = null,
    val text: String = "",
    val originalPosition: Pair<Double, Double>? = null,
) {
    companion object {
        // Accepts either a "first,second" string or a two-element list of numbers.
        private fun parsePair(value: Any?): Pair<Double, Double>? {
            return when (value) {
                is String -> {
                    val parts = value.split(",")
                    // Exactly two parts are required, so "1,2,3" or "1" gives null rather than a
                    // partial pair; "52.5,13.4" gives (52.5, 13.4).
                    if (parts.size == 2) {
                        val first = parts[0].toDoubleOrNull()
                        val second = parts[1].toDoubleOrNull()
                        if (first != null && second != null) first to second else null
                    } else {
                        null
                    }
                }
                is List<*> -> {
                    val list = value
                    // Any Number subtype is accepted and widened, so [52, 13.4] gives (52.0,
                    // 13.4).
                    if (list.size == 2 && list[0] is Number && list[1] is Number){
                        (list[0] as Number).toDouble() to (list[1] as Number).toDouble()
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

        /**
         * Missing keys read as null, and the safe cast turns non-string text into null, so bad
         * entries fall back to defaults instead of throwing.
         */
        fun from(map: Map<String, Any?>): Waypoint {
            return Waypoint(
                mappedPosition = parsePair(map["mappedPosition"]),
                text = (map["text"] as? String) ?: "",
                originalPosition = parsePair(map["originalPosition"]),
            )
        }
    }
}
