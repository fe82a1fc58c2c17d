/*
 * Context helpers that map names to drawable ids in the app package, converting camelCase names to
 * snake_case where needed, and stack lane-direction drawables into one LayerDrawable.
 */
package com.here.app.wego.auto.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.here.app.wego.auto.feature.navigation.data.LaneDirectionData
import java.util.Locale

private const val CAMELCASE_REGEX_STRING = "(?<=[a-zA-Z])[A-Z]"

fun Context.getDrawableIdByName(name: String): Int {
    return resources.getIdentifier(
        name, "drawable", packageName
    )
}

/**
 * An underscore goes before each capital that follows a letter, then all is lowercased: "turnLeft"
 * looks up "turn_left", or "notification_turn_left" below.
 */
fun Context.getDrawableIdByCamelcaseName(camelcaseName: String) =
    getDrawableIdByName(
        camelcaseName.replace(Regex(CAMELCASE_REGEX_STRING)) { matchResult ->
            "_${matchResult.value}"
        }.lowercase(Locale.ROOT)
    )

fun Context.getNotificationDrawableIdByCamelcaseName(camelcaseName: String) =
    getDrawableIdByName(
        "notification_" +
                camelcaseName.replace(Regex(CAMELCASE_REGEX_STRING)) { matchResult ->
            "_${matchResult.value}"
        }.lowercase(Locale.ROOT)
    )

fun Context.mergeDrawablesFromLaneDirections(
    laneDirections: List<LaneDirectionData>
): Drawable =
    LayerDrawable(
        laneDirections.sortedBy {
            // Non-highlighted lanes sort first, so highlighted layers are drawn on top.
            it.highlight
        }.map {
            getDrawable(
                getDrawableIdByName(it.asset)
            )?.mutate()?.apply {
                // mutate keeps this tint from affecting other users of the same drawable resource.
                setTint(if (it.highlight) Color.WHITE else Color.argb(255, 106, 135, 178))
            }
        }.toTypedArray()
    )
