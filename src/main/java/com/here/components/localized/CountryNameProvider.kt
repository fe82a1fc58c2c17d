package com.here.components.localized

import android.content.Context

object CountryNameProvider {
    private const val COUNTRY_STRING_RESOURCE_PREFIX = "country_"

    /**
     * Looks up the country name in string resources by its three letter iso code,
     * falling back to the code itself when no such resource exists.
     */
    @JvmStatic
    fun getLocalizedCountryName(context: Context, countryIsoCodeThreeLetters: String): String {
        var name = countryIsoCodeThreeLetters
        val key = COUNTRY_STRING_RESOURCE_PREFIX + name
        // For example, "DEU" looks up country_DEU with the code's case unchanged; getIdentifier
        // returns 0 when no such string exists.
        val resId = context.resources.getIdentifier(key, "string", context.packageName)
        if (resId != 0) {
            name = context.getString(resId)
        }
        return name
    }
}
