package com.here.components.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.maps.components.R;
import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

import java.util.Collection;
import java.util.List;

/**
 * Static helpers for coordinates and bounding boxes. Angles are in radians unless noted and
 * distances in meters. A box's top-left corner holds the larger latitude and the smaller
 * longitude.
 */
public class MapUtils {
    public static final String LOG_TAG = "MapUtils";

    /**
     * Spherical Earth radius used to turn meters into angular distance. For example, 6371 m
     * becomes 0.001 rad.
     */
    public static final double EARTH_RADIUS_IN_METERS = 6371000;

    /**
     * Bit flags meant to be combined with bitwise OR. NO_FLAGS is the empty set.
     */
    public static class ZoomLevelFlags {
        public static final int NO_FLAGS = 0x0;
        public static final int ADD_MARGINS_TO_VIEW = 0x1;
    }

    /**
     * Point at fraction t along the great-circle path from coordinate1 toward coordinate2. Returns
     * null if either input is invalid. t = 0 gives coordinate1 (after clamping) and t = 0.5 gives
     * the midpoint.
     */
    @Nullable
    public static GeoCoordinate calculateGeoCoordinateBetweenGeoCoordinates(
            @NonNull final GeoCoordinate coordinate1,
            @NonNull final GeoCoordinate coordinate2,
            final double t) {
        if (!coordinate1.isValid() || !coordinate2.isValid()) {
            return null;
        }
        final double distance = distanceBetweenCoordinates(coordinate1, coordinate2);
        // Keeps the result on the segment: t = 1.5 becomes 1 and t = -0.2 becomes 0.
        final double newT = Math.max(0.0, Math.min(t, 1.0));
        return calculateResultingCoordinate(coordinate1,
                calculateBearing(coordinate1, coordinate2), distance * newT);
    }

    /**
     * Initial great-circle bearing in radians, clockwise from north, in (-π, π]. The result is not
     * normalized to [0, 2π). Due east gives π/2, due west gives -π/2, and identical points give
     * atan2(0, 0) = 0.
     */
    public static double calculateBearing(final GeoCoordinate coordinate1,
                                          final GeoCoordinate coordinate2) {
        final double lat1 = Math.toRadians(coordinate1.getLatitude());
        final double lon1 = Math.toRadians(coordinate1.getLongitude());
        final double lat2 = Math.toRadians(coordinate2.getLatitude());
        final double lon2 = Math.toRadians(coordinate2.getLongitude());

        final double deltaX = lon2 - lon1;
        final double y = Math.sin(deltaX) * Math.cos(lat2);
        final double x = Math.cos(lat1) * Math.sin(lat2)
                - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaX);

