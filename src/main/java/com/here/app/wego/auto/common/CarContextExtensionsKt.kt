/*
 * Builds car icons from drawable resources, either plain, tinted or rotated. Also maps traffic
 * severity to colors and shows long toasts.
 */
@file:JvmName("CarContextExtensionsKt")

package com.here.app.wego.auto.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import com.here.app.wego.auto.feature.route.data.TrafficSeverity

fun CarContext.getCarIcon(@DrawableRes drawableRes: Int): CarIcon {
    return CarIcon.Builder(getIconCompat(drawableRes)).build()
}

fun CarContext.getIconCompat(@DrawableRes drawableRes: Int): IconCompat {
    return IconCompat.createWithResource(this, drawableRes)
}

/**
 * The bitmap is twice the drawable's intrinsic size, so a 24x24 drawable becomes 48x48. It is
 * stretched to fill the bitmap and rotated about the center. The !! throws if the resource cannot
 * be loaded.
 */
fun CarContext.getRotatedCarIcon(@DrawableRes drawableRes: Int, rotation: Float): CarIcon {
    val drawable = getDrawable(drawableRes)
    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth * 2,
        drawable.intrinsicHeight * 2, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    canvas.rotate(rotation, canvas.width / 2f, canvas.height / 2f)
    drawable.draw(canvas)

    val icon = IconCompat.createWithBitmap(bitmap)
    return CarIcon.Builder(icon).build()
}

/**
 * Calls with only a resource id resolve to the one-argument overload. Here, a tint is set only
 * when a color is given.
 */
fun CarContext.getCarIcon(@DrawableRes drawableRes: Int, carColor: CarColor? = null): CarIcon {
    return CarIcon.Builder(getIconCompat(drawableRes)).apply {
        carColor?.let { setTint(it) }
    }.build()
}

fun TrafficSeverity.toForegroundColor(): CarColor {
    // The when has no else branch, so adding a TrafficSeverity value requires a new branch here.
    return when (this) {
        TrafficSeverity.NONE -> CarColor.GREEN
        TrafficSeverity.MEDIUM -> CarColor.YELLOW
        TrafficSeverity.HIGH -> CarColor.RED
    }
}

fun CarContext.viewToast(@StringRes message: Int) {
    // Any exception from building or showing the toast is logged and swallowed, so callers never
    // see it.
    try {
        CarToast.makeText(this, message, CarToast.LENGTH_LONG).show()
    } catch (e: Exception) {
        Log.e("CarContext", "Exception during sending toast: $e")
    }
}
