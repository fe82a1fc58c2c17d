/*
 * Serializes its two optional fields into a JSON object string and leaves out any field that is
 * null; with both fields null the result is "{}".
 */
package com.here.app.wego

import org.json.JSONObject

data class ThinClientData(var enabled: Boolean? = null, val url: String? = null) {

    fun toJsonString(): String {
        val json: JSONObject = JSONObject()
        enabled?.let { json.put("enabled", it) }
        url?.let { json.put("url", it) }
        return json.toString()
    }
}
