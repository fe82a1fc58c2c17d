/*
 * Distance, bearing and speed between two Locations or Geolocations, plus a bounding-box test. A
 * null argument yields a sentinel instead of an exception: 0 for distance and speed, -1 for
 * bearing. The Geolocation distance converts both points through LocationUtils.toLocation and
 * reuses the Location overload.
 */
package com.here.live.core.utils;

import android.location.Location;

import com.here.live.core.data.Geolocation;

public class Motion {

    private static final String TAG = Motion.class.getCanonicalName();

    public static double distanceInMetres(final Location locationA, final Location locationB) {
        if ((locationA == null) || (locationB == null)) {
            return 0;
        }

        return locationA.distanceTo(locationB);
    }

    public static double bearingInDegrees(final Location locationA, final Location locationB) {
        if ((locationA == null) || (locationB == null)) {
            return -1;
        }

        double bearing = locationA.bearingTo(locationB);
        // bearingTo returns degrees in (-180, 180]. A result of exactly 0, which includes due
        // north and identical points, is reported as -1. Other results are shifted into [0, 360);
        // for example, -90 becomes 270.
        if (bearing == 0) {
            return -1;
        } else {
            return (bearing + 360) % 360;
        }
    }

    public static double speedInMetresPerSecond(final Location locationA,
                                                final Location locationB,
                                                final Long timeDifferenceInMillis) {
        if ((locationA == null) || (locationB == null) || (timeDifferenceInMillis == null)) {
            return 0;
        }
        double distanceInMetres = distanceInMetres(locationA, locationB);
        // Examples: 25 m over 2000 ms gives 12.5 m/s, and 10 m over 3000 ms gives 3.333…, which is
        // floored to one decimal as 3.3.
        double metersPerSecond = (distanceInMetres / (double) timeDifferenceInMillis) * 1000;

        return Math.floor(metersPerSecond * 10) / 10.0;
    }

    public static double distanceInMetres(final Geolocation geolocationA,
                                          final Geolocation geolocationB) {
        if ((geolocationA == null) || (geolocationB == null)) {
            return 0;
        }
        return Motion.distanceInMetres(
                LocationUtils.toLocation(geolocationA),
                LocationUtils.toLocation(geolocationB));
    }

    /**
     * geolocation must be non-null. A box whose maxLongitude is smaller than its minLongitude is
     * read as one that crosses the ±180° meridian.
     */
    public static boolean boundingBoxContains(final Geolocation geolocation,
                                              double minLatitude, double maxLatitude,
                                              double minLongitude, double maxLongitude) {

        boolean isContaining;

        /** Check the lat. */
        isContaining = geolocation.latitude <= maxLatitude && geolocation.latitude >= minLatitude;

        if (!isContaining) {
            return false;
        }

        /** Check the lon, depends on if the max lon is lesser than minimum lon. */
        if (maxLongitude >= minLongitude) {
            isContaining = geolocation.longitude <= maxLongitude
                    && geolocation.longitude >= minLongitude;
        } else {
            // Example with min 170 and max -170: longitude 175 is non-negative and 175 >= 170, so
            // it is inside. Longitude -175 satisfies -175 <= -170, so it is inside. Longitude 0
            // fails 0 >= 170, so it is outside.
            if (geolocation.longitude >= 0) {
                isContaining = geolocation.longitude >= minLongitude;
            } else {
                isContaining = geolocation.longitude <= maxLongitude;
            }
        }

        return isContaining;
    }

}
