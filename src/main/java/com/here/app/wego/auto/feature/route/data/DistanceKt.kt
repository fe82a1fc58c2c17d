/*
 * Converts the route Distance into the car app library's Distance.
 */
@file:JvmName("DistanceKt")

package com.here.app.wego.auto.feature.route.data

import android.annotation.SuppressLint
import androidx.car.app.model.Distance as CarDistance
import java.util.Locale

/**
 * Accepts only these five unit names; any other throws.
 */
private fun Distance.getCarUnit(): Int = when (unit) {
    "meter" -> CarDistance.UNIT_METERS
    "kilometer" -> CarDistance.UNIT_KILOMETERS
    "mile" -> CarDistance.UNIT_MILES
    "feet" -> CarDistance.UNIT_FEET
    "yard" -> CarDistance.UNIT_YARDS
    else -> throw Exception("Can't parse distance unit!")
}

@SuppressLint("DefaultLocale")
fun Distance.toCarDistance(): CarDistance =
    CarDistance.create(// convert value to string with precision of single decimal digit
        String.format(Locale.US, "%.1f", distance.toDouble()).toDouble(),
        getCarUnit()
    )