        return Math.atan2(y, x);
    }

    /**
     * Destination after moving distance meters along bearing (radians) on a sphere of
     * EARTH_RADIUS_IN_METERS. The result is clamped by createClampedGeoCoordinate.
     */
    public static GeoCoordinate calculateResultingCoordinate(final GeoCoordinate coordinate,
                                                             final double bearing,
                                                             final double distance) {
        final double angDistance = distance / EARTH_RADIUS_IN_METERS;
        final double lat = Math.toRadians(coordinate.getLatitude());
        final double lon = Math.toRadians(coordinate.getLongitude());

        final double newLat = Math.asin(Math.sin(lat) * Math.cos(angDistance)
                + Math.cos(lat) * Math.sin(angDistance) * Math.cos(bearing));
        // lon is in [-π, π] and the atan2 offset is in [-π, π], so newLon lies in [-2π, 2π] and
        // the single wrap below is enough.
        double newLon = lon + Math.atan2(Math.sin(bearing) * Math.sin(angDistance) * Math.cos(lat),
                Math.cos(angDistance) - Math.sin(lat) * Math.sin(newLat));

        final double pi = Math.PI;
        final double twoPi = pi * 2;
        // Example: 3.0 + 0.5 = 3.5 rad, which wraps to 3.5 - 2π ≈ -2.78 rad.
        if (newLon > pi) {
            newLon -= twoPi;
        } else if (newLon < -pi) {
            newLon += twoPi;
        }

        return createClampedGeoCoordinate(Math.toDegrees(newLat), Math.toDegrees(newLon));
    }

    /**
     * Create a valid GeoCoordinate in a pre-defined bound.
     * clamping latitude to -89.99 <= x <= 89.99, losing one pixel at zoom level 20.
     * clamping longitude to -179.99 <= x <= 179.99, losing one pixel at zoom level 20.
     *
     * @param   latitude    coordinate latitude
     * @param   longitude   coordinate longitude
     * @return new valid GeoCoordinate
     */
    public static GeoCoordinate createClampedGeoCoordinate(final double latitude,
                                                            final double longitude) {
        // The bounds are float literals widened to double, so each limit is the nearest float to
        // 89.99 or 179.99, not the exact decimal.
        return new GeoCoordinate(
                Math.min(89.99f,
                         Math.max(-89.99f, latitude)),
                Math.max(-179.99f,
                         Math.min(179.99f, longitude)));
    }

    /**
     * Creates new {@link GeoBoundingBox} with its boundaries set to the same coordinates as given.
     * The bounding box can be handy when calculating new boundaries by expanding it.
     *
     * @param coordinate Starting point for the bounding box.
     * @return new bounding box with coords same as coordinate.
     */
    @NonNull
    public static GeoBoundingBox createGeoBoundingBox(@NonNull final GeoCoordinate coordinate) {
        // A single-point box. The scale step also passes both corners through the ±89.99 / ±179.99
        // clamp.
        GeoBoundingBox ret = new GeoBoundingBox(coordinate, coordinate);
        scaleBoundingBox(ret, 1.001);
        return ret;
    }

    /**
     * Returns null for an empty collection. Otherwise the first element seeds the box and the rest
     * are merged in iteration order.
     */
    @Nullable
    /**
     * Creates new {@link GeoBoundingBox} with its boundaries set to fit all coordinates given.
     */
    public static GeoBoundingBox createGeoBoundingBox(
            @NonNull final Collection<GeoCoordinate> coordinates) {

        if (coordinates.isEmpty()) {
            return null;
        }

        // Copied to an array because Collection has no positional access to take the seed element.
        GeoCoordinate[] cords = coordinates.toArray(new GeoCoordinate[coordinates.size()]);
        GeoBoundingBox ret = createGeoBoundingBox(cords[0]);
        for (int i = 1; i < cords.length; ++i) {
            mergeCoordinateToBoundingBox(ret, cords[i]);
        }
        return ret;
    }

    /**
     * Copy a bounding box so that changes won't propagate to the parent.
     *
     * @param box Bounding box to clone
     *
     * @return New GeoBoundingBox
     */
    public static @Nullable GeoBoundingBox copyBoundingBox(@Nullable GeoBoundingBox box) {
        // Null in, null out.
        if (box != null) {
            return new GeoBoundingBox(box.getTopLeft(), box.getBottomRight());
        }

        return null;
    }

    /**
     * Return the distances between two coordinates.
     * Returns Double.MAX_VALUE when there is an error in calculation
     *
     * @param coord1 Coordinate 1
     * @param coord2 Coordinate 2
     *
     * @return distance in meters
     */
    public static double distanceBetweenCoordinates(
                        @Nullable GeoCoordinate coord1,
                        @Nullable GeoCoordinate coord2) {
        // MAX_VALUE for null or invalid input, so a minimum search over distances ranks such pairs
        // last.
        double ret = Double.MAX_VALUE;
        if (coord1 != null &&
                coord2 != null &&
                coord2.isValid() &&
                coord1.isValid()) {
            ret = coord1.distanceTo(coord2);
        }

        return ret;
    }

    /**
     * Example: (10, -170) becomes [100, 10]. A fresh array is returned, so callers mutate it
     * freely.
     */
    public static double[] normalizeCoordinate(@NonNull GeoCoordinate geoCoordinate) {
        // Normalize latitude and longitude to [0, 180] [0, 360] (from [-90, 90], [-180, 180]).
        // This is for allowing calculations with around -180.
        return new double[] {
                geoCoordinate.getLatitude() + 90,
                geoCoordinate.getLongitude() + 180 };
    }

    /**
     * Scale bounding box using {@code scale} parameter, values lower than 1 will shrink the
     * bounding box while values higher will stretch it.
     * @param bbox bounding box to scale
     * @param scale scale value
     */
    public static void scaleBoundingBox(@NonNull GeoBoundingBox bbox, double scale) {
        // Only exactly 0 returns early. A negative scale is not rejected and swaps the corners.
        if (scale == 0) {
            return;
        }

        double[] topLeftNormalizedCoordinates = normalizeCoordinate(bbox.getTopLeft());
        double[] bottomRightNormalizedCoordinates = normalizeCoordinate(bbox.getBottomRight());

        // For a normal box latitudeHeight is negative, because the top has the larger latitude.
        // The signs below still move both edges outward when scale > 1.
        final double latitudeHeight =
                bottomRightNormalizedCoordinates[0] - topLeftNormalizedCoordinates[0];
        final double longitudeWidth =
                bottomRightNormalizedCoordinates[1] - topLeftNormalizedCoordinates[1];

        // Each edge moves by (scale - 1) / 2 of the span. Example: lat 60..40, lon 10..30 scaled
        // by 2 becomes lat 70..30, lon 0..40.
        topLeftNormalizedCoordinates[0] -= (scale - 1) * latitudeHeight / 2;
        topLeftNormalizedCoordinates[1] -= (scale - 1) * longitudeWidth / 2;
        bottomRightNormalizedCoordinates[0] += (scale - 1) * latitudeHeight / 2;
        bottomRightNormalizedCoordinates[1] += (scale - 1) * longitudeWidth / 2;

        // Return to [-90, 90], [-180, 180] ranges and clamp to valid coordinate ranges.
        bbox.setTopLeft(createClampedGeoCoordinate(
                topLeftNormalizedCoordinates[0] - 90,
                topLeftNormalizedCoordinates[1] - 180));
        // Clamping after the move can leave the box asymmetric near the poles or ±180.
        bbox.setBottomRight(createClampedGeoCoordinate(
                bottomRightNormalizedCoordinates[0] - 90,
                bottomRightNormalizedCoordinates[1] - 180));
    }

    /**
     * Resizes the bounding box so that it fits the coordinates exactly.
     *
     * @param original Box to be merged
     * @param addition Coordinate to be added to the box
     */
    public static void mergeCoordinateToBoundingBox(
            @Nullable GeoBoundingBox original,
            @Nullable GeoCoordinate addition) {
        // checkBBox is false, so an invalid box is reset to the single coordinate.
        mergeCoordinateToBoundingBox(original, addition, false);
    }

    /**
     * Invalid geo bounding boxes are treated as empty and will be resized.
     * @param original Box to be merged
     * @param addition Coordinate to be added to the box
     * @param checkBBox When false, an invalid bounding box is reset to the added coordinate.
     */
    public static void mergeCoordinateToBoundingBox(
            @Nullable GeoBoundingBox original,
            @Nullable GeoCoordinate addition,
            boolean checkBBox) {

        // A null box or coordinate is logged and nothing changes.
        if (original == null || addition == null) {
            Log.e(LOG_TAG, "mergeCoordinateToBoundingBox: Bounding box or coordinate was null");
            return;
        }

        // An invalid box (see isInvalidBoundingBox) collapses to the point. With checkBBox true,
        // its existing corners are merged as they are.
        if (!checkBBox && isInvalidBoundingBox(original)) {
            original.setTopLeft(addition);
            original.setBottomRight(addition);
            return;
        }

        double[] newAddition = normalizeCoordinate(addition);
        double[] added = normalizeCoordinate(original.getTopLeft());
        double[] added2 = normalizeCoordinate(original.getBottomRight());

        // The shift to non-negative ranges keeps ordering, so this matches comparing raw degrees.
        // Example: (50, 10)-(40, 20) plus (55, 25) becomes (55, 10)-(40, 25).
        added[0] = Math.max(added[0], newAddition[0]);
        added[1] = Math.min(added[1], newAddition[1]);
        added2[0] = Math.min(added2[0], newAddition[0]);
        added2[1] = Math.max(added2[1], newAddition[1]);

        // Not clamped, unlike scaleBoundingBox. Every value is taken from an input coordinate.
        original.setTopLeft(new GeoCoordinate(
                added[0] - 90,
                added[1] - 180));
        original.setBottomRight(new GeoCoordinate(
                added2[0] - 90,
                added2[1] - 180));
    }

    /**
     * Resizes the bounding box so that it fits the coordinates exactly.
     *
     * @param boundingBox Box to be merged
     * @param coords Coordinates to be added to the box
     */
    public static void mergeCoordinatesToBoundingBox(
            @Nullable GeoBoundingBox boundingBox,
            @Nullable List<GeoCoordinate> coords) {
        // Null inputs or an empty list are logged and nothing changes.
        if (boundingBox == null || coords == null || coords.isEmpty()) {
            Log.e(LOG_TAG, "mergeCoordinatesToBoundingBox: Bounding box or coordinate was null or empty");
            return;
        }

        // Two separate arrays, so each corner tracks its own extremes. The loop revisits element
        // 0, which has no effect. A null element throws NullPointerException.
        double[] addition = {coords.get(0).getLatitude(), coords.get(0).getLongitude()};
        double[] addition2 = {coords.get(0).getLatitude(), coords.get(0).getLongitude()};
        for (GeoCoordinate cord : coords) {
            addition[0] = Math.max(addition[0], cord.getLatitude());
            addition[1] = Math.min(addition[1], cord.getLongitude());
            addition2[0] = Math.min(addition2[0], cord.getLatitude());
            addition2[1] = Math.max(addition2[1], cord.getLongitude());
        }

        // An invalid box is replaced by the extent of coords alone.
        if (isInvalidBoundingBox(boundingBox)) {
            boundingBox.setTopLeft(new GeoCoordinate(addition[0], addition[1]));
            boundingBox.setBottomRight(new GeoCoordinate(addition2[0], addition2[1]));
            return;
        }

        // The box is valid here, so merging the two extreme corners is enough to cover every
        // coordinate in the list.
        mergeCoordinateToBoundingBox(boundingBox,
                                     new GeoCoordinate(addition[0], addition[1]), false);

        mergeCoordinateToBoundingBox(boundingBox,
                                     new GeoCoordinate(addition2[0], addition2[1]), false);
    }

    /**
     * Convert an array of doubles to GeoBoundingBox with six or four element array.
     * Convert the top-left and bottom-right GeoCoordinates from a linear Double array format.
     * GeoCoordinates are initialized from eiter 6 or 4 Doubles depending on whether they contain
     * height or not.
     *
     * @return A GeoBoundingBox with GeoCoordinates initialized from the double values, or null if
     * the array length is neither 6 nor 4.
     */
    @Nullable
    public static GeoBoundingBox boundingBoxFromDoubleArray(@NonNull double[] doubles) {
        // Number of doubles to use for constructing a GeoBoundingBox.
        final int length6 = 6;
        // Number of doubles to use for constructing a GeoBoundingBox without height information.
        final int length4 = 4;

        GeoBoundingBox result;

        // Layout matches boundingBoxToDoubleArray: [tlLat, tlLon, tlAlt, brLat, brLon, brAlt]. The
        // 4-element form is [tlLat, tlLon, brLat, brLon].
        if (doubles.length == length6) {
            final GeoCoordinate topLeft = new GeoCoordinate(doubles[0], doubles[1], doubles[2]);
            final GeoCoordinate bottomRight = new GeoCoordinate(doubles[3], doubles[4], doubles[5]);
            result = new GeoBoundingBox(topLeft, bottomRight);
        } else if (doubles.length == length4) {
            final GeoCoordinate topLeft = new GeoCoordinate(doubles[0], doubles[1]);
            final GeoCoordinate bottomRight = new GeoCoordinate(doubles[2], doubles[3]);
            result = new GeoBoundingBox(topLeft, bottomRight);

        } else {
            result = null;
        }
        return result;
    }

    /**
     * Put the top-left and bottom-right GeoCoordinates into a linear Double array.
     * 6 doubles will be used to represent a GeoBoundingBox.
     * Top-left lat, lng and alt will be added at the beginning of the array and the bottom-right
     * lat, lng and alt at the end.
     *
     * @return double array containing latitudes, longitudes and altitudes of top-left and
     * bottom-right GeoCoordinates
     */
    public static double[] boundingBoxToDoubleArray(@Nullable GeoBoundingBox bounds) {
        // A null box yields six zeros, which boundingBoxFromDoubleArray turns into a (0, 0) box,
        // not null.
        double[] ret = {0, 0, 0, 0, 0, 0};

        if (bounds != null) {
            ret = new double[6];
            Preconditions.checkNotNull(bounds.getTopLeft());
            Preconditions.checkNotNull(bounds.getBottomRight());
            coordinateToDoubleArray(bounds.getTopLeft(), ret, 0);
            coordinateToDoubleArray(bounds.getBottomRight(), ret, 3);
        }

        return ret;
    }

    @Nullable
    public static GeoCoordinate coordinateFromDoubleArray(@NonNull double[] doubles) {
        GeoCoordinate result;
        // Mirrors coordinateToDoubleArray: [lat, lon, alt] or [lat, lon]. Any other length gives
        // null.
        if (doubles.length == 3) {
            result = new GeoCoordinate(doubles[0], doubles[1], doubles[2]);
        } else if (doubles.length == 2) {
            result = new GeoCoordinate(doubles[0], doubles[1]);
        }else {
            result = null;
        }
        return result;
    }

    /**
     * Put the latitude, longitude and altitude of a GeoCoordinate into three consecutive
     * indexes of the double array, starting at startPos.
     */
    public static void coordinateToDoubleArray(
            @NonNull GeoCoordinate coordinate,
            double[] outDoubles,
            int startPos
    ) {
        // outDoubles must have length of at least startPos + 3, otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        outDoubles[startPos] = coordinate.getLatitude();
        outDoubles[startPos + 1] = coordinate.getLongitude();
        outDoubles[startPos + 2] = coordinate.getAltitude();
    }

    public static double[] coordinateToDoubleArray(@Nullable GeoCoordinate coordinate) {
        // A null coordinate yields {0, 0, 0}, which decodes to a coordinate at (0, 0, 0), not
        // null.
        double[] ret = {0, 0, 0};

        if (coordinate != null) {
            ret = new double[3];
            coordinateToDoubleArray(coordinate, ret, 0);
        }

        return ret;
    }

    /** Convert distance in meters to pixels.
     * Converts meters to pixels.
     * Returns 0.0 if for some reason center and coord are the same
     *
     * @param yMeters  Distance in meters
     * @param planetSize   Size of the world in pixels
     * @param center  Center of the world, on the map
     * @param locatedCoord  Point on the map that is the defined distance from the center
     *
     * @return Distance in pixels
     */
    public static double metersToPixels(
                        double yMeters,
                        int planetSize,
                        GeoCoordinate center,
                        GeoCoordinate locatedCoord) {

        return xToY(yMeters, planetSize, center, locatedCoord);
    }

    /** Convert distance in meters to pixels.
     * Convert length of X to value of Y.
     * Returns 0.0 if for some reason center and coord are the same
     *
     * @param xMeters  Distance in meters
     * @param planetSize   Size of the world in pixels
     * @param center  Center of the world, on the map
     * @param locatedCoord  Point on the map that is the defined distance from the center
     *
     * @return Distance in pixels
     */
    public static double xToY(
            double xMeters,
            int planetSize,
            GeoCoordinate center,
            GeoCoordinate locatedCoord) {
        // planetSize pixels correspond to the meters between center and locatedCoord. Example: 256
        // px over 1000 m with xMeters 500 gives 128.
        double mpp = 0;
        //Return 0 for unset coordinates
        if (center != null &&
                locatedCoord != null) {
            mpp = center.distanceTo(locatedCoord);
        }
        // Null or coincident points return 0 instead of dividing by zero.
        if (mpp == 0) {
            return 0;
        }
        // The float cast drops precision before the value is widened back to double.
        return (float)(planetSize * 1.0 / mpp * xMeters);
    }

    /**
     * Calculate the angle between two GeoCoordinates
     *
     * It is assumed that the GeoCoordinates are at meters scale.
     * Returns an angle in radians in range of [0, 2PI].
     *
     * @param startCoordinate ref pos for angle
     * @param endCoordinate   other pos which angle is wanted
     */
    public static double angleBetweenCoordinates(
            @NonNull GeoCoordinate startCoordinate,
            @NonNull GeoCoordinate endCoordinate) {

        // Normalize latitude and longitude to positive angles
        // (from [-90, 90], [-180, 180]) to [0, 180]and [0, 360]).
        // This allows math below to work around (+/-)180 coordinates
        final double[] normalizedStartCoordinates = normalizeCoordinate(startCoordinate);
        final double[] normalizedEndCoordinates = normalizeCoordinate(endCoordinate);

        // The +90 / +180 offsets cancel here, so the deltas equal the raw degree differences,
        // treated as flat x/y.
        final double deltaY =
                normalizedEndCoordinates[0] - normalizedStartCoordinates[0];
        final double deltaX =
                normalizedEndCoordinates[1] - normalizedStartCoordinates[1];

        // atan2 measures counterclockwise from east. The branches convert this to clockwise from
        // north (π/2 - angle), wrapped to [0, 2π). Example: delta (1, 1) gives π/4 and south gives
        // π.
        double angle = Math.atan2(deltaY, deltaX);
        final double HALF_PI = Math.PI / 2;
        final double TWO_PI = Math.PI * 2;

        if (angle > 0) {
            angle = (-angle + HALF_PI);
                /* PI/2 is added because this method returns the angle from the x axis,
                   we want the angle from north */
            if (angle < 0) {
                angle += TWO_PI; // make it positive.
            }
        } else if (angle < 0 || deltaX > 0) {
            angle = -angle + HALF_PI;
        }
        return angle;
    }

    /**
     * Calculate angle between two points on an accurate sphere map model.
     *
     * @param startCoord starting point
     * @param endCoord end point
     * @return angle between two points in radians
     */
    public static double preciseAngleBetweenCoordinates(
            GeoCoordinate startCoord, GeoCoordinate endCoord) {

        // Only the start is validated. An invalid start returns 0.
        if (!startCoord.isValid()) {
            Log.e(LOG_TAG, "startPosition was not valid!");
            return 0;
        }
        // Normalize latitude and longitude to positive angles
        // (from [-90, 90], [-180, 180]) to [0, 180]and [0, 360]).
        // This allows math below to work around (+/-)180 coordinates
        final double[] normalizedStartCoord = normalizeCoordinate(startCoord);
        final double[] normalizedEndCoord = normalizeCoordinate(endCoord);

        double quadrantStartAngle;
        // We first compute the angle x' between the N-S axis and the chord by the following
        // cases. Quadrant here means the shape of the arc between the two points.

        GeoCoordinate lonShiftedPoint; // third vertex of a right triangle which two edges
        // are in N-S, E-W directions.

        final double deltaY = normalizedEndCoord[0] - normalizedStartCoord[0];
        final double deltaX = normalizedEndCoord[1] - normalizedStartCoord[1];

        // Coincident points return 0 before the ratio below divides by distance.
        final double distance = endCoord.distanceTo(startCoord);
        if (distance == 0) {
            return 0;
        }
        // Depending on the quadrant, we substract the angle from angle 0 or PI.
        if (deltaX >= 0 && deltaY >= 0) {
            // quadrant 1, looking top right from the start point
            quadrantStartAngle = 0;
            // The corner forms a right triangle with start and end. end→corner is the leg opposite
            // the angle measured from quadrantStartAngle.
            lonShiftedPoint =
                    new GeoCoordinate(endCoord.getLatitude(), startCoord.getLongitude());
        } else if (deltaX >= 0 && deltaY < 0) {
            // quadrant 2, looking bottom right
            quadrantStartAngle = Math.PI / 2;
            lonShiftedPoint =
                    new GeoCoordinate(startCoord.getLatitude(), endCoord.getLongitude());
        } else if (deltaX < 0 && deltaY < 0) {
            // quadrant 3, looking bottom left
            quadrantStartAngle = Math.PI;
            lonShiftedPoint =
                    new GeoCoordinate(endCoord.getLatitude(), startCoord.getLongitude());
        } else {
            // quadrant 4, looking top left
            quadrantStartAngle = 3 * Math.PI / 2;
            lonShiftedPoint =
                    new GeoCoordinate(startCoord.getLatitude(), endCoord.getLongitude());
        }
        // An invalid corner returns 0.
        if (!lonShiftedPoint.isValid()) {
            Log.e(LOG_TAG, "corner was not valid!");
            return 0;
        }
        // Opposite leg over hypotenuse is the sine of the in-quadrant angle. Example: end 1 km
        // north and 1 km east gives ≈0.707, i.e. π/4.
        double distanceDiff = endCoord.distanceTo(lonShiftedPoint) / distance;
        if (distanceDiff == 0) {
            return 0;
        }
        // Keeps asin from returning NaN if rounding puts the ratio outside [-1, 1].
        if (distanceDiff > 1) {
            distanceDiff = 1;
        } else if (distanceDiff < -1) {
            distanceDiff = -1;
        }
        return Math.asin(distanceDiff) + quadrantStartAngle;
    }

    /**
     * Map Util method for retrieving string containing localized verbal representation
     * of compass orientation based on passed angle in degrees.
     *
     * Orientation from angle is calculated as follows:
     *
     * orientation array is:
     * | 0 (north) | 45 (northeast) | 90 (east) |
     *
     * 337.5...22.5deg = north
     * 22.5...67.5deg = northeast
     * 67.5...112.5deg = east
     * 112.5...157.5deg = southeast
     * 157.5...202.5deg = south
     * 202.5...247.5deg = southwest
     * 247.5...292.5deg = west
     * 292.5...337.5deg = northwest
     *
     * @param context application context
     * @param angle angle
     * @return localized string value for the orientation
     */
    public static String getLocalizedOrientation(Context context, int angle) {
        int id;

        // Order must be clockwise in 45° steps starting at north, because the bucket index selects
        // from this array.
        final int[] textId = {
                R.string.comp_directions_maneuver_orientation_north,
                R.string.comp_directions_maneuver_orientation_north_east,
                R.string.comp_directions_maneuver_orientation_east,
                R.string.comp_directions_maneuver_orientation_south_east,
                R.string.comp_directions_maneuver_orientation_south,
                R.string.comp_directions_maneuver_orientation_south_west,
                R.string.comp_directions_maneuver_orientation_west,
                R.string.comp_directions_maneuver_orientation_north_west
        };

        // In 'bucket logic', this is index of the bucket where the value is calculated to fit.
        angle = (angle + 22) % 360 / 45;
        // Examples: 22 maps to north, 23 to northeast, 338 to north, and 405 to northeast. An
        // angle below -22 gives a negative index and throws ArrayIndexOutOfBoundsException.
        id = textId[angle];

        return context.getResources().getString(id);
    }

    /**
     * Measured along the top-left meridian. Returns 0 when the offset point is invalid.
     */
    public static double getBoundingBoxHeightInMeters(@NonNull GeoBoundingBox boundingBox) {
        GeoCoordinate topLeft = boundingBox.getTopLeft();
        return getDistanceBetweenCordsInMeters(topLeft,
                new GeoCoordinate(topLeft.getLatitude() - boundingBox.getHeight(),
                        topLeft.getLongitude()));
    }

    /**
     * Measured along the top edge's parallel, so the result depends on the top latitude, not the
     * widest one.
     */
    public static double getBoundingBoxWidthInMeters(@NonNull GeoBoundingBox boundingBox) {
        GeoCoordinate topLeft = boundingBox.getTopLeft();
        return getDistanceBetweenCordsInMeters(topLeft,
                new GeoCoordinate(topLeft.getLatitude(),
                        topLeft.getLongitude() + boundingBox.getWidth()));
    }

    /**
     * A null box or an invalid bottom-right gives 0. Otherwise this is the corner-to-corner
     * distance.
     */
    public static double getBoundingBoxDiameter(GeoBoundingBox geoBoundingBox) {
        double diameter = 0;
        if (geoBoundingBox != null) {
            GeoCoordinate tl = geoBoundingBox.getTopLeft();
            GeoCoordinate br = geoBoundingBox.getBottomRight();
            if (br.isValid()) {
                diameter = tl.distanceTo(br);
            } else {
                Log.e(LOG_TAG, "br was not valid!");
            }
        }
        return diameter;
    }

    /**
     * Creates a bounding box enclosing all coordinates of the given geometry.
     * An empty geometry results in a box with both corners at (0, 0).
     */
    @NonNull
    public static GeoBoundingBox getBoundingBoxForManeuverGeometry(
            @NonNull GeoCoordinate[] geometry) {
        // Every element is merged, including the seed. With checkBBox false, an invalid seed is
        // replaced by the next point.
        GeoBoundingBox boundingBox;
        if (geometry.length > 0) {
            boundingBox = new GeoBoundingBox(geometry[0], geometry[0]);
            for (GeoCoordinate coordinate : geometry) {
                mergeCoordinateToBoundingBox(boundingBox, coordinate, false);
            }
        } else {
            // Never null. An empty geometry gives a zero-size box at (0, 0).
            boundingBox = new GeoBoundingBox(new GeoCoordinate(0.0, 0.0),
                    new GeoCoordinate(0.0, 0.0));
        }
        return boundingBox;
    }

    /**
     * A null box, or a corner failing isValidGeoCoordinate, counts as invalid.
     */
    public static boolean isInvalidBoundingBox(GeoBoundingBox boundingBox) {
        if (boundingBox == null) {
            return true;
        }

        return !isValidGeoCoordinate(boundingBox.getTopLeft()) ||
                !isValidGeoCoordinate(boundingBox.getBottomRight());
    }

    /**
     * Besides isValid(), anything within 0.0001° of (-90, -128) is rejected.
     */
    public static boolean isValidGeoCoordinate(GeoCoordinate coordinate) {
        return coordinate != null &&
                coordinate.isValid() &&
                !fuzzyEquals(new GeoCoordinate(-90, -128), coordinate);
    }

    /**
     * A null argument throws NullPointerException. An invalid coordinate returns 0, unlike the
     * MAX_VALUE of distanceBetweenCoordinates.
     */
    public static double getDistanceBetweenCordsInMeters(GeoCoordinate coordinate1,
                                                         GeoCoordinate coordinate2) {
        if (coordinate1.isValid() && coordinate2.isValid()) {
            return coordinate1.distanceTo(coordinate2);
        } else {
            Log.e(LOG_TAG, "Invalid coord has been provided!");
            return 0;
        }
    }

    /**
     * Returns shorter edge of bounding box converted to meters.
     * @param boundingBox
     * @return lengths of shorter edge/side
     */
    public static double getBoundingBoxShortEdgeInMeters(@NonNull GeoBoundingBox boundingBox) {
        final double boundingBoxHeightInMeters = getBoundingBoxHeightInMeters(boundingBox);
        final double boundingBoxWidthInMeters = getBoundingBoxWidthInMeters(boundingBox);
        return Math.min(boundingBoxHeightInMeters, boundingBoxWidthInMeters);
    }

    /**
     * Returns longer edge of bounding box converted to meters.
     * @param boundingBox
     * @return length of longer edge/side
     */
    public static double getBoundingBoxLongEdgeInMeters(@NonNull GeoBoundingBox boundingBox) {
        final double boundingBoxHeightInMeters = getBoundingBoxHeightInMeters(boundingBox);
        final double boundingBoxWidthInMeters = getBoundingBoxWidthInMeters(boundingBox);
        return Math.max(boundingBoxHeightInMeters, boundingBoxWidthInMeters);
    }

    public static boolean fuzzyEquals(GeoCoordinate a, GeoCoordinate b) {
        // 0.0001° of latitude is about 11 m.
        return fuzzyEquals(a, b, 0.0001);
    }

    /**
     * Null on either side gives false, even when both are null. Altitude is ignored.
     */
    public static boolean fuzzyEquals(GeoCoordinate a, GeoCoordinate b, double maxErr) {
        if (a == null || b == null) {
            return false;
        }

        if (a == b) {
            return true;
        }
        return MathUtils.fuzzyEquals(a.getLatitude(), b.getLatitude(), maxErr) &&
                MathUtils.fuzzyEquals(a.getLongitude(), b.getLongitude(), maxErr);
    }

    /**
     * Range test delegated to MathUtils.isInRange with bounds 0 and 20.
     */
    public static boolean isValidZoomLevel(double zoomLevel) {
        return MathUtils.isInRange(zoomLevel, 0.0, 20.0);
    }

    /**
     * Latitude within the box nearest the equator, where parallels are longest. A box spanning the
     * equator gives 0. Examples: 60..40 gives 40 and -10..-30 gives -10.
     */
    public static double getLatitudeAtWidestPoint(GeoBoundingBox geoBoundingBox) {
        if (geoBoundingBox == null) {
            return 0.0f;
        }
        double latA = geoBoundingBox.getTopLeft().getLatitude();
        final double latB = geoBoundingBox.getBottomRight().getLatitude();
        if (latA >= 0 && latB <= 0) {
            return 0.0f;
        }
        if (latA > 0 && latB > 0) {
            return Math.min(latA, latB);
        } else {
            return Math.max(latA, latB);
        }
    }

    /**
     * Resize bounding box so that the given point becomes its center.
     * @param boundingBox bounding box to resize
     * @param pointToInclude point that will be the center of the resized bounding box
     */
    public static void resizeToCenter(GeoBoundingBox boundingBox, GeoCoordinate pointToInclude) {

        double[] addition = normalizeCoordinate(pointToInclude);
        double[] topLeft = normalizeCoordinate(boundingBox.getTopLeft());
        double[] bottomRight = normalizeCoordinate(boundingBox.getBottomRight());

        // Resize bounding box vertically
        {
            // Only grows the box: the edge nearer the point moves outward until both distances
            // match. Example: top 50, bottom 40, point 48 moves the top to 56. This also works
            // when the point lies outside the box.
            final double deltaTopLat = topLeft[0] - addition[0];
            final double deltaBottomLat = addition[0] - bottomRight[0];
            if (deltaTopLat < deltaBottomLat) {
                topLeft[0] += deltaBottomLat - deltaTopLat;
            } else {
                bottomRight[0] -= deltaTopLat - deltaBottomLat;
            }
        }
        // Resize bounding box horizontally
        {
            final double deltaLeftLng = addition[1] - topLeft[1];
            final double deltaRightLng = bottomRight[1] - addition[1];
            if (deltaRightLng < deltaLeftLng) {
                bottomRight[1] += deltaLeftLng - deltaRightLng;
            } else {
                topLeft[1] -= deltaRightLng - deltaLeftLng;
            }
        }

        // Return to [-90, 90], [-180, 180] ranges and clamp to valid coordinate ranges.
        boundingBox.setTopLeft(createClampedGeoCoordinate(
                topLeft[0] - 90,
                topLeft[1] - 180));
        // Clamping may break exact centering near the limits.
        boundingBox.setBottomRight(createClampedGeoCoordinate(
                bottomRight[0] - 90,
                bottomRight[1] - 180));
    }
}
