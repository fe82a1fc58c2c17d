/*
 * Converts a JSONObject recursively into plain Kotlin maps and lists, with JSON null becoming
 * Kotlin null, and turns camelCase strings into upper snake case.
 */
package com.here.app.wego

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            // Array elements are keyed "0", "1" and so on, so that nested objects and arrays
            // inside them go through the same conversion.
            val map = (0 until value.length()).associate { index -> index.toString() to value[index] }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else -> value
    }
}

/**
 * For example, "distanceSystem" becomes "DISTANCE_SYSTEM".
 */
fun String.camelCaseToUpperCase() =
    replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase(Locale.ROOT)
