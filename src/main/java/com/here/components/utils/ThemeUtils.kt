/*
 * Reads colors, dimensions, drawables and resource ids from the context's theme by attribute id.
 * Each getter first resolves the attribute through the theme, following references. When the theme
 * has no value, the getter finds the attribute's position in DESIGN_THEME with styleableForAttr
 * and reads that position through the matching FromStyleable method. That method obtains a
 * TypedArray for the whole DESIGN_THEME array and recycles it after one read. A position of -1
 * makes those methods return 0, 0f or null without touching the theme.
 */
package com.here.components.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.here.components.widget.R

object ThemeUtils {

    const val LOG_TAG = "ThemeUtils"

    /**
     * The attribute array passed to obtainStyledAttributes; the indexes that styleableForAttr
     * returns are positions in this array, not attribute ids.
     */
    @JvmField
    val DESIGN_THEME = R.styleable.HereTheme

    /**
     * Resolution order: an inline color value is returned as is. A reference or string is loaded
     * as a color state list and its default color returned. An unresolved attribute is read by
     * position from DESIGN_THEME, giving 0 if it is not in that array. Any other type, or a
     * resource that is not found, yields Color.CYAN.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attr, value, true)
        if (isColor(value))
            return value.data

        if (value.type == TypedValue.TYPE_REFERENCE || value.type == TypedValue.TYPE_STRING) {
            try {
                return ResourcesCompat.getColorStateList(
                    context.resources,
                    value.resourceId,
                    context.theme
                )!!.defaultColor
            } catch (notFound: Resources.NotFoundException) {
            }
        } else if (value.type == TypedValue.TYPE_NULL) {
            // Unable to find attribute name - getting first from attribute id
            val styleable = styleableForAttr(attr)
            return getColorFromStyleable(context, styleable)
        }

        return Color.CYAN
    }

    @JvmStatic
    fun getColorDrawable(context: Context, @AttrRes attr: Int): ColorDrawable {
        return ColorDrawable(getColor(context, attr))
    }

    /**
     * Takes a position in DESIGN_THEME, not an attribute id; the TypedArray is recycled right
     * after the single read, so it must not be used afterwards.
     */
    @JvmStatic
    fun getColorFromStyleable(context: Context, styleable: Int): Int {
        if (styleable < 0) {
            return 0
        }

        val typedArray = context.obtainStyledAttributes(DESIGN_THEME)
        val color = typedArray.getColor(styleable, 0)
        typedArray.recycle()
        return color
    }

    /**
     * A data value of 0 is taken to mean the theme gave no dimension, so the attribute is then
     * read by position from DESIGN_THEME. Otherwise the packed complex value is converted with the
     * display metrics, e.g. 16dp at density 2.0 gives 32f.
     */
    @JvmStatic
    fun getDimension(context: Context, attr: Int): Float {
        val value = TypedValue()
        val metrics = context.resources.displayMetrics
        context.theme.resolveAttribute(attr, value, true)

        return if (value.data == 0) {
            getDimensionFromStyleable(context, styleableForAttr(attr))
        } else {
            TypedValue.complexToDimension(value.data, metrics)
        }
    }

    @JvmStatic
    fun getDimensionFromStyleable(context: Context, styleable: Int): Float {
        if (styleable < 0) {
            return 0f
        }

        val a = context.obtainStyledAttributes(DESIGN_THEME)
        val dimension = a.getDimension(styleable, 0f)
        a.recycle()
        return dimension
    }

    /**
     * Same fallback as getDimension, but the result is rounded to whole pixels, and a nonzero size
     * never rounds down to 0.
     */
    @JvmStatic
    fun getDimensionPixelSize(context: Context, attr: Int): Int {
        val value = TypedValue()
        val metrics = context.resources.displayMetrics
        context.theme.resolveAttribute(attr, value, true)

        return if (value.data == 0) {
            getDimensionPixelSizeFromStyleable(context, styleableForAttr(attr))
        } else {
            TypedValue.complexToDimensionPixelSize(value.data, metrics)
        }
    }

    @JvmStatic
    fun getDimensionPixelSizeFromStyleable(context: Context, styleable: Int): Int {
        if (styleable < 0) {
            return 0
        }
        val a = context.obtainStyledAttributes(DESIGN_THEME)
        val dimension = a.getDimensionPixelSize(styleable, 0)
        a.recycle()
        return dimension
    }

    /**
     * Only a reference or string value is loaded as a drawable, giving null if the resource is
     * missing. An unresolved attribute is read by position from DESIGN_THEME, and any other type,
     * such as an inline color, gives null.
     */
    @JvmStatic
    fun getDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        if (value.type == TypedValue.TYPE_REFERENCE || value.type == TypedValue.TYPE_STRING) {
            return try {
                context.getDrawable(value.resourceId)
            } catch (e: Resources.NotFoundException) {
                null
            }
        } else if (value.type == TypedValue.TYPE_NULL) {
            // unable to find attribute name - getting first from attribute resourceId
            val styleable = styleableForAttr(attr)
            return getDrawableFromStyleable(context, styleable)
        }
        return null
    }

    @JvmStatic
    fun getDrawableFromResourceId(context: Context, @DrawableRes resourceId: Int): Drawable? {
        return context.getDrawable(resourceId)
    }

    @JvmStatic
    fun getDrawableFromStyleable(context: Context, styleable: Int): Drawable? {
        if (styleable < 0) {
            return null
        }
        val a = context.obtainStyledAttributes(DESIGN_THEME)
        val drawable = a.getDrawable(styleable)
        a.recycle()
        return drawable
    }

    /**
     * Returns the id of the resource the attribute finally resolves to after following references,
     * or 0 when it resolves to no resource.
     */
    @JvmStatic
    fun getResourceId(context: Context, attr: Int): Int {
        val value = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }

    @JvmStatic
    fun isColor(value: TypedValue): Boolean {
        return value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    }

    // Index of the attribute within R.styleable.HereTheme, or -1 if not present
    @JvmStatic
    fun styleableForAttr(attr: Int): Int {
        // Linear scan over the whole array; the first matching entry wins.
        for ((id, styleableForAttr) in R.styleable.HereTheme.withIndex()) {
            if (attr == styleableForAttr) {
                return id
            }
        }
        return -1
    }
}
