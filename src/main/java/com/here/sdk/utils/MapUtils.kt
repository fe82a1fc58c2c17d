/*
 * Top-level helpers for HERE SDK GeoCoordinate and GeoBoundingBox values: they build boxes from
 * points or coordinate arrays, grow, scale and recenter them, measure their edges, and compute
 * bearings, distances and intermediate points. Most box operations shift coordinates with
 * normalizeCoordinate (latitude +90, longitude +180), pick corners with max/min, subtract the
 * shift again, and often clamp through createClampedGeoCoordinate. The merge functions change the
 * GeoBoundingBox passed in, and isInvalidBoundingBox decides whether that box is replaced by the
 * new points or extended by them. Coordinates and boxes also convert to and from DoubleArray as
 * latitude, longitude, altitude triples.
 */
@file:JvmName("MapUtils")

package com.here.sdk.utils

import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.utils.MathUtils
import com.here.utils.Preconditions
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

const val LOG_TAG = "MapUtils"
/**
 * Mean sphere radius that calculateResultingCoordinate divides by to turn meters into an angular
 * distance; 6371 m gives 0.001 rad.
 */
const val EARTH_RADIUS_IN_METERS = 6.371E6

/**
 * Builds a new GeoBoundingBox from the original's two corners; a null box stays null.
 */
fun copyBoundingBox(boundingBox: GeoBoundingBox?): GeoBoundingBox? {
    return if (boundingBox != null) GeoBoundingBox(boundingBox.topLeft, boundingBox.bottomRight) else null
}

/**
 * The merge functions use this to choose between resetting a box and extending it. A box counts as
 * invalid when it is null or when either corner fails isValidGeoCoordinate.
 */
fun isInvalidBoundingBox(boundingBox: GeoBoundingBox?): Boolean {
    return boundingBox == null || !isValidGeoCoordinate(boundingBox.topLeft) || !isValidGeoCoordinate(boundingBox.bottomRight)
}

/**
 * Returns the corner-to-corner distance from topLeft to bottomRight. A null box gives 0, and so
 * does a box whose bottomRight is not valid.
 */
fun getBoundingBoxDiameter(boundingBox: GeoBoundingBox?): Double {
    var length = 0.0
    if (boundingBox != null) {
        val topLeft = boundingBox.topLeft
        val bottomRight = boundingBox.bottomRight
        if (!bottomRight.isValid) {
            return 0.0
        }
        length = topLeft.distanceTo(bottomRight)
    }
    return length
}

/**
 * Measures along the top edge: it places a point boundingBox.width degrees east of topLeft at the
 * same latitude. For an invalid coordinate the result is 0, through
 * getDistanceBetweenCordsInMeters.
 */
fun getBoundingBoxWidthInMeters(boundingBox: GeoBoundingBox): Double {
    val topLeft = boundingBox.topLeft
    val latitude = topLeft.latitude
    val longitude = topLeft.longitude
    val topRight = GeoCoordinate(latitude, longitude + boundingBox.width)
    return getDistanceBetweenCordsInMeters(topLeft, topRight)
}

/**
 * Measures down the western edge, from topLeft to a point boundingBox.height degrees south at the
 * same longitude.
 */
fun getBoundingBoxHeightInMeters(boundingBox: GeoBoundingBox): Double {
    val topLeft = boundingBox.topLeft
    val latitude = topLeft.latitude
    val longitude = topLeft.longitude
    val bottomLeft = GeoCoordinate(latitude - boundingBox.height, longitude)
    return getDistanceBetweenCordsInMeters(topLeft, bottomLeft)
}

/**
 * Returns the box latitude closest to the equator. A box that spans the equator gives 0. An
 * all-north box gives the smaller latitude. Otherwise the larger one is returned, e.g. top -10 and
 * bottom -30 give -10. A null box gives 0.
 */
fun getLatitudeAtWidestPoint(boundingBox: GeoBoundingBox?): Double {
    if (boundingBox == null) {
        return 0.0
    }
    val topLeft = boundingBox.topLeft
    val topLeftLatitude = topLeft.latitude
    val bottomRightLatitude = boundingBox.bottomRight.latitude
    return when {
        topLeftLatitude >= 0.0 && bottomRightLatitude <= 0.0 -> 0.0
        topLeftLatitude > 0.0 && bottomRightLatitude > 0.0 -> min(topLeftLatitude, bottomRightLatitude)
        else -> max(topLeftLatitude, bottomRightLatitude)
    }
}

