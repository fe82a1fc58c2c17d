/*
 * Maps maneuver codes to drawable resources by building a resource name and looking it up by name
 * at runtime. getIcon resolves the id through getIconId; the status variant uses its own prefix
 * and takes a string id.
 */
package com.here.components.localized

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * A utility class for working with maneuver icons.
 */
object ManeuverIconUtil {

    private const val MANEUVER_ICON_PREFIX = "maneuver_icon_"
    private const val STATUS_MANEUVER_ICON_PREFIX = "status_"
    private const val DRAWABLE_DEF_TYPE = "drawable"

    @JvmStatic
    fun getIcon(context: Context, maneuverIcon: Int): Drawable? {
        // getIconId returns 0 when no drawable has the built name.
        val drawableId = getIconId(context, maneuverIcon)
        return context.getDrawable(drawableId)
    }

    @DrawableRes
    @JvmStatic
    fun getIconId(context: Context, maneuverIcon: Int): Int {
        // For example, code 5 looks up the drawable maneuver_icon_5 in this app's package; 0 means
        // none.
        return context.resources.getIdentifier(
            MANEUVER_ICON_PREFIX + maneuverIcon,
            DRAWABLE_DEF_TYPE, context.packageName
        )
    }

    @DrawableRes
    @JvmStatic
    fun getStatusIconId(context: Context, maneuverIconId: String): Int {
        // Looks up status_ followed by the given id, such as status_abc for "abc".
        return context.resources.getIdentifier(
            STATUS_MANEUVER_ICON_PREFIX + maneuverIconId,
            DRAWABLE_DEF_TYPE, context.packageName
        )
    }
}
