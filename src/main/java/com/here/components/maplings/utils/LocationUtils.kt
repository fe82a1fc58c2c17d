/*
 * Converts a live-API location to an SDK coordinate, keeping latitude, longitude and altitude.
 */
package com.here.components.maplings.utils

import com.here.android.mpa.common.GeoCoordinate
import com.here.live.core.data.Geolocation

object LocationUtils {
    fun getGeoCoordinate(location: Geolocation): GeoCoordinate =
        GeoCoordinate(location.latitude, location.longitude, location.altitude)
}