/**
 * Larger of the height and width in meters. The width is measured at the top edge's latitude.
 */
fun getBoundingBoxLongEdgeInMeters(boundingBox: GeoBoundingBox): Double {
    return max(
        getBoundingBoxHeightInMeters(boundingBox),
        getBoundingBoxWidthInMeters(boundingBox)
    )
}

fun getBoundingBoxShortEdgeInMeters(boundingBox: GeoBoundingBox): Double {
    return min(
        getBoundingBoxHeightInMeters(boundingBox),
        getBoundingBoxWidthInMeters(boundingBox)
    )
}

/**
 * Starts from a zero-size box at the first point and merges every point, the first one included.
 * An empty array yields a box with both corners at (0, 0).
 */
fun getBoundingBoxForManeuverGeometry(routeGeometry: Array<GeoCoordinate>): GeoBoundingBox {
    val boundingBox: GeoBoundingBox =
        if (routeGeometry.isNotEmpty()) {
            GeoBoundingBox(routeGeometry[0], routeGeometry[0])
        } else {
            GeoBoundingBox(GeoCoordinate(0.0, 0.0), GeoCoordinate(0.0, 0.0))
        }
    for (geoCoordinate in routeGeometry) {
        mergeCoordinateToBoundingBox(boundingBox, geoCoordinate)
    }
    return boundingBox
}

/**
 * An empty collection gives null. Otherwise it seeds the box with the single-point overload. That
 * overload's 1.001 scaling leaves a zero-size box unchanged apart from clamping, so the seed is
 * the first point clamped to ±89.99/±179.99. The remaining points are then merged in order.
 */
fun createGeoBoundingBox(coordinates: Collection<GeoCoordinate>): GeoBoundingBox? {
    if (coordinates.isEmpty()) {
        return null
    }
    val geoCoordinateArray = coordinates.toTypedArray()
    val boundingBox =
        Preconditions.checkNotNull(createGeoBoundingBox(geoCoordinateArray[0]))
    val index = 1
    val len = geoCoordinateArray.size
    for (i in index until len) {
        mergeCoordinateToBoundingBox(boundingBox, geoCoordinateArray[i])
    }
    return boundingBox
}

/**
 * Extends the box in place so it also covers the coordinate. In the result, topLeft holds the
 * largest latitude and smallest longitude, and bottomRight holds the smallest latitude and largest
 * longitude.
 */
@JvmOverloads
fun mergeCoordinateToBoundingBox(
    boundingBox: GeoBoundingBox?,
    coordinate: GeoCoordinate?,
    forceMerge: Boolean = false
) {
    if (boundingBox != null && coordinate != null) {
        // Without forceMerge, an invalid box is collapsed onto the coordinate instead of being
        // extended.
        if (!forceMerge && isInvalidBoundingBox(boundingBox)) {
            boundingBox.topLeft = coordinate
            boundingBox.bottomRight = coordinate
        } else {
            val geoCoordinate = normalizeCoordinate(coordinate)
            val topLeft =
                normalizeCoordinate(boundingBox.topLeft)
            val bottomRight =
                normalizeCoordinate(boundingBox.bottomRight)
            topLeft[0] = max(topLeft[0], geoCoordinate[0])
            topLeft[1] = min(topLeft[1], geoCoordinate[1])
            bottomRight[0] = min(bottomRight[0], geoCoordinate[0])
            bottomRight[1] = max(bottomRight[1], geoCoordinate[1])
            // Example: a box of (10, 20) to (5, 30) merged with (12, 35) normalizes to (100, 200),
            // (95, 210) and (102, 215). That gives corners (102, 200) and (95, 215), so the box
            // shifts back to (12, 20) and (5, 35).
            boundingBox.topLeft = GeoCoordinate(topLeft[0] - 90.0, topLeft[1] - 180.0)
            boundingBox.bottomRight =
                GeoCoordinate(bottomRight[0] - 90.0, bottomRight[1] - 180.0)
        }
    }
}

/**
 * First finds the extreme latitudes and longitudes of the whole list. A null box, or a null or
 * empty list, leaves the box untouched.
 */
