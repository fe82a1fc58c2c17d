/*
 * Resolves drawable resource ids from string names (transport modes, POI categories), falling back
 * to default icons, and builds Car App Library colors and icons. Names are turned into resource
 * names and looked up through getDrawableIdByName, where a miss yields 0 and triggers the
 * fallback. getCarIconFromMultipleDrawables sizes one bitmap to fit all given drawables, lets
 * appendDrawableToCanvas place each one side by side, draws them in list order and wraps the
 * bitmap in an optionally tinted CarIcon.
 */
package com.here.app.wego.auto.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.car.app.CarContext
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.here.app.wego.R

/**
 * Car resource manager.
 *
 */
object CarResourceManager {

    private const val LANE_ARROW_ZOOM_THRESHOLD = 7
    private const val LANE_ARROW_ZOOM_FACTOR = 0.8


    /**
     * For example "Scooter" looks up "scooter_icon_dark"; the result is 0 when no such drawable
     * exists.
     */
    private fun handleTransportModeIconMap(context: Context, modeIcon: String): Int {
        val mode = modeIcon.lowercase()
        return context.getDrawableIdByName("${mode}_icon_dark")
    }

    private fun handleCategoryIconMap(
        context: Context,
        categoryIconId: String,
        markerTheme: String?,
    ): Int {
        // Dashes become underscores and a null theme defaults to light, so "gas-station" with no
        // theme looks up "gas_station_light".
        @Suppress("ReplaceSingleLineLet")
        return categoryIconId .let { iconId ->
            context.getDrawableIdByName(
                "${ iconId.replace("-", "_")}_${markerTheme ?: "light"}"
            )
        }
    }

    fun getTransportModeIcon(
        context: CarContext, modeIcon: String?
    ): CarIcon {
        // Direction comes from the JVM default locale, not from the context configuration; only
        // scooter and truck have RTL variants, and a null or any other mode gives mode_car.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()
        ) == View.LAYOUT_DIRECTION_RTL
        val iconId = context.getDrawableIdByName(
            when (modeIcon?.lowercase()) {
                "scooter" -> if (isRtl) "mode_scooter_rtl" else "mode_scooter"
                "truck" -> if (isRtl) "mode_truck_rtl" else "mode_truck"
                else -> "mode_car"
            }
        )
        return context.getCarIcon(iconId)
    }

    fun getTransportModeIconResourceId(
        context: Context, modeIcon: String?
    ): Int {
        // A null mode or a name with no drawable (id 0) gives car_icon_dark.
        val transportModeIconId = modeIcon?.let { handleTransportModeIconMap(context, it) }?.takeIf { it != 0 }
        return transportModeIconId ?: R.drawable.car_icon_dark
    }

    fun getCategoryIconResourceId(
        context: Context, categoryIconId: String?, markerTheme: String?
    ): Int {
        // A null id or a failed lookup (0) falls back to the default category icon.
        val categoryIcon: Int? = categoryIconId?.let { handleCategoryIconMap(context, it, markerTheme) }?.takeIf { it != 0 }
        return categoryIcon ?: R.drawable.ic_default_category_icon
    }

    private fun getCarColor(context: Context, @ColorRes id: Int): CarColor {
        val color = ContextCompat.getColor(context, id)
        // The same color is passed for both the normal and the dark variant.
        return CarColor.createCustom(color, color)
    }

    fun getCarColorManeuvers(context: Context) =
        getCarColor(context, R.color.navigation)

    fun getCarColorBlue(context: Context) =
        getCarColor(context, R.color.blue)

    /**
     * Appends Drawable to canvas and returns it.
     * It expects a list of already resized Drawables
     */
    private fun appendDrawableToCanvas(index: Int, list: List<Drawable>): Drawable {
        // Sets the bounds of the drawable taken from the list, so the caller's drawable objects
        // are changed in place.
        var drawable: Drawable
        var height: Int
        var width: Int
        var left: Int
        drawable = list[index]
        var drawableSizeFactor = 1.0
        if (list.size >= LANE_ARROW_ZOOM_THRESHOLD) {
            drawableSizeFactor = LANE_ARROW_ZOOM_FACTOR
        }
        width = (drawable.intrinsicWidth * drawableSizeFactor).toInt()
        height = (drawable.intrinsicHeight * drawableSizeFactor).toInt()
        // With seven drawables 100 px wide, each is drawn 80 px wide, the first at 80 and the last
        // from 560 to 640, inside a 700 px bitmap; with fewer than seven, index 2 spans 200 to
        // 300.
        left = if (list.size >= LANE_ARROW_ZOOM_THRESHOLD) {
            (index + 1) * width
        } else {
            index * width
        }
        drawable.setBounds(
            left,
            0,
            left + width,
            height
        )

        return drawable
    }

    private fun createCarIconFromBitmap(
        bitmap: Bitmap,
        carColor: CarColor? = null
    ): CarIcon {
        val iconCompat = IconCompat.createWithBitmap(bitmap)
        val carIconBuilder = CarIcon.Builder(iconCompat)
        carColor?.let {
            carIconBuilder.setTint(it)
        }
        return carIconBuilder.build()
    }

    fun getCarIconFromMultipleDrawables(
        list: List<Drawable>,
        carColor: CarColor? = null
    ): CarIcon {
        // The bitmap is as wide as all intrinsic widths together and as tall as the tallest; maxOf
        // throws on an empty list, so at least one drawable is needed.
        val width: Int = list.fold(0) { width, currentDrawable ->
            width + (currentDrawable as Drawable).intrinsicWidth
        }
        val height: Int = list.maxOf { it.intrinsicHeight }

        val finalDrawable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(finalDrawable)

        var drawable: Drawable?
        var index = 0
        // index follows the iteration position, so each drawable gets its own slot before it is
        // drawn.
        list.forEach { _ ->
            val currentIndex = index++
            drawable = appendDrawableToCanvas(currentIndex, list)
            drawable!!.draw(canvas)
        }
        return createCarIconFromBitmap(finalDrawable, carColor)
    }
}
