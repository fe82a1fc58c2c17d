/*
 * Prepares item rows for storage. It fills in or removes unusable expiry times, and it sets the
 * in_range column from the distance between a given position and the row's coordinates and radius.
 */
package com.here.live.core.utils;

import android.content.ContentValues;
import android.location.Location;

import com.here.live.core.data.Geolocation;

import java.util.concurrent.TimeUnit;

public class ItemContentValuesHelper {
    /**
     * Example: a row with no expires value, or one of 0 or less, gets now plus 7 days, which is
     * 604800000 milliseconds ahead.
     */
    public static void setExpirationDateIfNotPresent(final ContentValues contentValues) {
        if (hasInvalidExpirationDate(contentValues)) {
            contentValues.put("expires",
                                 System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7));
        }
    }

    static boolean hasInvalidExpirationDate(final ContentValues contentValues) {
        // Starting at 0 makes a missing key count as invalid; a stored value that getAsLong cannot
        // read as a number gives null, which also counts as invalid.
        Long expires = 0L;

        if (contentValues.containsKey("expires")) {
            expires = contentValues.getAsLong("expires");
        }

        return expires == null || expires <= 0;
    }

    private static void updateInRangeFlag(final Geolocation position,
                                          final ContentValues contentValues) {
        if (contentValues.containsKey("latitude") &&
                contentValues.containsKey("longitude") &&
                contentValues.containsKey("radius")) {
            final double latitude = contentValues.getAsDouble("latitude");
            final double longitude = contentValues.getAsDouble("longitude");
            final Integer radiusInt = contentValues.getAsInteger("radius");
            // A null radius becomes 0, which isInRange treats as no limit, so the row is marked in
            // range.
            final double radius = radiusInt != null ? radiusInt : 0.0;
            final boolean isInRange = isInRange(position, latitude, longitude, radius);
            contentValues.put("in_range", isInRange ? 1 : 0);
        }
    }

    public static boolean isInRange(final Geolocation position, final double latitude,
                                    final double longitude, final double radius) {
        // Coordinates within 0.0001 of zero or NaN, or a radius under 1, mean there is no usable
        // area, and the item counts as in range.
        if (!isValidLocation(latitude, longitude) || radius < 1) {
            return true;
        }

        // Location.distanceBetween writes the distance in meters into the first element, so the
        // radius is compared in meters.
        final float[] distanceBetweenResults = {1};

        Location.distanceBetween(
                position.latitude, position.longitude,
                latitude, longitude,
                distanceBetweenResults
        );

        return distanceBetweenResults[0] <= radius;
    }

    static boolean isValidLocation(double latitude, double longitude) {
        return isNonZeroAndNotNaN(latitude) && isNonZeroAndNotNaN(longitude);
    }

    static boolean isNonZeroAndNotNaN(double value){
        return Math.abs(value) > 0.0001D && !Double.isNaN(value);
    }

    public static void excludeInvalidExpirationDate(final ContentValues contentValues) {
        if (hasInvalidExpirationDate(contentValues)) {
            contentValues.remove("expires");
        }
    }

    public static void updateInRangeFlagIfLocationIsKnown(Geolocation myPosition,
                                                          ContentValues contentValues) {
        if (myPosition != null) {
            updateInRangeFlag(myPosition, Preconditions.checkNotNull(contentValues));
        }
    }
}