fun mergeCoordinatesToBoundingBox(
    boundingBox: GeoBoundingBox?,
    coordinates: List<GeoCoordinate>?
) {
    if (boundingBox != null && coordinates != null && coordinates.isNotEmpty()) {
        val topLeft =
            doubleArrayOf(coordinates[0].latitude, coordinates[0].longitude)
        val bottomRight =
            doubleArrayOf(coordinates[0].latitude, coordinates[0].longitude)
        for (coordinate in coordinates) {
            topLeft[0] = max(topLeft[0], coordinate.latitude)
            topLeft[1] = min(topLeft[1], coordinate.longitude)
            bottomRight[0] = min(bottomRight[0], coordinate.latitude)
            bottomRight[1] = max(bottomRight[1], coordinate.longitude)
        }
        // An invalid box is overwritten with the list's extent. A valid box is grown by merging
        // the extent's two opposite corners, which gives the same result as merging every point.
        if (isInvalidBoundingBox(boundingBox)) {
            boundingBox.topLeft = GeoCoordinate(topLeft[0], topLeft[1])
            boundingBox.bottomRight =
                GeoCoordinate(bottomRight[0], bottomRight[1])
        } else {
            mergeCoordinateToBoundingBox(
                boundingBox,
                GeoCoordinate(topLeft[0], topLeft[1])
            )
            mergeCoordinateToBoundingBox(
                boundingBox,
                GeoCoordinate(bottomRight[0], bottomRight[1])
            )
        }
    }
}

/**
 * The default tolerance is 1.0E-4, applied to both latitude and longitude.
 */
fun fuzzyEquals(a: GeoCoordinate?, b: GeoCoordinate?): Boolean {
    return fuzzyEquals(a, b, 1.0E-4)
}

fun fuzzyEquals(a: GeoCoordinate?, b: GeoCoordinate?, epsilon: Double): Boolean {
    // A null on either side, even when both are null, gives false. The same instance
    // short-circuits to true before the component comparison.
    return if (a != null && b != null) {
        if (a === b) {
            true
        } else {
            MathUtils.fuzzyEquals(a.latitude, b.latitude, epsilon) && MathUtils.fuzzyEquals(
                a.longitude,
                b.longitude,
                epsilon
            )
        }
    } else {
        false
    }
}

/**
 * Accepts the two layouts: 4 values (latitude and longitude of topLeft, then bottomRight) or 6
 * values with an altitude after each pair, as written by boundingBoxToDoubleArray. Any other
 * length gives null.
 */
fun boundingBoxFromDoubleArray(coords: DoubleArray): GeoBoundingBox? {
    val size = coords.size
    val boundingBox: GeoBoundingBox?
    if (size == 4) {
        boundingBox = GeoBoundingBox(
            GeoCoordinate(coords[0], coords[1]),
            GeoCoordinate(coords[2], coords[3])
        )
    } else if (size == 6) {
        val geoCoordinate = GeoCoordinate(
            coords[0],
            coords[1],
            coords[2]
        )
        boundingBox = GeoBoundingBox(geoCoordinate, GeoCoordinate(coords[3], coords[4], coords[5]))
    } else {
        boundingBox = null
    }

    return boundingBox
}

fun createGeoBoundingBox(coordinate: GeoCoordinate): GeoBoundingBox {
    val geoBoundingBox =
        GeoBoundingBox(coordinate, coordinate)
    scaleBoundingBox(geoBoundingBox, 1.001)
    return geoBoundingBox
}

/**
 * Shifts a valid coordinate into latitude 0..180 and longitude 0..360. Every caller subtracts 90
 * and 180 again to convert back.
 */
fun normalizeCoordinate(coordinate: GeoCoordinate): DoubleArray {
    return doubleArrayOf(coordinate.latitude + 90, coordinate.longitude + 180)
}

/**
 * Grows or shrinks each span about its midpoint by scale, in place; 0 leaves the box unchanged.
 * Example with scale 2 and latitudes 10 to 0: the normalized values 100 and 90 give difference -10
 * and latChange -5. The corners become 105 and 85, so the new latitudes are 15 and -5 and the span
 * doubles.
 */
