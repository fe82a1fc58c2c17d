/*
 * Builds a default category icon Uri by inserting the default icon number into the path template
 * and parsing the result.
 */
package com.here.utils

import android.net.Uri

object CategoryIconUtil {
    const val DEFAULT_ICON_NUMBER = "06"
    const val DEFAULT_PATH_TO_ICON = "http://download.vcdn.nokia.com/p/d/places2/icons/categories/%s.icon"

    @JvmStatic
    fun getDefaultIconUrl(): Uri {
        // The template's single %s placeholder receives the icon number.
        val uriString = String.format(DEFAULT_PATH_TO_ICON, DEFAULT_ICON_NUMBER)
        return Uri.parse(uriString)
    }
}
