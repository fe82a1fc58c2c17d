/*
 * Turns a venue category id into a localized name from string resources, or null when no matching
 * string exists.
 */
package com.here.components.localized

import android.content.Context

object VenueCategoryUtil {
    private const val CATEGORY_RESOURCE_PREFIX = "loc_venue_cat_"
    private const val STRING_DEF_TYPE = "string"

    @JvmStatic
    fun getCategoryName(context: Context, categoryId: String): String? {
        // Resource names can't hold hyphens, so "100-1000" becomes "100_1000" and is looked up as
        // loc_venue_cat_100_1000.
        val validCategoryId = categoryId.replace('-', '_')
        val stringId = context.resources.getIdentifier(
            CATEGORY_RESOURCE_PREFIX + validCategoryId,
            STRING_DEF_TYPE,
            context.packageName
        )

        return if (stringId != 0) context.resources.getString(stringId) else null
    }
}