fun scaleBoundingBox(boundingBox: GeoBoundingBox, scale: Double) {
    if (scale != 0.0) {
        val intCorner =
            normalizeCoordinate(boundingBox.topLeft)
        val extCorner =
            normalizeCoordinate(boundingBox.bottomRight)
        val difference = extCorner[0] - intCorner[0]
        val latChange = difference / 2.0 * (scale - 1.0)
        intCorner[0] = intCorner[0] - latChange
        extCorner[0] = extCorner[0] + latChange
        val longDif = extCorner[1] - intCorner[1]
        val longChange = longDif / 2.0 * (scale - 1.0)
        intCorner[1] = intCorner[1] - longChange
        extCorner[1] = extCorner[1] + longChange
        boundingBox.topLeft = createClampedGeoCoordinate(
            intCorner[0] - 90.0,
            intCorner[1] - 180.0
        )
        boundingBox.bottomRight = createClampedGeoCoordinate(
            extCorner[0] - 90.0,
            extCorner[1] - 180.0
        )
    }
}

/**
 * Moves out the edge nearer to center so that center ends up midway between the edges, on each
 * axis. Example: top 10, bottom 0 and center 7 give diffTop 3 and diffBottom 7. Top rises by 4 to
 * 14, which is 7 degrees each side. The box only grows while center lies inside it. The results
 * are clamped.
 */
fun resizeToCenter(boundingBox: GeoBoundingBox, center: GeoCoordinate) {
    val (centerLatitude, centerLongitude) = normalizeCoordinate(center)
    var (topLeftLatitude, topLeftLongitude) = normalizeCoordinate(boundingBox.topLeft)
    var (bottomRightLatitude, bottomRightLongitude) = normalizeCoordinate(boundingBox.bottomRight)
    val diffTopLatitude = topLeftLatitude - centerLatitude
    val diffBottomLatitude = centerLatitude - bottomRightLatitude
    if (diffTopLatitude < diffBottomLatitude) {
        topLeftLatitude += diffBottomLatitude - diffTopLatitude;
    } else {
        bottomRightLatitude -= diffTopLatitude - diffBottomLatitude
    }

    val diffRightLongitude = bottomRightLongitude - centerLongitude
    val diffLeftLongitude = centerLongitude - topLeftLongitude
    if (diffRightLongitude < diffLeftLongitude) {
        bottomRightLongitude += diffLeftLongitude - diffRightLongitude;
    } else {
        topLeftLongitude -= diffRightLongitude - diffLeftLongitude
    }

    boundingBox.topLeft = createClampedGeoCoordinate(
        topLeftLatitude - 90.0,
        topLeftLongitude - 180.0
    )
    boundingBox.bottomRight = createClampedGeoCoordinate(
        bottomRightLatitude - 90.0,
        bottomRightLongitude - 180.0
    )
}

/**
 * Flat angle in normalized degree space, turned from atan2's counter-clockwise-from-east form into
 * clockwise-from-north in [0, 2π). Due east (dLat 0, dLon 10) gives π/2. Due north gives 0. Due
 * west: atan2 returns π, π/2 - π is -π/2, and adding 2π gives 3π/2.
 */
fun angleBetweenCoordinates(startPosition: GeoCoordinate, endPosition: GeoCoordinate): Double {
    val startPoint = normalizeCoordinate(startPosition)
    val endPoint = normalizeCoordinate(endPosition)
    val diffLongitude = endPoint[1] - startPoint[1]
    val diffLatitude = endPoint[0] - startPoint[0]
    var angle = atan2(diffLatitude, diffLongitude)
    when {
        angle < 0.0 || diffLongitude > 0.0 -> angle = -angle + PI / 2
        angle > 0.0 -> {
            angle = -angle + PI / 2
            if (angle < 0.0) {
                angle += 2 * PI
            }
        }
    }
    return angle
}

/**
 * Converts a length into pixels by the ratio yAxisPixel / distance(start, end), rounded through
 * Float. For example, 1000 px over 500 m with xValue 10 gives 20. A null endpoint or a zero
 * distance gives 0, which avoids dividing by zero.
 */
fun xToY(xValue: Double, yAxisPixel: Int, start: GeoCoordinate?, end: GeoCoordinate?): Double {
    val xAxisMeters = if (start != null && end != null) start.distanceTo(end) else 0.0
    if (xAxisMeters == 0.0) {
        return 0.0
    }
    return (yAxisPixel * 1.0 / xAxisMeters * xValue).toFloat().toDouble()
}

fun metersToPixels(meters: Double, yAxisPixel: Int, start: GeoCoordinate?, end: GeoCoordinate?): Double {
    return xToY(meters, yAxisPixel, start, end)
}

/**
 * A null or invalid endpoint gives Double.MAX_VALUE. This differs from
 * getDistanceBetweenCordsInMeters, which gives 0 in that case.
 */
