/*
 * Shared constants for map camera animations: tilt and heading values, thresholds and zoom levels,
 * all of which lie between MIN_ZOOM_LEVEL and MAX_ZOOM_LEVEL.
 */
package com.here.sdk.utils

object MapAnimationConstants {

    const val ONE_INCH = 2.54
    const val NORTH_ORIENTATION = 360f
    const val TILT_2D = 0f
    const val TILT_3D = 72f
    const val TILT_3D_THRESHOLD = 10f
    const val RESET_ZOOM_THRESHOLD = 4.0

    const val MIN_ZOOM_LEVEL = 0.0
    const val GLOBE_MIN_ZOOM_LEVEL = 2.0
    const val GLOBE_ZOOM_LEVEL = 4.0
    const val COUNTRY_ZOOM_LEVEL = 7.00
    const val HELICOPTER_VIEW_ZOOM_LEVEL = 13.00
    const val ROUTE_NEARBY_ZOOM_LEVEL = 15.00
    const val DEFAULT_ZOOM_LEVEL = 16.0
    const val ROUTING_3D_ZOOM_LEVEL = 18.50
    const val FOCUSED_ZOOM_LEVEL = 17.5
    const val MAX_ZOOM_LEVEL = 20.0

    /**
     * Route views get their own tilt, separate from TILT_3D: 67 here rather than 72.
     */
    const val ROUTING_3D_TILT = 67f
    const val TILT_COMPASS_MODE = 45f
}