fun distanceBetweenCoordinates(start: GeoCoordinate?, end: GeoCoordinate?): Double {
    return if (start != null && end != null && end.isValid && start.isValid) start.distanceTo(
        end
    ) else Double.MAX_VALUE
}

fun getDistanceBetweenCordsInMeters(first: GeoCoordinate, second: GeoCoordinate): Double {
    return if (first.isValid && second.isValid) first.distanceTo(second) else 0.0
}

/**
 * Limits latitude to ±89.99 and longitude to ±179.99. The bounds come from Float literals, so they
 * are the nearest Float values widened to Double.
 */
fun createClampedGeoCoordinate(latitude: Double, longitude: Double): GeoCoordinate {
    var latitude = latitude
    var longitude = longitude
    latitude = min(89.99f.toDouble(), max((-89.99f).toDouble(), latitude))
    longitude =
        max((-179.99f).toDouble(), min(179.99f.toDouble(), longitude))
    return GeoCoordinate(latitude, longitude)
}

/**
 * Initial great-circle bearing in radians within [-π, π]: 0 points north and east is positive, so
 * due east gives π/2.
 */
fun calculateBearing(start: GeoCoordinate, end: GeoCoordinate): Double {
    val startLatRad = Math.toRadians(start.latitude)
    val startLongRad = Math.toRadians(start.longitude)
    val endLatRad = Math.toRadians(end.latitude)
    val endLongRad = Math.toRadians(end.longitude)
    val y = sin(endLongRad - startLongRad) * cos(endLatRad)
    val x = cos(startLatRad) * sin(endLatRad) - sin(startLatRad) * cos(endLatRad) * cos(endLongRad - startLongRad)
    return atan2(y, x)
}

/**
 * intermediate is clamped to [0, 1] as a fraction of the direct distance. The point is found by
 * travelling that far from start along the initial bearing. It returns null when either endpoint
 * is invalid.
 */
fun calculateGeoCoordinateBetweenGeoCoordinates(
    start: GeoCoordinate,
    end: GeoCoordinate,
    intermediate: Double
): GeoCoordinate? {
    if (start.isValid && end.isValid) {
        val directDistance = distanceBetweenCoordinates(start, end)
        val distanceToGo = directDistance * Math.max(0.0, Math.min(intermediate, 1.0))
        return calculateResultingCoordinate(
            start,
            calculateBearing(start, end),
            distanceToGo
        )
    }
    return null
}

/**
 * Expects bearing in radians as returned by calculateBearing. The returned coordinate is clamped
 * by createClampedGeoCoordinate.
 */
fun calculateResultingCoordinate(
    startingPoint: GeoCoordinate,
    bearing: Double,
    distanceInMeters: Double
): GeoCoordinate {
    val angularDistance = distanceInMeters / EARTH_RADIUS_IN_METERS
    val startLatRad = Math.toRadians(startingPoint.latitude)
    val startLongRad = Math.toRadians(startingPoint.longitude)
    // solve startLongRad, startLatRad, bearing, angularDistance and endLat using the
    // spherical triangle rules and r = 6371000 m for the radius of the earth.
    val endLat = asin(
        sin(startLatRad) * cos(angularDistance) + cos(startLatRad) * sin(angularDistance) * cos(
            bearing
        )
    );
    var endLong = startLongRad + atan2(
        sin(bearing) * sin(angularDistance) * cos(startLatRad),
        cos(angularDistance) - sin(startLatRad) * sin(endLat)
    );

    // One correction of 2π brings the longitude back into [-π, π]. That is enough because
    // startLongRad is within ±π and atan2 adds at most ±π.
    if (endLong > Math.PI) {
        endLong -= Math.PI * 2;
    } else if (endLong < -Math.PI) {
        endLong += Math.PI * 2;
    }

    return createClampedGeoCoordinate(Math.toDegrees(endLat), Math.toDegrees(endLong))
}

/**
 * Clockwise angle from north, built from right triangles. The quadrant of end relative to start
 * picks a corner point and an offset of 0, π/2, π or 3π/2. The leg from end to that corner,
 * divided by the direct distance, goes through asin. Due east: the corner equals start, so the
 * ratio is 1 and the angle is π/2.
 */
fun preciseAngleBetweenCoordinates(startPosition: GeoCoordinate, endPosition: GeoCoordinate): Double {
    if (!startPosition.isValid) {
        return 0.0
    }
    val startPoint = normalizeCoordinate(startPosition)
    val endPoint = normalizeCoordinate(endPosition)
    val diffLong = endPoint[1] - startPoint[1]
    val diffLat = endPoint[0] - startPoint[0]
    val radius = endPosition.distanceTo(startPosition)
    if (radius == 0.0) {
        return 0.0
    }
    val subtendingPoint: GeoCoordinate
    var angleOffset: Double
    if (diffLong >= 0 && diffLat >= 0) {
        subtendingPoint = GeoCoordinate(endPosition.latitude, startPosition.longitude)
        angleOffset = 0.0
    } else if (diffLong >= 0 && diffLat < 0) {
        subtendingPoint = GeoCoordinate(startPosition.latitude, endPosition.longitude)
        angleOffset = Math.PI / 2
    } else if (diffLong < 0 && diffLat < 0) {
        subtendingPoint = GeoCoordinate(endPosition.latitude, startPosition.longitude)
        angleOffset = Math.PI
    } else {
        subtendingPoint = GeoCoordinate(startPosition.latitude, endPosition.longitude)
        angleOffset = 3 * Math.PI / 2
    }
    // The corner mixes the two positions' latitude and longitude, so it can fail isValid; that
    // case returns 0.
    if (!subtendingPoint.isValid) {
        return 0.0
    }
    val far = endPosition.distanceTo(subtendingPoint) / radius
    // just in case
    if (far == 0.0) {
        return 0.0
    }
    // Distances measured on the globe can make the ratio slightly exceed 1, which asin does not
    // accept. So the ratio is capped and gives π/2 plus the offset.
    if (far > 1) {
        return asin(1.0) + angleOffset
    } else if (far < -1) {
        return asin(-1.0) + angleOffset
    }
    return asin(far) + angleOffset
}

/**
 * Range check of 0..20 through MathUtils.isInRange.
 */
fun isValidZoomLevel(zoomLevel: Double): Boolean {
    return MathUtils.isInRange(zoomLevel, 0.0, 20.0)
}

/**
 * Besides isValid, a coordinate within 1.0E-4 of (-90, -128) counts as invalid.
 */
fun isValidGeoCoordinate(geoCoordinate: GeoCoordinate?): Boolean {
    return geoCoordinate != null && geoCoordinate.isValid && !fuzzyEquals(
        GeoCoordinate(-90.0, -128.0),
        geoCoordinate
    )
}

/**
 * Layout is topLeft latitude, longitude and altitude, then the same three for bottomRight, which
 * is the 6-value form boundingBoxFromDoubleArray reads. A null box gives six zeros.
 */
fun boundingBoxToDoubleArray(boundingBox: GeoBoundingBox?): DoubleArray {
    if (boundingBox == null) {
        return doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    } else {
        val coordinates = DoubleArray(6)
        Preconditions.checkNotNull(boundingBox.topLeft)
        Preconditions.checkNotNull(boundingBox.bottomRight)
        coordinateToDoubleArray(boundingBox.topLeft, coordinates, 0)
        coordinateToDoubleArray(boundingBox.bottomRight, coordinates, 3)
        return coordinates
    }
}

/**
 * Writes three values starting at startIndex, so the array needs at least startIndex + 3 slots.
 */
fun coordinateToDoubleArray(
    coordinate: GeoCoordinate,
    coordinates: DoubleArray,
    startIndex: Int
) {
    coordinates[startIndex] = coordinate.latitude
    coordinates[startIndex + 1] = coordinate.longitude
    coordinates[startIndex + 2] = coordinate.altitude
}

/**
 * A 3-value array keeps the altitude and a 2-value array has none. Any other length gives null.
 */
fun coordinateFromDoubleArray(coords: DoubleArray): GeoCoordinate? {
    if (coords.size == 3) {
        return GeoCoordinate(coords[0], coords[1], coords[2])
    }
    return if (coords.size == 2) {
        GeoCoordinate(coords[0], coords[1])
    } else null

}

/**
 * A null coordinate gives three zeros, not null.
 */
fun coordinateToDoubleArray(coordinate: GeoCoordinate?): DoubleArray {
    return if (coordinate == null) {
        doubleArrayOf(0.0, 0.0, 0.0)
    } else {
        val coordinates = DoubleArray(3)
        coordinateToDoubleArray(coordinate, coordinates, 0)
        coordinates
    }
}
